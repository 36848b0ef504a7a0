/*
 * Drives the order settlement screen. It fetches the address list, an order preview, the user's
 * balance, the pay-password status and the red packet settings, and it creates orders paid by
 * WeChat, by balance or by other means. Each request builds a field map, sends it through
 * NetworkUtil.mapObjectToBody to a DataRepository call, stores the reply in one of the public
 * ObservableFields and then fires the matching event in change. The set always comes before the
 * event, so observers can read the field when the event arrives. The balance request starts as
 * soon as the view model is built. A WeChat order also launches the WeChat pay request and posts a
 * sticky OrderResultOpEvent carrying the order number.
 */
package com.garsarix.ui.goods.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.eventbus.OrderResultOpEvent;
import com.garsarix.model.AddressBean;
import com.garsarix.model.CreateBalanceBean;
import com.garsarix.model.CreateOrderBean;
import com.garsarix.model.PreviewOrderBean;
import com.garsarix.model.RedPacketConfigBean;
import com.garsarix.model.UserCapitalBean;
import com.garsarix.model.UserStatusBean;
import com.garsarix.model.WeChatPayBean;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderSettleOpViewModel extends BaseViewModel<DataRepository> {
    private static final String TAG = "OrderSettleOpViewModel";
    /**
     * One SingleLiveEvent per request; the events carry no payload, so observers read the matching
     * ObservableField below.
     */
    public ChangeObservable change = new ChangeObservable();
    /**
     * Each field holds the last successful reply of its request and is overwritten on every later
     * success; a failed request leaves the previous value untouched.
     */
    public ObservableField<PreviewOrderBean> previewBean = new ObservableField<>();
    public ObservableField<List<AddressBean.Data>> addressBean = new ObservableField<>();
    public ObservableField<WeChatPayBean> wechatBean = new ObservableField<>();
    public ObservableField<UserCapitalBean> userCapitalInfo = new ObservableField<>();
    public ObservableField<CreateBalanceBean> balanceBean = new ObservableField<>();
    public ObservableField<CreateOrderBean> createOrderBean = new ObservableField<>();
    public ObservableField<RedPacketConfigBean> redPacketConfigBean = new ObservableField<>();

    public OrderSettleOpViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        // The balance request starts before any observer can be attached, but the reply stays in
        // userCapitalInfo and can be read after it arrives.
        getUserCapitalInfo();
    }

    /**
     * 收货地址列表
     */
    public void getAddressList() {
        model.getAddressList()
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<List<AddressBean.Data>>() {
                    @Override
                    protected void onSuccess(List<AddressBean.Data> data) {
                        // The list is stored before addressFinish fires, so a handler of that
                        // event already sees the new list.
                        addressBean.set(data);
                        change.addressFinish.call();

                    }

                    @Override
                    protected void onFailed(String message) {
                        ToastUtils.showShort(message);
                    }
                });
    }


    /**
     * 订单预览
     */
    public void getPreviewOrder(String productId, int productQuantity, String ActivityId, String couponId, Long redPacket, String skuCode) {
        // Only productId and productQuantity are always sent. For example, ActivityId null,
        // couponId "0", redPacket null and skuCode "" produce a body with just those two keys.
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("productQuantity", productQuantity);
        if (!TextUtils.isEmpty(ActivityId)) {
            map.put("activityId", ActivityId);
        }
        // A coupon id of "0" is treated the same as an empty one and leaves couponId out of the
        // body.
        if (!TextUtils.isEmpty(couponId) && !"0".equals(couponId)) {
            map.put("couponId", couponId);
        }

        // redPacket is a boxed Long, so null omits the field while 0L is still sent as 0.
        if (null != redPacket) {
            map.put("redPacketAmount", redPacket);
        }
        if (!TextUtils.isEmpty(skuCode)) {
            map.put("skuCode", skuCode);
        }

        model.getPreviewOrder(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<PreviewOrderBean>() {
                    @Override
                    protected void onSuccess(PreviewOrderBean data) {
                        previewBean.set(data);
                        change.previewFinish.call();

                    }

                    @Override
                    protected void onFailed(String message) {
                        ToastUtils.showShort(message);
                    }
                });
    }


    /**
     * 订单请求-微信支付
     */
    public void createWithWechat(String userId, String ActivityId, int payType, String addressNo, String note, String productId, long productPrice, int productQuantity) {
        // Apart from activityId, every field goes into the body whether or not it is empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        if (!TextUtils.isEmpty(ActivityId)) {
            map.put("activityId", ActivityId);
        }
        map.put("payType", payType);
        map.put("addressNo", addressNo);
        map.put("productId", productId);
        map.put("note", note);
        map.put("productPrice", productPrice);
        map.put("productQuantity", productQuantity);

        model.createWithWechat(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<WeChatPayBean>() {
                    @Override
                    protected void onSuccess(WeChatPayBean data) {
                        // The WeChat payment is launched first, and only then are the sticky event
                        // posted and wechatFinish fired.
                        wxapi(data.getAppPay().getAppId(), data.getAppPay().getPartnerId(), data.getAppPay().getPrepayId(),
                                data.getAppPay().getPackageValue(), data.getAppPay().getNonceStr(), data.getAppPay().getTimeStamp(),
                                data.getAppPay().getPayNo(), data.getAppPay().getSign());
                        OrderResultOpEvent event = new OrderResultOpEvent();
                        event.setOrderNo(data.getOrderNo());
                        // Because the event is posted as sticky, EventBus keeps it, and a
                        // subscriber that registers later still receives this order number.
                        EventBus.getDefault().postSticky(event);
                        wechatBean.set(data);
                        change.wechatFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {
                        ToastUtils.showShort(message);
                    }
                });
    }

    /**
     * 微信支付
     */
    private void wxapi(String app_id, String partnerId, String prepay_id, String packageValue, String nonceStr,
                       String timeStamp, String payNo, String sign) {
        // A new API handle is built on each payment from the application context, with a null app
        // id passed to the factory.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(getApplication(), null);
        PayReq request = new PayReq();
        request.appId = app_id;
        request.partnerId = partnerId;
        request.prepayId = prepay_id;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        // extData is a fixed tag that the WeChat SDK returns with the pay response, so the
        // callback can tell that this payment came from this order flow.
        request.extData = "op_order_pay";
        request.sign = sign;

        // The payment outcome does not come back to this method; sendReq only hands the request to
        // WeChat.
        wxapi.sendReq(request);
    }


    /**
     * 获取用户状态接口
     */
    public void getUserStatus() {
        // This call uses a plain DisposableObserver, so errors and completion are ignored and no
        // event is fired.
        model.getUserStatus()
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<UserStatusBean>() {
                    @Override
                    public void onNext(UserStatusBean data) {
                        if (data != null && data.data != null) {
                            // The pay-password status is cached under key_pay_psw_status, and only
                            // when both the reply and its data are non-null.
                            SPUtils.getInstance().put("key_pay_psw_status", data.data.payPasswordStatus);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取余额信息
     */
    public void getUserCapitalInfo() {
        // The reply is null-checked before it is stored, and userCapitalFinish fires only when a
        // reply is present.
        model.getUserCapitalInfo()
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<UserCapitalBean>() {
                    @Override
                    protected void onSuccess(UserCapitalBean data) {
                        if (data != null) {
                            userCapitalInfo.set(data);
                            change.userCapitalFinish.call();
                        }
                    }

                    @Override
                    protected void onFailed(String message) {
                        // Failures are only logged, so the user sees no message if the balance
                        // cannot be loaded.
                        Log.d(TAG, "onFailed: " + message);
                    }
                });
    }


    /**
     * 订单创建(余额支付)
     */
    public void createWithBalance(String userId, String shareChannel, String activityId, int payType, String payPassWord, String note, String addressNo, String productId, long productPrice, int productQuantity) {
        // The payload for a balance payment adds the pay password and a set of fixed fields to the
        // order data.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("shareChannel", shareChannel);
        if (!TextUtils.isEmpty(activityId)) {
            map.put("activityId", activityId);
        }
        // sourceType is always 1, and the bizSource, bizType and bizSubSource fields below are
        // always 0.
        map.put("sourceType", 1);
        map.put("payType", payType);
        map.put("payPassword", payPassWord);
        map.put("note", note);
        map.put("addressNo", addressNo);
        map.put("productId", productId);
        map.put("productPrice", productPrice);
        map.put("productQuantity", productQuantity);
        map.put("bizSource", 0);
        map.put("bizType", 0);
        map.put("bizSubSource", 0);

        model.createWithBalance(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement data) {
                        // The raw JSON is parsed here instead of by ApiObserver, and no response
                        // code is checked, so balanceFinish fires for any parsed body and
                        // observers must inspect balanceBean themselves.
                        Gson gson = new Gson();
                        CreateBalanceBean responseBean = gson.fromJson(data, CreateBalanceBean.class);
                        if (responseBean != null) {
                            balanceBean.set(responseBean);
                            change.balanceFinish.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.toString() shows the exception class name followed by its message.
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

    /**
     * 订单创建(非余额支付)
     */
    public void createOrder(String userId, String shareChannel, String activityId, String couponId, String note, String addressNo, String productId, long productPrice, int productQuantity, long redPacket, String skuCode) {
        // The payload for orders not paid from the balance carries the same fixed fields as
        // createWithBalance, but adds coupon, red packet and sku fields and leaves out the pay
        // type and pay password.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("shareChannel", shareChannel);
        if (!TextUtils.isEmpty(activityId)) {
            map.put("activityId", activityId);
        }
        // Unlike getPreviewOrder, couponId is always sent, so "0", empty and null values reach the
        // server as given.
        map.put("couponId", couponId);
        map.put("sourceType", 1);
        map.put("note", note);
        map.put("addressNo", addressNo);
        map.put("productId", productId);
        map.put("productPrice", productPrice);
        map.put("productQuantity", productQuantity);
        map.put("bizSource", 0);
        map.put("bizType", 0);
        map.put("bizSubSource", 0);
        // redPacket is a primitive long here, so the field is always present; no red packet is
        // sent as 0.
        map.put("redPacketAmount", redPacket);
        if (!TextUtils.isEmpty(skuCode)) {
            map.put("skuCode", skuCode);
        }

        model.createOrder(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement data) {
                        Gson gson = new Gson();
                        CreateOrderBean responseBean = gson.fromJson(data, CreateOrderBean.class);
                        if (responseBean != null) {
                            createOrderBean.set(responseBean);
                            change.createOrderFinish.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });


    }

    /**
     * 获取红包配置
     */
    public void getRedPacketConfig() {
        model.getRedPacketUserConfig()
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement data) {
                        Gson gson = new Gson();
                        RedPacketConfigBean responseBean = gson.fromJson(data, RedPacketConfigBean.class);
                        if (responseBean != null) {
                            // Only a reply with code 0 is stored and signalled; any other code
                            // shows the server's message instead.
                            if (responseBean.code == 0) {
                                redPacketConfigBean.set(responseBean);
                                change.redPacketConfigFinish.call();
                            } else {
                                ToastUtils.showShort(responseBean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors are shown to the user as the exception's
                        // toString text.
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }


    /**
     * An inner class, so each view model instance owns its own set of events.
     */
    public class ChangeObservable {
        public SingleLiveEvent previewFinish = new SingleLiveEvent<>();
        public SingleLiveEvent addressFinish = new SingleLiveEvent<>();
        public SingleLiveEvent wechatFinish = new SingleLiveEvent<>();
        public SingleLiveEvent userCapitalFinish = new SingleLiveEvent<>();
        public SingleLiveEvent balanceFinish = new SingleLiveEvent<>();
        public SingleLiveEvent createOrderFinish = new SingleLiveEvent<>();
        public SingleLiveEvent redPacketConfigFinish = new SingleLiveEvent<>();
    }

}
