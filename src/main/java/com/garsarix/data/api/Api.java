/*
 * Declares the HTTP endpoints the app calls, for home feed, merchant setup, live streaming,
 * product drafts, orders, coupons, NFT trading, blind boxes, addresses, login and recharge, as a
 * Retrofit interface whose implementation Retrofit generates at runtime. Each method returns an
 * RxJava 2 Observable, and the request is only sent once that Observable is subscribed. GET
 * methods turn their string map into query parameters, and most POST methods send a prebuilt
 * RequestBody as the raw body. Responses come back in four shapes: an ApiResult wrapper, a
 * BaseResponse wrapper, a model bean directly, or an untyped JsonElement that the caller must
 * parse itself.
 */
package com.garsarix.data.api;

import com.garsarix.data.network.ApiResult;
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

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface Api {
    // ---------------------------------------------------------------------------------//
    /**
     * 首页相关
     */
    // 获取首页轮播图
    @GET("banner/list")
    Observable<ApiResult<List<BannerBean.Data>>> getBanner(@QueryMap Map<String, String> params);
    // 获取全局配置
    @GET("config/globalConfig")
    Observable<ApiResult<GlobalConfigBean>> getGlobalConfig();
    // 批量获取banner配置
    @POST("banner/batch")
    Observable<JsonElement> getBannerBatch(@Body RequestBody params);
    // 获取推荐商品
    @GET("product/shopRec")
    Observable<ShopRecBean> getShopRec(@QueryMap Map<String, String> params);
    // 获取推荐商品2
    @GET("product/shopRec2")
    Observable<JsonElement> getShopRecommend(@QueryMap Map<String, String> params);
    // 分享二维码
    @GET("share/qrCode")
    Observable<ApiResult<QrCodeBean>> getQrCode(@QueryMap Map<String, String> params);
    // 获取商品详情
    @GET("product/getInfo")
    Observable<ApiResult<GoodsDetailBean>> getGoodsDetail(@QueryMap Map<String, String> params);
    // 获取拍卖相关商品详情
    @GET("product/getAucInfo")
    Observable<ApiResult<AucInfoBean>> getAucInfo(@QueryMap Map<String, String> params);
    // 获取当前商家的红包信息
    @GET("red/packet/merchant/living")
    Observable<JsonElement> getCurrentRPInfo();
    // 获取拍卖记录
    @GET("auction/records")
    Observable<ApiResult<AuctionRecordsBean>> getAuctionRecords(@QueryMap Map<String, String> params);
    // 获取随机商品
    @GET("product/randomRec")
    Observable<ApiResult<RandomGoodsBean>> getRandomGoods(@QueryMap Map<String, String> params);
    // 搜索商品
    @POST("product/search")
    Observable<ApiResult<SearchBean>> searchGoods(@Body RequestBody params);
    // 获取热门搜索
    @GET("config/product/keywords")
    Observable<HotSearchBean> getHotSearch();
    // 搜索用户
    @GET("user/search")
    Observable<JsonElement> getSearchUserInfo(@QueryMap Map<String, String> params);
    // 获取分类列表
    @GET("product/listCategory")
    Observable<JsonElement> getListCategory(@QueryMap Map<String, String> params);
    // 获取所有分类
    @GET("product/categories")
    Observable<ApiResult<List<GoodsSortBean.Data>>> getCategories();
    // 商品预览页数据
    @POST("order/preview")
    Observable<ApiResult<PreviewOrderBean>> getPreviewOrder(@Body RequestBody params);
    // 创建订单
    @POST("order/createOrder")
    Observable<JsonElement> createOrder(@Body RequestBody params);
    // 创建订单(保证金)
    @POST("margin/create")
    Observable<ApiResult<RechargeBean>> createMargin(@Body RequestBody params);
    // 调起支付金额或者保证金(余额支付)
    @POST("payment/payWithAvailable")
    Observable<JsonElement> payWhitAvailable(@Body RequestBody params);
    //微信支付（下单+调起支付）购买商品
    @POST("order/createWithWechat")
    Observable<ApiResult<WeChatPayBean>> createWithWechat(@Body RequestBody params);
    // 创建订单(余额)
    @POST("order/createWithBalance")
    Observable<JsonElement> createWithBalance(@Body RequestBody params);
    // 获取竞拍数据
    @GET("auction/create")
    Observable<JsonElement> createAuction(@QueryMap Map<String, String> params);
    // 获取竞拍预览数据
    @GET("auction/preAucInfo")
    Observable<ApiResult<PreAucInfoBean>> getPreAucInfo(@QueryMap Map<String, String> params);
    //创建收藏
    @POST("collect/create")
    Observable<JsonElement> createCollect(@Body RequestBody params);
    //取消收藏
    @POST("collect/delete")
    Observable<JsonElement> deleteCollect(@Body RequestBody params);
    // 获取竞拍商品列表
    @GET("auction/products")
    Observable<JsonElement> getAuctionProducts(@QueryMap Map<String, String> params);
    // 获取评论列表
    @GET("comment/pageList")
    Observable<ApiResult<CommentBean>> getCommentList(@QueryMap Map<String, String> params);
    // 分享链接
    @GET("share/link")
    Observable<ApiResult<ShareUrlBean>> getShareUrl(@QueryMap Map<String, String> params);
    // 解析分享口令
    @GET("share/token")
    Observable<JsonElement> getShareToken(@QueryMap Map<String, String> params);
    // 获取城市级地址列表
    @GET("config/common/address")
    Observable<JsonElement> getCityAddressList();
    // im 商家联系人
    @GET("im/merchant/contact")
    Observable<IMMerchantContactBean> getIMMerchantContact(@QueryMap Map<String, String> params);
    // im 用户侧客服
    @GET("im/buyer/contact")
    Observable<IMBuyerContactBean> getIMBuyerContact(@QueryMap Map<String, String> params);
    // im 身份信息
    @GET("im/identify")
    Observable<IMIdentityBean> getIMIdentity();

    // ---------------------------------------------------------------------------------//
    /**
     * 初始设置相关
     */
    //获取商家订单统计
    @GET("merchant/order/countByStatus")
    Observable<ApiResult<OrderMerchantBean>> getOrderMerchant();
    //获取认证状态
    @GET("merchant/status")
    Observable<ApiResult<MerchantStatusBean>> getMerchantStatus();
    //获取用户信息
    @GET("user/info")
    Observable<ApiResult<UserInfoBean>> getUserInfo();
    //获取商家信息
    @GET("merchant/info")
    Observable<ApiResult<MerchantInfoBean>> getMerchantInfo();
    //获取回邮地址配置
    @GET("merchant/address/return/get")
    Observable<ApiResult<AddressReturnBean>> getAddressReturn();
    //设置回邮地址
    @POST("merchant/address/return/set")
    Observable<BaseResponse<JsonElement>> setAddressReturn(@Body RequestBody params);
    // 商家详情
    @GET("merchant/shopInfo")
    Observable<ApiResult<StoreDetailBean>> getStoreDetail(@QueryMap Map<String, String> params);
    // 榜单
    @GET("merchant/queryYanList")
    Observable<JsonElement> getQueryYanList(@QueryMap Map<String, String> params);
    // 商家功能配置
    @GET("config/function/merchant")
    Observable<JsonElement> getMerchantFunction();
    //获取用户资金信息
    @GET("user/capital/info")
    Observable<ApiResult<UserCapitalBean>> getUserCapitalInfo();
    //查询用户资料
    @GET("user/profile")
    Observable<ApiResult<UserProfileBean>> getUserProfile();
    //获取商家个人信息
    @GET("merchant/profile")
    Observable<ApiResult<MerchantProfileBean>> getMerchantProfile();
    // 编辑资料
    @POST("user/modify")
    Observable<UserModifyBean> setUserModify(@Body RequestBody params);
    //删除用户
    @POST("user/destroy")
    Observable<JsonElement> destroyUser();

    // ---------------------------------------------------------------------------------//
    /**
     * 直播
     */
    //查询进行中的直播场次
    @GET("live/room/myLiving")
    Observable<ApiResult<MyLivingBean>> getMyLiving();
    // 直播间配置
    @GET("live/room/custom/config")
    Observable<JsonElement> getLiveConfig();
    //检查是否可以开播
    @POST("live/room/checkCanLive")
    Observable<JsonElement> checkCanLive();
    // 开播、获取推流地址
    @POST("live/room/readyToPush")
    Observable<ApiResult<ReadyToPushBean>> readyToPush();
    // 发送通知粉丝消息
    @POST("live/room/notifyFans")
    Observable<JsonElement> notifyFans();
    // 加入黑名单
    @POST("live/room/addBlacklist")
    Observable<JsonElement> addBlacklist(@Body RequestBody params);
    // 移除黑名单
    @POST("live/room/removeBlacklist")
    Observable<JsonElement> removeBlacklist(@Body RequestBody params);
    // 结束直播
    @POST("live/record/endLive")
    Observable<JsonElement> endLive(@Body RequestBody params);
    // 获取商家正在进行的直播
    @GET("live/room/getLivingByMerchantId")
    Observable<ApiResult<LivingByMerBean>> getLivingByMer(@QueryMap Map<String, String> params);
    // 结束统计页
    @POST("live/record/endStatistics")
    Observable<ApiResult<EndStatisticsBean>> getEndStatistics();
    // 直播商品列表
    @GET("live/product/pageList")
    Observable<LiveGoodsListBean> getLiveGoodsList(@QueryMap Map<String, String> params);
    // 获取直播商品数量
    @GET("live/product/prodNum")
    Observable<ApiResult<LiveProNumBean>> getLiveProNum(@QueryMap Map<String, String> params);
    // 直播商品置顶信息
    @GET("live/product/getTopInfo")
    Observable<JsonElement> getTopInfo(@QueryMap Map<String, String> params);
    // 更新直播商品
    @POST("live/product/update")
    Observable<JsonElement> liveGoodsUpdate(@Body RequestBody params);
    // 发布直播商品
    @POST("live/product/publish")
    Observable<JsonElement> publishLiveProduct(@Body RequestBody params);
    // 创建直播商品
    @POST("live/product/create")
    Observable<JsonElement> createLiveGoods(@Body RequestBody params);
    // 删除商品
    @POST("live/product/delete")
    Observable<JsonElement> deleteLiveProduct(@Body RequestBody params);
    // 置顶直播商品
    @POST("live/product/topFlag")
    Observable<JsonElement> topFlagProduct(@Body RequestBody params);

    // ----------------------------------------------------------------------------------//
    /**
     * 作品中心相关
     */
    // 发布前信息
    @GET("product/prePublish")
    Observable<ApiResult<PrePublishBean>> getPrePublish(@QueryMap Map<String, String> params);
    //获取oss token
    @GET("aliyun/stsToken")
    Observable<ApiResult<OssTokenBean>> getOssToken();
    //创建草稿
    @POST("product/draft/create")
    Observable<JsonElement> createProductDraft(@Body RequestBody params);
    //更新草稿
    @POST("product/draft/update")
    Observable<JsonElement> updateProductDraft(@Body RequestBody params);
    //删除草稿
    @POST("product/draft/delete")
    Observable<JsonElement> deleteProductDraft(@Body RequestBody params);
    // 作品详情
    @GET("product/getInfo")
    Observable<JsonElement> getWorksDetail(@QueryMap Map<String, String> params);
    // 草稿移动端详情html
    @GET("product/draft/getMobileHtml")
    Observable<JsonElement> getDraftMobileHtml(@QueryMap Map<String, String> params);
    //获取编辑商品信息
    @GET("product/getMerInfo")
    Observable<ApiResult<EditProductBean>> getEditProduct(@QueryMap Map<String, String> params);
    //更新商品
    @POST("product/update")
    Observable<JsonElement> updateProduct(@Body RequestBody params);
    //推荐商品
    @POST("product/recommend")
    Observable<JsonElement> recommendProduct(@Body RequestBody params);
    //发布商品
    @POST("product/publish")
    Observable<JsonElement> publishProduct(@Body RequestBody params);
    //创建商品
    @POST("product/create")
    Observable<JsonElement> createProduct(@Body RequestBody params);
    // 删除商品
    @POST("product/delete")
    Observable<JsonElement> deleteProduct(@Body RequestBody params);
    //关注用户
    @POST("user/follow/follow")
    Observable<JsonElement> setFollow(@Body RequestBody params);
    //取消关注用户
    @POST("user/follow/cancel")
    Observable<JsonElement> setCancelFollow(@Body RequestBody params);
    //作品草稿列表
    @GET("product/draft/pageList")
    Observable<ApiResult<ProductDraftListBean>> getProductDraftList(@QueryMap Map<String, String> params);
    //作品列表
    @GET("product/pageList")
    Observable<ApiResult<ProductListBean>> getProductList(@QueryMap Map<String, String> params);
    // 服务模板
    @GET("config/product/services")
    Observable<ProductServiceBean> getProductService();
    // 保证金配置
    @GET("config/product/margins")
    Observable<JsonElement> getMargins();
    // 分销比例配置
    @GET("config/product/distPercents")
    Observable<JsonElement> getDisPercents();
    // 客服id
    @GET("product/service/customIms")
    Observable<JsonElement> getCustomIms();

    // ----------------------------------------------------------------------------------//
    /**
     * 订单相关
     */
    //获取订单统计（买家）
    @GET("order/countByStatus")
    Observable<ApiResult<OrderBuyerBean>> getOrderBuyer();
    // 订单列表
    @GET("order/list")
    Observable<JsonElement> getOrderList(@QueryMap Map<String, String> params);
    // 咨询客服id
    @GET("im/service/contact")
    Observable<IMServiceIdBean> getIMServiceContact();

    // ----------------------------------------------------------------------------------//
    /**
     * 红包/优惠券
     */
    // 红包用户信息
    @GET("red/packet/user/config")
    Observable<JsonElement> getRedPacketUserConfig();
    // 优惠券列表
    @GET("shop/coupon/coupons")
    Observable<JsonElement> getShopCouponList(@QueryMap Map<String, String> params);
    // 用户可选优惠券列表
    @POST("coupon/userSelectList")
    Observable<JsonElement> getCouponList(@Body RequestBody params);


    // ----------------------------------------------------------------------------------//
    /**
     * NFT 市场相关
     */
    // NFT 持有列表
    @GET("nft/holdings")
    Observable<JsonElement> getNftHoldings(@QueryMap Map<String, String> params);
    // NFT 持有列表(总数)
    @GET("nft/holdings/count")
    Observable<JsonElement> getNftHoldingsCount(@QueryMap Map<String, String> params);
    // 持有详情
    @GET("nft/holding/details")
    Observable<JsonElement> getNftHoldingsDetails(@QueryMap Map<String, String> params);
    // 交易流水
    @GET("nft/logs")
    Observable<JsonElement> getNftLogs(@QueryMap Map<String, String> params);
    // 搜索
    @GET("nft/search")
    Observable<JsonElement> getNftSearch(@QueryMap Map<String, String> params);
    // 全局配置
    @GET("nft/config/globalConfig")
    Observable<JsonElement> getNftGlobalConfig();
    // 在售 NFT
    @GET("nft/getInSale")
    Observable<JsonElement> getInNFTSale();

    // ----------------------------------------------------------------------------------//
    /**
     * NFT 详情相关
     */
    // nft资源内容
    @GET("nft/getInfo")
    Observable<JsonElement> getNftDetail(@QueryMap Map<String, String> params);
    // 用户状态
    @GET("user/status")
    Observable<UserStatusBean> getUserStatus();
    // NFT 文章列表
    @GET("article/listNftArticle")
    Observable<JsonElement> getNftArticleList(@QueryMap Map<String, String> params);
    // 我的持有明细
    @GET("nft/holding/details/get")
    Observable<JsonElement> getNFTMyDetails(@QueryMap Map<String, String> params);
    // 二次销售记录
    @POST("nft/trade/salesSearch")
    Observable<JsonElement> getNftTradeSales(@Body RequestBody params);
    // 下架
    @POST("nft/trade/cancelSale")
    Observable<JsonElement> cancelSaleNFT(@Body RequestBody params);
    // 二次销售
    @POST("nft/trade/toSale")
    Observable<JsonElement> resaleNFT(@Body RequestBody params);
    // 转赠nft资源
    @POST("nft/transfer")
    Observable<JsonElement> transferNFT(@Body RequestBody params);
    // NFT 兑换实物
    @POST("nft/exchange")
    Observable<JsonElement> exchangeNftPhysical(@Body RequestBody params);

    // ----------------------------------------------------------------------------------//
    /**
     * 销售记录
     */
    //订单销售记录
    @GET("order/sales")
    Observable<JsonElement> getNFTOrderSales(@QueryMap Map<String, String> params);

    // ----------------------------------------------------------------------------------//
    /**
     * 盲盒相关
     */
    //盲盒列表
    @GET("nft/blindBox/list")
    Observable<JsonElement> getNftBlindBoxList(@QueryMap Map<String, String> params);
    //开启盲盒
    @POST("nft/blindBox/open")
    Observable<JsonElement> openNFTBlindBox(@Body RequestBody params);
    //盲盒中奖列表
    @GET("nft/blindBox/log/list")
    Observable<JsonElement> getNFTBlindBoxLogList(@QueryMap Map<String, String> params);
    //盲盒中奖结果
    @GET("nft/blindBox/log/get")
    Observable<JsonElement> getOpenBlindBoxResult(@QueryMap Map<String, String> params);

    // ---------------------------------------------------------------------------------//
    /**
     * 权益兑换相关
     */
    // 兑换实物
    @POST("nft/blindBox/log/exchange")
    Observable<JsonElement> exchangeBlindBoxLog(@Body RequestBody params);

    // 寄售详情
    @GET("nft/trade/sale/details")
    Observable<JsonElement> getTradeSaleDetails(@QueryMap Map<String, String> params);

    // 寄售详情数量
    @GET("nft/trade/sale/details/count")
    Observable<JsonElement> getNftTradeDetailsCount(@QueryMap Map<String, String> params);

    // 预约 NFT
    @POST("prod/subscribe/create")
    Observable<JsonElement> createSubscribeNFT(@Body RequestBody params);
    // 创建交易订单
    @POST("order/nft/createTradeOrder")
    Observable<JsonElement> createTradeOrder(@Body RequestBody params);
    // NFT交易购买订单
    @POST("order/nft/createNftOrder")
    Observable<JsonElement> createNftOrder(@Body RequestBody params);

    // ----------------------------------------------------------------------------------//
    /**
     * 地址管理
     */
    // 查询地址列表
    @GET("user/address/list")
    Observable<ApiResult<List<AddressBean.Data>>> getAddressList();
    // 设置默认地址
    @POST("user/address/setDefault")
    Observable<JsonElement> setDefaultAddress(@Body RequestBody params);
    // 创建地址
    @POST("user/address/create")
    Observable<JsonElement> createUserAddress(@Body RequestBody params);
    // 修改地址
    @POST("user/address/modify")
    Observable<JsonElement> modifyAddress(@Body RequestBody params);
    // 删除地址
    @POST("user/address/delete")
    Observable<JsonElement> deleteUserAddress(@Body RequestBody params);

    // ----------------------------------------------------------------------------------//
    /**
     * 配置/升级
     */
    //获取 H5 域名
    @GET("config/h5/host")
    Observable<BaseUrlH5Bean> getBaseUrlH5();
    //检查版本更新
    @POST("app/version/check")
    Observable<AppUpdateBean> updateVersion(@Body RequestBody params);

    // ----------------------------------------------------------------------------------//
    /**
     * 登录/注册
     */
    // 获取手机验证码
    @POST("auth/login/sendMtCode")
    Observable<BaseResponse<JsonElement>> sendPhoneCode(@Body RequestBody params);
    //手机号/验证码登录
    @POST("auth/login/mobile")
    Observable<ApiResult<LoginBean>> loginByMessage(@Body RequestBody params);

    // 微信登录
    @FormUrlEncoded
    @POST("auth/app/wx/auth")
    Observable<BaseResponse<JsonElement>> loginByWX(@FieldMap Map<String, String> params);
    // 绑定手机号
    @POST("auth/bind/mobile")
    Observable<BaseResponse<JsonElement>> authBindMobile(@Body RequestBody params);
    // 绑定手机号发送验证码
    @POST("auth/bind/mobile/sendMtCode")
    Observable<BaseResponse<JsonElement>> sendAuthBindPhoneCode(@Body RequestBody params);
    // 修改商家信息
    @POST("merchant/modify")
    Observable<BaseResponse<JsonElement>> setMerchantModify(@Body RequestBody params);

    // ----------------------------------------------------------------------------------//
    /**
     * 我要充值
     */
    // 充值
    @POST("user/capital/recharge")
    Observable<ApiResult<RechargeBean>> recharge(@Body RequestBody params);
    // 商家保证金
    @POST("margin/merchant/create")
    Observable<ApiResult<RechargeBean>> createMarginMerchant(@Body RequestBody params);
}
