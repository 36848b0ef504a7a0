/*
 * Bridges calls from the web page into native screens, sharing, payment, login, scanning and chat.
 * Most entry points take the page's JSON, undo its Java escaping, strip one pair of wrapping
 * quotes, parse it with Gson into a bean, and then act. Results go back through the web view's
 * sendResponse with the page's callback id. Payment, scanning, login and closing are handed to
 * listener fields that the host sets beforehand; while a listener is unset, its request is
 * dropped.
 */
package com.garsarix.ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.garsarix.app.AppApplication;
import com.garsarix.base.BaseApplication;
import com.garsarix.config.SDKConfig;
import com.garsarix.data.network.request.RequestManager;
import com.garsarix.eventbus.NftCreateOrderEvent;
import com.garsarix.jsbridge.BridgeWebView;
import com.garsarix.jsbridge.OnBridgeCallback;
import com.garsarix.live.ui.activity.LiveCenterGoodsActivity;
import com.garsarix.live.ui.activity.LivePushActivity;
import com.garsarix.ui.goods.activity.GoodsDetailAuctionActivity;
import com.garsarix.ui.goods.activity.GoodsDetailOpActivity;
import com.garsarix.ui.im.chat.ChatActivity;
import com.garsarix.ui.im.helper.CustomGoodsMessage;
import com.garsarix.ui.main.activity.MainActivity;
import com.garsarix.ui.main.activity.MasterWorksDetailActivity;
import com.garsarix.ui.main.activity.SelfEmployedDetailActivity;
import com.garsarix.ui.nft.activity.NftActivity;
import com.garsarix.ui.nft.activity.NftDetailActivity;
import com.garsarix.ui.store.activity.MasterStoreActivity;
import com.garsarix.ui.store.activity.StoreActivity;
import com.garsarix.ui.web.bean.JsAppVersionBean;
import com.garsarix.ui.web.bean.JsCallAppOpenMpBean;
import com.garsarix.ui.web.bean.JsCloseWebViewBean;
import com.garsarix.ui.web.bean.JsGlobalConfigBean;
import com.garsarix.ui.web.bean.JsIMDescBean;
import com.garsarix.ui.web.bean.JsIMInfoBean;
import com.garsarix.ui.web.bean.JsNftDetailBean;
import com.garsarix.ui.web.bean.JsProductBean;
import com.garsarix.ui.web.bean.JsResultBean;
import com.garsarix.ui.web.bean.JsShareFriendBean;
import com.garsarix.ui.web.bean.ProductInfo;
import com.garsarix.ui.web.bean.ShareMiniInfoBean;
import com.garsarix.ui.web.bean.ShareResultBean;
import com.garsarix.ui.web.bean.WXH5ResultBean;
import com.garsarix.utils.AppUtils;
import com.garsarix.utils.BitmapUtils;
import com.garsarix.utils.HttpCallBackListener;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;

public class JsInteration extends BridgeWebView.BaseJavascriptInterface {

    /**
     * Used to build and start most Intents; the chat and mini program paths use the application
     * instance instead.
     */
    private Context mContext;
    /**
     * Target of every sendResponse reply, keyed by the callback id the page supplied.
     */
    private BridgeWebView mWebView;

    /**
     * The callback map goes straight to the base class; this class keeps only the context and the
     * web view.
     */
    public JsInteration(Context context, Map<String, OnBridgeCallback> map, BridgeWebView webView) {
        super(map);
        this.mContext = context;
        this.mWebView = webView;
    }

