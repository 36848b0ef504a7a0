/*
 * Gives the rest of the app one object that stands for both the remote API and local credential
 * storage, by implementing HttpDataSource and LocalDataSource at once. Every network method hands
 * its argument, unchanged, to the held HttpDataSource and returns that source's Observable as is,
 * adding no operators, so threading, retries and error handling are left to whoever subscribes.
 * The shape of each result (ApiResult, BaseResponse of JsonElement, a bare JsonElement, or a bean
 * type directly) is fixed per endpoint by the HttpDataSource signature, and this class passes it
 * through untouched. One shared instance comes from getInstance, and the sources given on its
 * first call serve every later caller.
 */
package com.garsarix.data;

import com.garsarix.base.BaseModel;
import com.garsarix.data.local.LocalDataSource;
import com.garsarix.data.network.ApiResult;
import com.garsarix.data.network.HttpDataSource;
import com.garsarix.http.BaseResponse;
import com.garsarix.model.AddressBean;
import com.garsarix.model.AddressReturnBean;
import com.garsarix.model.AppUpdateBean;
import com.garsarix.model.AucInfoBean;
import com.garsarix.model.AuctionRecordsBean;
import com.garsarix.model.BannerBean;
import com.garsarix.model.BaseUrlH5Bean;
import com.garsarix.model.CommentBean;
import com.garsarix.model.EditProductBean;
import com.garsarix.model.EndStatisticsBean;
import com.garsarix.model.GlobalConfigBean;
import com.garsarix.model.GoodsDetailBean;
import com.garsarix.model.GoodsSortBean;
import com.garsarix.model.HotSearchBean;
import com.garsarix.model.IMBuyerContactBean;
import com.garsarix.model.IMIdentityBean;
import com.garsarix.model.IMMerchantContactBean;
import com.garsarix.model.IMServiceIdBean;
import com.garsarix.model.LiveGoodsListBean;
import com.garsarix.model.LiveProNumBean;
import com.garsarix.model.LivingByMerBean;
import com.garsarix.model.LoginBean;
import com.garsarix.model.MerchantInfoBean;
import com.garsarix.model.MerchantProfileBean;
import com.garsarix.model.MerchantStatusBean;
import com.garsarix.model.MyLivingBean;
import com.garsarix.model.OrderBuyerBean;
import com.garsarix.model.OrderMerchantBean;
import com.garsarix.model.OssTokenBean;
import com.garsarix.model.PreAucInfoBean;
import com.garsarix.model.PrePublishBean;
import com.garsarix.model.PreviewOrderBean;
import com.garsarix.model.ProductDraftListBean;
import com.garsarix.model.ProductListBean;
import com.garsarix.model.ProductServiceBean;
import com.garsarix.model.QrCodeBean;
import com.garsarix.model.RandomGoodsBean;
import com.garsarix.model.ReadyToPushBean;
import com.garsarix.model.RechargeBean;
import com.garsarix.model.SearchBean;
import com.garsarix.model.ShareUrlBean;
import com.garsarix.model.ShopRecBean;
import com.garsarix.model.StoreDetailBean;
import com.garsarix.model.UserCapitalBean;
import com.garsarix.model.UserInfoBean;
import com.garsarix.model.UserModifyBean;
import com.garsarix.model.UserProfileBean;
import com.garsarix.model.UserStatusBean;
import com.garsarix.model.WeChatPayBean;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Because it implements both source interfaces, the repository can be passed anywhere either
 * interface is expected, and callers never deal with the two sources directly.
 */
public class DataRepository extends BaseModel implements HttpDataSource, LocalDataSource {
    /**
     * Declared volatile because the double-checked locking in getInstance reads this field outside
     * the lock; volatile ensures another thread that sees a non-null reference also sees the
     * fields set in the constructor, not a half-built object.
     */
    private volatile static DataRepository INSTANCE = null;

