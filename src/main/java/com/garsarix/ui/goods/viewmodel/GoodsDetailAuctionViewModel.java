/*
 * Backs an auction goods detail screen. Most public methods send one request through the
 * repository, store the decoded bean in the matching ObservableField on success, and then fire the
 * matching event in change, so the view reads the field once the event arrives. Every request runs
 * through the two RxUtils transformers and doOnSubscribe(this). ApiObserver handlers receive a
 * typed bean in onSuccess or a message in onFailed, while DisposableObserver handlers parse the
 * JSON or check the code field themselves. getAuctionInfo is the entry point: once the goods load,
 * it starts the store, comment and bid-record requests. Failed requests mostly leave fields
 * unchanged and fire no event.
 */
package com.garsarix.ui.goods.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.model.AucInfoBean;
import com.garsarix.model.AuctionRecordsBean;
import com.garsarix.model.CommentBean;
import com.garsarix.model.CommonBean;
import com.garsarix.model.CreateAucBean;
import com.garsarix.model.GoodsDetailBean;
import com.garsarix.model.IMMerchantContactBean;
import com.garsarix.model.PreAucInfoBean;
import com.garsarix.model.PublishBean;
import com.garsarix.model.QrCodeBean;
import com.garsarix.model.RandomGoodsBean;
import com.garsarix.model.RechargeBean;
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品竞拍详情
 */
public class GoodsDetailAuctionViewModel extends BaseViewModel<DataRepository> {
    /**
     * UI改变通知
     */
    public RequestChangeObservable change = new RequestChangeObservable();

    /**
     * 用户信息
     */
    public ObservableField<UserProfileBean> profileInfo = new ObservableField<>();

    /**
     * 竞拍详情数据
     */
    public ObservableField<GoodsDetailBean> auctionInfo = new ObservableField<>();

    /**
     * 你可能喜欢商品数据
     */
    public ObservableField<RandomGoodsBean> randomGoods = new ObservableField<>();

    /**
     * 店铺信息
     */
    public ObservableField<StoreDetailBean> storeInfo = new ObservableField<>();

    /**
     * 店铺评论列表
     */
    public ObservableField<CommentBean> commentList = new ObservableField<>();

    /**
     * 竞拍记录列表
     */
    public ObservableField<AuctionRecordsBean> auctionRecords = new ObservableField<>();

    /**
     * 预展拍卖会信息
     */
    public ObservableField<PreAucInfoBean> preAucInfo = new ObservableField<>();

    /**
     * 拍卖会信息
     */
    public ObservableField<AucInfoBean> aucInfo = new ObservableField<>();

    /**
     * 出价信息
     */
    public ObservableField<CreateAucBean> createAucBean = new ObservableField<>();

    /**
     * 收藏结果
     */
    public ObservableField<CommonBean> collectBean = new ObservableField<>();

    /**
     * 删除收藏结果
     */
    public ObservableField<CommonBean> deleteCollectBean = new ObservableField<>();

    /**
     * 二维码信息
     */
    public ObservableField<QrCodeBean> qrCodeBean = new ObservableField<>();

    /**
     * 分享链接信息
     */
    public ObservableField<ShareUrlBean> shareUrlBean = new ObservableField<>();

    /**
     * 店铺推荐数据
     */
    public ObservableField<ShopRecBean> shopRecBean = new ObservableField<>();



    /**
     * 商品上下架结果
     */
    public ObservableField<PublishBean> publish = new ObservableField<>();

    /**
     * 卖家IM信息数据
     */
    public ObservableField<IMMerchantContactBean> imMerchantBean = new ObservableField<>();

    /**
     * 购物券列表数据
     */
    public ObservableField<ShopCouponsBean> shopCouponsBean = new ObservableField<>();


    /**
     * The repository is handed to the base class. Every request below goes through the inherited
     * model field.
     */
    public GoodsDetailAuctionViewModel(Application application, DataRepository respository) {
        super(application, respository);
    }

    /**
     * Loads the goods detail by uuid. Only after it succeeds are storeInfo, commentList and
     * auctionRecords requested, using the returned merchantId and uuid.
     */
    public void getAuctionInfo(String uuid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        // Each request method uses this chain. doOnSubscribe(this) passes the subscription's
        // Disposable to this view model as a Consumer, which the base class must therefore
        // implement.
        model.getGoodsDetail(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new ApiObserver<GoodsDetailBean>() {
                    @Override
                    protected void onSuccess(GoodsDetailBean bean) {

                        // The detail is stored before the follow-up requests start, so a handler
                        // of any later event can already read auctionInfo.
                        auctionInfo.set(bean);
                        getStoreDetail(bean.merchantId);
                        getCommentList(bean.merchantId);
                        // Fetches page 1 with a page size of 2, a short preview of the bid list.
                        // The goods uuid is sent as the productId.
                        getAuctionRecord(bean.uuid, 1, 2);
                        // Fires right after the three follow-ups are started, not after they
                        // finish. Their results arrive through storeInfoFinish, commentFinish and
                        // recordsFinish.
                        change.auctionFinnish.call();
                    }

                    // On failure nothing is stored and auctionFinnish does not fire, so the store,
                    // comment and record requests never start.
                    @Override
                    protected void onFailed(String message) {

                    }
                });
    }


