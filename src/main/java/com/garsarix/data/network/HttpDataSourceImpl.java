/*
 * Implements the HttpDataSource contract by passing every call straight to the Api it holds, one
 * method per request, with no caching, validation or change to data in between. Callers get a
 * shared instance from getInstance, which builds it once from the first Api supplied. After that
 * the only state is the api field, which every method reads. Each method returns the Observable
 * from the matching Api method unchanged, so subscribing, threading and unwrapping any
 * BaseResponse or ApiResult envelope are left to the code that consumes these streams. Request
 * data arrives as an okhttp3 RequestBody or a string map, exactly as the caller built it.
 */
package com.garsarix.data.network;

import com.garsarix.data.api.Api;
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
 * Apart from the Api reference the class holds no state, so it imposes no call order: any method
 * may be called at any time, and each call makes a new call into the Api.
 */
public class HttpDataSourceImpl implements HttpDataSource {

    /**
     * Marked volatile so that a thread which reads a non-null reference outside the lock in
     * getInstance also sees a fully built object with its api field set. Without it the
     * double-checked locking below could hand out a partly built instance.
     */
    private static volatile HttpDataSourceImpl INSTANCE;
    /**
     * Set only in the constructor and read by every request method. Nothing checks it for null, so
     * a null Api is accepted here and fails only when a request method first dereferences it.
     */
    private Api api;

    /**
     * Public, so code can build instances directly. Such instances are separate from the one
     * getInstance shares, and each forwards to whatever Api it was given.
     */
    public HttpDataSourceImpl(Api api) {
        this.api = api;
    }

