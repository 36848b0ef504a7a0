/*
 * Backs a store home view: it loads store details and follows or unfollows a merchant for a user.
 * The detail call uses ApiObserver and reports only success. The follow and unfollow calls send a
 * body built by NetworkUtil.mapToBody from a string map, convert the raw reply with Gson into
 * CommonBean, and store it before firing followFinish or cancelFollowFinish. Neither follow call
 * checks the reply's code, so the view must inspect followBean or cancelFollowBean itself to learn
 * whether the server accepted the change.
 */
package com.garsarix.ui.store.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.CommonBean;
import com.garsarix.model.StoreDetailBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class StoreImpViewModel extends BaseViewModel<DataRepository> {
    public ChangeObservable change = new ChangeObservable();
    public ObservableField<StoreDetailBean> storeDetailBean = new ObservableField<>();
    public ObservableField<CommonBean> followBean = new ObservableField<>();
    public ObservableField<CommonBean> cancelFollowBean = new ObservableField<>();

    public StoreImpViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    //店铺详情
    public void getStoreDetail(String merchantId) {
        // merchantId goes in as a query map here, unlike the follow calls, which send a request
        // body.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("merchantId", merchantId);
        model.getStoreDetail(hashMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<StoreDetailBean>() {
                    @Override
                    protected void onSuccess(StoreDetailBean item) {
                        storeDetailBean.set(item);
                        change.storeDetailFinish.call();
                    }

                    // Failure is silent: storeDetailFinish is not fired and storeDetailBean keeps
                    // its last value.
                    @Override
                    protected void onFailed(String msg) {

                    }
                });

    }

    //关注
    public void setFollow(String userNo, String merchantNo) {
        // The follow body carries the user number and the merchant number, both as strings.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userNo", userNo);
        hashMap.put("merchantNo", merchantNo);
        model.setFollow(NetworkUtil.mapToBody(hashMap))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement element) {
                        // The parsed bean is stored even when it is null or carries an error code,
                        // and followFinish fires on every reply; only onError skips the event and
                        // shows a generic network-error toast instead.
                        CommonBean item = new Gson().fromJson(element, CommonBean.class);
                        followBean.set(item);
                        change.followFinish.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("网络请求出错！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //取消关注
    public void cancelFollow(String userNo, String merchantNo) {
        // Mirrors setFollow with the same two keys, but calls setCancelFollow and reports through
        // cancelFollowBean and cancelFollowFinish.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userNo", userNo);
        hashMap.put("merchantNo", merchantNo);
        model.setCancelFollow(NetworkUtil.mapToBody(hashMap))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement element) {
                        // Same rule as setFollow: the bean is stored and the event fired with no
                        // code check.
                        CommonBean item = new Gson().fromJson(element, CommonBean.class);
                        cancelFollowBean.set(item);
                        change.cancelFollowFinish.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("网络请求出错！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * One event per request; each fires only after its field has been set, so observers can read
     * the field as soon as it fires.
     */
    public class ChangeObservable {
        public SingleLiveEvent storeDetailFinish = new SingleLiveEvent();
        public SingleLiveEvent followFinish = new SingleLiveEvent();
        public SingleLiveEvent cancelFollowFinish = new SingleLiveEvent();
    }
}