    /**
     * Set once in the constructor and never reassigned. Nothing checks it for null, so a null
     * passed at creation would only surface as a NullPointerException on the first forwarded call,
     * not when the repository is built.
     */
    private final HttpDataSource mHttpDataSource;

    /**
     * Assigned once in the constructor alongside the HTTP source and final after that, so the
     * pairing chosen on the first getInstance call stays fixed.
     */
    private final LocalDataSource mLocalDataSource;

    /**
     * Private, so getInstance is the only way to obtain a repository; it stores the two references
     * without copying or validating them.
     */
    private DataRepository(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        mHttpDataSource = httpDataSource;
        mLocalDataSource = localDataSource;
    }

    /**
     * The first successful call decides both sources; later arguments are ignored. Example:
     * getInstance(a, b) followed by getInstance(c, d) returns the same repository backed by a and
     * b, so swapping sources (say, in tests) needs a fresh class state, not a second call.
     */
    public static DataRepository getInstance(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        // Lock-free fast path: once the instance exists, callers skip the synchronized block
        // entirely.
        if (INSTANCE == null) {
            synchronized (DataRepository.class) {
                // Checked again under the lock because two threads can both pass the outer check
                // while it is still null; only the one that enters first builds the instance, the
                // other finds it set.
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository(httpDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The payload comes back as an untyped JsonElement inside BaseResponse, so the caller must
     * read the fields it needs itself; no bean mapping happens on this path.
     */
    @Override
    public Observable<BaseResponse<JsonElement>> sendPhoneCode(RequestBody requestBody) {
        return mHttpDataSource.sendPhoneCode(requestBody);
    }

    /**
     * Unlike the neighbouring phone-code and bind calls, the result is typed as ApiResult of
     * LoginBean, so subscribers get a mapped object rather than raw JSON.
     */
    @Override
    public Observable<ApiResult<LoginBean>> loginByMessage(RequestBody requestBody) {
        return mHttpDataSource.loginByMessage(requestBody);
    }

    @Override
    public Observable<BaseResponse<JsonElement>> sendAuthBindPhoneCode(RequestBody requestBody) {
        return mHttpDataSource.sendAuthBindPhoneCode(requestBody);
    }

    @Override
    public Observable<BaseResponse<JsonElement>> authBindMobile(RequestBody requestBody) {
        return mHttpDataSource.authBindMobile(requestBody);
    }

    /**
     * Takes query-style key/value pairs rather than a RequestBody; the map goes through as given,
     * so its keys and values must already match what the endpoint expects.
     */
    @Override
    public Observable<BaseResponse<JsonElement>> loginByWX(Map<String, String> params) {
        return mHttpDataSource.loginByWX(params);
    }

    /**
     * Returns a bare JsonElement with no ApiResult or BaseResponse wrapper, so any status or error
     * information has to be read from the raw JSON by the caller.
     */
    @Override
    public Observable<JsonElement> getCityAddressList() {
        return mHttpDataSource.getCityAddressList();
    }

    /**
     * The element type is the nested Data class of GoodsSortBean, so callers get the list itself
     * rather than the outer bean.
     */
    @Override
    public Observable<ApiResult<List<GoodsSortBean.Data>>> getCategories() {
        return mHttpDataSource.getCategories();
    }

    /**
     * Search criteria travel in the request body, not as query parameters; building that body,
     * including its media type, is the caller's job.
     */
    @Override
    public Observable<ApiResult<SearchBean>> searchGoods(RequestBody requestBody) {
        return mHttpDataSource.searchGoods(requestBody);
    }

    @Override
    public Observable<ApiResult<RechargeBean>> recharge(RequestBody requestBody) {
        return mHttpDataSource.recharge(requestBody);
    }

    @Override
    public Observable<ApiResult<UserInfoBean>> getUserInfo() {
        return mHttpDataSource.getUserInfo();
    }

    @Override
    public Observable<ApiResult<UserProfileBean>> getUserProfile() {
        return mHttpDataSource.getUserProfile();
    }

    /**
     * Like the other Map-based reads, an empty map is forwarded as is; whether the endpoint
     * accepts that is up to the HTTP source and server.
     */
    @Override
    public Observable<ApiResult<List<BannerBean.Data>>> getBanner(Map<String, String> params) {
        return mHttpDataSource.getBanner(params);
    }

    @Override
    public Observable<ApiResult<GoodsDetailBean>> getGoodsDetail(Map<String, String> params) {
        return mHttpDataSource.getGoodsDetail(params);
    }

    @Override
    public Observable<ApiResult<RandomGoodsBean>> getRandomGoods(Map<String, String> params) {
        return mHttpDataSource.getRandomGoods(params);
    }

    @Override
    public Observable<ApiResult<StoreDetailBean>> getStoreDetail(Map<String, String> params) {
        return mHttpDataSource.getStoreDetail(params);
    }

    @Override
    public Observable<ApiResult<CommentBean>> getCommentList(Map<String, String> params) {
        return mHttpDataSource.getCommentList(params);
    }

    @Override
    public Observable<ApiResult<AuctionRecordsBean>> getAuctionRecords(Map<String, String> params) {
        return mHttpDataSource.getAuctionRecords(params);
    }

    @Override
    public Observable<ApiResult<PreAucInfoBean>> getPreAucInfo(Map<String, String> params) {
        return mHttpDataSource.getPreAucInfo(params);
    }

    @Override
    public Observable<ApiResult<AucInfoBean>> getAucInfo(Map<String, String> params) {
        return mHttpDataSource.getAucInfo(params);
    }

    /**
     * Takes no arguments; any identity the request needs must come from the HTTP source itself,
     * since none is passed from here.
     */
    @Override
    public Observable<ApiResult<OssTokenBean>> getOssToken() {
        return mHttpDataSource.getOssToken();
    }

    @Override
    public Observable<ApiResult<MerchantStatusBean>> getMerchantStatus() {
        return mHttpDataSource.getMerchantStatus();
    }

    @Override
    public Observable<ApiResult<MerchantInfoBean>> getMerchantInfo() {
        return mHttpDataSource.getMerchantInfo();
    }

    @Override
    public Observable<ApiResult<AddressReturnBean>> getAddressReturn() {
        return mHttpDataSource.getAddressReturn();
    }

    /**
     * Read and write of the return address use different wrappers: the getter above yields a typed
     * ApiResult, while this setter returns an unparsed BaseResponse.
     */
    @Override
    public Observable<BaseResponse<JsonElement>> setAddressReturn(RequestBody requestBody) {
        return mHttpDataSource.setAddressReturn(requestBody);
    }

    @Override
    public Observable<BaseResponse<JsonElement>> setMerchantModify(RequestBody requestBody) {
        return mHttpDataSource.setMerchantModify(requestBody);
    }

    @Override
    public Observable<JsonElement> getMargin() {
        return mHttpDataSource.getMargin();
    }

    /**
     * Returns ProductServiceBean directly rather than inside ApiResult, so the bean class itself
     * has to carry any status the caller checks.
     */
    @Override
    public Observable<ProductServiceBean> getProductService() {
        return mHttpDataSource.getProductService();
    }

    @Override
    public Observable<JsonElement> getDisPercents() {
        return mHttpDataSource.getDisPercents();
    }

    /**
     * Product writes such as create, publish, delete, recommend and update all return bare
     * JsonElement, so each caller parses its own success indicator.
     */
    @Override
    public Observable<JsonElement> createProduct(RequestBody body) {
        return mHttpDataSource.createProduct(body);
    }

    /**
     * Both margin-creation calls return a RechargeBean inside ApiResult, the same result type as
     * recharge, so one handler can serve all three.
     */
    @Override
    public Observable<ApiResult<RechargeBean>> createMarginMerchant(RequestBody body) {
        return mHttpDataSource.createMarginMerchant(body);
    }

    @Override
    public Observable<ApiResult<RechargeBean>> createMargin(RequestBody body) {
        return mHttpDataSource.createMargin(body);
    }

    @Override
    public Observable<JsonElement> publishProduct(RequestBody body) {
        return mHttpDataSource.publishProduct(body);
    }

    @Override
    public Observable<JsonElement> deleteProduct(RequestBody body) {
        return mHttpDataSource.deleteProduct(body);
    }

    @Override
    public Observable<ApiResult<ProductListBean>> getProductList(Map<String, String> params) {
        return mHttpDataSource.getProductList(params);
    }

    @Override
    public Observable<JsonElement> recommendProduct(RequestBody body) {
        return mHttpDataSource.recommendProduct(body);
    }

    @Override
    public Observable<ApiResult<PrePublishBean>> getPrePublish(Map<String, String> params) {
        return mHttpDataSource.getPrePublish(params);
    }

    @Override
    public Observable<ApiResult<EditProductBean>> getEditProduct(Map<String, String> params) {
        return mHttpDataSource.getEditProduct(params);
    }

    @Override
    public Observable<JsonElement> updateProduct(RequestBody body) {
        return mHttpDataSource.updateProduct(body);
    }

    /**
     * Address reads are typed (a list of AddressBean.Data), while the create, delete, default and
     * modify writes below return raw JSON.
     */
    @Override
    public Observable<ApiResult<List<AddressBean.Data>>> getAddressList() {
        return mHttpDataSource.getAddressList();
    }

    @Override
    public Observable<JsonElement> createUserAddress(RequestBody body) {
        return mHttpDataSource.createUserAddress(body);
    }

    @Override
    public Observable<JsonElement> deleteUserAddress(RequestBody body) {
        return mHttpDataSource.deleteUserAddress(body);
    }

    @Override
    public Observable<JsonElement> setDefaultAddress(RequestBody body) {
        return mHttpDataSource.setDefaultAddress(body);
    }

    @Override
    public Observable<JsonElement> modifyAddress(RequestBody body) {
        return mHttpDataSource.modifyAddress(body);
    }

    /**
     * The typed WeChatPayBean result is what a caller hands to the payment step; this layer only
     * forwards the request body.
     */
    @Override
    public Observable<ApiResult<WeChatPayBean>> createWithWechat(RequestBody requestBody) {
        return mHttpDataSource.createWithWechat(requestBody);
    }

    @Override
    public Observable<ApiResult<PreviewOrderBean>> getPreviewOrder(RequestBody body) {
        return mHttpDataSource.getPreviewOrder(body);
    }

    /**
     * Creation here is driven by a parameter map rather than a RequestBody, unlike most other
     * create calls in this class.
     */
    @Override
    public Observable<JsonElement> createAuction(Map<String, String> params) {
        return mHttpDataSource.createAuction(params);
    }

    @Override
    public Observable<JsonElement> getAuctionProduct(Map<String, String> params) {
        return mHttpDataSource.getAuctionProduct(params);
    }

    @Override
    public Observable<JsonElement> setFollow(RequestBody body) {
        return mHttpDataSource.setFollow(body);
    }

    @Override
    public Observable<JsonElement> setCancelFollow(RequestBody body) {
        return mHttpDataSource.setCancelFollow(body);
    }

    @Override
    public Observable<JsonElement> createCollect(RequestBody body) {
        return mHttpDataSource.createCollect(body);
    }

    @Override
    public Observable<JsonElement> deleteCollect(RequestBody body) {
        return mHttpDataSource.deleteCollect(body);
    }

    /**
     * ShopRecBean comes back unwrapped, the same as the hot-search, user-status, update and IM
     * lookups further down.
     */
    @Override
    public Observable<ShopRecBean> getShopRec(Map<String, String> params) {
        return mHttpDataSource.getShopRec(params);
    }

    @Override
    public Observable<ApiResult<QrCodeBean>> getQrCode(Map<String, String> params) {
        return mHttpDataSource.getQrCode(params);
    }

    @Override
    public Observable<ApiResult<ShareUrlBean>> getShareUrl(Map<String, String> params) {
        return mHttpDataSource.getShareUrl(params);
    }

    @Override
    public Observable<ApiResult<MerchantProfileBean>> getMerchantProfile() {
        return mHttpDataSource.getMerchantProfile();
    }

    @Override
    public Observable<ApiResult<OrderMerchantBean>> getOrderMerchant() {
        return mHttpDataSource.getOrderMerchant();
    }

    @Override
    public Observable<ApiResult<OrderBuyerBean>> getOrderBuyer() {
        return mHttpDataSource.getOrderBuyer();
    }

    @Override
    public Observable<HotSearchBean> getHotSearch() {
        return mHttpDataSource.getHotSearch();
    }

    @Override
    public Observable<UserStatusBean> getUserStatus() {
        return mHttpDataSource.getUserStatus();
    }

    @Override
    public Observable<UserModifyBean> setUserModify(RequestBody requestBody) {
        return mHttpDataSource.setUserModify(requestBody);
    }

    /**
     * Version data is sent as a request body and the answer arrives as AppUpdateBean with no
     * ApiResult wrapper.
     */
    @Override
    public Observable<AppUpdateBean> updateVersion(RequestBody requestBody) {
        return mHttpDataSource.updateVersion(requestBody);
    }

    @Override
    public Observable<IMIdentityBean> getIMIdentity() {
        return mHttpDataSource.getIMIdentity();
    }

    /**
     * The buyer and merchant contact lookups take a parameter map, while the service contact
     * lookup below takes none.
     */
    @Override
    public Observable<IMBuyerContactBean> getIMBuyerContact(Map<String, String> params) {
        return mHttpDataSource.getIMBuyerContact(params);
    }

    @Override
    public Observable<IMMerchantContactBean> getIMMerchantContact(Map<String, String> params) {
        return mHttpDataSource.getIMMerchantContact(params);
    }

    @Override
    public Observable<IMServiceIdBean> getIMServiceIdContact() {
        return mHttpDataSource.getIMServiceIdContact();
    }

    @Override
    public Observable<BaseUrlH5Bean> getBaseUrlH5() {
        return mHttpDataSource.getBaseUrlH5();
    }

    @Override
    public Observable<ApiResult<GlobalConfigBean>> getGlobalConfig() {
        return mHttpDataSource.getGlobalConfig();
    }

    /**
     * Live-streaming calls start here; most return raw JSON, while getMyLiving, readyToPush,
     * getLiveProNum and getEndStatistics return typed ApiResult values.
     */
    @Override
    public Observable<JsonElement> checkCanLive() {
        return mHttpDataSource.checkCanLive();
    }

    @Override
    public Observable<ApiResult<MyLivingBean>> getMyLiving() {
        return mHttpDataSource.getMyLiving();
    }

    @Override
    public Observable<ApiResult<ReadyToPushBean>> readyToPush() {
        return mHttpDataSource.readyToPush();
    }

    @Override
    public Observable<LiveGoodsListBean> getLiveGoodsList(Map<String, String> params) {
        return mHttpDataSource.getLiveGoodsList(params);
    }

    /**
     * Live-goods writes (create, publish, delete, top flag, update) each take a RequestBody and
     * return raw JSON, mirroring the ordinary product writes.
     */
    @Override
    public Observable<JsonElement> createLiveGoods(RequestBody requestBody) {
        return mHttpDataSource.createLiveGoods(requestBody);
    }

    @Override
    public Observable<JsonElement> publishLiveProduct(RequestBody body) {
        return mHttpDataSource.publishLiveProduct(body);
    }

    @Override
    public Observable<JsonElement> deleteLiveProduct(RequestBody body) {
        return mHttpDataSource.deleteLiveProduct(body);
    }

    @Override
    public Observable<JsonElement> topFlagProduct(RequestBody body) {
        return mHttpDataSource.topFlagProduct(body);
    }

    @Override
    public Observable<ApiResult<LiveProNumBean>> getLiveProNum(Map<String, String> params) {
        return mHttpDataSource.getLiveProNum(params);
    }

    /**
     * Adding and removing from the blacklist are separate calls with no shared state here; the
     * order of subscription decides the server-side order.
     */
    @Override
    public Observable<JsonElement> addBlacklist(RequestBody body) {
        return mHttpDataSource.addBlacklist(body);
    }

    @Override
    public Observable<JsonElement> removeBlacklist(RequestBody body) {
        return mHttpDataSource.removeBlacklist(body);
    }

    @Override
    public Observable<ApiResult<EndStatisticsBean>> getEndStatistics() {
        return mHttpDataSource.getEndStatistics();
    }

    @Override
    public Observable<JsonElement> endLive(RequestBody body) {
        return mHttpDataSource.endLive(body);
    }

    @Override
    public Observable<JsonElement> liveGoodsUpdate(RequestBody body) {
        return mHttpDataSource.liveGoodsUpdate(body);
    }

    @Override
    public Observable<JsonElement> getLiveConfig() {
        return mHttpDataSource.getLiveConfig();
    }

    /**
     * Takes no arguments and returns raw JSON, so the caller must read the result itself.
     */
    @Override
    public Observable<JsonElement> notifyFans() {
        return mHttpDataSource.notifyFans();
    }

    @Override
    public Observable<ApiResult<LivingByMerBean>> getLivingByMer(Map<String, String> params) {
        return mHttpDataSource.getLivingByMer(params);
    }

    @Override
    public Observable<JsonElement> getTopInfo(Map<String, String> params) {
        return mHttpDataSource.getTopInfo(params);
    }

    /**
     * Banner data is also fetched by getBanner with a parameter map; this variant posts a body and
     * returns unparsed JSON instead of a typed list.
     */
    @Override
    public Observable<JsonElement> getBannerBatch(RequestBody body) {
        return mHttpDataSource.getBannerBatch(body);
    }

    @Override
    public Observable<JsonElement> getShareToken(Map<String, String> params) {
        return mHttpDataSource.getShareToken(params);
    }

    /**
     * Yields null on every call, so callers must treat the stored user name as absent.
     */
    @Override
    public String getPassword() {
        return null;
    }

    /**
     * Yields null on every call, so callers must treat the stored user name as absent.
     */
    @Override
    public String getUserName() {
        return null;
    }

    /**
     * Returns without storing anything, so a later getPassword still yields null.
     */
    @Override
    public void savePassword(String password) {

    }

    /**
     * Returns without storing anything, so a later getUserName still yields null.
     */
    @Override
    public void saveUserName(String userName) {

    }

    /**
     * Capital information is typed as ApiResult of UserCapitalBean, unlike the balance payment
     * call below, which returns raw JSON.
     */
    @Override
    public Observable<ApiResult<UserCapitalBean>> getUserCapitalInfo() {
        return mHttpDataSource.getUserCapitalInfo();
    }

    @Override
    public Observable<JsonElement> createWithBalance(RequestBody body) {
        return mHttpDataSource.createWithBalance(body);
    }

    /**
     * Draft calls mirror the product calls: only the list is typed (ProductDraftListBean); create,
     * delete, update and the mobile HTML fetch return raw JSON.
     */
    @Override
    public Observable<JsonElement> createProductDraft(RequestBody body) {
        return mHttpDataSource.createProductDraft(body);
    }

    @Override
    public Observable<ApiResult<ProductDraftListBean>> getProductDraftList(Map<String, String> params) {
        return mHttpDataSource.getProductDraftList(params);
    }

    @Override
    public Observable<JsonElement> deleteProductDraft(RequestBody body) {
        return mHttpDataSource.deleteProductDraft(body);
    }

    @Override
    public Observable<JsonElement> getDraftMobileHtml(Map<String, String> params) {
        return mHttpDataSource.getDraftMobileHtml(params);
    }

    @Override
    public Observable<JsonElement> updateProductDraft(RequestBody body) {
        return mHttpDataSource.updateProductDraft(body);
    }

    /**
     * Order creation takes a request body built by the caller and returns its raw response; this
     * layer applies no validation or retry.
     */
    @Override
    public Observable<JsonElement> createOrder(RequestBody requestBody) {
        return mHttpDataSource.createOrder(requestBody);
    }

    @Override
    public Observable<JsonElement> getMerchantFunction() {
        return mHttpDataSource.getMerchantFunction();
    }

    @Override
    public Observable<JsonElement> getRedPacketUserConfig() {
        return mHttpDataSource.getRedPacketUserConfig();
    }

    /**
     * Coupon lists are fetched two ways: this one posts a body, while getShopCouponList below
     * passes a parameter map.
     */
    @Override
    public Observable<JsonElement> getCouponList(RequestBody body) {
        return mHttpDataSource.getCouponList(body);
    }

    @Override
    public Observable<JsonElement> payWhitAvailable(RequestBody body) {
        return mHttpDataSource.payWhitAvailable(body);
    }

    @Override
    public Observable<JsonElement> getCurrentRPInfo() {
        return mHttpDataSource.getCurrentRPInfo();
    }

    @Override
    public Observable<JsonElement> getShopCouponList(Map<String, String> params) {
        return mHttpDataSource.getShopCouponList(params);
    }

    /**
     * NFT-related calls from here onward all return bare JsonElement, so every screen using them
     * parses the response fields itself.
     */
    @Override
    public Observable<JsonElement> getNftSearch(Map<String, String> params) {
        return mHttpDataSource.getNftSearch(params);
    }

    @Override
    public Observable<JsonElement> getNftArticleList(Map<String, String> params) {
        return mHttpDataSource.getNftArticleList(params);
    }

    @Override
    public Observable<JsonElement> getNftTradeSales(RequestBody body) {
        return mHttpDataSource.getNftTradeSales(body);
    }

    @Override
    public Observable<JsonElement> getNftHoldings(Map<String, String> params) {
        return mHttpDataSource.getNftHoldings(params);
    }

    @Override
    public Observable<JsonElement> getNftDetail(Map<String, String> params) {
        return mHttpDataSource.getNftDetail(params);
    }

    @Override
    public Observable<JsonElement> getNftGlobalConfig() {
        return mHttpDataSource.getNftGlobalConfig();
    }

    @Override
    public Observable<JsonElement> getNftHoldingDetails(Map<String, String> params) {
        return mHttpDataSource.getNftHoldingDetails(params);
    }

    @Override
    public Observable<JsonElement> getSearchUserInfo(Map<String, String> params) {
        return mHttpDataSource.getSearchUserInfo(params);
    }

    /**
     * Transfer, resale and sale cancellation each post a body; since nothing is cached here, a
     * caller that shows holdings must fetch again to see the change.
     */
    @Override
    public Observable<JsonElement> transferNFT(RequestBody body) {
        return mHttpDataSource.transferNFT(body);
    }

    @Override
    public Observable<JsonElement> resaleNFT(RequestBody body) {
        return mHttpDataSource.resaleNFT(body);
    }

    @Override
    public Observable<JsonElement> cancelSaleNFT(RequestBody body) {
        return mHttpDataSource.cancelSaleNFT(body);
    }

    @Override
    public Observable<JsonElement> getTradeSaleDetails(Map<String, String> params) {
        return mHttpDataSource.getTradeSaleDetails(params);
    }

    @Override
    public Observable<JsonElement> createNftOrder(RequestBody body) {
        return mHttpDataSource.createNftOrder(body);
    }

    @Override
    public Observable<JsonElement> createSubscribeNFT(RequestBody body) {
        return mHttpDataSource.createSubscribeNFT(body);
    }

    /**
     * Forwarded with no arguments, like the other no-argument calls, so any account context has to
     * come from the HTTP source.
     */
    @Override
    public Observable<JsonElement> destroyUser() {
        return mHttpDataSource.destroyUser();
    }

    @Override
    public Observable<JsonElement> createTradeOrder(RequestBody body) {
        return mHttpDataSource.createTradeOrder(body);
    }

    /**
     * The count queries take the same kind of parameter map as the list queries they count, and
     * return raw JSON to be parsed by the caller.
     */
    @Override
    public Observable<JsonElement> getNftTradeDetailsCount(Map<String, String> params) {
        return mHttpDataSource.getNftTradeDetailsCount(params);
    }

    @Override
    public Observable<JsonElement> getNftHoldingCount(Map<String, String> params) {
        return mHttpDataSource.getNftHoldingCount(params);
    }

    @Override
    public Observable<JsonElement> getNFTOrderSales(Map<String, String> params) {
        return mHttpDataSource.getNFTOrderSales(params);
    }

    @Override
    public Observable<JsonElement> getOrderList(Map<String, String> params) {
        return mHttpDataSource.getOrderList(params);
    }

    @Override
    public Observable<JsonElement> getNFTLogs(Map<String, String> params) {
        return mHttpDataSource.getNFTLogs(params);
    }

    /**
     * Blind-box calls: opening posts a body, while the result, log and exchange lookups are
     * separate requests the caller sequences itself; nothing here chains them.
     */
    @Override
    public Observable<JsonElement> getNftBlindBoxList(Map<String, String> params) {
        return mHttpDataSource.getNftBlindBoxList(params);
    }

    @Override
    public Observable<JsonElement> openNFTBlindBox(RequestBody body) {
        return mHttpDataSource.openNFTBlindBox(body);
    }

    @Override
    public Observable<JsonElement> getNFTBlindBoxLogList(Map<String, String> params) {
        return mHttpDataSource.getNFTBlindBoxLogList(params);
    }

    @Override
    public Observable<JsonElement> getNFTMyDetails(Map<String, String> params) {
        return mHttpDataSource.getNFTMyDetails(params);
    }

    @Override
    public Observable<JsonElement> getOpenBlindBoxResult(Map<String, String> params) {
        return mHttpDataSource.getOpenBlindBoxResult(params);
    }

    @Override
    public Observable<JsonElement> exchangeBlindBoxLog(RequestBody body) {
        return mHttpDataSource.exchangeBlindBoxLog(body);
    }

    @Override
    public Observable<JsonElement> exchangeNftPhysical(RequestBody body) {
        return mHttpDataSource.exchangeNftPhysical(body);
    }

    @Override
    public Observable<JsonElement> getQueryYanList(Map<String, String> params) {
        return mHttpDataSource.getQueryYanList(params);
    }

    @Override
    public Observable<JsonElement> getInNFTSale() {
        return mHttpDataSource.getInNFTSale();
    }

    /**
     * Category lookups here return raw JSON, separate from the typed getCategories result above.
     */
    @Override
    public Observable<JsonElement> getListCategory(Map<String, String> params) {
        return mHttpDataSource.getListCategory(params);
    }

    @Override
    public Observable<JsonElement> getCustomIms() {
        return mHttpDataSource.getCustomIms();
    }

    @Override
    public Observable<JsonElement> getWorksDetail(Map<String, String> params) {
        return mHttpDataSource.getWorksDetail(params);
    }

    /**
     * Last forwarded read; like every network method in this class, it returns the HTTP source's
     * Observable untouched.
     */
    @Override
    public Observable<JsonElement> getShopRecommend(Map<String, String> params) {
        return mHttpDataSource.getShopRecommend(params);
    }
}
