/*
 * Builds a store poster dialog from a shop name, an optional subtitle and a QrCodeBean passed
 * through fragment arguments, then offers sharing the poster to WeChat friends or Moments, saving
 * it, or cancelling. newInstance packs the values into a Bundle, convertView unpacks them, loads
 * both images with Glide and fills the text, and setClick wires the four actions. Every action
 * except cancel snapshots the ll_layout view as a bitmap at click time, so it captures whatever
 * images have loaded by then, tells the optional listener, and dismisses.
 */
package com.garsarix.ui.mine.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.garsarix.R;
import com.garsarix.model.QrCodeBean;
import com.garsarix.utils.BitmapUtils;
import com.garsarix.utils.imageload.StorageUtil;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.bumptech.glide.Glide;

public class SharePosterStoreDialog extends BaseAwesomeDialog {

    /**
     * Poster container; its drawn content is what gets shared or saved.
     */
    private LinearLayout layout;
    private LinearLayout llWechatFriend;
    private LinearLayout llWechatCircle;
    private LinearLayout llSaveImage;
    private TextView tvCancel;

    private ImageView ivCover;
    private TextView tvShopName;
    private TextView tvTitle;
    private ImageView ivQrCode;

    private String mShopName;
    private String mShopSubName;
    /**
     * Supplies the image URLs and the title, subtitle and link used in share parameters; its
     * fields are read without null checks, so callers must pass a non-null bean.
     */
    private QrCodeBean mQrCodeBean;

    private OnClickSharePosterListener mListener;

    /**
     * Values go into the arguments Bundle because convertView reads them from there; the key
     * strings must match those read in convertView.
     */
    public static SharePosterStoreDialog newInstance(String shopName, String shopSubName, QrCodeBean qrCodeBean) {
        Bundle args = new Bundle();
        args.putString("shopName", shopName);
        args.putString("shopSubName", shopSubName);
        args.putSerializable("qrCode", qrCodeBean);
        SharePosterStoreDialog fragment = new SharePosterStoreDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the dialog so the call can be chained; leaving it unset is allowed because each
     * click checks the listener for null.
     */
    public BaseAwesomeDialog setOnClickSharePosterListener(OnClickSharePosterListener listener){
        mListener = listener;
        return this;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_share_poster_store;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        layout = holder.getView(R.id.ll_layout);
        llWechatFriend = holder.getView(R.id.ll_wechat_friend);
        llWechatCircle = holder.getView(R.id.ll_wechat_circle);
        llSaveImage = holder.getView(R.id.ll_save_image);
        tvCancel = holder.getView(R.id.tv_cancel);

        ivCover = holder.getView(R.id.iv_cover);
        tvShopName = holder.getView(R.id.tv_shop_name);
        tvTitle = holder.getView(R.id.tv_title);
        ivQrCode = holder.getView(R.id.iv_qr_code);

        mShopName = getArguments().getString("shopName");
        mShopSubName = getArguments().getString("shopSubName");
        mQrCodeBean = (QrCodeBean) getArguments().getSerializable("qrCode");

        Glide.with(getActivity()).load(mQrCodeBean.picUrl).into(ivCover);
        Glide.with(getActivity()).load(mQrCodeBean.qrCodeUrl).into(ivQrCode);

        tvShopName.setText(mShopName);
        // INVISIBLE rather than GONE keeps the title's space, so the poster layout does not shift
        // when shopSubName is null or empty.
        if (TextUtils.isEmpty(mShopSubName)) {
            tvTitle.setVisibility(View.INVISIBLE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(mShopSubName);
        }

        setClick();

    }

    private void setClick() {
        //分享好友
        llWechatFriend.setOnClickListener(view -> {
            // Snapshot taken on click, so the image reflects the view as drawn now; a thumbnail of
            // it becomes the share image while the link comes from shareUrl.
            Bitmap bitmap = BitmapUtils.getViewBitmap(layout);
            //新建分享参数
            ShareParams shareParams = new ShareParams();
            shareParams.setTitle(mQrCodeBean.title);
            shareParams.setText(mQrCodeBean.subTitle);
            shareParams.setShareType(2);
            shareParams.setUrl(mQrCodeBean.shareUrl);
            shareParams.setImageData(BitmapUtils.createBitmapThumbnail(bitmap, false));

            JShareInterface.share(Wechat.Name, shareParams, null);
            // The listener is told after the share request is issued and before the dialog closes.
            if (mListener != null) mListener.onClickFriend();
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

            // Same parameters as the friend share; only the target platform and listener callback
            // differ.
            JShareInterface.share(WechatMoments.Name, shareParams, null);
            if (mListener != null) mListener.onClickCircle();
            dismiss();
        });

        //保存图片
        llSaveImage.setOnClickListener(v -> {
            // Saves the full snapshot, not the thumbnail used for sharing.
            StorageUtil.saveBitmap(getActivity(), BitmapUtils.getViewBitmap(layout));
            if (mListener != null) mListener.onClickSavePic();
            dismiss();
        });

        tvCancel.setOnClickListener(view -> dismiss());
    }

    /**
     * Callbacks for the three non-cancel actions; cancel reports nothing.
     */
    public interface OnClickSharePosterListener {
        void onClickFriend();

        void onClickCircle();

        void onClickSavePic();
    }

}
