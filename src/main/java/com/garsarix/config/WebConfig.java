/*
 * Builds the URLs of the H5 pages that the app opens in web views. Each builder joins the current
 * base from getBaseUrl(), a page path and a query string. The query usually holds the stored login
 * token, a userCurrentPosition role and the debug suffix from getDebugVconsole(). All of these are
 * read from SPUtils on every call, so a new host, token or audit flag shows up in the next URL
 * without any reset. PRELOAD is static state that each getBaseUrl() call rewrites.
 */
package com.garsarix.config;

import android.net.Uri;
import android.text.TextUtils;

import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.URLEncodeUtil;

public class WebConfig {

    /**
     * Passed as userCurrentPosition by the builders that fix the role themselves. Callers that
     * take a role string are expected to pass one of these two values.
     */
    public static String USER_TYPE_BUYER = "buyer";

    public static String USER_TYPE_MERCHANT = "merchant";

    /**
     * Reads the stored token anew on each call and returns it unchanged. The builders paste it
     * into the query without encoding it.
     */
    public static String token() {
        return SPUtils.getInstance().getString("X-TOKEN");
    }

    public static String getBaseUrl() {
        // Pages come from the H5 host that config/h5/host gave (stored by MainViewModel); until then, the fixed host.
        String host = SPUtils.getInstance().getString("base_h5_url");
        String base = TextUtils.isEmpty(host) ? "https://h5.app.example/" : host;
        // Rewriting PRELOAD here is a side effect of every URL builder. This also runs once inside
        // PRELOAD's own initializer, which then assigns the same value again.
        PRELOAD = base + "manifest.html";
        return base;
    }

