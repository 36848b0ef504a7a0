/*
 * Holds the server base address, taken from NetConfig, plus relative request paths for the network
 * layer; every path here is written without a leading slash.
 */
package com.garsarix.data.network.request;

import com.garsarix.config.NetConfig;

//请求地址
public class URLContentUtils {
    /**
     * Evaluated once when the class initializes, so a base address NetConfig would return later is
     * not seen through this constant.
     */
    public static final String DEBUG_BASE_URL = NetConfig.getBaseUrl();
    public static final String LIVE_RECORD_INFO = "live/record/getInfo"; // 直播回放

    public static final String USER_STATUS = "user/status";
    public static final String WEIXIN = "auth/app/wx/auth";
    public static final String ONE_LOGIN = "auth/login/accessToken";//一键登录

    public static final String REC_GOODS = "product/search";//推荐商品 近期喜欢 历史爱慕

    public static final String PRODUCT_INFO = "product/getInfo";//商品详情

    public static final String LIVE_CHECK_BLACK_LIST = "live/room/checkUserInBlacklist";//判断用户是否存在黑名单中
    //上传图片
    public static final String LIVE_OSS = "aliyun/stsToken";
    //直播分享链接
    public static final String LIVE_SHARE_LINK = "share/link";
    /**
     * Uses the same share prefix as the link path above.
     */
    public static final String LIVE_QR_CODE = "share/qrCode";
    public static final String COUPON_USER_LIST = "coupon/userSelectList";//可领取商家优惠券列表
    public static final String COUPON_TAKE = "coupon/take";//领取商家优惠券接口
    public static final String COUPON_SHOP_LIST = "shop/coupon/coupons";//每日抽奖列表 商家优惠券列表

    public static final String ACTIVITY_PRODUCTS = "activity/products";//专场列表
    public static final String AUCTION_RECORD = "auction/records";//最新拍卖

    public static final String LIVE_DELETE_PROD = "live/product/delete";//删除商品（批量）
    public static final String LIVE_ASSIGN_ORDER= "live/product/assignOrder";//分配商品（排序）

    /**
     * These four red packet paths share the red/packet/merchant prefix; the receive list nests one
     * level deeper.
     */
    public static final String LIVE_RP_INFO = "red/packet/merchant/get";//恋爱红包 查询红包信息
    public static final String LIVE_CREATE_RED_PACKET = "red/packet/merchant/create";//恋爱红包 创建红包
    public static final String LIVE_RP_LIST = "red/packet/merchant/list";//恋爱红包 全部已创建红包
    public static final String LIVE_RP_RECEIVE = "red/packet/merchant/receive/list";//恋爱红包 商家领取记录列表
    /**
     * Sits under live/product alongside the delete and order paths above.
     */
    public static final String LIVE_PRODUCT_NUM = "live/product/prodNum";//主播直播间当前商品数量

}