    /**
     * Requests the "you may like" goods for a product type, one page at a time.
     */
    public void getRandomRec(int productType, int pageNo, int pageSize) {
        Map params = new HashMap<>();
        // Unlike the other requests here, these values go into a raw Map as Integer objects, not
        // strings. For example, productType 2, pageNo 1 and pageSize 10 stay numbers.
        params.put("productType", productType);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        model.getRandomGoods(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new ApiObserver<RandomGoodsBean>() {
                    @Override
                    protected void onSuccess(RandomGoodsBean bean) {

                        // Each call replaces the previous bean, so a second page overwrites the
                        // first rather than appending to it.
                        randomGoods.set(bean);
                        change.randomFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {

                    }
                });
    }

    /**
     * Called from getAuctionInfo with the goods' merchantId, and callable directly to refresh the
     * shop block.
     */
    public void getStoreDetail(String merchantId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("merchantId", merchantId);
        model.getStoreDetail(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new ApiObserver<StoreDetailBean>() {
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

    public void getCommentList(String merchantId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("merchantId", merchantId);
        // Page 1 with a page size of 1 fetches a single comment for the shop, enough for a
        // preview.
        params.put("pageNo", String.valueOf(1));
        params.put("pageSize", String.valueOf(1));
        model.getCommentList(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new ApiObserver<CommentBean>() {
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
     * Generic paged request for bid records. getAuctionInfo calls it with the goods uuid, page 1
     * and size 2, and the paging values are sent as strings.
     */
    public void getAuctionRecord(String productId, int pageNo, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", productId);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        model.getAuctionRecords(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new ApiObserver<AuctionRecordsBean>() {
                    @Override
                    protected void onSuccess(AuctionRecordsBean bean) {

                        // The whole record bean is replaced, so a later page overwrites the
                        // preview instead of extending it.
                        auctionRecords.set(bean);
                        change.recordsFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {

                    }
                });
    }



    /**
     * Preview session info is keyed by productId, while getAucInfo below is keyed by uuid.
     */
    public void getPreAucInfo(String productId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", productId);
        model.getPreAucInfo(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new ApiObserver<PreAucInfoBean>() {
                    @Override
                    protected void onSuccess(PreAucInfoBean bean) {

                        preAucInfo.set(bean);
                        change.preAucInfoFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {

                    }
                });
    }

    /**
     * Loads the auction session itself by uuid and announces it through aucInfoFinish.
     */
    public void getAucInfo(String uuid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        model.getAucInfo(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new ApiObserver<AucInfoBean>() {
                    @Override
                    protected void onSuccess(AucInfoBean bean) {

                        aucInfo.set(bean);
                        change.aucInfoFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {

                    }
                });
    }

    /**
     * Places a bid of price on productId. The raw JsonElement is parsed here instead of going
     * through ApiObserver, so nonzero codes produce no toast; network errors show one.
     */
    public void createAuction(String productId, long price) {
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", productId);
        // The price is sent as its decimal string; for example, 1500 becomes "1500". No unit
        // conversion happens here.
        params.put("auctionPrice", String.valueOf(price));
        model.createAuction(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement element) {
                        LogUtils.i("devuser 出价 ----- " + element.toString());
                        // The response is parsed without checking its code, so createAucFinish
                        // fires for rejected bids too. The observer must inspect the stored bean
                        // to tell an accepted bid from a refused one.
                        CreateAucBean bean = new Gson().fromJson(element, CreateAucBean.class);

                        createAucBean.set(bean);
                        change.createAucFinish.call();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors raised by the stream reach this handler. The toast appends
                        // the exception's message to the fixed prefix.
                        LogUtils.e("Auction detail createAuction: " + e.toString());
                        ToastUtils.showShort("出价失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Requests a margin payment order for productId. payType is sent as a string, such as "1",
     * inside a body built by NetworkUtil.mapToBody.
     */
    public void createMarginMerchant(String productId, int payType) {
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        params.put("payType", payType + "");
        model.createMargin(NetworkUtil.mapToBody(params))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<RechargeBean>() {
                    @Override
                    protected void onSuccess(RechargeBean bean) {
                        // Payment starts only when the response carries appPay. Otherwise success
                        // ends with no field set and no event fired.
                        if (bean.getAppPay() != null) {
                            // The eight values follow wxapi's parameter order. payNo is passed as
                            // extData, which the WeChat SDK hands back with the payment response.
                            wxapi(bean.getAppPay().getAppId()
                                    , bean.getAppPay().getPartnerId()
                                    , bean.getAppPay().getPrepayId()
                                    , bean.getAppPay().getPackageValue()
                                    , bean.getAppPay().getNonceStr()
                                    , bean.getAppPay().getTimeStamp()
                                    , bean.getAppPay().getPayNo()
                                    , bean.getAppPay().getSign());
                        }
                    }

                    @Override
                    protected void onFailed(String message) {
                        // Unlike most lookups here, a failed margin order shows the server's
                        // message to the user.
                        ToastUtils.showShort(message);
                    }
                });
    }

    //调起微信支付
    private void wxapi(String appId,
                       String partnerId,
                       String prepayId,
                       String packageValue,
                       String nonceStr,
                       String time,
                       String extData,
                       String sign) {
        // The API object is created with no app id, so the request depends on the appId carried in
        // the PayReq. The payment outcome comes back through the WeChat SDK's own response
        // callback, not through this view model.
        IWXAPI api = WXAPIFactory.createWXAPI(getApplication(), null);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = time;
        // extData receives the payNo argument from createMarginMerchant, so the payment response
        // can be matched to the order.
        req.extData = extData;
        req.sign = sign;
        api.sendReq(req);
    }


    /**
     * Adds the product to favourites. The raw JSON is decoded here so the code field can be
     * branched on directly.
     */
    public void createCollect(String productId) {
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        model.createCollect(NetworkUtil.mapToBody(params))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement element) {

                        CommonBean bean = new Gson().fromJson(element, CommonBean.class);
                        if (bean != null) {
                            // Code 0 means the item was collected. Code 1000 sends the user to
                            // login through LoginInterceptor. Any other code, like any stream
                            // error, is dropped with no feedback and no event.
                            if (bean.code == 0) {
                                collectBean.set(bean);
                                change.collectFinish.call();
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
     * 删除收藏
     */
    public void deleteCollect(String productId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", productId);
        // Mirrors createCollect: the same body format and code handling, but the result goes to
        // deleteCollectBean and deleteCollectFinish.
        model.deleteCollect(NetworkUtil.mapToBody(params))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement element) {

                        CommonBean bean = new Gson().fromJson(element, CommonBean.class);
                        if (bean != null) {
                            // As in createCollect, only code 0 updates state, and code 1000 opens
                            // the login flow.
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
     * Uses the same shareType and targetId keys as getShareUrl, so one pair of arguments can drive
     * both the QR code and the share link.
     */
    public void getQrCodeInfo(int shareType, String targetId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("shareType", shareType + "");
        params.put("targetId", targetId);
        model.getQrCode(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).doOnSubscribe(disposable -> showDialog())
                .subscribe(new ApiObserver<QrCodeBean>() {
                    @Override
                    protected void onSuccess(QrCodeBean bean) {
                        // The loading dialog opened when the request subscribes is closed in both
                        // the success and the failure handler.
                        dismissDialog();
                        qrCodeBean.set(bean);
                        change.qrCodeFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {
                        dismissDialog();
                        ToastUtils.showShort(message);
                    }
                });
    }

    /**
     * Takes no parameters and fetches the profile of the current user.
     */
    public void getUserProfile() {
        model.getUserProfile()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<UserProfileBean>() {
                    @Override
                    protected void onSuccess(UserProfileBean bean) {

                        // The level is written to SPUtils under "userLevel" before profileFinish
                        // fires, so code reacting to the event can read the new value from
                        // preferences.
                        SPUtils.getInstance().put("userLevel", bean.userLevel);
                        profileInfo.set(bean);
                        change.profileFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {
                        ToastUtils.showShort("查询用户信息：" + message);
                    }
                });
    }

    /**
     * The response arrives as a typed ShopRecBean but still carries its own code. Only a non-null
     * bean with code 0 updates shopRecBean, and errors are only logged.
     */
    public void getShopRec(String merchantId, int pageNo, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("merchantId", merchantId);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        model.getShopRec(params)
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
                        LogUtils.e("Auction detail shopRec: " + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 商品上下架
     */
    public void publishProduct(String uuid, int status) {
        // The Object-valued map keeps status as an Integer when it is handed to mapObjectToBody.
        // The other bodies here are built from string maps.
        HashMap<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("status", status);
        model.publishProduct(NetworkUtil.mapObjectToBody(params))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement element) {


                        PublishBean bean = new Gson().fromJson(element, PublishBean.class);
                        if (bean != null) {
                            // On code 0 the success toast text is fixed whatever status was sent.
                            // Any other code shows the server's message instead.
                            if (bean.code == 0) {
                                publish.set(bean);
                                ToastUtils.showShort("商品下架成功");
                                change.publishFinish.call();
                            } else {
                                ToastUtils.showShort(bean.message);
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
     * Fetches the seller's IM contact details for merchantId. Only a non-null bean with code 0 is
     * stored, and errors are ignored.
     */
    public void getIMMerchantIdentify(String merchantId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("merchantId", merchantId);
        model.getIMMerchantContact(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<IMMerchantContactBean>() {
                    @Override
                    public void onNext(IMMerchantContactBean bean) {


                        if (bean != null && bean.code == 0) {
                            imMerchantBean.set(bean);
                            change.imMerchantFinish.call();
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
     * type is sent under the key shareType, matching getQrCodeInfo. A failure leaves shareUrlBean
     * unchanged and fires nothing.
     */
    public void getShareUrl(int type, String targetId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("shareType", type + "");
        params.put("targetId", targetId);
        model.getShareUrl(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ApiObserver<ShareUrlBean>() {
                    @Override
                    protected void onSuccess(ShareUrlBean bean) {

                        shareUrlBean.set(bean);
                        change.shareUrlFinish.call();
                    }

                    @Override
                    protected void onFailed(String message) {

                    }
                });
    }

    public void getShopCoupons(String productId, String activityId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", productId);
        // activityId is added only when it is non-empty, so null and "" both leave the key out of
        // the request.
        if (!TextUtils.isEmpty(activityId)) {
            params.put("activityId", activityId);
        }
        params.put("pageNo", String.valueOf(1));
        // Asks for the first page of at most 3 coupons, a preview list.
        params.put("pageSize", String.valueOf(3));
        model.getShopCouponList(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement element) {
                        ShopCouponsBean bean = new Gson().fromJson(element, ShopCouponsBean.class);

                        // The event fires only when the nested list holds at least one coupon. A
                        // missing or empty list leaves shopCouponsBean at its previous value and
                        // fires nothing.
                        if (bean != null && bean.code == 0 && bean.data != null && bean.data.data != null && bean.data.data.size() > 0) {
                            shopCouponsBean.set(bean);
                            change.shopCouponsFinish.call();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("Shop coupon list: " + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 自定义UI改变观察类
     */
    public class RequestChangeObservable {
        //用户信息请求完成
        public SingleLiveEvent profileFinish = new SingleLiveEvent<>();
        //请求拍卖信息完成
        public SingleLiveEvent auctionFinnish = new SingleLiveEvent<>();
        //店铺信息请求完成
        public SingleLiveEvent storeInfoFinish = new SingleLiveEvent<>();
        //推荐商品请求完成
        public SingleLiveEvent randomFinish = new SingleLiveEvent<>();
        //评论请求完成
        public SingleLiveEvent commentFinish = new SingleLiveEvent<>();
        //竞拍记录请求完成
        public SingleLiveEvent recordsFinish = new SingleLiveEvent<>();
        //查询预展信息请求完成
        public SingleLiveEvent preAucInfoFinish = new SingleLiveEvent<>();
        //查询拍卖信息请求完成
        public SingleLiveEvent aucInfoFinish = new SingleLiveEvent<>();
        //创建竞拍请求完成
        public SingleLiveEvent createAucFinish = new SingleLiveEvent<>();
        //收藏请求完成
        public SingleLiveEvent collectFinish = new SingleLiveEvent<>();
        //删除收藏请求完成
        public SingleLiveEvent deleteCollectFinish = new SingleLiveEvent<>();
        //获取二维码
        public SingleLiveEvent qrCodeFinish = new SingleLiveEvent<>();
        //获取分享链接
        public SingleLiveEvent shareUrlFinish = new SingleLiveEvent<>();
        //获取商户推荐成功
        public SingleLiveEvent shopRecFinish = new SingleLiveEvent<>();
        /**
         * Fired by publishProduct after a code-0 response, once publish has been set.
         */
        public SingleLiveEvent publishFinish = new SingleLiveEvent<>();
        /**
         * Fired by getIMMerchantIdentify only for a non-null, code-0 response.
         */
        public SingleLiveEvent imMerchantFinish = new SingleLiveEvent<>();
        /**
         * Fired by getShopCoupons only when the returned coupon list is non-empty.
         */
        public SingleLiveEvent shopCouponsFinish = new SingleLiveEvent<>();
    }
}