    /**
     * Creates the shared instance on first use. The api argument matters only on the call that
     * actually creates it: getInstance(a) followed by getInstance(b) returns the same object both
     * times, still forwarding to a, and b is ignored.
     */
    public static HttpDataSourceImpl getInstance(Api api) {
        // An unlocked check, so that once the instance exists callers return without taking the
        // class lock.
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                // Checked again under the lock because two threads can both pass the outer check.
                // The second thread to enter must find the first thread's instance rather than
                // create another.
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(api);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Forwards the caller's prebuilt body unchanged, so its fields are decided by the caller and
     * the Api, not here. The result stays wrapped in BaseResponse.
     */
    @Override
    public Observable<BaseResponse<JsonElement>> sendPhoneCode(RequestBody body) {
        return api.sendPhoneCode(body);
    }

    /**
     * Unlike sendPhoneCode, this returns an ApiResult carrying a LoginBean, so callers unwrap a
     * different envelope for each step of the login flow.
     */
    @Override
    public Observable<ApiResult<LoginBean>> loginByMessage(RequestBody body) {
        return api.loginByMessage(body);
    }

    @Override
    public Observable<BaseResponse<JsonElement>> sendAuthBindPhoneCode(RequestBody body) {
        return api.sendAuthBindPhoneCode(body);
    }

    @Override
    public Observable<BaseResponse<JsonElement>> authBindMobile(RequestBody body) {
        return api.authBindMobile(body);
    }

    /**
     * loginByWX takes a string map rather than a RequestBody, unlike loginByMessage. It also
     * returns BaseResponse<JsonElement> rather than ApiResult<LoginBean>, so its callers handle a
     * different envelope.
     */
    @Override
    public Observable<BaseResponse<JsonElement>> loginByWX(Map<String, String> body) {
        return api.loginByWX(body);
    }

    /**
     * Returns a bare JsonElement with no BaseResponse or ApiResult envelope, so all parsing is
     * left to the subscriber.
     */
    @Override
    public Observable<JsonElement> getCityAddressList() {
        return api.getCityAddressList();
    }

    /**
     * The list elements are the nested GoodsSortBean.Data type, not GoodsSortBean itself.
     * getBanner and getAddressList follow the same pattern.
     */
    @Override
    public Observable<ApiResult<List<GoodsSortBean.Data>>> getCategories() {
        return api.getCategories();
    }

    @Override
    public Observable<ApiResult<SearchBean>> searchGoods(RequestBody body) {
        return api.searchGoods(body);
    }

    /**
     * recharge, createMarginMerchant and createMargin all return ApiResult<RechargeBean>, so one
     * result handler can serve all three.
     */
    @Override
    public Observable<ApiResult<RechargeBean>> recharge(RequestBody body) {
        return api.recharge(body);
    }

    @Override
    public Observable<ApiResult<UserInfoBean>> getUserInfo() {
        return api.getUserInfo();
    }

    @Override
    public Observable<ApiResult<UserProfileBean>> getUserProfile() {
        return api.getUserProfile();
    }

    /**
     * Map-based methods like this one pass the caller's map reference straight to the Api. This
     * class neither copies nor inspects it, so the required keys are defined by the Api method.
     */
    @Override
    public Observable<ApiResult<List<BannerBean.Data>>> getBanner(Map<String, String> map) {
        return api.getBanner(map);
    }

    @Override
    public Observable<ApiResult<GoodsDetailBean>> getGoodsDetail(Map<String, String> map) {
        return api.getGoodsDetail(map);
    }

    @Override
    public Observable<ApiResult<RandomGoodsBean>> getRandomGoods(Map<String, String> map) {
        return api.getRandomGoods(map);
    }

    @Override
    public Observable<ApiResult<StoreDetailBean>> getStoreDetail(Map<String, String> body) {
        return api.getStoreDetail(body);
    }

    @Override
    public Observable<ApiResult<CommentBean>> getCommentList(Map<String, String> body) {
        return api.getCommentList(body);
    }

    @Override
    public Observable<ApiResult<AuctionRecordsBean>> getAuctionRecords(Map<String, String> body) {
        return api.getAuctionRecords(body);
    }

    @Override
    public Observable<ApiResult<PreAucInfoBean>> getPreAucInfo(Map<String, String> body) {
        return api.getPreAucInfo(body);
    }

    @Override
    public Observable<ApiResult<AucInfoBean>> getAucInfo(Map<String, String> body) {
        return api.getAucInfo(body);
    }

    /**
     * Takes no arguments. Like the other parameterless getters here, it adds nothing of its own to
     * the request.
     */
    @Override
    public Observable<ApiResult<OssTokenBean>> getOssToken() {
        return api.getOssToken();
    }

    @Override
    public Observable<ApiResult<MerchantStatusBean>> getMerchantStatus() {
        return api.getMerchantStatus();
    }

    @Override
    public Observable<ApiResult<MerchantInfoBean>> getMerchantInfo() {
        return api.getMerchantInfo();
    }

    @Override
    public Observable<ApiResult<AddressReturnBean>> getAddressReturn() {
        return api.getAddressReturn();
    }

    /**
     * The write methods here return BaseResponse<JsonElement>, while the matching read
     * getAddressReturn returns ApiResult<AddressReturnBean>. Callers of the pair therefore handle
     * two envelope types.
     */
    @Override
    public Observable<BaseResponse<JsonElement>> setAddressReturn(RequestBody body) {
        return api.setAddressReturn(body);
    }

    @Override
    public Observable<BaseResponse<JsonElement>> setMerchantModify(RequestBody body) {
        return api.setMerchantModify(body);
    }

    /**
     * getMargin forwards to api.getMargins. Because the names differ, renaming either side has to
     * be matched by hand on this line.
     */
    @Override
    public Observable<JsonElement> getMargin() {
        return api.getMargins();
    }

    /**
     * Returns ProductServiceBean itself, with no envelope around it.
     */
    @Override
    public Observable<ProductServiceBean> getProductService() {
        return api.getProductService();
    }

    @Override
    public Observable<JsonElement> getDisPercents() {
        return api.getDisPercents();
    }

    /**
     * The product write methods return a raw JsonElement. Compare getProductList, which returns a
     * typed ApiResult<ProductListBean>.
     */
    @Override
    public Observable<JsonElement> createProduct(RequestBody body) {
        return api.createProduct(body);
    }

    @Override
    public Observable<ApiResult<RechargeBean>> createMarginMerchant(RequestBody body) {
        return api.createMarginMerchant(body);
    }

    @Override
    public Observable<ApiResult<RechargeBean>> createMargin(RequestBody body) {
        return api.createMargin(body);
    }

    @Override
    public Observable<JsonElement> publishProduct(RequestBody body) {
        return api.publishProduct(body);
    }

    @Override
    public Observable<JsonElement> deleteProduct(RequestBody body) {
        return api.deleteProduct(body);
    }

    @Override
    public Observable<ApiResult<ProductListBean>> getProductList(Map<String, String> map) {
        return api.getProductList(map);
    }

    @Override
    public Observable<JsonElement> recommendProduct(RequestBody body) {
        return api.recommendProduct(body);
    }

    @Override
    public Observable<ApiResult<PrePublishBean>> getPrePublish(Map<String, String> map) {
        return api.getPrePublish(map);
    }

    @Override
    public Observable<ApiResult<EditProductBean>> getEditProduct(Map<String, String> body) {
        return api.getEditProduct(body);
    }

    @Override
    public Observable<JsonElement> updateProduct(RequestBody requestBody) {
        return api.updateProduct(requestBody);
    }

    @Override
    public Observable<ApiResult<List<AddressBean.Data>>> getAddressList() {
        return api.getAddressList();
    }

    @Override
    public Observable<JsonElement> createUserAddress(RequestBody body) {
        return api.createUserAddress(body);
    }

    @Override
    public Observable<JsonElement> deleteUserAddress(RequestBody body) {
        return api.deleteUserAddress(body);
    }

    @Override
    public Observable<JsonElement> setDefaultAddress(RequestBody body) {
        return api.setDefaultAddress(body);
    }

    @Override
    public Observable<JsonElement> modifyAddress(RequestBody body) {
        return api.modifyAddress(body);
    }

    /**
     * createWithWechat returns ApiResult<WeChatPayBean>, while the createWithBalance payment path
     * returns a raw JsonElement.
     */
    @Override
    public Observable<ApiResult<WeChatPayBean>> createWithWechat(RequestBody body) {
        return api.createWithWechat(body);
    }

    /**
     * Takes a RequestBody even though it fetches data, unlike most getters here, which take a map.
     */
    @Override
    public Observable<ApiResult<PreviewOrderBean>> getPreviewOrder(RequestBody body) {
        return api.getPreviewOrder(body);
    }

    /**
     * createAuction sends its data as a string map rather than a RequestBody, unlike most create
     * methods in this class.
     */
    @Override
    public Observable<JsonElement> createAuction(Map<String, String> params) {
        return api.createAuction(params);
    }

    /**
     * Forwards to api.getAuctionProducts, whose name differs from this method's by a trailing s.
     */
    @Override
    public Observable<JsonElement> getAuctionProduct(Map<String, String> params) {
        return api.getAuctionProducts(params);
    }

    @Override
    public Observable<JsonElement> setFollow(RequestBody body) {
        return api.setFollow(body);
    }

    @Override
    public Observable<JsonElement> setCancelFollow(RequestBody body) {
        return api.setCancelFollow(body);
    }

    @Override
    public Observable<JsonElement> createCollect(RequestBody body) {
        return api.createCollect(body);
    }

    @Override
    public Observable<JsonElement> deleteCollect(RequestBody body) {
        return api.deleteCollect(body);
    }

    /**
     * getShopRec returns ShopRecBean directly. getShopRecommend near the end also takes a map but
     * returns a raw JsonElement, and the two call different Api methods.
     */
    @Override
    public Observable<ShopRecBean> getShopRec(Map<String, String> body) {
        return api.getShopRec(body);
    }

    @Override
    public Observable<ApiResult<QrCodeBean>> getQrCode(Map<String, String> map) {
        return api.getQrCode(map);
    }

    @Override
    public Observable<ApiResult<ShareUrlBean>> getShareUrl(Map<String, String> map) {
        return api.getShareUrl(map);
    }

    @Override
    public Observable<ApiResult<MerchantProfileBean>> getMerchantProfile() {
        return api.getMerchantProfile();
    }

    @Override
    public Observable<ApiResult<OrderMerchantBean>> getOrderMerchant() {
        return api.getOrderMerchant();
    }

    @Override
    public Observable<ApiResult<OrderBuyerBean>> getOrderBuyer() {
        return api.getOrderBuyer();
    }

    /**
     * From here through getBaseUrlH5 the results are bare beans with no BaseResponse or ApiResult
     * envelope.
     */
    @Override
    public Observable<HotSearchBean> getHotSearch() {
        return api.getHotSearch();
    }

    @Override
    public Observable<UserStatusBean> getUserStatus() {
        return api.getUserStatus();
    }

    @Override
    public Observable<UserModifyBean> setUserModify(RequestBody body) {
        return api.setUserModify(body);
    }

    @Override
    public Observable<AppUpdateBean> updateVersion(RequestBody body) {
        return api.updateVersion(body);
    }

    @Override
    public Observable<IMIdentityBean> getIMIdentity() {
        return api.getIMIdentity();
    }

    @Override
    public Observable<IMBuyerContactBean> getIMBuyerContact(Map<String, String> body) {
        return api.getIMBuyerContact(body);
    }

    @Override
    public Observable<IMMerchantContactBean> getIMMerchantContact(Map<String, String> body) {
        return api.getIMMerchantContact(body);
    }

    /**
     * getIMServiceIdContact forwards to api.getIMServiceContact. Because the names differ, search
     * for both when tracing this call.
     */
    @Override
    public Observable<IMServiceIdBean> getIMServiceIdContact() {
        return api.getIMServiceContact();
    }

    @Override
    public Observable<BaseUrlH5Bean> getBaseUrlH5() {
        return api.getBaseUrlH5();
    }

    @Override
    public Observable<ApiResult<GlobalConfigBean>> getGlobalConfig() {
        return api.getGlobalConfig();
    }

    /**
     * From here through getLivingByMer the return types are mixed. getMyLiving, readyToPush,
     * getLiveProNum, getEndStatistics and getLivingByMer return ApiResult; getLiveGoodsList
     * returns a bare LiveGoodsListBean; the rest return a raw JsonElement.
     */
    @Override
    public Observable<JsonElement> checkCanLive() {
        return api.checkCanLive();
    }

    @Override
    public Observable<ApiResult<MyLivingBean>> getMyLiving() {
        return api.getMyLiving();
    }

    @Override
    public Observable<ApiResult<ReadyToPushBean>> readyToPush() {
        return api.readyToPush();
    }

    @Override
    public Observable<LiveGoodsListBean> getLiveGoodsList(Map<String, String> body) {
        return api.getLiveGoodsList(body);
    }

    @Override
    public Observable<JsonElement> createLiveGoods(RequestBody requestBody) {
        return api.createLiveGoods(requestBody);
    }

    @Override
    public Observable<JsonElement> publishLiveProduct(RequestBody body) {
        return api.publishLiveProduct(body);
    }

    @Override
    public Observable<JsonElement> deleteLiveProduct(RequestBody body) {
        return api.deleteLiveProduct(body);
    }

    @Override
    public Observable<JsonElement> topFlagProduct(RequestBody body) {
        return api.topFlagProduct(body);
    }

    @Override
    public Observable<ApiResult<LiveProNumBean>> getLiveProNum(Map<String, String> body) {
        return api.getLiveProNum(body);
    }

    @Override
    public Observable<JsonElement> addBlacklist(RequestBody body) {
        return api.addBlacklist(body);
    }

    @Override
    public Observable<JsonElement> removeBlacklist(RequestBody body) {
        return api.removeBlacklist(body);
    }

    @Override
    public Observable<ApiResult<EndStatisticsBean>> getEndStatistics() {
        return api.getEndStatistics();
    }

    @Override
    public Observable<JsonElement> endLive(RequestBody body) {
        return api.endLive(body);
    }

    @Override
    public Observable<JsonElement> liveGoodsUpdate(RequestBody body) {
        return api.liveGoodsUpdate(body);
    }

    @Override
    public Observable<JsonElement> getLiveConfig() {
        return api.getLiveConfig();
    }

    @Override
    public Observable<JsonElement> notifyFans() {
        return api.notifyFans();
    }

    @Override
    public Observable<ApiResult<LivingByMerBean>> getLivingByMer(Map<String, String> body) {
        return api.getLivingByMer(body);
    }

    @Override
    public Observable<JsonElement> getTopInfo(Map<String, String> body) {
        return api.getTopInfo(body);
    }

    /**
     * getBannerBatch takes a RequestBody and returns a raw JsonElement. getBanner takes a map and
     * returns typed banner data, and the two reach different Api methods.
     */
    @Override
    public Observable<JsonElement> getBannerBatch(RequestBody body) {
        return api.getBannerBatch(body);
    }

    @Override
    public Observable<JsonElement> getShareToken(Map<String, String> body) {
        return api.getShareToken(body);
    }

    @Override
    public Observable<ApiResult<UserCapitalBean>> getUserCapitalInfo() {
        return api.getUserCapitalInfo();
    }

    @Override
    public Observable<JsonElement> createWithBalance(RequestBody body) {
        return api.createWithBalance(body);
    }

    /**
     * The draft methods mirror the product ones: create, update and delete take a RequestBody,
     * while getProductDraftList and getDraftMobileHtml take a map.
     */
    @Override
    public Observable<JsonElement> createProductDraft(RequestBody body) {
        return api.createProductDraft(body);
    }

    @Override
    public Observable<ApiResult<ProductDraftListBean>> getProductDraftList(Map<String, String> map) {
        return api.getProductDraftList(map);
    }

    @Override
    public Observable<JsonElement> deleteProductDraft(RequestBody body) {
        return api.deleteProductDraft(body);
    }

    @Override
    public Observable<JsonElement> getDraftMobileHtml(Map<String, String> map) {
        return api.getDraftMobileHtml(map);
    }

    @Override
    public Observable<JsonElement> updateProductDraft(RequestBody requestBody) {
        return api.updateProductDraft(requestBody);
    }

    @Override
    public Observable<JsonElement> createOrder(RequestBody body) {
        return api.createOrder(body);
    }

    @Override
    public Observable<JsonElement> getMerchantFunction() {
        return api.getMerchantFunction();
    }

    @Override
    public Observable<JsonElement> getRedPacketUserConfig() {
        return api.getRedPacketUserConfig();
    }

    @Override
    public Observable<JsonElement> getCouponList(RequestBody requestBody) {
        return api.getCouponList(requestBody);
    }

    /**
     * payWhitAvailable is forwarded under the same name on the Api, so the spelling must match on
     * both sides.
     */
    @Override
    public Observable<JsonElement> payWhitAvailable(RequestBody requestBody) {
        return api.payWhitAvailable(requestBody);
    }

    @Override
    public Observable<JsonElement> getCurrentRPInfo() {
        return api.getCurrentRPInfo();
    }

    @Override
    public Observable<JsonElement> getShopCouponList(Map<String, String> map) {
        return api.getShopCouponList(map);
    }

    /**
     * From here to the end of the class every method returns a raw JsonElement, leaving all
     * parsing to the subscriber.
     */
    @Override
    public Observable<JsonElement> getNftSearch(Map<String, String> map) {
        return api.getNftSearch(map);
    }

    @Override
    public Observable<JsonElement> getNftArticleList(Map<String, String> map) {
        return api.getNftArticleList(map);
    }

    /**
     * getNftTradeSales takes a RequestBody even though its parameter is named map. The
     * neighbouring Nft getters take a real Map.
     */
    @Override
    public Observable<JsonElement> getNftTradeSales(RequestBody map) {
        return api.getNftTradeSales(map);
    }

    @Override
    public Observable<JsonElement> getNftHoldings(Map<String, String> map) {
        return api.getNftHoldings(map);
    }

    @Override
    public Observable<JsonElement> getNftDetail(Map<String, String> map) {
        return api.getNftDetail(map);
    }

    @Override
    public Observable<JsonElement> getNftGlobalConfig() {
        return api.getNftGlobalConfig();
    }

    /**
     * getNftHoldingDetails forwards to api.getNftHoldingsDetails, with Holdings plural on the Api
     * side. getNftHoldingCount below follows the same pattern.
     */
    @Override
    public Observable<JsonElement> getNftHoldingDetails(Map<String, String> map) {
        return api.getNftHoldingsDetails(map);
    }

    @Override
    public Observable<JsonElement> getSearchUserInfo(Map<String, String> map) {
        return api.getSearchUserInfo(map);
    }

    @Override
    public Observable<JsonElement> transferNFT(RequestBody body) {
        return api.transferNFT(body);
    }

    @Override
    public Observable<JsonElement> resaleNFT(RequestBody body) {
        return api.resaleNFT(body);
    }

    @Override
    public Observable<JsonElement> cancelSaleNFT(RequestBody body) {
        return api.cancelSaleNFT(body);
    }

    @Override
    public Observable<JsonElement> getTradeSaleDetails(Map<String, String> map) {
        return api.getTradeSaleDetails(map);
    }

    @Override
    public Observable<JsonElement> createNftOrder(RequestBody body) {
        return api.createNftOrder(body);
    }

    @Override
    public Observable<JsonElement> createSubscribeNFT(RequestBody body) {
        return api.createSubscribeNFT(body);
    }

    /**
     * destroyUser passes no arguments from this layer. The Observable comes straight from
     * api.destroyUser.
     */
    @Override
    public Observable<JsonElement> destroyUser() {
        return api.destroyUser();
    }

    /**
     * createOrder, createNftOrder and createTradeOrder all take a RequestBody, but each calls a
     * different Api method, so a body built for one is not routed to the others.
     */
    @Override
    public Observable<JsonElement> createTradeOrder(RequestBody body) {
        return api.createTradeOrder(body);
    }

    @Override
    public Observable<JsonElement> getNftTradeDetailsCount(Map<String, String> map) {
        return api.getNftTradeDetailsCount(map);
    }

    @Override
    public Observable<JsonElement> getNftHoldingCount(Map<String, String> map) {
        return api.getNftHoldingsCount(map);
    }

    @Override
    public Observable<JsonElement> getNFTOrderSales(Map<String, String> map) {
        return api.getNFTOrderSales(map);
    }

    @Override
    public Observable<JsonElement> getOrderList(Map<String, String> map) {
        return api.getOrderList(map);
    }

    /**
     * getNFTLogs forwards to api.getNftLogs; the two names differ only in letter case.
     */
    @Override
    public Observable<JsonElement> getNFTLogs(Map<String, String> map) {
        return api.getNftLogs(map);
    }

    @Override
    public Observable<JsonElement> getNftBlindBoxList(Map<String, String> params) {
        return api.getNftBlindBoxList(params);
    }

    @Override
    public Observable<JsonElement> openNFTBlindBox(RequestBody body) {
        return api.openNFTBlindBox(body);
    }

    @Override
    public Observable<JsonElement> getNFTBlindBoxLogList(Map<String, String> map) {
        return api.getNFTBlindBoxLogList(map);
    }

    @Override
    public Observable<JsonElement> getNFTMyDetails(Map<String, String> map) {
        return api.getNFTMyDetails(map);
    }

    @Override
    public Observable<JsonElement> getOpenBlindBoxResult(Map<String, String> map) {
        return api.getOpenBlindBoxResult(map);
    }

    /**
     * exchangeBlindBoxLog and exchangeNftPhysical take a RequestBody even though the parameter is
     * named map.
     */
    @Override
    public Observable<JsonElement> exchangeBlindBoxLog(RequestBody map) {
        return api.exchangeBlindBoxLog(map);
    }

    @Override
    public Observable<JsonElement> exchangeNftPhysical(RequestBody map) {
        return api.exchangeNftPhysical(map);
    }

    @Override
    public Observable<JsonElement> getQueryYanList(Map<String, String> map) {
        return api.getQueryYanList(map);
    }

    @Override
    public Observable<JsonElement> getInNFTSale() {
        return api.getInNFTSale();
    }

    @Override
    public Observable<JsonElement> getListCategory(Map<String, String> map) {
        return api.getListCategory(map);
    }

    @Override
    public Observable<JsonElement> getCustomIms() {
        return api.getCustomIms();
    }

    @Override
    public Observable<JsonElement> getWorksDetail(Map<String, String> map) {
        return api.getWorksDetail(map);
    }

    /**
     * getShopRecommend is the map-based, raw-JsonElement counterpart of getShopRec. Both exist
     * side by side and call separate Api methods.
     */
    @Override
    public Observable<JsonElement> getShopRecommend(Map<String, String> map) {
        return api.getShopRecommend(map);
    }
}