    /**
     * 打开原生界面
     * @param jsonParams
     * @param callbackId
     */
    @JavascriptInterface
    public void openNativePage(String jsonParams, final String callbackId) {
        // 这里的json串用Java转义后会有\，先去掉
        String realJsonStr = StringEscapeUtils.unescapeJava(jsonParams);
        // After unescapeJava turns each \" into a plain quote, the text still looks like "{...}"
        // with one quote at each end; the next step drops the first and last character so Gson
        // gets {...}.
        LogUtils.d("tester ---- " + realJsonStr);
        // 因为拿到的json串的最左最右都带有"号，需要去掉
        realJsonStr = realJsonStr.substring(1, realJsonStr.length() - 1);
        // 用Gson解析
        Gson gson = new Gson();
        // page is compared with equals on every branch, so the payload must carry a page value;
        // matching is exact and case-sensitive.
        JsProductBean productBean = gson.fromJson(realJsonStr, JsProductBean.class);
        // 判断要打开的页面
        if (productBean.page.equals("/merchant/home")) {
            // 打开商铺
            if (productBean.params.version == 3) {
                //跳转到个人大师店铺
                openMasterStorePage(productBean.params.merchantId, callbackId);
            } else {
                //跳转到商铺/艺廊
                openStorePage(productBean.params.merchantId, callbackId);
            }
        } else if (productBean.page.equals("/home")) {
            // 返回首页
            returnHome();
        } else if (productBean.page.equals("login")) {
            // 登录
            if (mLoginCallBack != null) {
                // The listener gets the original, still-escaped jsonParams, not the stripped
                // string the other branches use.
                mLoginCallBack.onLoginCallBack(jsonParams, callbackId);
            }
        } else if (productBean.page.equals("/im/chat")) {
            // 直属客服IM详情
            ChatInfo chatInfo = new ChatInfo();
            // A one-to-one conversation with the peer named by params.identifier.
            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
            chatInfo.setId(productBean.params.identifier);
            // The Intent is built on the application context, which is not an Activity, so
            // FLAG_ACTIVITY_NEW_TASK is needed to start it.
            Intent ChatIntent = new Intent(AppApplication.getInstance(), ChatActivity.class);
            ChatIntent.putExtra("chatInfo", chatInfo);
            ChatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
            AppApplication.getInstance().startActivity(ChatIntent);
        } else if (productBean.page.equals("/liveRoom/pusher")) {
            Intent intent = new Intent(mContext, LivePushActivity.class);
            mContext.startActivity(intent);
            // Only this branch and the live products branch reply right away, with 0; the other
            // branches here send no reply.
            mWebView.sendResponse(0, callbackId);
        } else if (productBean.page.equals("/liveProducts")) {
            Intent intent = new Intent(mContext, LiveCenterGoodsActivity.class);
            mContext.startActivity(intent);
            mWebView.sendResponse(0, callbackId);
        } else if (productBean.page.equals("/nft/mine")) {
            // 返回NFT我的
            returnNftMine();
        } else if (productBean.page.equals("/nft/home")) {
            // 返回NFT首页
            returnNftHome();
        } else if (productBean.page.equals("/nft/detail")) {
            // The same stripped string is parsed a second time, into a bean whose params carry the
            // NFT uuid.
            JsNftDetailBean nftBean = gson.fromJson(realJsonStr, JsNftDetailBean.class);
            Intent intent = new Intent(mContext, NftDetailActivity.class);
            intent.putExtra("key_nft_detail", nftBean.params.uuid);
            intent.putExtra("key_from", "value_h5_open_nft");
            mContext.startActivity(intent);
        } else if (productBean.params.version == 3) {
            //自由艺人作品详情
            getWorksDetail(productBean.params.productId,productBean.params.merchantType,
                    productBean.params.activityId, callbackId);
        } else {
            // 直接调起各种商品页
            getProductInfo(productBean.page, productBean.params.productId,
                    productBean.params.activityId, callbackId);
        }
    }

    /**
     * redirectTo 调用小程序或其他界面的接口（H5页面里的跳转也要用）
     * @param jsonParams
     * @param callbackId
     */
    @JavascriptInterface
    public void redirectTo(String jsonParams, final String callbackId) {
        // 这里的json串用Java转义后会有\，先去掉
        String realJsonStr = StringEscapeUtils.unescapeJava(jsonParams);
        // 因为拿到的json串的最左最右都带有"号，需要去掉
        realJsonStr = realJsonStr.substring(1, realJsonStr.length() - 1);
        // 用Gson解析
        Gson gson = new Gson();
        // Unlike openNativePage, only two pages are recognised; any other page does nothing and
        // gets no reply.
        JsProductBean productBean = gson.fromJson(realJsonStr, JsProductBean.class);
        // Same launch and immediate 0 reply as the matching branch of openNativePage.
        if (productBean.page.equals("/liveRoom/pusher")) {
            Intent intent = new Intent(mContext, LivePushActivity.class);
            mContext.startActivity(intent);
            mWebView.sendResponse(0, callbackId);
        } else if (productBean.page.equals("/home")) {
            // 返回首页
            returnHome();
        }
    }

