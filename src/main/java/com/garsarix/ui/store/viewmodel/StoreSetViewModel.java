/*
 * Loads the data for a store settings screen and a shareable store QR code. Construction starts
 * the merchant status and merchant info requests. The view calls getStoreDetail with a merchant
 * id, and a successful result chains into getQrCodeInfo with share type 2 and the returned
 * merchant number. Each result goes into its observable field before the matching event in change
 * fires. Failures of the info and QR requests show a toast, while the other two stay silent.
 */
package com.garsarix.ui.store.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.MerchantInfoBean;
import com.garsarix.model.MerchantStatusBean;
import com.garsarix.model.QrCodeBean;
import com.garsarix.model.StoreDetailBean;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;

import java.util.HashMap;

public class StoreSetViewModel extends BaseViewModel<DataRepository> {

    public ChangeObservable change = new ChangeObservable();
    /**
     * These fields stay null until their first successful load, and each later success overwrites
     * them.
     */
    public ObservableField<MerchantStatusBean> merchantStatusBean = new ObservableField<>();
    public ObservableField<MerchantInfoBean> merchantInfoBean = new ObservableField<>();
    public ObservableField<StoreDetailBean> storeDetailBean = new ObservableField<>();
    public ObservableField<QrCodeBean> qrCodeBean = new ObservableField<>();

    public StoreSetViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        // The two requests run in parallel, so the merchantStatus and merchantInfo events can
        // arrive in either order.
        getMerchantStatus();
        getMerchantInfo();

    }

    public class ChangeObservable {
        public SingleLiveEvent merchantStatus = new SingleLiveEvent<>();
        public SingleLiveEvent merchantInfo = new SingleLiveEvent<>();
        public SingleLiveEvent storeFinish = new SingleLiveEvent<>();
        public SingleLiveEvent qrCodeFinish = new SingleLiveEvent<>();
    }

    /**
     * 获取个人中心店铺详情
     */
    public void getMerchantStatus() {
        model.getMerchantStatus().compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this).subscribe(new ApiObserver<MerchantStatusBean>() {
            @Override
            protected void onSuccess(MerchantStatusBean data) {
                merchantStatusBean.set(data);
                change.merchantStatus.call();
            }

            @Override
            protected void onFailed(String msg) {

            }
        });
    }

    /**
     * 获取默认店铺详情
     */
    public void getMerchantInfo() {
        model.getMerchantInfo().compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this).subscribe(new ApiObserver<MerchantInfoBean>() {
            @Override
            protected void onSuccess(MerchantInfoBean data) {
                merchantInfoBean.set(data);
                change.merchantInfo.call();
            }

            @Override
            protected void onFailed(String msg) {
                // Unlike getMerchantStatus, a failure here shows the message passed to the
                // observer.
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 获取店铺详情
     */
    public void getStoreDetail(String merchantId) {
        // merchantId is the only key sent. The returned record's merchantNo, not this argument,
        // becomes the QR target.
        HashMap<String, String> map = new HashMap<>();
        map.put("merchantId", merchantId);
        model.getStoreDetail(map).compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this).subscribe(new ApiObserver<StoreDetailBean>() {
            @Override
            protected void onSuccess(StoreDetailBean data) {
                storeDetailBean.set(data);
                // The QR request only starts here, so when storeFinish fires, qrCodeBean may still
                // be empty or hold an earlier code. The view should wait for qrCodeFinish before
                // reading it.
                getQrCodeInfo(2, data.merchantNo);
                change.storeFinish.call();

            }

            @Override
            protected void onFailed(String msg) {

            }
        });
    }

    /**
     * 获取二维码
     *
     * @param shareType 分享类型，2 为店铺分享
     * @param targetId  分享目标id
     */
    public void getQrCodeInfo(int shareType, String targetId) {
        // shareType is sent as a decimal string, so 2 becomes "2", and targetId goes in as given.
        HashMap map = new HashMap<>();
        map.put("shareType", shareType + "");
        map.put("targetId", targetId);
        model.getQrCode(map).compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this).subscribe(new ApiObserver<QrCodeBean>() {
            @Override
            protected void onSuccess(QrCodeBean data) {
                // Each call, including the one chained from getStoreDetail, replaces the previous
                // code.
                qrCodeBean.set(data);
                change.qrCodeFinish.call();
            }

            @Override
            protected void onFailed(String msg) {
                // The failure toast is prefixed with the store-share label so it can be told apart
                // from other messages on this screen.
                ToastUtils.showShort("店铺分享：" + msg);
            }
        });
    }
}
