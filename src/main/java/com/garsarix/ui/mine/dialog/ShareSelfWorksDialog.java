/*
 * Shows a goods poster with cover image, price in a custom font, name and QR code, and lets the
 * user share a snapshot of it to WeChat friends or Moments, save it, or cancel. newInstance stores
 * the name, price and QrCodeBean as fragment arguments; convertView reads them back, loads the
 * images with Glide and formats the price; setClick wires the actions, each of which dismisses the
 * dialog. No listener is told which action was taken.
 */
package com.garsarix.ui.mine.dialog;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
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

public class ShareSelfWorksDialog extends BaseAwesomeDialog {

    /**
     * Root of the poster; BitmapUtils renders this view for sharing and saving.
     */
    private RelativeLayout layout;
    private LinearLayout llWechatFriend;
    private LinearLayout llWechatCircle;
    private LinearLayout llSaveImages;
    private TextView tvCancel;
    private ImageView ivCover;
    private TextView tvPrice;
    private TextView tvGoodsName;
    private ImageView ivQrCode;

    private String mGoodsName;
    /**
     * Raw price value, turned into display text only by StringUtils.getPriceLongFormatString.
     */
    private long mPrice;
    private QrCodeBean mQrCodeBean;

    private Typeface mTypeface;

    public static ShareSelfWorksDialog newInstance(String goodsName, long price, QrCodeBean qrCodeBean) {
        Bundle args = new Bundle();
        args.putString("goodsName", goodsName);
        args.putLong("price", price);
        args.putSerializable("qrCodeBean", qrCodeBean);
        ShareSelfWorksDialog fragment = new ShareSelfWorksDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_share_self_works;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        layout = holder.getView(R.id.layout);
        ivCover = holder.getView(R.id.iv_cover);
        tvPrice = holder.getView(R.id.tv_price);
        tvGoodsName = holder.getView(R.id.tv_goods_name);
        ivQrCode = holder.getView(R.id.iv_qr_code);
        llWechatFriend = holder.getView(R.id.ll_wechat_friend);
        llWechatCircle = holder.getView(R.id.ll_wechat_circle);
        llSaveImages = holder.getView(R.id.ll_save_image);
        tvCancel = holder.getView(R.id.tv_cancel);

        mGoodsName = getArguments().getString("goodsName");
        // Defaults to 0 if the price key is missing from the Bundle.
        mPrice = getArguments().getLong("price", 0);
        mQrCodeBean = (QrCodeBean) getArguments().getSerializable("qrCodeBean");

        // The placeholder shows until the cover loads, so a snapshot taken early still has an
        // image in the cover slot.
        Glide.with(getActivity()).load(mQrCodeBean.picUrl).placeholder(R.mipmap.text_image).into(ivCover);
        Glide.with(getActivity()).load(mQrCodeBean.qrCodeUrl).into(ivQrCode);

        tvGoodsName.setText(mGoodsName);
        // The font asset is loaded each time the view is converted; the path must exist in assets
        // or createFromAsset throws.
        mTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/MiSans-Medium.ttf");
        tvPrice.setTypeface(mTypeface);
        // Prefixes the currency sign to the formatted value.
        tvPrice.setText("￥" + StringUtils.getPriceLongFormatString(mPrice));

        setClick();

    }

    private void setClick() {
        //分享好友
        llWechatFriend.setOnClickListener(view -> {
            // Captured at click time, then reduced by createBitmapThumbnail for the share image
            // data; title, text, share type 2 and shareUrl are passed through from the bean
            // unchanged.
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

            // Identical to the friend share apart from the WechatMoments target.
            JShareInterface.share(WechatMoments.Name, shareParams, null);
            dismiss();
        });

        //保存图片
        llSaveImages.setOnClickListener(v -> {
            // Stores the full-size snapshot through StorageUtil, then closes.
            StorageUtil.saveBitmap(getActivity(), BitmapUtils.getViewBitmap(layout));
            dismiss();
        });

        tvCancel.setOnClickListener(view -> dismiss());
    }


}