    /**
     * 回调扫一扫功能给H5
     * @param jsonParams
     */
    @JavascriptInterface
    public void scanCode(String jsonParams, final String callbackId) {
        // The raw, unstripped payload and the callback id go to the host; the host's listener is
        // then responsible for replying.
        if (mOnScanCodeCallBack != null) {
            mOnScanCodeCallBack.onScanCode(jsonParams, callbackId);
        }
    }

    /**
     * app调起前端微信支付
     * @param jsonParams
     */
    @JavascriptInterface
    public void pay(String jsonParams, final String callbackId) {
        // 这里的json串用Java转义后会有\，先去掉
        String realJsonStr = StringEscapeUtils.unescapeJava(jsonParams);
        // 因为拿到的json串的最左最右都带有"号，需要去掉
        realJsonStr = realJsonStr.substring(1, realJsonStr.length() - 1);
        // Unlike scanCode, the listener gets the unescaped, quote-stripped JSON.
        if (mOnWXPayCallBack != null) {
            mOnWXPayCallBack.onWXPayApi(realJsonStr, callbackId);
        }
    }

    /**
     * app调用打开头像和相册给前端知道
     * @param data 前端传输的data
     * @param callID 前端返回的id
     */
    @JavascriptInterface
    public void chooseImage(String data,final String callID) {
        ToastUtils.showShort("打开 --- " + data + ", callbackId --- " + callID);
    }

    /**
     * 分享到微信好友
     * @param jsonData
     * @param callbackId
     */
    @JavascriptInterface
    public void callAppShareToFriend(String jsonData, final String callbackId) {
        // The payload is logged before any parsing, so even malformed input is visible in the log.
        Log.d("JS call Android --- ", "分享到微信好友" + jsonData);
        // 这里的json串用Java转义后会有\，先去掉
        String realJsonStr = StringEscapeUtils.unescapeJava(jsonData);
        // 因为拿到的json串的最左最右都带有"号，需要去掉
        realJsonStr = realJsonStr.substring(1, realJsonStr.length() - 1);
        // 用Gson解析
        Gson gson = new Gson();
        // Parsing stops here; the image download and the share itself happen in
        // jsCallAppShareToFriend.
        JsShareFriendBean bean = gson.fromJson(realJsonStr, JsShareFriendBean.class);
        jsCallAppShareToFriend(bean, callbackId);
    }

    /**
     * 分享到微信朋友圈
     * @param jsonData
     * @param callbackId
     */
    @JavascriptInterface
    public void callAppShareToTimeline(String jsonData, final String callbackId) {
        // 这里的json串用Java转义后会有\，先去掉
        String realJsonStr = StringEscapeUtils.unescapeJava(jsonData);
        // 因为拿到的json串的最左最右都带有"号，需要去掉
        realJsonStr = realJsonStr.substring(1, realJsonStr.length() - 1);
        // 用Gson解析
        Gson gson = new Gson();
        // Same bean type as the friend share; only the target platform differs further down.
        JsShareFriendBean bean = gson.fromJson(realJsonStr, JsShareFriendBean.class);
        jsCallAppShareToTimeline(bean, callbackId);
    }

    /**
     * 分享微信小程序到对话框
     * @param jsonData
     * @param callbackId
     */
    @JavascriptInterface
    public void callWeAppShareToFriend(String jsonData, final String callbackId) {
        // Mini program share: load the cover image, reply to the page, then build and send the
        // session message.
        LogUtils.i("分享微信小程序到好友：" + jsonData);
        // 这里的json串用Java转义后会有\，先去掉
        String realJsonStr = StringEscapeUtils.unescapeJava(jsonData);
        // 因为拿到的json串的最左最右都带有"号，需要去掉
        realJsonStr = realJsonStr.substring(1, realJsonStr.length() - 1);
        // 用Gson解析
        Gson gson = new Gson();
        final ShareMiniInfoBean bean = gson.fromJson(realJsonStr, ShareMiniInfoBean.class);
        // With no bean or no cover image source, it returns quietly and the page gets no reply.
        if (bean == null || TextUtils.isEmpty(bean.hdImageData)) {
            return;
        }
        // autoAddImageHost runs before the download, so hdImageData may be a path without a host.
        BitmapUtils.returnBitmap(ImageUrlUtils.autoAddImageHost(bean.hdImageData), new HttpCallBackListener() {
            @Override
            public void onFinish(Bitmap response) {
                //返回结果给H5
                WXH5ResultBean wxh5ResultBean = new WXH5ResultBean();
                wxh5ResultBean.setCode(0);
                // Code 0 is sent once the image has loaded, before the share request is built, so
                // it confirms the download rather than the share itself.
                mWebView.sendResponse(wxh5ResultBean,callbackId);
                // The downloaded bitmap is compressed and attached as the message thumbnail.
                shareMiniProgram(response, bean);
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.showShort("分享失败");
                //返回失败结果给H5
                WXH5ResultBean wxh5ResultBean = new WXH5ResultBean();
                // A failed download shows a toast and replies with code 1.
                wxh5ResultBean.setCode(1);
                mWebView.sendResponse(wxh5ResultBean, callbackId);
            }
        });
    }

