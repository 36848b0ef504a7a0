/*
 * Builds a share card for a goods item from a ShareInfo passed in the arguments, and offers four
 * actions: share to a WeChat chat, share to WeChat Moments, copy the link, or save the card as an
 * image. convertView looks up the views, copies the ShareInfo fields into member fields and adds
 * the current user's name and avatar from SPUtils. It then calls initView to fill the card and
 * initShare to attach the action handlers, whose lambdas read those fields when tapped. Each
 * action dismisses the dialog. A separate helper sends a mini-program card through the WeChat SDK.
 */
package com.garsarix.ui.main.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.garsarix.R;
import com.garsarix.app.AppApplication;
import com.garsarix.config.SDKConfig;
import com.garsarix.model.ShareInfo;
import com.garsarix.utils.BitmapUtils;
import com.garsarix.utils.ClipboardUtils;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.HttpCallBackListener;
import com.garsarix.utils.SPUtils;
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
import java.text.DecimalFormat;

public class ShareDialog extends BaseAwesomeDialog {

    private ImageView ivIcon;
    private CircleImageView civUserAvatar;
    private TextView tvUserName;
    private TextView tvPrice;
    private TextView tvGoodsName;
    private ImageView ivQrCode;
    private LinearLayout llShareLayout;
    private LinearLayout llSaveImage;
    private LinearLayout llWechatFriend;
    private LinearLayout llWechatCircle;
    private LinearLayout llCopyLink;
    private LinearLayout llAuction;
    private TextView tvDate;
    private RelativeLayout rlLayout;
    private TextView tvAucStatus;
    private LinearLayout llPrice;
    private TextView tvPriceTitle;

    private String mUserName;
    private String mUserAvatar;
    private String mGoodsName;
    private String mCoverUrl;
    /**
     * Price in hundredths of the displayed unit: initView divides it by 100, so 12345 shows as
     * 123.45.
     */
    private long mPrice;
    private String mQrCodeUrl;
    private String mEndTime;
    private String mTargetId;
    /**
     * Only a value of 1 shows the auction bar; any other value is shown as a fixed price.
     */
    private int mGoodsType;
    /**
     * Only read when mGoodsType is 1: 0 means bidding is open, and any other value is shown as
     * ended.
     */
    private int mAucStatus;

    public static ShareDialog newInstance(ShareInfo shareInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareInfo", shareInfo);
        ShareDialog dialog = new ShareDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    private ShareInfo mShareInfo;

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        ivIcon = holder.getView(R.id.iv_icon);
        llAuction = holder.getView(R.id.ll_auction);
        rlLayout = holder.getView(R.id.rl_layout);
        tvDate = holder.getView(R.id.tv_date);
        civUserAvatar = holder.getView(R.id.civ_user_avatar);
        tvUserName = holder.getView(R.id.tv_user_name);
        llPrice = holder.getView(R.id.ll_price);
        tvPrice = holder.getView(R.id.tv_price);
        tvGoodsName = holder.getView(R.id.tv_goods_name);
        ivQrCode = holder.getView(R.id.iv_qr_code);
        llShareLayout = holder.getView(R.id.cl_share);
        llSaveImage = holder.getView(R.id.ll_share_save);
        llWechatFriend = holder.getView(R.id.ll_wechat_friend);
        llWechatCircle = holder.getView(R.id.ll_wechat_circle);
        llCopyLink = holder.getView(R.id.ll_copy_link);
        tvAucStatus = holder.getView(R.id.tv_auc_status);
        tvPriceTitle = holder.getView(R.id.tv_price_title);

        // Cancel only dismisses, without any callback.
        holder.getView(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });

