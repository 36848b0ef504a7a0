/*
 * Loads and updates the data of a goods detail screen through the DataRepository held by the base
 * class. Every request follows one path: build a parameter map, apply the scheduler and exception
 * transformers, pass the subscription to this view model, then on success store the response in an
 * ObservableField and call the matching event on change. The view should read a field only after
 * its event fires, because each success handler sets the field first. getGoodsInfo chains two more
 * requests, store detail and comments, using the merchantId from its response. Most failure
 * handlers are empty, so a failed request changes no field and fires no event.
 */
package com.garsarix.ui.goods.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.CommentBean;
import com.garsarix.model.CommonBean;
import com.garsarix.model.GoodsDetailBean;
import com.garsarix.model.IMMerchantContactBean;
import com.garsarix.model.PublishBean;
import com.garsarix.model.QrCodeBean;
import com.garsarix.model.RandomGoodsBean;
import com.garsarix.model.ShareUrlBean;
import com.garsarix.model.ShopCouponsBean;
import com.garsarix.model.ShopRecBean;
import com.garsarix.model.StoreDetailBean;
import com.garsarix.model.UserProfileBean;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.app.LoginInterceptor;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

/**
 * 商品详情
 */
public class GoodsDetailOpViewModel extends BaseViewModel<DataRepository> {

    /**
     * Holds one event per request; the events carry no value, so the view reads the result from
     * the matching ObservableField.
     */
    public RequestChangeObservable change = new RequestChangeObservable();
    /**
     * Each field keeps the last accepted response of one request and is replaced on the next
     * accepted one; a failed or filtered response leaves the old value in place.
     */
    public ObservableField<UserProfileBean> profileInfo = new ObservableField<>();
    public ObservableField<GoodsDetailBean> goodsInfo = new ObservableField<>();
    public ObservableField<RandomGoodsBean> randomGoods = new ObservableField<>();
    public ObservableField<StoreDetailBean> storeInfo = new ObservableField<>();
    public ObservableField<CommentBean> commentList = new ObservableField<>();
    /**
     * Adding and removing a favourite write separate fields and fire separate events, so each
     * result stays apart from the other.
     */
    public ObservableField<CommonBean> collectBean = new ObservableField<>();
    public ObservableField<CommonBean> deleteCollectBean = new ObservableField<>();
    public ObservableField<QrCodeBean> qrCodeBean = new ObservableField<>();
    public ObservableField<ShareUrlBean> shareInfoBean = new ObservableField<>();
    public ObservableField<ShopRecBean> shopRecBean = new ObservableField<>();
    public ObservableField<PublishBean> publish = new ObservableField<>();
    public ObservableField<IMMerchantContactBean> imMerchantBean = new ObservableField<>();
    public ObservableField<ShopCouponsBean> shopCouponsBean = new ObservableField<>();

