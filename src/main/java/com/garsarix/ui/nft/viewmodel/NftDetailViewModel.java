/*
 * Drives an NFT detail screen: loading the NFT and its store, placing an order, reserving a
 * listing, fetching a share QR code and caching global NFT settings. Every request uses the same
 * scheduler and exception transformers and is bound to the view model through doOnSubscribe(this).
 * Most results reach the screen in two steps: the reply is stored in an ObservableField and then
 * the paired SingleLiveEvent in ui fires. getNftConfig instead writes to SPUtils. createNftOrder
 * reads inviteUserId and activityId from SPUtils, so those values count only if they were stored
 * before the order is placed.
 */
package com.garsarix.ui.nft.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.CommonBean;
import com.garsarix.model.NftDetailBean;
import com.garsarix.model.NftGlobalConfigBean;
import com.garsarix.model.QrCodeBean;
import com.garsarix.model.StoreDetailBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

public class NftDetailViewModel extends BaseViewModel<DataRepository> {
    public UIChangeObservable ui = new UIChangeObservable();
    /**
     * Stores only the inner data of the detail reply, while orderBean, subscribeBean, qrCodeBean
     * and storeDetailBean keep the whole bean.
     */
    public ObservableField<NftDetailBean.Data> nftDetail = new ObservableField<>();
    public ObservableField<StoreDetailBean> storeDetailBean = new ObservableField<>();
    public ObservableField<CommonBean> orderBean = new ObservableField<>();
    public ObservableField<CommonBean> subscribeBean = new ObservableField<>();
    public ObservableField<QrCodeBean> qrCodeBean = new ObservableField<>();
    public ObservableField<NftGlobalConfigBean.Data> nftConfig = new ObservableField<>();

    public class UIChangeObservable {
        public SingleLiveEvent detailFinish = new SingleLiveEvent();
        public SingleLiveEvent storeDetailFinish = new SingleLiveEvent();
        public SingleLiveEvent createOrderFinish = new SingleLiveEvent();
        public SingleLiveEvent subscribeFinish = new SingleLiveEvent();
        public SingleLiveEvent qrCodeFinish = new SingleLiveEvent();
        public SingleLiveEvent nftConfigFinish = new SingleLiveEvent();
    }

