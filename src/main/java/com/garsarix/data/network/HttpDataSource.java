/*
 * Declares the app's remote calls, grouped by the section markers, each returning an Observable
 * that does its work once the caller subscribes. The emitted element takes one of four shapes:
 * ApiResult<T>, which ApiObserver can subscribe to directly; BaseResponse<JsonElement>; a bare
 * JsonElement the caller must parse itself; or a bean emitted with no wrapper. Write calls mostly
 * take an okhttp RequestBody the caller has already built, while most reads take a Map<String,
 * String> of parameters. How either is sent is left to the implementing class, so a subscriber
 * only needs to match the declared element type.
 */
package com.garsarix.data.network;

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

public interface HttpDataSource {

    //usercenter:------------------------------------------------------
    Observable<ApiResult<UserProfileBean>> getUserProfile();

    /**
     * Like the other user-centre reads, it takes no arguments, so the account it reads is not
     * chosen through the call.
     */
    Observable<ApiResult<MerchantProfileBean>> getMerchantProfile();

    Observable<ApiResult<UserCapitalBean>> getUserCapitalInfo();

    Observable<ApiResult<OrderMerchantBean>> getOrderMerchant();

    Observable<ApiResult<OrderBuyerBean>> getOrderBuyer();

    Observable<ApiResult<MerchantInfoBean>> getMerchantInfo();

    Observable<ApiResult<UserInfoBean>> getUserInfo();

    /**
     * The payload is a List of AddressBean.Data, so an ApiObserver<List<AddressBean.Data>>
     * receives the list itself in onSuccess, and an empty list still arrives as success when the
     * code is 0.
     */
    Observable<ApiResult<List<AddressBean.Data>>> getAddressList();

    //user:---------------------------------------------------------------------------------------

    Observable<ApiResult<LoginBean>> loginByMessage(RequestBody map);

    /**
     * Takes a plain string map rather than a RequestBody and answers with a BaseResponse holding
     * an untyped JsonElement, so the caller must read the login result out of the JSON itself.
     */
    Observable<BaseResponse<JsonElement>> loginByWX(Map<String, String> map);

    /**
     * This call and the three after it share one contract: the caller builds the RequestBody and
     * gets back a BaseResponse whose JsonElement payload is parsed by hand.
     */
    Observable<BaseResponse<JsonElement>> sendPhoneCode(RequestBody map);

    Observable<BaseResponse<JsonElement>> sendAuthBindPhoneCode(RequestBody map);

    Observable<BaseResponse<JsonElement>> authBindMobile(RequestBody map);

    Observable<BaseResponse<JsonElement>> setAddressReturn(RequestBody map);

    /**
     * Unlike the untyped setAddressReturn just above, this read is wrapped in ApiResult, so
     * ApiObserver's code check applies to it.
     */
    Observable<ApiResult<AddressReturnBean>> getAddressReturn();

    Observable<BaseResponse<JsonElement>> setMerchantModify(RequestBody map);

    /**
     * Emits UserModifyBean directly with no ApiResult wrapper, so ApiObserver's code-0 dispatch is
     * not part of this path.
     */
    Observable<UserModifyBean> setUserModify(RequestBody map);

    //App.----------------------------------------------------------------------------------------

    Observable<AppUpdateBean> updateVersion(RequestBody map);

    /**
     * From here to getIMServiceIdContact each call emits its bean directly rather than inside
     * ApiResult, so subscribers work with the bean type itself.
     */
    Observable<UserStatusBean> getUserStatus();

    Observable<ProductServiceBean> getProductService();

    Observable<BaseUrlH5Bean> getBaseUrlH5();

    /**
     * The buyer and merchant contact lookups are the only calls in this group that take
     * parameters, both as a string map.
     */
    Observable<IMBuyerContactBean> getIMBuyerContact(Map<String, String> map);

    Observable<IMIdentityBean> getIMIdentity();

    Observable<IMMerchantContactBean> getIMMerchantContact(Map<String, String> map);

    Observable<IMServiceIdBean> getIMServiceIdContact();

    /**
     * The one call in this group wrapped in ApiResult, so an ApiObserver<MerchantStatusBean> can
     * subscribe to it.
     */
    Observable<ApiResult<MerchantStatusBean>> getMerchantStatus();

    //Api.----------------------------------------------------------------------------------------

