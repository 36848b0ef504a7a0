/*
 * Displays a works share card with cover, works name, a two-tone shop line and QR code, and lets
 * the user share a snapshot of the card to WeChat friends or Moments, save it, or cancel. Values
 * travel from newInstance through fragment arguments to convertView, which loads images via Glide
 * and builds the shop line from styled spans. setClick attaches handlers that render the layout
 * view to a bitmap on each click and then dismiss; no result is reported back to the caller.
 */
package com.garsarix.ui.mine.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.garsarix.R;
import com.garsarix.model.QrCodeBean;
import com.garsarix.utils.BitmapUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.imageload.StorageUtil;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.bumptech.glide.Glide;

/**
 * 商品(作品)分享弹窗
 */
public class ShareWorksDetailDialog extends BaseAwesomeDialog {

    /**
     * Card root whose drawn state is captured for both sharing and saving.
     */
    private RelativeLayout layout;
    private LinearLayout llWechatFriend;
    private LinearLayout llWechatCircle;
    private LinearLayout llSaveImage;
    private TextView tvCancel;
    private ImageView ivCover;
    private TextView tvWorksName;
    private TextView tvUserName;
    private ImageView ivQrCode;

    private String mGoodsName;
    private String mShopName;
    private String mShopSubName;
    /**
     * Source of cover and QR URLs plus share title, subtitle and link; read without null checks,
     * so callers must pass one.
     */
    private QrCodeBean mQrCodeBean;

    /**
     * Bundle keys here must match the ones read in convertView; shopSubName may be null or empty.
     */
    public static ShareWorksDetailDialog newInstance(String goodsName, String shopName, String shopSubName, QrCodeBean qrCodeBean) {
        Bundle args = new Bundle();
        args.putString("goodsName", goodsName);
        args.putString("shopName", shopName);
        args.putString("shopSubName", shopSubName);
        args.putSerializable("qrCodeBean", qrCodeBean);
        ShareWorksDetailDialog fragment = new ShareWorksDetailDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_share_works_detail;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        layout = holder.getView(R.id.layout);
        llWechatFriend = holder.getView(R.id.ll_wechat_friend);
        llWechatCircle = holder.getView(R.id.ll_wechat_circle);
        llSaveImage = holder.getView(R.id.ll_save_image);
        tvCancel = holder.getView(R.id.tv_cancel);

        ivCover = holder.getView(R.id.iv_cover);
        tvWorksName = holder.getView(R.id.tv_works_name);
        tvUserName = holder.getView(R.id.tv_user_name);
        ivQrCode = holder.getView(R.id.iv_qr_code);

        mGoodsName = getArguments().getString("goodsName");
        mShopName = getArguments().getString("shopName");
        mShopSubName = getArguments().getString("shopSubName");
        mQrCodeBean = (QrCodeBean) getArguments().getSerializable("qrCodeBean");

        Glide.with(getActivity()).load(mQrCodeBean.picUrl).placeholder(R.mipmap.text_image).into(ivCover);
        Glide.with(getActivity()).load(mQrCodeBean.qrCodeUrl).into(ivQrCode);

        tvWorksName.setText(mGoodsName);

        // Cleared before appending so a repeated convertView call does not stack spans onto
        // earlier text.
        tvUserName.setText("");

        // The shop name and the optional suffix are styled separately, both with argument 14 but
        // different colours, the suffix lighter; for shop "A" and sub-name "B" the line reads "A -
        // B", and with a null or empty sub-name it reads just "A".
        SpannableString string = StringUtils.spannableSpan(mShopName, 14, Color.parseColor("#1A1A1A"));
        tvUserName.append(string);

        if (!TextUtils.isEmpty(mShopSubName)) {
            SpannableString string2 = StringUtils.spannableSpan(" - " + mShopSubName, 14, Color.parseColor("#5A5A5A"));
            tvUserName.append(string2);
        }

        setClick();

    }

    private void setClick() {
        //分享好友
        llWechatFriend.setOnClickListener(view -> {
            // Rendered when clicked, after images may have loaded; its thumbnail becomes the share
            // image while title, text and link come from the bean.
            Bitmap bitmap = BitmapUtils.getViewBitmap(layout);
            //新建分享参数
            ShareParams shareParams = new ShareParams();
            shareParams.setTitle(mQrCodeBean.title);
            shareParams.setText(mQrCodeBean.subTitle);
            shareParams.setShareType(2);
            shareParams.setUrl(mQrCodeBean.shareUrl);
            shareParams.setImageData(BitmapUtils.createBitmapThumbnail(bitmap, false));

            JShareInterface.share(Wechat.Name, shareParams, null);
            dismiss();
        });

        //分享朋友圈
        llWechatCircle.setOnClickListener(view -> {
            Bitmap bitmap = BitmapUtils.getViewBitmap(layout);
            //新建分享参数
            ShareParams shareParams = new ShareParams();
            shareParams.setTitle(mQrCodeBean.title);
            shareParams.setText(mQrCodeBean.subTitle);
            shareParams.setShareType(2);
            shareParams.setUrl(mQrCodeBean.shareUrl);
            shareParams.setImageData(BitmapUtils.createBitmapThumbnail(bitmap, false));

            // Same parameters as the friend share, sent to Moments instead.
            JShareInterface.share(WechatMoments.Name, shareParams, null);
            dismiss();
        });

        //保存图片
        llSaveImage.setOnClickListener(v -> {
            // The full bitmap is saved, not the share thumbnail.
            StorageUtil.saveBitmap(getActivity(), BitmapUtils.getViewBitmap(layout));
            dismiss();
        });

        tvCancel.setOnClickListener(view -> dismiss());
    }


}
