/*
 * Builds a share card for a live room from the ReadyToPushBean in the arguments: cover, anchor
 * avatar, title, room name, fan count and start time. It then starts the QR-code and share-link
 * requests, which complete independently. The share buttons are wired only after the link request
 * succeeds, so until then tapping them does nothing. The WeChat button downloads the cover,
 * compresses it into a thumbnail and sends a mini-program card to a chat. The save button renders
 * the card layout to a bitmap and stores it. Fields filled at each step (mLink, mTitle, mText,
 * mCover) are read later by shareMiniProgram.
 */
package com.garsarix.live.ui.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garsarix.R;
import com.garsarix.app.AppApplication;
import com.garsarix.base.BaseApplication;
import com.garsarix.config.SDKConfig;
import com.garsarix.data.network.request.RequestManager;
import com.garsarix.live.model.entity.LiveQrCodeBean;
import com.garsarix.live.model.entity.LiveShareLinkBean;
import com.garsarix.model.ReadyToPushBean;
import com.garsarix.utils.BitmapUtils;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.HttpCallBackListener;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.imageload.StorageUtil;
import com.garsarix.widget.CircleImageView;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/**
 * @description: 直播间 分享弹窗
 */
public class LiveAnchorShareDialog extends BaseAwesomeDialog {

    private LinearLayout llWechatFriend;
    private LinearLayout llShareSave;
    private TextView tvCancel;
    private ReadyToPushBean mBean;
    /**
     * Copied from the bean in convertView and passed to shareMiniProgram when sharing.
     */
    String mRoomId;
    String mRecordId;

    /**
     * Set only when share/link succeeds, and initShare runs only after that, so shareMiniProgram
     * always reads it already set.
     */
    private String mLink;
    /**
     * Holds the room title too; it becomes the card description while mTitle is the card title.
     */
    private String mText;
    private String mCover;

    /**
     * Boxed value from the bean; String.valueOf turns a null here into the text "null" before it
     * reaches the date formatter.
     */
    private Long mStartTime;

    private RelativeLayout rlCover;
    private ImageView ivCover;

    private TextView tvLiveTitle;
    private CircleImageView civAnchorAvatar;
    private TextView tvRoomName;
    private TextView tvFans;
    private TextView tvOpenDate;
    private ImageView ivLiveQrCode;

    private String mTitle;

    /**
     * The bean goes into the arguments Bundle under "push", where convertView reads it back.
     */
    public static LiveAnchorShareDialog newInstance(ReadyToPushBean data) {
        Bundle args = new Bundle();
        args.putSerializable("push", data);
        LiveAnchorShareDialog frag = new LiveAnchorShareDialog();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_live_anchor_share;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        llWechatFriend = holder.getView(R.id.ll_wechat_friend);
        llShareSave = holder.getView(R.id.ll_share_save);
        tvCancel = holder.getView(R.id.tv_cancel);

        rlCover = holder.getView(R.id.rl_cover);
        ivCover = holder.getView(R.id.iv_cover);
        tvLiveTitle = holder.getView(R.id.tv_live_title);
        civAnchorAvatar = holder.getView(R.id.civ_anchor_avatar);
        tvRoomName = holder.getView(R.id.tv_room_name);
        tvFans = holder.getView(R.id.tv_fans);
        tvOpenDate = holder.getView(R.id.tv_open_date);
        ivLiveQrCode = holder.getView(R.id.iv_live_qr_code);

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        // With no bean, only cancel is wired: the card stays empty and no request is made.
        mBean = (ReadyToPushBean) getArguments().getSerializable("push");
        if (mBean == null) {
            return;
        }
        mRoomId = mBean.roomId;
        mRecordId = mBean.recordId;
        mStartTime = mBean.startTime;
        // mCover is the same posterImg URL shown on the card, and the WeChat thumbnail is
        // downloaded from it.
        mCover = ImageUrlUtils.autoAddImageHost(mBean.posterImg);
        mTitle = mBean.title;
        mText = mBean.title;

        setData();
    }

    private void setData() {
        //直播间封面
        Glide.with(getActivity()).load(ImageUrlUtils.autoAddImageHost(mBean.posterImg)).into(ivCover);
        //主播头像
        Glide.with(getActivity()).load(ImageUrlUtils.autoAddImageHost(mBean.headImg)).into(civAnchorAvatar);
        //开播时间
        tvOpenDate.setText("开播时间：" + DateUtil.getDateMDHM(String.valueOf(mStartTime)));
        //直播间名称
        tvRoomName.setText(mBean.roomName);
        //直播间标题
        tvLiveTitle.setText(mBean.title);
        //主播粉丝数
        if (mBean.getMerchant() != null)
            tvFans.setText(StringUtils.viewCountFormat(mBean.getMerchant().fansCount) + " 粉丝");
        //生成二维码
        getQrCode(mBean.roomId);
        //获取直播间分享链接
        getLiveShareLink(mBean.roomId);
    }