    /**
     * Whether the URL is on the H5 host that getBaseUrl() names: only its pages get the login token
     * and the JS bridge.
     */
    public static boolean isH5Host(String url) {
        // Only the host is compared, so a different scheme or port on the same host still matches.
        // A URL with no host, such as a relative path, yields null and returns false.
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(getBaseUrl()).getHost());
    }

    /**
     * Evaluated when the class is first loaded, and refreshed on every getBaseUrl() call, so it
     * follows the stored host.
     */
    public static String PRELOAD = getBaseUrl() + "manifest.html";

    public static String getDebugVconsole() {
        // A missing key yields -1. So the debug suffix is added unless the stored value is exactly
        // 1.
        int code = SPUtils.getInstance().getInt("key_store_audit_statue", -1);
        // The suffix starts with "&", so it must follow a query that already has "?". Every
        // builder below puts it last.
        return code == 1 ? "" : "&vconsole=1";
    }

    //获取 订单列表 (User type) --> userCurrentPosition--> buyer, merchant
    public static String getOrderList(String userCurrentPosition, int status) {
        return getBaseUrl() + "pages/order/list/index?token=" + token() + "&userCurrentPosition=" + userCurrentPosition + "&status=" + status + getDebugVconsole();
    }

    //获取 订单列表 (User type) --> userCurrentPosition--> buyer, merchant    status 全部不传
    public static String getAllOrderList(String userCurrentPosition) {
        // Same page as getOrderList, but the status parameter is left out entirely rather than
        // sent with a value.
        return getBaseUrl() + "pages/order/list/index?token=" + token() + "&userCurrentPosition=" + userCurrentPosition + getDebugVconsole();
    }

    //累计收益 (userCurrentPosition -> merchant)
    public static String getCumulativeEarnings() {
        // The role is fixed to merchant here instead of being taken from the caller.
        return getBaseUrl() + "pages/user/index/cumulativeEarnings/index?token=" + token() + "&userCurrentPosition=merchant" + getDebugVconsole();
    }

    //我的钱包，账户余额 (User type) --> userCurrentPosition--> buyer, merchant
    public static String getSellerWallet(String userCurrentPosition) {
        return getBaseUrl() + "pages/user/index/wallet/index?token=" + token() + "&userCurrentPosition=" + userCurrentPosition + getDebugVconsole();
    }


    //获取 课堂列表
    public static String getBwSchool() {
        return getBaseUrl() + "pages/bwSchool/list/index?token=" + token() + "&userCurrentPosition=merchant" + getDebugVconsole();
    }

    //分销推广、邀好友
    public static String getDistribution() {
        return getBaseUrl() + "pages/user/index/distribution/index?token=" + token() + "&userCurrentPosition=merchant" + getDebugVconsole();
    }

    //关注商铺 (User type) --> userCurrentPosition--> buyer, merchant
    public static String getFollow(String userCurrentPosition) {
        return getBaseUrl() + "pages/user/index/focus/index?token=" + token() + "&userCurrentPosition=" + userCurrentPosition + getDebugVconsole();
    }

    //收藏商品 (User type) --> userCurrentPosition--> buyer, merchant
    public static String getCollect(String userCurrentPosition) {
        // Shares its page with getFootprint; only the isCollect flag tells the two apart.
        return getBaseUrl() + "pages/user/collection/index?isCollect=true&token=" + token() + "&userCurrentPosition=" + userCurrentPosition + getDebugVconsole();
    }

    //浏览足迹
    public static String getFootprint() {
        // No userCurrentPosition is sent on this page.
        return getBaseUrl() + "pages/user/collection/index?isCollect=false&token=" + token() + getDebugVconsole();
    }

    //账户与安全 (User type) --> userCurrentPosition--> buyer, merchant
    public static String getSecurity(String userCurrentPosition) {
        return getBaseUrl() + "pages/system/accountSecurity/index?token=" + token() + "&userCurrentPosition=" + userCurrentPosition + getDebugVconsole();
    }

    //售后服务  售后列表
    public static String getAfterSale(String userCurrentPosition) {
        return getBaseUrl() + "pages/order/afterSale/list/index?token=" + token() + "&userCurrentPosition=" + userCurrentPosition + getDebugVconsole();
    }

    //用户 未开通店铺服务、未开通店铺
    public static String getOpenStore(String userCurrentPosition) {
        return getBaseUrl() + "pages/merchant/openStore/index?token=" + token() + "&userCurrentPosition=" + userCurrentPosition + getDebugVconsole();
    }

    //竟拍记录
    public static String getAuctionHistory(String userCurrentPosition) {
        return getBaseUrl() + "pages/user/auctHistories/index?token=" + token() + "&userCurrentPosition=" + userCurrentPosition + getDebugVconsole();
    }

    //订单详情
    public static String getBuyerOrderDetail(String userCurrentPosition, String orderNo) {
        return getBaseUrl() + "pages/order/detail/index?token=" + token() + "&userCurrentPosition=" + userCurrentPosition + "&orderNo=" + orderNo + getDebugVconsole();
    }

    //邀请记录
    public static String getUserInvites(String userCurrentPosition) {
        return getBaseUrl() + "pages/user/invites/index?token=" + token() + "&userCurrentPosition=" + userCurrentPosition + getDebugVconsole();
    }

    //团队管理
    public static String getTeamManagement(String userCurrentPosition) {
        return getBaseUrl() + "pages/user/index/teamManagement/index?token=" + token() + "&userCurrentPosition=" + userCurrentPosition + getDebugVconsole();
    }

    //我的开店入驻申请 (卖家)
    public static String merchantStoreApprove(String userCurrentPosition) {
        return getBaseUrl() + "pages/merchant/storeApprove/index?token=" + token() + "&userCurrentPosition=" + userCurrentPosition + getDebugVconsole();
    }

    //意见与反馈
    public static String userFeedback(String userCurrentPosition) {
        return getBaseUrl() + "pages/user/feedback/index?token=" + token() + "&userCurrentPosition=" + userCurrentPosition + getDebugVconsole();
    }

    //使用指南、用户协议
    public static String getProtocolUrl(String type) {
        // Takes no token. The type is URL-encoded, so spaces or "&" in it cannot break the query.
        return getBaseUrl() + "pages/webview/index?name=" + StringUtils.toURLEncoded(type) + getDebugVconsole();
    }

    //协议服务列表
    public static String getProtocolList(String userCurrentPosition) {
        return getBaseUrl() + "pages/user/tready/index?token=" + token() + "&userCurrentPosition=" + userCurrentPosition + getDebugVconsole();
    }


    //锁粉、裂变
    public static String getLockFansUrl() {
        // The activity id is a fixed value and the role is always merchant.
        return getBaseUrl() + "pages/active/newUserShare/index?activityId=1000009" + "&token=" + token() + "&userCurrentPosition=" + USER_TYPE_MERCHANT + getDebugVconsole();
    }


    //获取保证金
    public static String getStoreMargin() {
        return getBaseUrl() + "pages/merchant/earnestMoney/index?token=" + token() + "&userCurrentPosition=" + USER_TYPE_MERCHANT + getDebugVconsole();
    }

    //获取客服列表
    public static String getIMServiceList() {
        // The only builder that fixes the role to buyer.
        return getBaseUrl() + "pages/user/customerService/list/index?token=" + token() + "&userCurrentPosition=" + USER_TYPE_BUYER + getDebugVconsole();
    }

    //获取直播入口
    public static String getLiveEntry(int status) {
        return getBaseUrl() + "pages/live/entry/index?token=" + token() + "&userCurrentPosition=" + USER_TYPE_MERCHANT + "&status=" + status + getDebugVconsole();
    }

    /****
     * ===================NFC码============================================
     */
    public static String getOffLineOrderDetail(String orderNo) {
        // Same detail page as getBuyerOrderDetail, but without userCurrentPosition.
        return getBaseUrl() + "pages/order/detail/index?token=" + token() + "&orderNo=" + orderNo + getDebugVconsole();
    }

    // 设置支付密码
    public static String setPayPassword() {
        return getBaseUrl() + "pages/user/index/setPayPassword/index?token=" + token() + "&userCurrentPosition=" + USER_TYPE_MERCHANT + getDebugVconsole();
    }

    // 举报商品
    public static String reportGoods(String productId) {
        return getBaseUrl() + "pages/other/goodsReport/index?token=" + token() + "&productId=" + productId + getDebugVconsole();
    }

    // 订单支付
    public static String createOrder(String orderNo, long payAmount) {
        // payAmount is appended as plain decimal digits; its unit is whatever the pay page
        // expects.
        return getBaseUrl() + "pages/order/pay/index?token=" + token() + "&orderNo=" + orderNo + "&payAmount=" + payAmount + getDebugVconsole();
    }
    // 我的钱包 优惠券余额红包
    public static String redPacketAndCoupon(String userCurrentPosition) {
        return getBaseUrl() + "pages/user/couponCenter/index?token=" + token() + "&userCurrentPosition=" + userCurrentPosition + getDebugVconsole();
    }

    // 数字产品订单支付
    public static String nftOrderPay(String orderNo, long payAmount,String nftUuid) {
        // Same pay page as createOrder, with nftUuid added and the nfc=1 flag.
        return getBaseUrl() + "pages/order/pay/index?token=" + token() + "&orderNo=" + orderNo + "&payAmount=" + payAmount+"&nftUuid="+nftUuid+"&nfc=1"+getDebugVconsole();
    }
    //我的订单
    public static String nftOrderList() {
        return getBaseUrl() + "pages/nft/nftOrderList/index?token=" + token() + "&nfc=1"+getDebugVconsole();
    }
    //我的传承
    public static String nftTransferList() {
        return getBaseUrl() + "pages/nft/transferList/index?token=" + token() + "&nfc=1"+getDebugVconsole();
    }
    // 领取数字产权
    public static String nftExchange() {
        return getBaseUrl() + "pages/nft/exchange/index?token=" + token() + "&nfc=1"+getDebugVconsole();
    }
    // 所有通知
    public static String nftNoticeList() {
        return getBaseUrl() + "pages/nft/notice/list/index?token=" + token() + "&nfc=1"+getDebugVconsole();
    }
    // 数字产权权益
    public static String nftAccountBalance() {
        return getBaseUrl() + "pages/nft/home/myAccountBalance/index?token=" + token() + "&nfc=1"+getDebugVconsole();
    }
    // 实名认证
    public static String nftCertify() {
        return getBaseUrl() + "pages/user/certify/index?token=" + token() + "&nfc=1"+getDebugVconsole();
    }
    // 公告详情
    public static String nftAnnouncementDetails(String uuid) {
        // The whole inner URL is encoded so its own "?" and "=" stay inside the url parameter.
        // Without this they would merge into the outer query, which uses no token.
        String priceUrl = URLEncodeUtil.toURLEncoded(WebConfig.getBaseUrl() + "pages/bwSchool/detail/index?uuid=" + uuid);
        return getBaseUrl() + "pages/webview/index?&url=" + priceUrl +"&nfc=1"+getDebugVconsole();
    }
    // 数字产品详情
    public static String nftBwSchoolDetails(String nftuuid) {
        // Carries no token, unlike the other nft builders.
        return getBaseUrl() + "pages/bwSchool/nftDetail/index?uuid=" + nftuuid + "&nfc=1"+getDebugVconsole();
    }
    // 数字产品在售列表
    public static String nftSaleList() {
        return getBaseUrl() + "pages/nft/sale/saleList/index?token="+token()+"&nfc=1"+getDebugVconsole();
    }
}
