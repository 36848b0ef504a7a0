/*
 * Runs two server requests for its screen: a version-update check and the repository's destroyUser
 * request. Each goes through the repository with the RxUtils scheduler and exception transformers
 * and is registered with the view model through doOnSubscribe(this). A response with code 0 is
 * stored in an ObservableField, and then the matching event in change fires. Observers read
 * updateBean or userDestroyBean after the event, since the events carry no payload. Any other code
 * shows the server's message as a toast, and neither the field nor the event changes.
 */
package com.garsarix.ui.mine.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.AppUpdateBean;
import com.garsarix.model.CommonBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class AboutViewModel extends BaseViewModel<DataRepository> {
    /**
     * Holds the one-shot events observers listen to; each fires only after its matching field has
     * been set.
     */
    public ChangeObservable change = new ChangeObservable();

    public ObservableField<AppUpdateBean> updateBean = new ObservableField<>();
    public ObservableField<CommonBean> userDestroyBean = new ObservableField<>();

    public AboutViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    public class ChangeObservable {
        public SingleLiveEvent updateFinish = new SingleLiveEvent<>();
        public SingleLiveEvent userDestroyFinish = new SingleLiveEvent<>();
    }

    /**
     * Sends the app code, version and device id as a form body built by NetworkUtil.mapToBody,
     * with platform fixed to the string "1".
     */
    public void updateVersion(String appCode, String appVersion, String deviceId){
        HashMap<String, String> map = new HashMap<>();
        map.put("appCode", appCode);
        map.put("platform", "1");
        map.put("appVersion", appVersion);
        map.put("deviceId", deviceId);
        model.updateVersion(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<AppUpdateBean>() {
                    @Override
                    public void onNext(AppUpdateBean data) {
                        // A null response is ignored: no field update, no event and no toast.
                        if (data != null) {
                            if (data.code == 0) {
                                updateBean.set(data);
                                change.updateFinish.call();
                            } else {
                                ToastUtils.showShort(data.message);
                            }
                        }
                    }

                    // Failures end here with no toast, so updateFinish fires only on a successful
                    // response.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void destroyUser() {
        model.destroyUser()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // This response arrives as a raw JsonElement and is parsed into CommonBean
                        // here with Gson, unlike updateVersion, which receives a typed bean.
                        CommonBean data = new Gson().fromJson(jsonElement, CommonBean.class);
                        if (data != null) {
                            if (data.code == 0) {
                                userDestroyBean.set(data);
                                change.userDestroyFinish.call();
                            } else {
                                ToastUtils.showShort(data.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike updateVersion, a failure here is shown to the user with the
                        // exception's message.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