        mShareInfo = (ShareInfo) getArguments().getSerializable("shareInfo");
        if (mShareInfo != null) {
            mTargetId = mShareInfo.getTargetId();
            mGoodsName = mShareInfo.getGoodsName();
            mCoverUrl = mShareInfo.getGoodsCover();
            mPrice = mShareInfo.getPrice();
            mEndTime = mShareInfo.getEntTime();
            mQrCodeUrl = mShareInfo.getQrCodeUrl();
            // mLink, mTitle and mText feed the WeChat share parameters and the copied link, and
            // the title reuses the goods name.
            mLink = mShareInfo.getShareUrl();
            mTitle = mShareInfo.getGoodsName();
            mText = mShareInfo.getContent();
        }
        // Read from SPUtils each time the view is set up, so the card shows the currently stored
        // user rather than anything from ShareInfo.
        mUserAvatar = SPUtils.getInstance().getString("user_avatar");
        mUserName = SPUtils.getInstance().getString("user_name");
        initView();
        initShare();
    }

    private void initView() {
        tvGoodsName.setText(mGoodsName);
        Glide.with(getActivity()).load(mCoverUrl).into(ivIcon);
        // The price is converted to double before dividing so the fraction is kept, where integer
        // division would turn 199 into 1. The pattern ##.## drops trailing zeros, giving 1.99 for
        // 199, 1.5 for 150 and 2 for 200.
        double price = mPrice;
        price /= 100;
        DecimalFormat df = new DecimalFormat("##.##");
        tvPrice.setText(df.format(price));
        tvUserName.setText(mUserName);
        // Falls back to the default avatar image when loading fails, for example when no avatar
        // was stored.
        Glide.with(getActivity()).load(mUserAvatar).error(R.mipmap.ic_user_avatar).into(civUserAvatar);
        Glide.with(getActivity()).load(mQrCodeUrl).into(ivQrCode);
        mGoodsType = mShareInfo.goodsType;
        if (mGoodsType == 1) { //拍品
            mAucStatus = mShareInfo.aucStatus;
            llAuction.setVisibility(View.VISIBLE);
            // Status 0 gets the red background and the current price label, and every other status
            // gets the grey ended style and the closing price label.
            if (mAucStatus == 0) { //竞拍中
                tvAucStatus.setText("正在竞拍");
                llAuction.setBackgroundColor(getResources().getColor(R.color.lightRed2));
                tvPriceTitle.setText("当前价 ￥");
            } else {
                tvAucStatus.setText("拍卖结束");
                llAuction.setBackgroundColor(getResources().getColor(R.color.lightGrey));
                tvPriceTitle.setText("截拍价 ￥");

            }
            // The end time is formatted by DateUtil and shown only for auction items. Other goods
            // hide the auction bar and use the fixed price label.
            String endTime = DateUtil.getDateFormatMdHm(mEndTime);
            tvDate.setText(endTime + " 结束");
        } else {
            llAuction.setVisibility(View.GONE);
            tvPriceTitle.setText("一口价 ￥");
        }

    }


    /**
     * Set from ShareInfo in convertView and read only when a share or copy action runs.
     */
    String mText;
    String mTitle;
    String mLink;


    private void initShare() {
        llWechatFriend.setOnClickListener(view -> {
            // The cover bitmap is requested first, and the share is sent from onFinish with that
            // bitmap as the image. dismiss below runs right after the request, not after the
            // share.
            BitmapUtils.returnBitmap(mCoverUrl, new HttpCallBackListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    ShareParams shareParams = new ShareParams();
                    shareParams.setTitle(mTitle);
                    shareParams.setText(mText);
                    shareParams.setShareType(3);
                    shareParams.setUrl(mLink);
                    shareParams.setImageData(bitmap);
                    // The null third argument means the share result is not reported back to this
                    // dialog.
                    JShareInterface.share(Wechat.Name, shareParams, null);

                }

                @Override
                public void onError(Exception e) {
                    // Only a failed cover download shows a message, because the share call itself
                    // has no result callback here.
                    ToastUtils.showShort("分享失败");
                }
            });
            dismiss();
        });

        llWechatCircle.setOnClickListener(view -> {
            BitmapUtils.returnBitmap(mCoverUrl, new HttpCallBackListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    ShareParams shareParams = new ShareParams();
                    shareParams.setTitle(mTitle);
                    shareParams.setText(mText);
                    shareParams.setShareType(3);
                    shareParams.setUrl(mLink);
                    shareParams.setImageData(bitmap);
                    // Same title, text, type, link and bitmap as the chat share; only the platform
                    // name passed to share differs.
                    JShareInterface.share(WechatMoments.Name, shareParams, null);

                }

                @Override
                public void onError(Exception e) {
                    ToastUtils.showShort("分享失败");
                }
            });
            dismiss();
        });

        llCopyLink.setOnClickListener(view -> {
            // Copies the share URL, not the card image.
            ClipboardUtils.putTextIntoClip(getActivity(), mLink);
            dismiss();
        });

        llSaveImage.setOnClickListener(view -> {
            // Renders the card container rlLayout into a bitmap, so the saved image matches the
            // card as drawn on screen.
            Bitmap bitmap = BitmapUtils.getViewBitmap(rlLayout);
            StorageUtil.saveBitmap(getActivity(), bitmap);
            dismiss();
        });
    }


    /**
     * Sends a mini-program card to a single chat that opens the goods detail page of productId.
     */
    private void shareMiniProgram(Bitmap thumbBmp, String productId, String title, String desc) {
        ByteArrayOutputStream bmpStream = new ByteArrayOutputStream();
        // The thumbnail is compressed to JPEG at quality 50 to keep the thumbData bytes small.
        thumbBmp.compress(Bitmap.CompressFormat.JPEG, 50, bmpStream);
        byte[] thumbData = bmpStream.toByteArray();

        // The API object is created on every call from the application context, so it does not
        // depend on the dialog's activity.
        IWXAPI api = WXAPIFactory.createWXAPI(AppApplication.getInstance().getApplicationContext(), "YOUR_WECHAT_APP_ID");
        // 初始化一个WXMiniProgramObject，填充相应的参数
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = SDKConfig.getBaseUrl(); // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = SDKConfig.getMiniProgramType();// 正式版:0 测试版:1 体验版:2
        miniProgramObj.userName = SDKConfig.getMiniProgramUserName();     // 小程序原始id
        // The page path carries productId as a query parameter, so productId 42 gives
        // /pages/goods/goodsDetail/index?productId=42.
        miniProgramObj.path = "/pages/goods/goodsDetail/index?productId=" + productId;            //小程序页面路径

        // 用WXMiniProgramObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息标题
        msg.description = desc;               // 小程序消息描述
        msg.thumbData = thumbData;      // 小程序消息封面图片

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        // WXSceneSession sends the card to a single chat rather than to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    // 构造一个用于请求的唯一标识
    private static String buildTransaction(final String type) {
        // Appends the current millisecond time to the type, so "miniProgram" gives "miniProgram"
        // followed by those digits. A null type yields only the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    @Override
    public int intLayoutId() {
        return R.layout.dialog_share;
    }
}