    public NftDetailViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * NFT详情
     *
     * @param uuid
     */
    public void getNftDetail(String uuid) {
        HashMap<String, String> map = new HashMap<>();
        // The NFT is looked up by uuid; HashMap accepts a null value, so a null uuid goes into the
        // map as it is.
        map.put("uuid", uuid);
        model.getNftDetail(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement value) {
                        NftDetailBean data = new Gson().fromJson(value, NftDetailBean.class);
                        if (data != null) {
                            // Success needs code 0 and non-null data; success without data fires
                            // nothing and shows no toast.
                            if (data.code == 0) {
                                if (data.data != null) {
                                    nftDetail.set(data.data);
                                    ui.detailFinish.call();
                                }
                            } else {
                                ToastUtils.showShort(data.message);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 店铺详情
     *
     * @param merchantId 商家ID
     */
    public void getStoreDetail(String merchantId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("merchantId", merchantId);
        model.getStoreDetail(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<StoreDetailBean>() {
                    @Override
                    protected void onSuccess(StoreDetailBean storeDetailBean1) {
                        storeDetailBean.set(storeDetailBean1);
                        ui.storeDetailFinish.call();
                    }

                    @Override
                    protected void onFailed(String reason) {

                    }
                });
    }

    /**
     * 创建订单
     *
     * @param productId 商品ID
     */
    public void createNftOrder(String productId, String captcha,String ticket) {
        // Object values let mapObjectToBody build the body. TextUtils.isEmpty treats null and an
        // empty string alike, so either one leaves the optional key out of the body.
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);  // 商品ID
        if (!TextUtils.isEmpty(captcha)) {
            map.put("randomStr", captcha);  // 随机字符串
        }
        if (!TextUtils.isEmpty(ticket)) {
        map.put("ticket", ticket); // 验证业务ID
        }
        // 邀请人Id（非必填）
        String inviteUserId = SPUtils.getInstance().getString("inviteUserId");
        // These two values come from stored preferences, not from the arguments; with a stored
        // inviteUserId but no activityId, for example, the body carries productId, inviteUserId
        // and any captcha fields.
        if (!TextUtils.isEmpty(inviteUserId)) {
            map.put("inviteUserId", inviteUserId);
        }
        String activityId = SPUtils.getInstance().getString("activityId");
        if (!TextUtils.isEmpty(activityId)) {
            map.put("activityId", activityId);
        }
        model.createNftOrder(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The progress dialog opens on subscribe and is closed in onError or
                        // onComplete, one of which ends the stream.
                        showDialog();
                    }
                })
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement value) {
                        CommonBean data = new Gson().fromJson(value, CommonBean.class);
                        // Any parsed reply, including a failure code, is stored and fires
                        // createOrderFinish, so the screen decides the outcome from orderBean.
                        if (data != null) {
                            orderBean.set(data);
                            ui.createOrderFinish.call();
                        } else {
                            ToastUtils.showShort(data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                        ToastUtils.showShort(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // When a reply arrives, onNext runs before onComplete, so
                        // createOrderFinish fires while the dialog is still showing.
                        dismissDialog();
                    }
                });
    }


    /**
     * 预约上架
     *
     * @param productId 商品ID
     */
    public void subscribeNFT(String productId) {
        // A listing is reserved by productId alone, with no captcha or stored values added and no
        // dialog shown, unlike createNftOrder.
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);  // 商品ID
        model.createSubscribeNFT(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement value) {
                        CommonBean data = new Gson().fromJson(value, CommonBean.class);
                        // As with createNftOrder, every parsed reply is stored and announced
                        // whatever its code.
                        if (data != null) {
                            subscribeBean.set(data);
                            ui.subscribeFinish.call();
                        } else {
                            ToastUtils.showShort(data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                        ToastUtils.showShort(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * shareType is sent as its decimal text, so 2 becomes "2"; the dialog opened on subscribe is
     * closed in both ApiObserver callbacks before the result or the reason is handled.
     */
    public void getQrCodeInfo(int shareType, String targetId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shareType", shareType + "");
        map.put("targetId", targetId);
        model.getQrCode(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> showDialog())
                .subscribe(new ApiObserver<QrCodeBean>() {
                    @Override
                    protected void onSuccess(QrCodeBean data) {
                        dismissDialog();
                        qrCodeBean.set(data);
                        ui.qrCodeFinish.call();
                    }

                    @Override
                    protected void onFailed(String reason) {
                        dismissDialog();
                        ToastUtils.showShort(reason);
                    }
                });
    }

    /**
     * 获取NFT全局配置，记录本地与服务器的时间差和下单验证码开关
     */
    public void getNftConfig() {
        model.getNftGlobalConfig()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new DisposableObserver<JsonElement>() {

                    public void onNext(JsonElement response) {
                        NftGlobalConfigBean resp = new Gson().fromJson(response, NftGlobalConfigBean.class);
                        if (resp != null && resp.code == 0 && resp.data != null) {
                            // Stores the local clock minus the server's curlTime: a local 1000500
                            // against a curlTime of 1000000 gives 500, and a device running behind
                            // the server gives a negative value.
                            long defTime = System.currentTimeMillis() - resp.data.curlTime;
                            SPUtils.getInstance().put("key_nft_def_time", defTime);
                            // Both values are saved only on a successful reply; otherwise the
                            // values stored earlier stay in place, and neither nftConfig nor any
                            // ui event is touched either way.
                            SPUtils.getInstance().put("key_nft_order_captcha", resp.data.nftOrderCaptcha);
                        }
                    }

                    // Errors are ignored, so later readers of these preferences see whatever was
                    // stored before.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