    /**
     * 前端向客户发送消息请求，准备订单卡片信息并转到客户界面
     * @param jsonParams
     * @param callbackId
     */
    @JavascriptInterface
    public void callAppSendIm(String jsonParams, final String callbackId) {
        // 这里的json串用Java转义后会有\，先去掉
        String realJsonStr = StringEscapeUtils.unescapeJava(jsonParams);
        // The raw payload is logged after unescaping and before the quotes are stripped.
        LogUtils.d("tester 1111111---- " + realJsonStr);
        // 因为拿到的json串的最左最右都带有"号，需要去掉
        realJsonStr = realJsonStr.substring(1, realJsonStr.length() - 1);
        // to names the peer to chat with; payload.description carries a second JSON document
        // nested as a string.
        JsIMInfoBean jsIMInfoBean = new Gson().fromJson(realJsonStr, JsIMInfoBean.class);
        //拼装订单卡片信息提供给IM
        String customerUuid = jsIMInfoBean.to;
        // Without a payload there is no card to build, so it returns with no reply.
        if(jsIMInfoBean.payload == null){
            return;
        }
        // The nested description is still escaped, so it is unescaped once more before it is
        // parsed below.
        String desc = jsIMInfoBean.payload.description;
        //转码
        String realDesc = StringEscapeUtils.unescapeJava(desc);

        Gson gson = new Gson();
        JsIMDescBean jsIMDescBean = gson.fromJson(realDesc, JsIMDescBean.class);
        if (jsIMDescBean != null) {
            CustomGoodsMessage goodsInfo = new CustomGoodsMessage();
            // The card type is fixed to "orderCard" here, whatever the description contains.
            goodsInfo._type  = "orderCard";
            goodsInfo._sender = jsIMDescBean._sender;
            goodsInfo.porductName = jsIMDescBean.porductName;
            goodsInfo.productIcon = jsIMDescBean.productIcon;
            goodsInfo.price = jsIMDescBean.price;
            goodsInfo.orderNo = jsIMDescBean.orderNo;
            // Concatenating with an empty string turns the numeric status into text, because the
            // card stores it as a string.
            goodsInfo.orderStatus = "" + jsIMDescBean.orderSatus;
            goodsInfo.orderSatusStr = jsIMDescBean.orderSatusStr;
            goodsInfo.orderTitle = jsIMDescBean.orderTitle;
            // The offline message comes from the outer bean, not from the nested description.
            goodsInfo.offLineMsg = jsIMInfoBean.offLineMsg;

            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
            chatInfo.setId(customerUuid);

            // As with the /im/chat branch, the launch uses the application context, so NEW_TASK is
            // required.
            final Intent intent = new Intent(AppApplication.getInstance(), ChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            intent.putExtra("goods_info", goodsInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
            AppApplication.getInstance().startActivity(intent);
            WXH5ResultBean wxh5ResultBean = new WXH5ResultBean();
            wxh5ResultBean.setCode(0);
            // Code 0 is sent only after the chat screen has been asked to open; if the description
            // parses to null, nothing is sent.
            mWebView.sendResponse(wxh5ResultBean,callbackId);
        }
    }


    /**
     * 关闭webview
     *
     * @param callbackId
     */
    @JavascriptInterface
    public void closeWebview(String jsonData, String callbackId) {
        // With no payload, a payload that parses to null, or no refreshUserStatus field, the host
        // is told not to refresh.
        boolean isFresh = false;
        // An empty or null payload skips the parsing entirely but still closes the page and
        // replies.
        if (!TextUtils.isEmpty(jsonData)) {
            // 这里的json串用Java转义后会有\，先去掉
            String realJsonStr = StringEscapeUtils.unescapeJava(jsonData);
            // 因为拿到的json串的最左最右都带有"号，需要去掉
            realJsonStr = realJsonStr.substring(1, realJsonStr.length() - 1);
            // 用Gson解析
            JsCloseWebViewBean bean = new Gson().fromJson(realJsonStr, JsCloseWebViewBean.class);
            LogUtils.d("调用app 关闭webview ---- " + realJsonStr);
            if (bean != null) {
                // The close reason "report" also shows a toast confirming that the report was
                // sent.
                if ("report".equals(bean.close)) {
                    ToastUtils.showShort("举报成功！");
                }
                isFresh = bean.refreshUserStatus;
            }
        }


        // The host's listener does the actual closing; without one, the page is only told 0.
        if (mOnCloseWebViewCallback != null) {
            mOnCloseWebViewCallback.onCloseWebView(isFresh);
        }

        // The reply is sent on every path, after the listener has run.
        mWebView.sendResponse(0, callbackId);
    }


    /**
     * 获取app的token
     *
     * @param jsonData
     * @param callbackId
     */
    @JavascriptInterface
    public void getToken(String jsonData, String callbackId) {
        // Reads the stored "X-TOKEN" string from shared preferences on each call; nothing is
        // cached in this class.
        String accessToken = SPUtils.getInstance().getString("X-TOKEN");
        JsResultBean jsResultBean = new JsResultBean();
        jsResultBean.code = 0;
        // Code 0 is sent even when no token is stored; data then holds whatever getString returns
        // for a missing key.
        jsResultBean.data = accessToken;
        mWebView.sendResponse(jsResultBean, callbackId);
    }

    /**
     * 设置Js全局缓存
     * @param jsonData
     */
    @JavascriptInterface
    public void updateGlobalConfig(String jsonData,String callbackId) {
        // 用Gson解析
        Gson gson = new Gson();
        JsGlobalConfigBean bean = gson.fromJson(jsonData, JsGlobalConfigBean.class);
    }

    /**
     * js调起APP跳转小程序
     * @param jsonData
     * @param callbackId
     */
    @JavascriptInterface
    public void callAppOpenMp(String jsonData, final String callbackId) {
        // An empty payload does nothing; no reply is sent on any path of this method.
        if (!TextUtils.isEmpty(jsonData)) {
            // 这里的json串用Java转义后会有\，先去掉
            String realJsonStr = StringEscapeUtils.unescapeJava(jsonData);
            // 因为拿到的json串的最左最右都带有"号，需要去掉
            realJsonStr = realJsonStr.substring(1, realJsonStr.length() - 1);
            // 用Gson解析
            JsCallAppOpenMpBean bean = new Gson().fromJson(realJsonStr, JsCallAppOpenMpBean.class);
            // A new API handle is created on each call; the bean's userName, path and type are
            // passed through as they are.
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = bean.userName; // 小程序原始id
            req.path = bean.path;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = bean.miniprogramType;// 可选打开 开发版，体验版和正式版,发布后为WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
            api.sendReq(req);
        }
    }

    /**
     * 获取app的版本
     *
     * @param jsonData
     * @param callbackId
     */
    @JavascriptInterface
    public void getAppVersion(String jsonData, String callbackId) {
        // The version name is read from the app's package info on each call and returned with code
        // 0.
        String versionName = AppUtils.getVersionName(mContext);
        JsAppVersionBean jsAppVersionBean = new JsAppVersionBean();
        jsAppVersionBean.setCode(0);
        jsAppVersionBean.setData(versionName);
        mWebView.sendResponse(jsAppVersionBean, callbackId);
    }

    /**
     * Fixed reply for the base class's plain send hook; it ignores its argument.
     */
    @Override
    public String send(String s) {
        return "it is default response";
    }

    // H5发来的打开商品信息的接口
    private void getProductInfo(String page, final String productId, final String activityId,
                                final String callbackId) {
        // Only "/product/detail" starts a lookup; any other page falls through with no action and
        // no reply.
        if (!"/product/detail".equals(page)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("uuid", productId);
        // An asynchronous request; the detail screen opens only once the answer arrives, and
        // callbackId is never answered.
        RequestManager.getInstance(BaseApplication.getInstance()).requestAsyn("product/getInfo",
                0, params, new RequestManager.ReqCallBack<Object>() {
                    @Override
                    public void onReqSuccess(Object response) {
                        // The response is turned back into text with toString and parsed again
                        // with fastjson, not Gson.
                        if (response != null) {
                            // 解析商品详情
                            ProductInfo productInfo = JSON.parseObject(response.toString(),
                                    ProductInfo.class);
                            if (productInfo != null) {
                                // Only code 0 with data present counts as success; any other code
                                // shows the error toast.
                                if (productInfo.code == 0 && productInfo.data != null) {
                                    // 根据商品类型跳转商品详情
                                    if (productInfo.data.productType == 0) {
                                        // 打开商城模式的详情
                                        Intent intent = new Intent(mContext, GoodsDetailOpActivity.class);
                                        // productType 0 opens the shop-style detail and passes the
                                        // activity id along with the uuid.
                                        intent.putExtra("goods_uuid", productId);
                                        intent.putExtra("key_activity_id", activityId);
                                        mContext.startActivity(intent);
                                    } else if (productInfo.data.productType == 1) {
                                        // 打开拍卖模式的详情
                                        Intent intent = new Intent(mContext, GoodsDetailAuctionActivity.class);
                                        // productType 1 opens the auction detail, which gets only
                                        // the uuid; other types open nothing.
                                        intent.putExtra("goods_uuid", productId);
                                        mContext.startActivity(intent);
                                    }
                                } else {
                                    // Same toast text as a failed request, so the user cannot tell
                                    // the two cases apart.
                                    ToastUtils.showShort("网络请求出错");
                                }
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // The failure is shown only as a toast; the page is not told.
                        ToastUtils.showShort("网络请求出错");
                    }
                });
    }

    /**
     * merchantType picks the screen: 2 opens the self-employed detail, 3 or 4 opens the master
     * works detail, and any other value does nothing. callbackId is not used.
     */
    private void getWorksDetail(String uuid,int merchantType,String activityId, final String callbackId) {
        if(merchantType == 2){
            Intent intent = new Intent(mContext, SelfEmployedDetailActivity.class);
            intent.putExtra("goods_uuid", uuid);
            intent.putExtra("key_activity_id",activityId);
            mContext.startActivity(intent);
        } else if(merchantType == 3 ||merchantType == 4 ){
            // Same extras as the type 2 branch; only the target screen differs.
            Intent intent = new Intent(mContext, MasterWorksDetailActivity.class);
            intent.putExtra("goods_uuid", uuid);
            intent.putExtra("key_activity_id",activityId);
            mContext.startActivity(intent);
        }
    }

    //跳转到个人大师店铺
    private void openMasterStorePage(String merchantId,  final String callbackId) {
        // The master store expects its id under "key_merchant_id", while the plain store below
        // uses "merchant_no".
        Intent intent = new Intent(mContext, MasterStoreActivity.class);
        intent.putExtra("key_merchant_id",merchantId);
        mContext.startActivity(intent);
    }

    /**
     * Opens the shop or gallery screen for the given merchant; callbackId is not used.
     */
    private void openStorePage(String merchantId, final String callbackId) {
        Intent intent = new Intent(mContext, StoreActivity.class);
        // The same merchantId value goes under a different key than the one the master store
        // reads.
        intent.putExtra("merchant_no", merchantId);
        mContext.startActivity(intent);
    }

    /**
     * Starts MainActivity with a marker extra that the receiving screen can check to switch to its
     * home tab.
     */
    private void returnHome() {
        Intent intent = new Intent(mContext, MainActivity.class);
        // The key and value are both plain markers; the receiver only needs to see that they are
        // present.
        intent.putExtra("key_return_home", "value_return_home");
        mContext.startActivity(intent);
    }

    /**
     * 返回NFT首页
     */
    private void returnNftHome() {
        // Opens the NFT screen with no extras.
        Intent intent = new Intent(mContext, NftActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 返回NFT/我的
     */
    private void returnNftMine() {
        // 移除订单页面
        EventBus.getDefault().post(new NftCreateOrderEvent());
        // The event is posted before the launch, so subscribers get it before the NFT screen
        // starts; the extra asks that screen to show its mine section.
        Intent intent = new Intent(mContext, NftActivity.class);
        intent.putExtra("key_return_nft_mine", "value_return_nft_mine");
        mContext.startActivity(intent);
    }

    /**
     * 关闭Web界面回调
     */
    private OnCloseWebViewCallback mOnCloseWebViewCallback;

    /**
     * Must be set before the page calls closeWebview; until then, closing only sends the page a
     * reply.
     */
    public void setOnCloseWebViewCallback(OnCloseWebViewCallback callback) {
        this.mOnCloseWebViewCallback = callback;
    }

    /**
     * isFresh carries the page's refreshUserStatus flag, or false when there is none.
     */
    public interface OnCloseWebViewCallback {
        void onCloseWebView(boolean isFresh);
    }

    /**
     * 通过js调系统的扫一扫接口
     */
    public void setOnScanCodeBack(OnScanCodeCallBack scanCodeBack) {
        // Must be set before the page calls scanCode; while it is null, scan requests are dropped
        // with no reply.
        mOnScanCodeCallBack = scanCodeBack;
    }

    /**
     * Null until setOnScanCodeBack is called.
     */
    private OnScanCodeCallBack mOnScanCodeCallBack;

    /**
     * Gets the raw page payload and the callback id the host must answer.
     */
    public interface OnScanCodeCallBack {
        void onScanCode(String msg, String callbackId);
    }

    /**
     * 设置微信支付回调
     *
     */
    public void setOnWXPayCallBack(OnWXPayCallBack callBack) {
        // Must be set before the page calls pay; while it is null, payment requests are dropped
        // with no reply.
        mOnWXPayCallBack = callBack;
    }

    /**
     * Null until setOnWXPayCallBack is called.
     */
    private OnWXPayCallBack mOnWXPayCallBack;

    /**
     * msg is the unescaped JSON with its wrapping quotes removed.
     */
    public interface OnWXPayCallBack {
        void onWXPayApi(String msg, String callbackId);
    }

    /**
     * H5调用native登录
     *
     */
    public void setOnH5ForNativeLoginCallBack(OnH5ForNativeLoginCallBack callBack) {
        // Used by openNativePage when page is "login"; while it is null, that request is dropped.
        mLoginCallBack = callBack;
    }

    /**
     * Null until setOnH5ForNativeLoginCallBack is called.
     */
    private OnH5ForNativeLoginCallBack mLoginCallBack;

    /**
     * msg is the original escaped payload, not the stripped one.
     */
    public interface OnH5ForNativeLoginCallBack {
        void onLoginCallBack(String msg, String callbackId);
    }

    /**
     * 分享给微信好友
     * @param bean
     * @param callbackId
     */
    private void jsCallAppShareToFriend(final JsShareFriendBean bean, final String callbackId) {
        // Without an image URL, no share is attempted and no reply is sent.
        if (TextUtils.isEmpty(bean.imgUrl)) {
            return;
        }
        // The share is built only after the image has downloaded, because the bitmap is passed as
        // the share's image data.
        BitmapUtils.returnBitmap(bean.imgUrl, new HttpCallBackListener() {
            @Override
            public void onFinish(Bitmap response) {
                // 发起分享
                ShareParams shareParams = new ShareParams();
                shareParams.setTitle(bean.title);
                shareParams.setText(bean.desc);
                // Share type 3 is passed to the share library as is, along with the link, title,
                // text and image.
                shareParams.setShareType(3);
                shareParams.setUrl(bean.link);
                shareParams.setImageData(response);
                // Wechat.Name sends to a single chat; the timeline version below uses
                // WechatMoments.Name.
                JShareInterface.share(Wechat.Name, shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // 分享成功
                        ShareResultBean shareResultBean = new ShareResultBean();
                        // Only a completed share replies with 0.
                        shareResultBean.code = 0;
                        mWebView.sendResponse(shareResultBean, callbackId);
                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {
                        // 分享失败
                        ShareResultBean shareResultBean = new ShareResultBean();
                        // An error is reported as 1, the same code used for a cancel.
                        shareResultBean.code = 1;
                        mWebView.sendResponse(shareResultBean, callbackId);
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        // 分享取消
                        ShareResultBean shareResultBean = new ShareResultBean();
                        // A cancel is treated as a failure, so the page sees 1 and cannot tell it
                        // from an error.
                        shareResultBean.code = 1;
                        mWebView.sendResponse(shareResultBean, callbackId);
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                // A failed image download gets a toast and code 1; the share library is never
                // called.
                ToastUtils.showShort("分享失败");
                ShareResultBean shareResultBean = new ShareResultBean();
                shareResultBean.code = 1;
                mWebView.sendResponse(shareResultBean, callbackId);
            }
        });
    }

    /**
     * 分享给微信朋友圈
     * @param bean
     * @param callbackId
     */
    private void jsCallAppShareToTimeline(final JsShareFriendBean bean, final String callbackId) {
        // Same guard as the friend share: with no image URL, it returns with no reply.
        if (TextUtils.isEmpty(bean.imgUrl)) {
            return;
        }
        // Same flow as jsCallAppShareToFriend; only the platform name passed to share differs.
        BitmapUtils.returnBitmap(bean.imgUrl, new HttpCallBackListener() {
            @Override
            public void onFinish(Bitmap response) {
                ShareParams shareParams = new ShareParams();
                shareParams.setTitle(bean.title);
                shareParams.setText(bean.desc);
                shareParams.setShareType(3);
                shareParams.setUrl(bean.link);
                shareParams.setImageData(response);
                // The timeline platform, with the same parameters as the single-chat share.
                JShareInterface.share(WechatMoments.Name, shareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // 分享成功
                        ShareResultBean shareResultBean = new ShareResultBean();
                        // Same reply codes as the friend share: 0 on completion, 1 on error or
                        // cancel.
                        shareResultBean.code = 0;
                        mWebView.sendResponse(shareResultBean, callbackId);
                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {
                        // 分享失败
                        ShareResultBean shareResultBean = new ShareResultBean();
                        shareResultBean.code = 1;
                        mWebView.sendResponse(shareResultBean, callbackId);
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        // 分享取消
                        ShareResultBean shareResultBean = new ShareResultBean();
                        shareResultBean.code = 1;
                        mWebView.sendResponse(shareResultBean, callbackId);
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                // A download failure gets a toast and code 1 without reaching the share library.
                ToastUtils.showShort("分享失败");
                ShareResultBean shareResultBean = new ShareResultBean();
                shareResultBean.code = 1;
                mWebView.sendResponse(shareResultBean, callbackId);
            }
        });
    }

    /**
     * 分享小程序
     */
    private void shareMiniProgram(Bitmap bitmap, ShareMiniInfoBean shareMiniBean) {
        //压缩缩略图到小于128kb
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first pass is at quality 100; the loop below runs only if that result is over 128
        // KB.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        // Quality drops by 10 on each pass, so there are at most ten more passes: 90, 80 and so on
        // down to 0.
        int quality = 100;
        // The loop stops at or below 128 * 1024 = 131072 bytes, or when quality reaches 0. At
        // quality 0 the loop ends even if the result is still larger.
        while (out.toByteArray().length > 128 * 1024 && quality > 0) {
            out.reset();
            // Example: 200 KB at 100, then 150 KB at 90, then 120 KB at 80 stops the loop, and the
            // 80 result is kept.
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            LogUtils.i("压缩后的大小 ： " + out.toByteArray().length / 1024 + "k");
        }
        // The output is reset before each pass, so this holds only the last compression.
        byte[] thumbData = out.toByteArray();

        // The type comes from the page, while userName and the fallback web page URL come from
        // SDKConfig.
        int type = shareMiniBean.miniprogramType;

        // A new API handle is made from the application context on each share.
        IWXAPI api = WXAPIFactory.createWXAPI(AppApplication.getInstance().getApplicationContext(), "YOUR_WECHAT_APP_ID");
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = SDKConfig.getBaseUrl(); // 兼容低版本的网页链接
        miniProgramObject.miniprogramType = type;// 正式版:0，测试版:1，体验版:2
        miniProgramObject.userName = SDKConfig.getMiniProgramUserName();     // 小程序原始id
        miniProgramObject.path = shareMiniBean.path;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"

        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = shareMiniBean.title;					// 小程序消息title
        msg.description = shareMiniBean.title;				// 小程序消息desc
        msg.thumbData = thumbData;						// 小程序消息封面图片，小于128k

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "miniProgram" followed by the current time in milliseconds, which
        // keeps tags of calls made at different milliseconds apart.
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // Only a single-chat scene is set here, so this share never goes to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession; // 目前支持会话 WXSceneSession ，
        api.sendReq(req);
    }

    /**
     * A null type gives just the millisecond count, for example "12345"; "miniProgram" gives
     * "miniProgram12345".
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
