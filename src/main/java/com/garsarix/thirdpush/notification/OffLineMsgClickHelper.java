/*
 * Turns the JSON extension string of a tapped offline push into navigation. startTargetActivity
 * parses it with Gson into OffLineMessageBean and switches on its linkType. Depending on the type
 * it opens an H5 page, an order page, an auction item page or a WeChat mini program page, all
 * started from the Context given at construction.
 */
package com.garsarix.thirdpush.notification;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garsarix.config.SDKConfig;
import com.garsarix.config.WebConfig;
import com.garsarix.model.OffLineMessageBean;
import com.garsarix.ui.goods.activity.GoodsDetailAuctionActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class OffLineMsgClickHelper {

    /**
     * Values of OffLineMessageBean.linkType; any other value falls through the switch and nothing
     * is opened.
     */
    private final static int DEFAULT = 0;
    private final static int ACTIVITY_DETAIL = 10;
    private final static int ORDER_DETAIL = 20;
    private final static int ORDER_PAY = 21;
    private final static int ORDER_DELIVERY = 22;
    private final static int ORDER_EXPRESS = 23;
    private final static int AUCTION_DETAIL = 30;
    private final static int AUCTION_BID = 31;
    private final static int LIVE_DETAIL = 50;
    private final static int MARGIN = 40;
    private Context mContext;

    public OffLineMsgClickHelper(Context context) {
        mContext = context;
    }

    /**
     * ext must be a JSON object whose fields map onto OffLineMessageBean; only the fields needed
     * by the chosen branch are read.
     */
    public void startTargetActivity(String ext) {
        OffLineMessageBean offLineMessageBean = new Gson().fromJson(ext, OffLineMessageBean.class);
        switch (offLineMessageBean.linkType) {
            case DEFAULT:
                // 默认：有链接时打开链接
                if (!TextUtils.isEmpty(offLineMessageBean.link)) {
                    startLinkActivity(offLineMessageBean.link);
                }
                break;
            case ACTIVITY_DETAIL:
                // 预约活动详情
                if (!TextUtils.isEmpty(offLineMessageBean.link)) {
                    startLinkActivity(offLineMessageBean.link);
                }
                break;
            case ORDER_DETAIL:
            case ORDER_PAY:
            case ORDER_DELIVERY:
            case ORDER_EXPRESS:
                // 订单详情、支付、发货、物流
                startOrderActivity(offLineMessageBean.orderId);
                break;
            case AUCTION_DETAIL:
            case AUCTION_BID:
                // 竞拍详情（拍品详情页）、竞拍出价
                startDetailActivity(offLineMessageBean.aucId);
                break;
            // Deposit messages are recognised but open nothing.
            case MARGIN:
                // 拍品保证金
                break;
            case LIVE_DETAIL:
                // 直播间出价(商品直播小程序)
                liveRoomMiniProgram(offLineMessageBean.roomId);
                break;
        }
    }

    /**
     * The stored X-TOKEN is passed to StringUtils along with the link to build the URL loaded by
     * JsBridgeActivity.
     */
    private void startLinkActivity(String link) {
        String xToken = SPUtils.getInstance().getString("X-TOKEN");
        //跳转H5界面
        Intent intentH5 = new Intent(mContext, JsBridgeActivity.class);
        intentH5.putExtra("h5_url", StringUtils.getH5NoUserTypeUrl(link, xToken));
        mContext.startActivity(intentH5);
    }

    private void startOrderActivity(String orderId) {
        //跳转H5订单详情
        Intent intent = new Intent(mContext, JsBridgeActivity.class);
        // The order page URL is built from the order id by WebConfig, with no token added.
        intent.putExtra("h5_url", WebConfig.getOffLineOrderDetail(orderId));
        mContext.startActivity(intent);
    }

    private void startDetailActivity(String goodsUuid) {
        //跳转拍品详情
        Intent intent = new Intent(mContext, GoodsDetailAuctionActivity.class);
        intent.putExtra("goods_uuid", goodsUuid);
        mContext.startActivity(intent);
    }

    private void liveRoomMiniProgram(String roomId) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = SDKConfig.getMiniProgramUserName(); // 填小程序原始id
        // The room id is appended unencoded as the roomId query parameter of the mini program page
        // path.
        req.path = "/pages/live/room/index?roomId=" + roomId;  //拉起小程序页面的可带参路径
        req.miniprogramType = SDKConfig.getMiniProgramType();// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
}
