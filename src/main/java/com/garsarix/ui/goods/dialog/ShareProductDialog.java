/*
 * Builds a shareable product card inside a dialog and wires the share actions to it. newInstance
 * stores the product info and the QR-code data as serializable arguments. convertView binds the
 * views, reads the arguments back together with the avatar, user name and shop name from SPUtils,
 * and calls setView only when both arguments are present. setView fills the card (shop logo, goods
 * name, a price block chosen by product type, up to four pictures, the QR code and the
 * recommending name), then calls share() to attach the WeChat, copy-link and save handlers. mIcon
 * is set from the first picture in setView, and the WeChat handlers later download it as the
 * thumbnail, so it stays null when pics is empty.
 */
package com.garsarix.ui.goods.dialog;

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
import com.garsarix.model.ProductShareInfo;
import com.garsarix.model.QrCodeBean;
import com.garsarix.utils.BitmapUtils;
import com.garsarix.utils.ClipboardUtils;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.HttpCallBackListener;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.imageload.StorageUtil;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.bumptech.glide.Glide;

public class ShareProductDialog extends BaseAwesomeDialog {
    /**
     * Optional receiver; it is read only in the save-images callback and is null-checked there, so
     * it may be set at any point before the user taps save.
     */
    OnShareProductListener mListener;
    QrCodeBean mCodeBean;
    private ProductShareInfo mProductInfo;
    /**
     * mIcon holds the URL of the first picture in pics and is the only image the WeChat share
     * handlers download.
     */
    private String mUserAvatar, mUserName, mShopName, mIcon;
    private LinearLayout llWechatFriend, llWechatCircle, llCopyLink, rlLayout, llShareSave, llSaveImages, llAuction, llOp, llAuctionTime;
    private TextView tvCancel, tvShareName, tvGoodsName, tvOpPrice, tvAuctionEndTime, tvAucPrice, tvOriginalPrice;
    private ImageView sivAvatar, ivShareCover, sivCover1, sivCover2, sivCover3, ivQrCode;