    /**
     * 初始化分享
     */
    private void initShare() {
        //分享微信小程序
        llWechatFriend.setOnClickListener(v -> {
            //先将 String 转换成 bitmap
            BitmapUtils.returnBitmap(mCover, new HttpCallBackListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    // Runs when the cover download finishes; it shares using the fields already
                    // filled in, not any view.
                    shareMiniProgram(bitmap, mRoomId, mRecordId);
                }

                @Override
                public void onError(Exception e) {
                    ToastUtils.showShort("分享失败");
                }
            });

            // Dismisses right after starting the download without waiting for it, so the callback
            // runs after the dialog has closed.
            dismiss();
        });

        //保存图片
        llShareSave.setOnClickListener(v -> {
            // Captures rlCover as currently drawn, so the saved image includes the QR code only if
            // it has loaded by then.
            StorageUtil.saveBitmap(getActivity(), BitmapUtils.getViewBitmap(rlCover));
            dismiss();
        });
    }

    /**
     * 生成二维码
     */
    private void getQrCode(String mRoomId) {
        // Asks share/qrCode for a mini-app QR code, using share type 10 and the room id as target.
        HashMap<String, String> map = new HashMap<>();
        map.put("isWxMiniApp", "1");
        map.put("shareType", String.valueOf(10));
        map.put("targetId", mRoomId);
        RequestManager.getInstance(BaseApplication.getInstance()).requestAsyn("share/qrCode", 0, map, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {

                if (result == null)
                    return;

                // The raw result is parsed with fastjson; code 0 means success, and any other code
                // shows the server message.
                LiveQrCodeBean mQrCodeBean = JSON.parseObject(result.toString(), LiveQrCodeBean.class);
                if (mQrCodeBean == null)
                    return;

                if (mQrCodeBean.code != 0) {
                    ToastUtils.showShort(mQrCodeBean.message);
                    return;
                }

                // The dialog may already be closed when the response arrives, so loading stops
                // when there is no activity.
                if (getActivity() == null)
                    return;

                Glide.with(getActivity()).load(ImageUrlUtils.autoAddImageHost(mQrCodeBean.data.qrCodeUrl)).into(ivLiveQrCode);
                System.out.println("直播间 获取二维码 link --- " + mQrCodeBean.data.shareUrl);

            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    private void getLiveShareLink(String mRoomId) {

        HashMap<String, String> map = new HashMap<>();
        // Uses the same share type and target as the QR request, without the mini-app flag.
        map.put("shareType", String.valueOf(10));
        map.put("targetId", mRoomId);
        RequestManager.getInstance(BaseApplication.getInstance()).requestAsyn("share/link", 0, map, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {

                if (result == null)
                    return;

                LiveShareLinkBean mLinkBean = JSON.parseObject(result.toString(), LiveShareLinkBean.class);
                if (mLinkBean == null)
                    return;

                if (mLinkBean.code != 0) {
                    ToastUtils.showShort(mLinkBean.message);
                    return;
                }

                // Any early return here leaves the share buttons unwired.
                if (mLinkBean.data == null)
                    return;

                // mLink must be set before initShare, because the WeChat share reads it to build
                // the mini-program path.
                mLink = mLinkBean.data.shareUrl;
                System.out.println("直播间 获取分享链接 --- " + mLink);
                //初始化分享
                initShare();
            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    /**
     * Compresses the thumbnail as JPEG, starting at quality 100 and dropping 10 each round until
     * the result is at most 128 KB or quality reaches 0. For example, a 300 KB result at 100 is
     * retried at 90, 80, and so on. The size check counts bytes, so 131,000 bytes is under
     * 131,072 and passes.
     */
    final void shareMiniProgram(Bitmap bmp, String mRoomId, String mRecordId) {

        // The full downloaded cover is used as is and is not scaled before compression.
        Bitmap thumb = bmp;
        int size = 128;
        int qualityVal = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        while (baos.toByteArray().length > size * 1024 && qualityVal > 0) {
            // The reset makes each round replace the previous output instead of appending to it.
            baos.reset();
            qualityVal -= 10;
            thumb.compress(Bitmap.CompressFormat.JPEG, qualityVal, baos);
            // The logged size uses integer division, so 131,000 bytes logs as 127k.
            LogUtils.i("压缩后的大小 ： " + (baos.toByteArray().length / 1024) + "k");
        }
        //数组容量应该不大于128KB
        byte[] bytes = baos.toByteArray();

        // A WeChat API instance is created for each share, bound to the application context and
        // app id.
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(AppApplication.getInstance().getApplicationContext(), "YOUR_WX_APP_ID");
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = SDKConfig.getBaseUrl();
        miniProgramObj.miniprogramType = SDKConfig.getMiniProgramType();
        //小程序原始id
        miniProgramObj.userName = SDKConfig.getMiniProgramUserName();

        // The mini-program page path is derived from the share link fetched earlier.
        miniProgramObj.path = NetworkUtil.getMiniSharePath(mLink);
        System.out.println("直播间 link = " + NetworkUtil.getMiniSharePath(mLink));
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = mTitle;
        msg.description = mText;
        msg.thumbData = bytes;
        // Gives "miniProgram" followed by the current milliseconds, so repeated shares get
        // different ids.
        String transaction = buildTransaction("miniProgram"); //唯一标识请求序列号
        // The id is saved under key_live_share_mini, so it can still be read after sendReq
        // returns.
        SPUtils.getInstance().put("key_live_share_mini", transaction);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        // WXSceneSession sends the card to a chat rather than to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mWxApi.sendReq(req);
    }

    private static String buildTransaction(final String type) {
        // A null type gives the milliseconds alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