    public GoodsDetailOpViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * 商品详细信息，成功后加载店铺详情和评价
     */
    public void getGoodsInfo(String uuid, String activityId) {

        // activityId is sent only when non-empty, so ("g1", null) and ("g1", "") both send just
        // {uuid=g1}.
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        if (!TextUtils.isEmpty(activityId)) {
            map.put("activityId", activityId);
        }
        // RxUtils.schedulersTransformer and exceptionTransformer are applied in this order in
        // every request here; the first doOnSubscribe passes the Disposable to this view model,
        // and the second consumer has an empty body.
        model.getGoodsDetail(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribe(new ApiObserver<GoodsDetailBean>() {
            @Override
            protected void onSuccess(GoodsDetailBean bean) {
                // goodsInfo is set before any dependent request starts, so it is already filled
                // when the store or comment events fire.
                goodsInfo.set(bean);
                // Both follow-up requests are keyed by the merchantId from this response, not by
                // the goods uuid.
                getStoreDetail(bean.merchantId);
                getCommentList(bean.merchantId);
                // This event fires right after the two follow-up requests are started, before they
                // finish, so storeInfoFinish and commentFinish arrive later and in either order.
                change.goodsInfoFinish.call();
            }

            // A failure is dropped: goodsInfo keeps its old value and neither the follow-up
            // requests nor goodsInfoFinish run.
            @Override
            protected void onFailed(String message) {
            }
        });

    }

    /**
     * 随机推荐商品
     */
    public void getRandomRec(int productType, int pageNo, int pageSize) {

        // Raw map with Integer values, unlike the String maps built by the other getters; it is
        // handed to getRandomGoods as built.
        HashMap map = new HashMap<>();
        map.put("productType", productType);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        model.getRandomGoods(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribe(new ApiObserver<RandomGoodsBean>() {
            @Override
            protected void onSuccess(RandomGoodsBean bean) {
                randomGoods.set(bean);
                change.randomFinish.call();
            }

            @Override
            protected void onFailed(String message) {
            }
        });

    }

    /**
     * 店铺详细信息
     */
    public void getStoreDetail(String merchantId) {
        // Called by getGoodsInfo after success, and also public so the store can be reloaded by
        // itself.
        HashMap<String, String> map = new HashMap<>();
        map.put("merchantId", merchantId);
        model.getStoreDetail(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribe(new ApiObserver<StoreDetailBean>() {
            @Override
            protected void onSuccess(StoreDetailBean bean) {
                storeInfo.set(bean);
                change.storeInfoFinish.call();
            }

            @Override
            protected void onFailed(String message) {
            }
        });
    }

    /**
     * 用户评价列表
     */
    public void getCommentList(String merchantId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("merchantId", merchantId);
        // pageNo and pageSize are fixed at 1, so the request asks for the first page holding a
        // single comment.
        map.put("pageNo", String.valueOf(1));
        map.put("pageSize", String.valueOf(1));
        model.getCommentList(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribe(new ApiObserver<CommentBean>() {
            @Override
            protected void onSuccess(CommentBean bean) {
                commentList.set(bean);
                change.commentFinish.call();
            }

            @Override
            protected void onFailed(String message) {
            }
        });
    }

    /**
     * 添加收藏
     */
    public void createCollect(String productId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId);

        // The map goes through NetworkUtil.mapToBody, not passed as a plain map like the getter
        // requests.
        model.createCollect(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {

                    @Override
                    public void onNext(JsonElement element) {
                        // The response arrives as a raw JsonElement and is parsed here with Gson,
                        // so the code checks below replace the handling that ApiObserver gives the
                        // other requests.
                        CommonBean bean = new Gson().fromJson(element, CommonBean.class);
                        if (bean != null) {
                            // Code 0 stores the result and fires collectFinish; code 1000 opens
                            // login through LoginInterceptor with the application context; any
                            // other code, a null parse or an error does nothing.
                            if (bean.code == 0) {
                                collectBean.set(bean);
                                change.collectFinish.call();
                            } else if (bean.code == 1000) {
                                LoginInterceptor.login(getApplication().getApplicationContext());
                            }
                        }
                    }

                    // Errors are dropped, so the view gets no event when the call fails.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 删除收藏
     */
    public void deleteCollect(String productId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId);

        // Same parsing and code 0 or 1000 branches as createCollect, writing deleteCollectBean and
        // deleteCollectFinish instead.
        model.deleteCollect(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {

                    @Override
                    public void onNext(JsonElement element) {
                        CommonBean bean = new Gson().fromJson(element, CommonBean.class);
                        if (bean != null) {
                            if (bean.code == 0) {
                                deleteCollectBean.set(bean);
                                change.deleteCollectFinish.call();
                            } else if (bean.code == 1000) {
                                LoginInterceptor.login(getApplication().getApplicationContext());
                            }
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
     * 获取二维码
     */
    public void getQrCodeInfo(int shareType, String targetId, String activityId) {

        // shareType is turned into a string with + "", e.g. shareType 2, targetId "t1", activityId
        // "a9" sends {shareType="2", targetId="t1", customParam="?activityId=a9"}; without an
        // activityId customParam is left out.
        HashMap map = new HashMap<>();
        map.put("shareType", shareType + "");
        map.put("targetId", targetId);
        if (!TextUtils.isEmpty(activityId)) {
            map.put("customParam", "?activityId=" + activityId);
        }
        model.getQrCode(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable ->
                        showDialog())
                .subscribe(new ApiObserver<QrCodeBean>() {
                    @Override
                    protected void onSuccess(QrCodeBean bean) {
                        dismissDialog();
                        qrCodeBean.set(bean);
                        change.qrCodeFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {
                        dismissDialog();
                        // The only request in this class whose failure message is shown to the
                        // user as a toast.
                        ToastUtils.showShort(message);
                    }
                });

    }


    /**
     * 获取个人信息
     */
    public void getUserProfile() {

        model.getUserProfile()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<UserProfileBean>() {
                    @Override
                    protected void onSuccess(UserProfileBean bean) {
                        // userLevel is written through SPUtils before profileInfo is set and
                        // profileFinish fires.
                        SPUtils.getInstance().put("userLevel", bean.userLevel);
                        profileInfo.set(bean);
                        change.profileFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {
                    }
                });
    }

    /**
     * 推荐商品
     */
    public void getShopRec(String merchantId, int pageNo, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("merchantId", merchantId);
        // Paging values are sent as strings here, while getRandomRec sends them as Integers.
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        model.getShopRec(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<ShopRecBean>() {
                    @Override
                    public void onNext(ShopRecBean bean) {
                        if (bean != null && bean.code == 0) {
                            shopRecBean.set(bean);
                            change.shopRecFinish.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged through LogUtils.e and otherwise dropped.
                        LogUtils.e("Auction detail shopRec: " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * uuid 产品uuid
     * 商品下架
     */
    public void publishProduct(String uuid, int status) {
        // Object values keep status as an Integer, which is why mapObjectToBody is used instead of
        // mapToBody.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("status", status);
        model.publishProduct(NetworkUtil.mapObjectToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {

                    @Override
                    public void onNext(JsonElement element) {
                        PublishBean bean = new Gson().fromJson(element, PublishBean.class);
                        if (bean != null) {
                            // Code 0 stores the result and shows the fixed success text; any other
                            // code shows the server message and leaves publish unchanged.
                            if (bean.code == 0) {
                                publish.set(bean);
                                ToastUtils.showShort("商品下架成功");
                            } else {
                                ToastUtils.showShort(bean.message);
                            }
                        }
                        // publishFinish fires whenever a response arrives, even for a null parse
                        // or a non-zero code, so the event alone does not mean success.
                        change.publishFinish.call();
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
     * 店铺配置信息
     */
    public void getIMMerchantIdentify(String merchantId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("merchantId", merchantId);
        model.getIMMerchantContact(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<IMMerchantContactBean>() {

                    @Override
                    public void onNext(IMMerchantContactBean bean) {
                        // The field is set and the event fired only for a non-null bean with code
                        // 0; other responses and errors are dropped.
                        if (bean != null) {
                            if (bean.code == 0) {
                                imMerchantBean.set(bean);
                                change.imMerchantFinish.call();
                            }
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
     * 获取分享信息
     */
    public void getShareUrl(int shareType, String targetId, String activityId) {

        // Builds the same map as getQrCodeInfo, but shows no dialog and drops failures.
        HashMap map = new HashMap<>();
        map.put("shareType", shareType + "");
        map.put("targetId", targetId);
        if (!TextUtils.isEmpty(activityId)) {
            map.put("customParam", "?activityId=" + activityId);
        }
        model.getShareUrl(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<ShareUrlBean>() {
                    @Override
                    protected void onSuccess(ShareUrlBean bean) {
                        shareInfoBean.set(bean);
                        change.shareUrlFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {
                    }
                });

    }


    /**
     * 商品对应的优惠券列表
     */
    public void getShopCoupons(String productId, String activityId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId);
        // activityId is optional; page 1 with size 3 caps the request at three coupons.
        if (!TextUtils.isEmpty(activityId)) {
            map.put("activityId", activityId);
        }
        map.put("pageNo", String.valueOf(1));
        map.put("pageSize", String.valueOf(3));
        model.getShopCouponList(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {

                    @Override
                    public void onNext(JsonElement element) {
                        ShopCouponsBean bean = new Gson().fromJson(element, ShopCouponsBean.class);
                        // The field is set and the event fired only when code is 0 and
                        // bean.data.data is a non-empty list; an empty list leaves the old value
                        // and fires nothing.
                        if (bean != null) {
                            if (bean.code == 0) {
                                if (bean.data != null) {
                                    if (bean.data.data != null) {
                                        if (bean.data.data.size() > 0) {
                                            shopCouponsBean.set(bean);
                                            change.shopCouponsFinish.call();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged through LogUtils.e and otherwise dropped.
                        LogUtils.e("Shop coupon list: " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Inner class with one raw-typed SingleLiveEvent per request; each is fired by call() with no
     * value after its field is set.
     */
    public class RequestChangeObservable {
        //个人信息
        public SingleLiveEvent profileFinish = new SingleLiveEvent<>();
        //商品详细信息
        public SingleLiveEvent goodsInfoFinish = new SingleLiveEvent<>();
        //店铺详情
        public SingleLiveEvent storeInfoFinish = new SingleLiveEvent<>();
        //随机推荐
        public SingleLiveEvent randomFinish = new SingleLiveEvent<>();
        //评论列表
        public SingleLiveEvent commentFinish = new SingleLiveEvent<>();
        //添加收藏
        public SingleLiveEvent collectFinish = new SingleLiveEvent<>();
        //删除收藏
        public SingleLiveEvent deleteCollectFinish = new SingleLiveEvent<>();
        //获取二维码
        public SingleLiveEvent qrCodeFinish = new SingleLiveEvent<>();
        //店铺推荐
        public SingleLiveEvent shopRecFinish = new SingleLiveEvent<>();
        //下架
        public SingleLiveEvent publishFinish = new SingleLiveEvent<>();
        //店铺配置资料
        public SingleLiveEvent imMerchantFinish = new SingleLiveEvent<>();
        //分享
        public SingleLiveEvent shareUrlFinish = new SingleLiveEvent<>();
        //优惠券列表
        public SingleLiveEvent shopCouponsFinish = new SingleLiveEvent<>();
    }
}
