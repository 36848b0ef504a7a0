/*
 * Shows a share sheet for an NFT. It has a preview card with the shop logo, name, price, cover, QR
 * code and recommender name, plus buttons to share to WeChat friends or Moments, copy the share
 * link, or save the card as an image. newInstance packs every value, including a serializable
 * QrCodeBean, into the arguments. convertView reads them back, then setView fills the card and
 * share attaches the click handlers. Both setView and every handler read fields of the bean for
 * the title, subtitle, share URL and QR image.
 */
package com.garsarix.ui.nft.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.garsarix.utils.ClipboardUtils;
import com.garsarix.utils.HttpCallBackListener;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.imageload.StorageUtil;
import com.garsarix.widget.RoundRelativeLayout;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.bumptech.glide.Glide;

public class NftShareDialog extends BaseAwesomeDialog {

    private LinearLayout llWechatFriend, llWechatCircle, llCopyLink, llShareSave, llSaveImages;
    private TextView tvCancel;

    private LinearLayout rlLayout;
    private RoundRelativeLayout rlAvatar;
    private ImageView sivAvatar;
    private TextView tvGoodsName;
    private LinearLayout llOp;
    private TextView tvOpPrice;
    private TextView tvOriginalPrice;
    private ImageView ivShareCover;
    private ImageView ivQrCode;
    private TextView tvShareName;

    /**
     * These are assigned from the arguments in convertView, and setView may shorten mMyName
     * afterwards.
     */
    private String mUuid, mShopLogo, mNFTName, mCover, mMyName;
    private long mPrice;
    QrCodeBean mBean;

    @Override
    public int intLayoutId() {
        return R.layout.dialog_nft_share;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        llWechatFriend = holder.getView(R.id.ll_wechat_friend);
        llWechatCircle = holder.getView(R.id.ll_wechat_circle);
        llCopyLink = holder.getView(R.id.ll_copy_link);
        llShareSave = holder.getView(R.id.ll_share_save);
        llSaveImages = holder.getView(R.id.ll_save_images);
        tvCancel = holder.getView(R.id.tv_cancel);
        rlLayout = holder.getView(R.id.rl_layout);

        rlAvatar = holder.getView(R.id.rl_avatar);
        sivAvatar = holder.getView(R.id.siv_avatar);
        tvGoodsName = holder.getView(R.id.tv_goods_name);
        llOp = holder.getView(R.id.ll_op);
        tvOpPrice = holder.getView(R.id.tv_op_price);
        tvOriginalPrice = holder.getView(R.id.tv_original_price);
        ivShareCover = holder.getView(R.id.iv_share_cover);
        ivQrCode = holder.getView(R.id.iv_qr_code);
        tvShareName = holder.getView(R.id.tv_share_name);

        mUuid = getArguments().getString("uuid");
        mShopLogo = getArguments().getString("shopLogo");
        mNFTName = getArguments().getString("nftName");
        mPrice = getArguments().getLong("price", 0);
        mCover = getArguments().getString("cover");
        mMyName = getArguments().getString("myName");
        mBean = (QrCodeBean) getArguments().getSerializable("qrcode");
        // setView must run after every field above is assigned, because it reads them all,
        // including the bean.
        setView();
        share();
    }

    private void setView(){
        Glide.with(getActivity()).load(mShopLogo).into(sivAvatar);
        tvGoodsName.setText(mNFTName);
        Glide.with(getActivity()).load(mCover).into(ivShareCover);
        tvOpPrice.setText(StringUtils.getPriceLongFormatString(mPrice));
        tvCancel.setOnClickListener(v -> dismiss());
        Glide.with(getActivity()).load(mBean.qrCodeUrl).into(ivQrCode);
        // If the name is empty or null, the label keeps its layout text. A name longer than five
        // characters is cut to its first five characters, followed by "…" and the recommendation
        // suffix. For example, a nine-character name shows only its first five characters. The
        // shortened value also overwrites mMyName.
        if (!TextUtils.isEmpty(mMyName)){
            if (mMyName.length() > 5){
                mMyName = mMyName.substring(0,5);
                tvShareName.setText(mMyName+"…"+"为您推荐");
            }else {
                tvShareName.setText(mMyName+"为您推荐");
            }
        }
    }

    public static NftShareDialog newInstance(String uuid, String mShopLogo, String mNFTName,
                                             long mPrice, String mCover,String mMyName,QrCodeBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        bundle.putString("shopLogo", mShopLogo);
        bundle.putString("nftName", mNFTName);
        bundle.putLong("price", mPrice);
        bundle.putString("cover", mCover);
        bundle.putString("myName", mMyName);
        bundle.putSerializable("qrcode", bean);
        NftShareDialog boxShareDialog = new NftShareDialog();
        boxShareDialog.setArguments(bundle);
        return boxShareDialog;
    }

    /**
     * Every handler closes the dialog after starting its action. The two WeChat handlers differ
     * only in the target platform. Both fetch the cover bitmap from mCover, then build share
     * params from the bean's title, subtitle and URL, with that bitmap as image data.
     */
    private void share() {
        // 微信好友
        llWechatFriend.setOnClickListener(v -> {
            // dismiss is called as soon as returnBitmap returns, without waiting for onFinish or
            // onError. The callbacks read only the bean fields and the bitmap, not this dialog's
            // views.
            BitmapUtils.returnBitmap(mCover, new HttpCallBackListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    ShareParams shareParams = new ShareParams();
                    shareParams.setTitle(mBean.title);
                    shareParams.setText(mBean.subTitle);
                    shareParams.setShareType(3);
                    shareParams.setUrl(mBean.shareUrl);
                    shareParams.setImageData(bitmap);
                    // A null listener is passed, so the outcome of the share is not reported back
                    // to this dialog.
                    JShareInterface.share(Wechat.Name, shareParams, null);
                }

                @Override
                public void onError(Exception e) {
                    // If loading the cover fails, no share is attempted, and the user sees only a
                    // short toast.
                    ToastUtils.showShort("分享失败");
                }
            });
            dismiss();
        });

        // 朋友圈
        llWechatCircle.setOnClickListener(v -> {
            BitmapUtils.returnBitmap(mCover, new HttpCallBackListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    ShareParams shareParams = new ShareParams();
                    shareParams.setTitle(mBean.title);
                    shareParams.setText(mBean.subTitle);
                    shareParams.setShareType(3);
                    shareParams.setUrl(mBean.shareUrl);
                    shareParams.setImageData(bitmap);
                    JShareInterface.share(WechatMoments.Name, shareParams, null);
                }

                @Override
                public void onError(Exception e) {
                    ToastUtils.showShort("分享失败");
                }
            });
            dismiss();
        });

        // 复制短链
        llCopyLink.setOnClickListener(v -> {
            // Copies the same URL that both WeChat shares link to.
            ClipboardUtils.putTextIntoClip(getActivity(), mBean.shareUrl);
            dismiss();
        });

        // 保存图片
        llShareSave.setOnClickListener(v -> {
            // Renders rlLayout, the preview card, to a bitmap and saves it. The card is already
            // filled because convertView calls setView before share attaches this handler.
            StorageUtil.saveBitmap(getActivity(), BitmapUtils.getViewBitmap(rlLayout));
            dismiss();
        });
    }
}