    Observable<JsonElement> exchangeBlindBoxLog(RequestBody map);
    /**
     * Most calls from here on emit a bare JsonElement with no envelope type, so parsing the
     * payload and checking any status field falls to each caller.
     */
    Observable<JsonElement> resaleNFT(RequestBody map);
    Observable<JsonElement> transferNFT(RequestBody map);
    /**
     * A read that still takes a RequestBody, whereas the other reads in this block take a Map and
     * the resale, transfer, cancel, open and order actions post a RequestBody.
     */
    Observable<JsonElement> getNftTradeSales(RequestBody map);
    Observable<JsonElement> getNftTradeDetailsCount(Map<String, String> map);
    Observable<JsonElement> cancelSaleNFT(RequestBody map);
    Observable<JsonElement> getNftBlindBoxList(Map<String, String> map);
    Observable<JsonElement> openNFTBlindBox(RequestBody map);
    Observable<JsonElement> createNftOrder(RequestBody map);
    Observable<JsonElement> getOpenBlindBoxResult(Map<String, String> map);
    Observable<JsonElement> exchangeNftPhysical(RequestBody map);
    Observable<JsonElement> getInNFTSale();
    Observable<JsonElement> getNftHoldings(Map<String, String> map);
    Observable<JsonElement> getNftHoldingDetails(Map<String, String> map);
    Observable<JsonElement> getNftHoldingCount(Map<String, String> map);
    Observable<JsonElement> getNFTOrderSales(Map<String, String> map);
    Observable<JsonElement> getNFTMyDetails(Map<String, String> map);
    Observable<JsonElement> getNFTLogs(Map<String, String> map);
    Observable<JsonElement> createSubscribeNFT(RequestBody map);
    Observable<JsonElement> getNftArticleList(Map<String, String> map);
    Observable<JsonElement> getNftDetail(Map<String, String> map);
    Observable<JsonElement> getNftSearch(Map<String, String> map);
    Observable<JsonElement> getNftGlobalConfig();
    Observable<JsonElement> getWorksDetail(Map<String, String> map);
    Observable<JsonElement> payWhitAvailable(RequestBody map);
    Observable<JsonElement> getMerchantFunction();
    /**
     * One of only two calls in this block typed through ApiResult, the other being getLiveProNum.
     */
    Observable<ApiResult<SearchBean>> searchGoods(RequestBody map);
    /**
     * Posts a RequestBody and returns raw JSON, unlike getBanner further down, which takes a Map
     * and yields a typed list of BannerBean.Data.
     */
    Observable<JsonElement> getBannerBatch(RequestBody map);
    Observable<JsonElement> getCustomIms();
    Observable<JsonElement> getDisPercents();
    Observable<JsonElement> setFollow(RequestBody map);
    Observable<JsonElement> setCancelFollow(RequestBody map);
    /**
     * Carries the same label as getShopRec but differs in type: this one returns raw JSON, while
     * getShopRec emits a ShopRecBean directly.
     */
    Observable<JsonElement> getShopRecommend(Map<String, String> map);//店铺推荐
    Observable<JsonElement> getSearchUserInfo(Map<String, String> map);//搜索搜直播用户
    Observable<JsonElement> getListCategory(Map<String, String> map);//分类列表
    Observable<ShopRecBean> getShopRec(Map<String, String> map);//店铺推荐
    Observable<HotSearchBean> getHotSearch();//热搜词推荐
    Observable<JsonElement> getTopInfo(Map<String, String> map);
    /**
     * Wraps LiveProNumBean in ApiResult, while getLiveGoodsList just below emits its bean with no
     * wrapper, so the two need different kinds of subscriber.
     */
    Observable<ApiResult<LiveProNumBean>> getLiveProNum(Map<String, String> map);
    Observable<JsonElement> getShopCouponList(Map<String, String> map);
    Observable<LiveGoodsListBean> getLiveGoodsList(Map<String, String> map);
    Observable<JsonElement> endLive(RequestBody map);
    Observable<JsonElement> getLiveConfig();
    Observable<JsonElement> getCurrentRPInfo();
    Observable<JsonElement> getRedPacketUserConfig();
    Observable<JsonElement> checkCanLive();//检测是否能直播
    /**
     * Of the order and payment calls, only this WeChat one is typed; the balance, order and
     * trade-order calls that follow return raw JSON.
     */
    Observable<ApiResult<WeChatPayBean>> createWithWechat(RequestBody map);//微信
    Observable<JsonElement> createWithBalance(RequestBody map);//余额
    Observable<JsonElement> createOrder(RequestBody map);//创建订单
    Observable<JsonElement> createTradeOrder(RequestBody map);

    //直播，商品管理
    Observable<ApiResult<EditProductBean>> getEditProduct(Map<String, String> map);
    Observable<JsonElement> topFlagProduct(RequestBody map);//置顶
    Observable<JsonElement> liveGoodsUpdate(RequestBody map);//排序
    Observable<JsonElement> getOrderList(Map<String, String> map);//订单

    //购物车
    Observable<JsonElement> getCityAddressList();//地址列表
    /**
     * A read that takes a RequestBody rather than a Map.
     */
    Observable<JsonElement> getCouponList(RequestBody map);//优惠券
    /**
     * modifyAddress, createUserAddress, setDefaultAddress and deleteUserAddress each post a
     * RequestBody and return raw JSON, unlike getAddressList above, whose list is typed through
     * ApiResult.
     */
    Observable<JsonElement> modifyAddress(RequestBody map);//修改地址
    Observable<JsonElement> createUserAddress(RequestBody map);//创建地址
    Observable<JsonElement> getMargin();
    Observable<JsonElement> setDefaultAddress(RequestBody map);//设置默认地址
    Observable<JsonElement> deleteUserAddress(RequestBody map);//删除地址
    /**
     * Takes no arguments, so the user it removes is not chosen through the call; the raw JSON
     * reply is all the caller gets back.
     */
    Observable<JsonElement> destroyUser();//永久销毁用户


