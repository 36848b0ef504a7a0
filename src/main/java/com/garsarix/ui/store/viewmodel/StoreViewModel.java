/*
 * Loads a shop page's data from DataRepository and hands each result to observers. Every public
 * method builds a small string map of request parameters and sends one repository request through
 * the shared RxUtils scheduler and exception transformers. On success it stores the response in
 * its matching ObservableField and then calls the matching event in change, so an observer of that
 * event should read the field. Requests are independent and need no set order. Several of them
 * keep neither the field nor the event when the response code is not 0 or the payload is empty.
 */
package com.garsarix.ui.store.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.CommentBean;
import com.garsarix.model.CommonBean;
import com.garsarix.model.IMMerchantContactBean;
import com.garsarix.model.LivingByMerBean;
import com.garsarix.model.QrCodeBean;
import com.garsarix.model.ShopCouponsBean;
import com.garsarix.model.ShopRecBean;
import com.garsarix.model.StoreDetailBean;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

/**
 * 店铺
 */
public class StoreViewModel extends BaseViewModel<DataRepository> {
    /**
     * Event holder paired with the fields below; each request's success path calls its own event
     * after writing the matching field.
     */
    public ChangeObservable change = new ChangeObservable();

    /** 店铺详情 */
    public ObservableField<StoreDetailBean> storeDetailBean = new ObservableField<>();

    /** 店铺评论*/
    public ObservableField<CommentBean> commentList = new ObservableField<>();

    /** 店铺关注*/
    public ObservableField<CommonBean> followBean = new ObservableField<>();

    /** 取消店铺关注*/
    public ObservableField<CommonBean> cancelFollowBean = new ObservableField<>();

    /** 分享二维码*/
    public ObservableField<QrCodeBean> qrCodeBean = new ObservableField<>();

    /** 微聊身份标识*/
    public ObservableField<IMMerchantContactBean> imMerchantBean = new ObservableField<>();

    /** 商铺直播*/
    public ObservableField<LivingByMerBean> livingByMerBean = new ObservableField<>();

    /** 商品推荐*/
    public ObservableField<ShopRecBean> shopRecBean = new ObservableField<>();

    /** 店铺优惠券列表*/
    public ObservableField<ShopCouponsBean> shopCouponsBean = new ObservableField<>();

    /**
     * Starts no requests; the screen must call the load methods itself, whereas
     * UploadImageViewModel fetches from its constructor.
     */
    public StoreViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    /** 获取店铺详情 */
    public void getStoreDetail (String merchantId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("merchantId", merchantId);
        model.getStoreDetail(hashMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<StoreDetailBean>(){

                    @Override
                    protected void onSuccess(StoreDetailBean data) {
                        // The field is written before the event fires, so an observer reacting to
                        // storeFinish already reads the new detail.
                        storeDetailBean.set(data);
                        change.storeFinish.call();
                    }

                    // Empty, so a failed load leaves storeDetailBean as it was and storeFinish is
                    // not called.
                    @Override
                    protected void onFailed(String message) {

                    }
                });
    }