    public static ShareProductDialog newInstance(ProductShareInfo info, QrCodeBean codeBean) {
        Bundle args = new Bundle();
        args.putSerializable("product", info);
        args.putSerializable("share", codeBean);
        ShareProductDialog dialog = new ShareProductDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Returns this as the base dialog type so the call can be chained after newInstance.
     */
    public BaseAwesomeDialog setOnShareProductListener(OnShareProductListener listener) {
        mListener = listener;
        return this;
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
        sivAvatar = holder.getView(R.id.siv_avatar);
        tvGoodsName = holder.getView(R.id.tv_goods_name);
        llAuction = holder.getView(R.id.ll_auction);
        llOp = holder.getView(R.id.ll_op);
        tvOpPrice = holder.getView(R.id.tv_op_price);
        ivShareCover = holder.getView(R.id.iv_share_cover);
        llAuctionTime = holder.getView(R.id.ll_auction_time);
        tvAuctionEndTime = holder.getView(R.id.tv_auction_end_time);
        sivCover1 = holder.getView(R.id.siv_cover1);
        sivCover2 = holder.getView(R.id.siv_cover2);
        sivCover3 = holder.getView(R.id.siv_cover3);
        ivQrCode = holder.getView(R.id.iv_qr_code);
        tvShareName = holder.getView(R.id.tv_share_name);
        tvAucPrice = holder.getView(R.id.tv_auc_price);
        tvOriginalPrice = holder.getView(R.id.tv_original_price);
        // The arguments are read after every view is bound, so setView can write to any of them.
        mProductInfo = (ProductShareInfo) getArguments().getSerializable("product");
        mCodeBean = (QrCodeBean) getArguments().getSerializable("share");
        mUserAvatar = SPUtils.getInstance().getString("user_avatar");
        mUserName = SPUtils.getInstance().getString("user_name");
        mShopName = SPUtils.getInstance().getString("shop_name");
        tvCancel.setOnClickListener(view -> dismiss());
        // If either argument is missing, the card keeps its layout defaults and no share or save
        // handlers are attached, leaving cancel as the only working action.
        if (mProductInfo != null && mCodeBean != null) {
            setView();
        }
    }

    private void setView() {
        Glide.with(getActivity()).load(mProductInfo.shopLogo).placeholder(R.mipmap.ic_user_avatar)
                .into(sivAvatar);
        tvGoodsName.setText(mProductInfo.goodsName);
        // productType 0 shows only the one-price block and 1 shows the auction price and end time;
        // any other value leaves all three blocks as the layout declares them.
        if (mProductInfo.productType == 0) {
            llOp.setVisibility(View.VISIBLE);
            llAuction.setVisibility(View.GONE);
            llAuctionTime.setVisibility(View.GONE);
            tvOpPrice.setText(StringUtils.getPriceLongFormatString(mProductInfo.nowOpPrice));
        } else if (mProductInfo.productType == 1) {
            llAuction.setVisibility(View.VISIBLE);
            llAuctionTime.setVisibility(View.VISIBLE);
            llOp.setVisibility(View.GONE);
            // With a null auction the auction blocks are still made visible, but their texts keep
            // the layout defaults.
            if (mProductInfo.auction != null) {
                tvAucPrice.setText(StringUtils.getPriceLongFormatString(mProductInfo.auction.lastPrice));
                String end = DateUtil.getDateFormatMdHm(mProductInfo.auction.endTime);
                tvAuctionEndTime.setText(end + "结束");
            }

        }
        // pics is a comma-separated list and is split whenever it is non-empty, so a single
        // picture is handled too.
        if (!TextUtils.isEmpty(mProductInfo.pics)) {
            // Pictures map to one large cover and three small slots. With four or more, e.g.
            // "a,b,c,d,e": the cover gets a, the small slots get b, c, d, and e is ignored. With
            // exactly three, "a,b,c": the cover gets a and the small slots get a, b, c. With one
            // or two, the cover and the first slot get a, the second slot gets b if present, and
            // the third slot is left untouched.
            String[] pics = mProductInfo.pics.split(",");
            for (int i = 0; i < pics.length; i++) {
                mIcon = pics[0];
                if (pics.length > 3) {
                    Glide.with(getActivity()).load(pics[0]).into(ivShareCover);
                    Glide.with(getActivity()).load(pics[1]).into(sivCover1);
                    Glide.with(getActivity()).load(pics[2]).into(sivCover2);
                    Glide.with(getActivity()).load(pics[3]).into(sivCover3);
                } else if (pics.length == 3) {
                    Glide.with(getActivity()).load(pics[0]).into(ivShareCover);
                    Glide.with(getActivity()).load(pics[0]).into(sivCover1);
                    Glide.with(getActivity()).load(pics[1]).into(sivCover2);
                    Glide.with(getActivity()).load(pics[2]).into(sivCover3);
                } else {
                    Glide.with(getActivity()).load(pics[0]).into(ivShareCover);
                    Glide.with(getActivity()).load(pics[0]).into(sivCover1);
                    if (pics.length > 1) {
                        Glide.with(getActivity()).load(pics[1]).into(sivCover2);
                    }
                }
            }
        }
        Glide.with(getActivity()).load(mCodeBean.qrCodeUrl).into(ivQrCode);
        String name = mUserName;
        // The shop name replaces the user name only when ownState is 1 and a shop name is stored;
        // if the chosen name is empty, tvShareName keeps its layout text.
        if (mProductInfo.ownState == 1 && !TextUtils.isEmpty(mShopName)) {
            name = mShopName;
        }
        if (!TextUtils.isEmpty(name)) {
            // Names longer than five UTF-16 units are cut to the first five and followed by an
            // ellipsis, e.g. "ABCDEFG" becomes "ABCDE…" plus the fixed suffix; shorter names get
            // the suffix directly.
            if (name.length() > 5) {
                String shareName = name.substring(0, 5);
                tvShareName.setText(shareName + "…为您推荐");
            } else {
                tvShareName.setText(name + "为您推荐");
            }
        }
        share();
        // Save-images renders rlLayout, the card as currently drawn, into a bitmap, and notifies
        // mListener only from onSaveImage; the saved file path is not passed on.
        llSaveImages.setOnClickListener(view -> {
            dismiss();
            StorageUtil.saveImageBitmap(getActivity(), BitmapUtils.getViewBitmap(rlLayout), new StorageUtil.OnSaveImageListener() {
                @Override
                public void onSaveImage(String filePath) {
                    if (mListener != null) {
                        mListener.onSaveImageList();
                    }
                }
            });
        });
    }


    /**
     * Both WeChat handlers follow the same steps and differ only in the target platform name. Each
     * downloads mIcon through BitmapUtils.returnBitmap, and on success builds ShareParams from
     * mCodeBean's title, subTitle and shareUrl with the downloaded bitmap as image data. dismiss
     * runs right after the download starts, so the dialog closes before the share is sent.
     */
    private void share() {
        llWechatFriend.setOnClickListener(view -> {
            BitmapUtils.returnBitmap(mIcon, new HttpCallBackListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    ShareParams shareParams = new ShareParams();
                    shareParams.setTitle(mCodeBean.title);
                    shareParams.setText(mCodeBean.subTitle);
                    shareParams.setShareType(3);
                    shareParams.setUrl(mCodeBean.shareUrl);
                    shareParams.setImageData(bitmap);
                    JShareInterface.share(Wechat.Name, shareParams, null);
                }

                @Override
                public void onError(Exception e) {
                    // On a failed download the user sees a short toast and nothing is shared.
                    ToastUtils.showShort("分享失败");
                }
            });

            dismiss();
        });
        llWechatCircle.setOnClickListener(view -> {
            BitmapUtils.returnBitmap(mIcon, new HttpCallBackListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    ShareParams shareParams = new ShareParams();
                    shareParams.setTitle(mCodeBean.title);
                    shareParams.setText(mCodeBean.subTitle);
                    shareParams.setShareType(3);
                    shareParams.setUrl(mCodeBean.shareUrl);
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
        llCopyLink.setOnClickListener(view -> {
            // Copy-link puts mCodeBean.shareUrl on the clipboard and closes the dialog.
            ClipboardUtils.putTextIntoClip(getActivity(), mCodeBean.shareUrl);
            dismiss();
        });
        llShareSave.setOnClickListener(view -> {
            // This save action renders the same card as save-images, but through
            // StorageUtil.saveBitmap with no callback, so mListener is not notified.
            StorageUtil.saveBitmap(getActivity(), BitmapUtils.getViewBitmap(rlLayout));
            dismiss();
        });
    }


    @Override
    public int intLayoutId() {
        return R.layout.dialog_share_product;
    }

    /**
     * Callback fired after the card image has been written by the save-images action.
     */
    public interface OnShareProductListener {
        void onSaveImageList();
    }
}