    //system:--------------------------------------------------------------------------------------

    Observable<ApiResult<RechargeBean>> createMargin(RequestBody map);

    /**
     * createMargin, this call and recharge all yield RechargeBean inside ApiResult, so one
     * ApiObserver<RechargeBean> subclass can handle any of them.
     */
    Observable<ApiResult<RechargeBean>> createMarginMerchant(RequestBody map);

    Observable<ApiResult<RechargeBean>> recharge(RequestBody map);

    /**
     * Typed as GlobalConfigBean inside ApiResult, whereas getNftGlobalConfig above returns raw
     * JSON.
     */
    Observable<ApiResult<GlobalConfigBean>> getGlobalConfig();

    Observable<ApiResult<OssTokenBean>> getOssToken();

    //good.----------------------------------------------------------------------------------------

    Observable<ApiResult<List<GoodsSortBean.Data>>> getCategories();

    Observable<ApiResult<ProductListBean>> getProductList(Map<String, String> map);

    Observable<ApiResult<AucInfoBean>> getAucInfo(Map<String, String> map);

    /**
     * The only untyped call in the goods group; the others here return their bean through
     * ApiResult.
     */
    Observable<JsonElement> getQueryYanList(Map<String, String> map);

    Observable<ApiResult<LivingByMerBean>> getLivingByMer(Map<String, String> map);

    //store.---------------------------------------------------------------------------------------

    Observable<ApiResult<StoreDetailBean>> getStoreDetail(Map<String, String> map);

    Observable<ApiResult<ProductDraftListBean>> getProductDraftList(Map<String, String> map);

    Observable<ApiResult<PrePublishBean>> getPrePublish(Map<String, String> map);

    Observable<ApiResult<PreAucInfoBean>> getPreAucInfo(Map<String, String> map);

    Observable<ApiResult<AuctionRecordsBean>> getAuctionRecords(Map<String, String> map);

    Observable<ApiResult<QrCodeBean>> getQrCode(Map<String, String> map);

    Observable<ApiResult<EndStatisticsBean>> getEndStatistics();

    Observable<ApiResult<RandomGoodsBean>> getRandomGoods(Map<String, String> map);

    Observable<ApiResult<ShareUrlBean>> getShareUrl(Map<String, String> map);

    /**
     * The only ApiResult-typed call in the store group that posts a RequestBody instead of taking
     * a Map or nothing.
     */
    Observable<ApiResult<PreviewOrderBean>> getPreviewOrder(RequestBody map);

    Observable<JsonElement> getAuctionProduct(Map<String, String> map);

    Observable<ApiResult<List<BannerBean.Data>>> getBanner(Map<String, String> map);

    Observable<JsonElement> createCollect(RequestBody map);

    Observable<JsonElement> deleteCollect(RequestBody map);

    Observable<ApiResult<CommentBean>> getCommentList(Map<String, String> map);

    Observable<ApiResult<GoodsDetailBean>> getGoodsDetail(Map<String, String> map);

    Observable<JsonElement> getShareToken(Map<String, String> map);

    Observable<JsonElement> getDraftMobileHtml(Map<String, String> map);

    /**
     * This call and readyToPush take no arguments yet still return typed beans through ApiResult.
     */
    Observable<ApiResult<MyLivingBean>> getMyLiving();

    Observable<ApiResult<ReadyToPushBean>> readyToPush();

    /**
     * From here to removeBlacklist, every call except createAuction posts a RequestBody and
     * answers with raw JSON that the caller parses.
     */
    Observable<JsonElement> deleteProductDraft(RequestBody map);

    Observable<JsonElement> updateProductDraft(RequestBody map);

    Observable<JsonElement> publishProduct(RequestBody map);

    Observable<JsonElement> updateProduct(RequestBody map);

    /**
     * The one create call in the store group that takes a Map instead of a RequestBody.
     */
    Observable<JsonElement> createAuction(Map<String, String> map);

    Observable<JsonElement> createProductDraft(RequestBody map);

    Observable<JsonElement> createProduct(RequestBody map);

    Observable<JsonElement> createLiveGoods(RequestBody map);

    Observable<JsonElement> deleteProduct(RequestBody map);

    Observable<JsonElement> recommendProduct(RequestBody map);

    Observable<JsonElement> deleteLiveProduct(RequestBody map);

    Observable<JsonElement> publishLiveProduct(RequestBody map);

    Observable<JsonElement> addBlacklist(RequestBody map);

    Observable<JsonElement> removeBlacklist(RequestBody map);

    /**
     * This call and getNFTBlindBoxLogList are Map reads returning raw JSON; compare
     * getNftTradeSales above, which posts a RequestBody.
     */
    Observable<JsonElement> getTradeSaleDetails(Map<String, String> map);

    Observable<JsonElement> getNFTBlindBoxLogList(Map<String, String> map);

    /**
     * Takes no arguments and returns raw JSON, so which fans are reached is not chosen through the
     * call.
     */
    Observable<JsonElement> notifyFans();

}
