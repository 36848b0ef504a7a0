// Stand-in for JShare's JShareInterface: hands a WeChat share to the WeChat OpenSDK and tells the listener whether WeChat took it.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

public class JShareInterface {

    private static final int ACTION_SHARE = 9;
    private static final int SHARE_IMAGE = 2;
    private static final int SHARE_WEBPAGE = 3;
    private static final int THUMB_SIZE = 150;

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        boolean moments = WechatMoments.Name.equals(platformName);
        Platform platform = moments ? new WechatMoments() : new Wechat();

        WXMediaMessage message = new WXMediaMessage();
        message.title = params.getTitle();
        message.description = params.getText();
        Bitmap image = params.getImageData();
        if (params.getShareType() == SHARE_IMAGE && image != null) {
            message.mediaObject = new WXImageObject(image);
        } else if (params.getShareType() == SHARE_WEBPAGE) {
            message.mediaObject = new WXWebpageObject(params.getUrl());
        } else {
            // Any other type, including music, video and file shares that JShare supports for
            // WeChat, is sent here as plain text.
            message.mediaObject = new WXTextObject(params.getText());
        }
        if (image != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(image, THUMB_SIZE, Math.max(THUMB_SIZE * image.getHeight() / Math.max(image.getWidth(), 1), 1), true));
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = moments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        IWXAPI api = WXAPIFactory.createWXAPI(application(), null);
        boolean sent = api.sendReq(req);
        if (listener == null) {
            return;
        }
        // Completion is reported as soon as the OpenSDK accepts the request, not after WeChat
        // replies, and onCancel is never called.
        if (sent) {
            listener.onComplete(platform, ACTION_SHARE, new HashMap<>());
        } else {
            listener.onError(platform, ACTION_SHARE, 1, new IllegalStateException("WeChat did not take the share"));
        }
    }

    // The app never initialises JShare, so the running application is looked up here.
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
