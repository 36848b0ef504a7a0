/*
 * Backs the publish screen. Two click commands open UploadImageActivity with a publish_type extra
 * that selects either a fixed-price listing or an auction. Two server calls fill observable
 * fields. The merchant-function request starts as soon as the view model is built, while the
 * live-permission check runs only when checkCanLive is called. Both calls parse the raw JSON with
 * Gson and store the bean only when its code is 0, then fire the matching change event, so views
 * should observe the event and then read the field.
 */
package com.garsarix.ui.main.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.binding.command.BindingAction;
import com.garsarix.binding.command.BindingCommand;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.model.CheckLiveBean;
import com.garsarix.model.MerchantFunctionBean;
import com.garsarix.ui.store.activity.UploadImageActivity;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

/**
 * 发布ViewModel
 */
public class PublishViewModel extends BaseViewModel<DataRepository> {

    //封装一个界面发生改变的观察者
    public PublishViewModel.ChangeObservable change = new PublishViewModel.ChangeObservable();
    /**
     * Events the view observes; each one fires only right after its matching field has been set,
     * so a listener can read that field directly.
     */
    public class ChangeObservable {
        //直播权限校验完成
        public SingleLiveEvent checkCanLiveFinish = new SingleLiveEvent<>();
        public SingleLiveEvent activeFinish = new SingleLiveEvent<>();
    }

    //直播权限校验实体
    public ObservableField<CheckLiveBean> checkCanLiveBean = new ObservableField<>();
    //商家功能实体
    public ObservableField<MerchantFunctionBean> activeBean = new ObservableField<>();

    //点击一口价
    public BindingCommand clickOnePiece = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The value publish_op is sent under the key publish_type; clickAuction sends
            // publish_au under the same key, and that value is the only difference between the two
            // commands.
            Bundle bundle = new Bundle();
            bundle.putString("publish_type","publish_op");
            startActivity(UploadImageActivity.class,bundle);
        }
    });
    //点击拍卖
    public BindingCommand clickAuction = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("publish_type","publish_au");
            startActivity(UploadImageActivity.class,bundle);
        }
    });

    public PublishViewModel(Application application, DataRepository repository) {
        super(application, repository);
        // Runs on construction, so merchant functions are requested before any user action; the
        // result arrives later through activeFinish.
        getMerchantFunction();
    }

    // 校验直播权限
    public void checkCanLive() {
        model.checkCanLive()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement element) {
                        // The full response envelope is parsed here, which is what makes both code
                        // and message readable below.
                        CheckLiveBean bean = new Gson().fromJson(element, CheckLiveBean.class);
                        if (bean != null) {
                            // A non-zero code shows bean.message as a toast and leaves
                            // checkCanLiveBean unchanged, so checkCanLiveFinish fires only on
                            // success.
                            if (bean.code == 0) {
                                checkCanLiveBean.set(bean);
                                change.checkCanLiveFinish.call();
                            } else {
                                ToastUtils.showShort(bean.message);
                            }
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Transport and conversion failures are shown with the exception's
                        // toString, which includes its class name.
                        ToastUtils.showShort(e.toString());
                    }
                });
    }

    // 查询商家功能
    public void getMerchantFunction() {
        model.getMerchantFunction()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement element) {
                        MerchantFunctionBean bean = new Gson().fromJson(element, MerchantFunctionBean.class);
                        if (bean != null) {
                            // Unlike checkCanLive, a non-zero code or an error gives no feedback
                            // here: activeBean keeps its previous value and activeFinish does not
                            // fire.
                            if (bean.code == 0) {
                                activeBean.set(bean);
                                change.activeFinish.call();
                            }
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


}
