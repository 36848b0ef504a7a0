/*
 * Loads a store's details, follows or unfollows it, and fetches a share QR code, each with one
 * request on the repository. Every request uses the same scheduler and exception transformers. A
 * result is stored in its ObservableField before the matching SingleLiveEvent in ui fires, so a
 * view reacting to the event reads the new value. A failure only shows a short toast and leaves
 * the field unchanged.
 */
package com.garsarix.ui.store.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.CommonBean;
import com.garsarix.model.QrCodeBean;
import com.garsarix.model.StoreDetailBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.loading.LoadingDialogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class MasterStoreViewModel extends BaseViewModel<DataRepository> {

    /**
     * Holds one event per request; a view observes these to learn when the matching field has a
     * new result.
     */
    public UIChangeObservable ui = new UIChangeObservable();

    public ObservableField<StoreDetailBean> storeDetailBean = new ObservableField<>();
    public ObservableField<CommonBean> followBean = new ObservableField<>();
    public ObservableField<CommonBean> cancelFollowBean = new ObservableField<>();
    public ObservableField<QrCodeBean> qrCodeBean = new ObservableField<>();

    public MasterStoreViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * 获取店铺详情
     *
     * @param merchantId
     */
    public void getStoreDetail(String merchantId) {
        // The query has the single key merchantId and is passed as a map, while the follow calls
        // convert theirs with NetworkUtil.mapToBody.
        Map<String, String> map = new HashMap<>();
        map.put("merchantId", merchantId);
        // doOnSubscribe(this) compiles because the view model is itself a Consumer of Disposable,
        // so it receives the subscription when the request starts.
        model.getStoreDetail(map).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new ApiObserver<StoreDetailBean>() {
            @Override
            protected void onSuccess(StoreDetailBean t) {
                // Setting the field before firing storeFinish lets observers read the fresh
                // details.
                storeDetailBean.set(t);
                ui.storeFinish.call();
            }

            @Override
            protected void onFailed(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    public void setFollow(String userNo, String merchantNo) {
        Map<String, String> map = new HashMap<>();
        map.put("userNo", userNo);
        map.put("merchantNo", merchantNo);
        // cancelFollow sends these same two keys to a different repository call.
        model.setFollow(NetworkUtil.mapToBody(map)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                // The response comes back as raw JSON and is parsed here with a new Gson into
                // CommonBean.
                CommonBean commonBean = new Gson().fromJson(jsonElement, CommonBean.class);
                followBean.set(commonBean);
                ui.followFinish.call();
            }

            @Override
            public void onError(Throwable e) {
                // On any error, followBean keeps its old value and followFinish does not fire.
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void cancelFollow(String userNo, String merchantNo) {
        Map<String, String> map = new HashMap<>();
        map.put("userNo", userNo);
        map.put("merchantNo", merchantNo);
        model.setCancelFollow(NetworkUtil.mapToBody(map)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new DisposableObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                CommonBean commonBean = new Gson().fromJson(jsonElement, CommonBean.class);
                cancelFollowBean.set(commonBean);
                // This writes cancelFollowBean and fires cancelFollowFinish, so a view can tell
                // this result apart from a follow result.
                ui.cancelFollowFinish.call();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取二维码
     *
     * @param shareType
     * @param targetId
     */
    public void getQrCodeInfo(Context context, int shareType, String targetId) {
        // The dialog is shown before the request is built, and both callbacks below close it; a
        // new result path would need the same close call.
        LoadingDialogUtil.getInstance().showLoadingDialog(context);
        Map<String, String> map = new HashMap<>();
        map.put("shareType", shareType + "");
        map.put("targetId", targetId);
        model.getQrCode(map).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).doOnSubscribe(this)
                .doOnSubscribe(disposable -> {
                })
                .subscribe(new ApiObserver<QrCodeBean>() {
                    @Override
                    protected void onSuccess(QrCodeBean t) {
                        // The dialog is closed before the field is set, so it is gone by the time
                        // the view handles qrCodeFinish.
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        qrCodeBean.set(t);
                        ui.qrCodeFinish.call();
                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }

    /**
     * Each event is fired with call() and carries no data; the result is read from the matching
     * field.
     */
    public class UIChangeObservable {
        //加载结束
        public SingleLiveEvent storeFinish = new SingleLiveEvent();
        //关注结束
        public SingleLiveEvent followFinish = new SingleLiveEvent();
        //取消关注结束
        public SingleLiveEvent cancelFollowFinish = new SingleLiveEvent();
        public SingleLiveEvent qrCodeFinish = new SingleLiveEvent();
    }
}