    /** 获取店铺评论列表 */
    public void getCommentList (String merchantId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("merchantId", merchantId);
        // A fixed first page of three comments; unlike getShopRec, the page is not a parameter.
        hashMap.put("pageNo", String.valueOf(1));
        hashMap.put("pageSize", String.valueOf(3));
        model.getCommentList(hashMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new ApiObserver<CommentBean>(){

                    @Override
                    protected void onSuccess(CommentBean data) {
                        commentList.set(data);
                        change.commentFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {

                    }
                });
    }

    /** 店铺关注*/
    public void setFollow(String userNo , String merchantNo){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userNo", userNo);
        hashMap.put("merchantNo", merchantNo);
        // Follow is posted as a request body built by NetworkUtil.mapToBody rather than a
        // parameter map, and the raw JsonElement is parsed here instead of going through
        // ApiObserver.
        model.setFollow(NetworkUtil.mapToBody(hashMap))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>(){
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // The reply's code is not checked, so followFinish fires for any parsed
                        // reply; observers must read followBean's fields to tell acceptance from
                        // refusal.
                        CommonBean data = new Gson().fromJson(jsonElement, CommonBean.class);
                        followBean.set(data);
                        change.followFinish.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or conversion error shows one generic toast and fires no
                        // event.
                        ToastUtils.showShort("网络请求出错！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 取消店铺关注*/
    public void cancelFollow(String userNo , String merchantNo){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userNo", userNo);
        hashMap.put("merchantNo", merchantNo);
        model.setCancelFollow(NetworkUtil.mapToBody(hashMap))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>(){
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // Same handling as setFollow: any parsed reply is stored and signalled,
                        // whatever its code.
                        CommonBean data = new Gson().fromJson(jsonElement, CommonBean.class);
                        cancelFollowBean.set(data);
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

    /** 店铺分享 二维码 */
    public void getQrCodeInfo(int shareType , String targetId){
        HashMap<String, String> map = new HashMap<>();
        // shareType is sent as its decimal string, so 2 becomes "2".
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
                        change.qrCodeFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {
                        dismissDialog();
                        // Unlike the silent loaders in this class, this surfaces the failure
                        // message to the user.
                        ToastUtils.showShort(message);
                    }
                });
    }

    /** 获取IM商家身份 */
    public void getIMMerchantIdentify (String merchantId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("merchantId", merchantId);
        model.getIMMerchantContact(hashMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<IMMerchantContactBean>(){

                    @Override
                    public void onNext(IMMerchantContactBean merchantContactBean) {
                        LogUtils.d("商铺主页 mImIdentify = " + merchantContactBean.code);
                        // Only a reply with code 0 is stored; any other code leaves imMerchantBean
                        // unchanged and fires no event.
                        if (merchantContactBean != null && merchantContactBean.code == 0) {
                            imMerchantBean.set(merchantContactBean);
                            change.imMerchantFinish.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the user sees nothing.
                        LogUtils.d("商铺主页 e = " + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 商铺直播 */
    public void getLivingByMer(String merchantId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("merchantId", merchantId);
        model.getLivingByMer(hashMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<LivingByMerBean>(){

                    @Override
                    protected void onSuccess(LivingByMerBean data) {
                        livingByMerBean.set(data);
                        change.livingByMerFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {

                    }
                });
    }

    /** 商品推荐*/
    public void getShopRec (String merchantId ,int pageNo ,int pageSize) {
        // Page number and size come from the caller, so the screen drives paging; each success
        // replaces shopRecBean rather than adding to it.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("merchantId", merchantId);
        hashMap.put("pageNo", String.valueOf(pageNo));
        hashMap.put("pageSize", String.valueOf(pageSize));
        model.getShopRec(hashMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<ShopRecBean>(){

                    @Override
                    public void onNext(ShopRecBean recBean) {
                        if (recBean != null) {
                            // Code 0 stores and signals. A non-zero code toasts recBean.message,
                            // and a null reply toasts a generic error. Neither failure case calls
                            // shopRecFinish.
                            if (recBean.code == 0) {
                                shopRecBean.set(recBean);
                                change.shopRecFinish.call();
                            } else {
                                ToastUtils.showShort(recBean.message);
                            }
                        } else {
                            ToastUtils.showShort("网络请求出错！");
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

    /** 获取店铺优惠券列表 */
    public void getShopCoupons(String merchantId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("merchantId", merchantId);
        // Asks for the first page of three coupons, the same preview size as the comment list.
        hashMap.put("pageNo", String.valueOf(1));
        hashMap.put("pageSize", String.valueOf(3));
        model.getShopCouponList(hashMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>(){

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        ShopCouponsBean data = new Gson().fromJson(jsonElement, ShopCouponsBean.class);
                        if (data != null && data.code == 0) {
                            // Needs code 0 and a non-empty inner list at data.data.data. An empty
                            // coupon list leaves shopCouponsBean unset and never fires
                            // shopCouponsFinish, so the event means there are coupons to show.
                            if (data.data != null && data.data.data != null && data.data.data.size() > 0) {
                                shopCouponsBean.set(data);
                                change.shopCouponsFinish.call();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the coupon section simply stays unfilled.
                        LogUtils.e("Shop coupon list: " + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public class ChangeObservable {
        public SingleLiveEvent storeFinish = new SingleLiveEvent();
        public SingleLiveEvent commentFinish = new SingleLiveEvent();
        public SingleLiveEvent followFinish = new SingleLiveEvent();
        public SingleLiveEvent cancelFollowFinish = new SingleLiveEvent();
        public SingleLiveEvent qrCodeFinish = new SingleLiveEvent();
        public SingleLiveEvent imMerchantFinish = new SingleLiveEvent();
        public SingleLiveEvent livingByMerFinish = new SingleLiveEvent();
        public SingleLiveEvent shopRecFinish = new SingleLiveEvent();
        public SingleLiveEvent shopCouponsFinish = new SingleLiveEvent<>();
    }
}
