/*
 * Builds a shareable shop card inside a dialog and offers four actions on it. newInstance packs
 * the shop info, recommended goods and QR-code data into the arguments. convertView binds the
 * views, reads those arguments back and calls setView only when all three are present. setView
 * fills the header, the three goods slots, the QR code and the nickname line, then calls share to
 * wire the Wechat, WechatMoments, copy-link and save-image buttons. The shop logo URL kept in
 * mIcon is the thumbnail for both Wechat shares, and the saved image is a bitmap of the rlLayout
 * card as it looks at tap time.
 */
package com.garsarix.ui.store.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import com.garsarix.model.ShopRecBean;
import com.garsarix.model.ShopShareInfo;
import com.garsarix.ui.widget.view.RadiuImageView;
import com.garsarix.utils.BitmapUtils;
import com.garsarix.utils.ClipboardUtils;
import com.garsarix.utils.HttpCallBackListener;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.imageload.StorageUtil;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

/**
 * Dialog whose layout comes from intLayoutId; every click listener it registers ends by calling
 * dismiss.
 */
public class ShareShopDialog extends BaseAwesomeDialog {

    private ShopShareInfo mShopInfo;
    private TextView tvCancel;
    private LinearLayout llWechatCircle, llWechatFriend, llCopyLink, llShareSave;
    /**
     * Supplies the QR image URL, share title, subtitle and link, which setView, the Wechat shares
     * and copy-link all read; convertView only reaches setView when this is non-null.
     */
    QrCodeBean mQrCodeBean;
    private RadiuImageView rivAvatar;
    private TextView tvShopName;
    private TextView tvGoodsCount;
    private TextView tvShopMargin;
    private TextView tvFollowFans;
    private TextView tvPrice1;
    private TextView tvPrice2;
    private TextView tvPrice3;
    private RadiuImageView rivBg;
    private ImageView ivCover1;
    private ImageView ivCover2;
    private ImageView ivCover3;
    private ImageView ivQrCode;
    private TextView tvNickname;
    private ShopRecBean mShopRecBean;
    /**
     * rlLayout is the card area captured by the save action; llBottom closes the dialog on tap.
     */
    private LinearLayout llBottom,rlLayout;
    /**
     * Set to the shop logo URL only when recommended goods data is present; otherwise it is still
     * null when a Wechat share loads its thumbnail.
     */
    private String mIcon;

    /**
     * The keys used here must match the ones read in convertView; all three values travel as
     * Serializable.
     */
    public static ShareShopDialog newInstance(ShopShareInfo item, ShopRecBean shopRecBean,QrCodeBean qrCodeBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("shop", item);
        bundle.putSerializable("shopRec", shopRecBean);
        bundle.putSerializable("qrCode", qrCodeBean);
        ShareShopDialog shareShopDialog = new ShareShopDialog();
        shareShopDialog.setArguments(bundle);
        return shareShopDialog;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        llBottom = holder.getView(R.id.ll_bottom);
        llWechatFriend = holder.getView(R.id.ll_wechat_friend);
        llWechatCircle = holder.getView(R.id.ll_wechat_circle);
        llCopyLink = holder.getView(R.id.ll_copy_link);
        llShareSave = holder.getView(R.id.ll_share_save);
        tvCancel = holder.getView(R.id.tv_cancel);
        rlLayout = holder.getView(R.id.rl_layout);
        rivBg = holder.getView(R.id.riv_bg);
        rivAvatar = holder.getView(R.id.riv_avatar);
        tvShopName = holder.getView(R.id.tv_shop_name);
        tvGoodsCount = holder.getView(R.id.tv_goods_count);
        tvShopMargin = holder.getView(R.id.tv_shop_margin);
        tvFollowFans = holder.getView(R.id.tv_follow_fans);
        ivCover1 = holder.getView(R.id.iv_cover1);
        tvPrice1 = holder.getView(R.id.tv_price1);
        ivCover2 = holder.getView(R.id.iv_cover2);
        tvPrice2 = holder.getView(R.id.tv_price2);
        ivCover3 = holder.getView(R.id.iv_cover3);
        tvPrice3 = holder.getView(R.id.tv_price3);
        ivQrCode = holder.getView(R.id.iv_qr_code);
        tvNickname = holder.getView(R.id.tv_nickname);

        // Registered before the argument check, so the dialog can still be closed when the share
        // data is missing.
        llBottom.setOnClickListener(v -> dismiss());

        mShopInfo = (ShopShareInfo) getArguments().getSerializable("shop");
        mQrCodeBean = (QrCodeBean) getArguments().getSerializable("qrCode");
        mShopRecBean = (ShopRecBean) getArguments().getSerializable("shopRec");
        // If any of the three is missing, setView is skipped: the card stays unfilled, share never
        // attaches the action listeners, and only a short toast is shown.
        if (mShopInfo != null && mQrCodeBean != null && mShopRecBean != null) {
            setView();
        } else {
            ToastUtils.showShort("分享信息获取失败");
        }
    }

    private void setView() {
        RequestBuilder<Drawable> apply = Glide.with(getActivity()).load(mShopInfo.shopLogo).
                placeholder(R.mipmap.ic_user_avatar);
        apply.into(rivAvatar);

        tvShopName.setText(mShopInfo.shopName);
        // Appending an empty string turns the count into a String, so the setText(int) overload,
        // which would treat the number as a resource id, is not used.
        tvGoodsCount.setText(mShopInfo.goodsCount+"");
        tvShopMargin.setText(StringUtils.getPriceLongFormatString(mShopInfo.shopMargin));
        tvFollowFans.setText(mShopInfo.fans+"");

        // Picks the fill by list size: an empty list leaves the goods slots as laid out, one or
        // two items are reused to fill all three covers, and three or more show only the first
        // three.
        if(mShopRecBean != null && mShopRecBean.data != null &&  mShopRecBean.data.data != null){
            mIcon = mShopInfo.shopLogo;
            if(mShopRecBean.data.data.size() == 1){
                showOneGoods( mShopRecBean.data.data);
            }else if(mShopRecBean.data.data.size() == 2){
                showTwoGoods( mShopRecBean.data.data);
            }else if(mShopRecBean.data.data.size() > 2){
                showThreeGoods( mShopRecBean.data.data);
            }
        }

        // The stored user name is the default; it is replaced by the shop name when ownShop is 1.
        String userName = SPUtils.getInstance().getString("user_name");
        Glide.with(getActivity()).load(mQrCodeBean.qrCodeUrl).into(ivQrCode);
        Glide.with(getActivity()).load(mShopInfo.backgroundImg).into(rivBg);
        if(mShopInfo.ownShop==1){
            userName=mShopInfo.shopName;
        }
        if (!TextUtils.isEmpty(userName)) {
            // Names longer than five chars are cut, so "ABCDEFG" becomes "ABCDE…" plus the fixed
            // suffix, while a five-char name is shown whole; an empty name leaves tvNickname
            // untouched.
            if (userName.length() > 5) {
                String name = userName.substring(0, 5);
                tvNickname.setText(name + "…" + "为您推荐");
            } else {
                tvNickname.setText(userName + "为您推荐");
            }
        }

        // Runs only from setView, so the action buttons get listeners only when the share data
        // passed the check in convertView.
        share();
    }


    private void share() {

        //微信好友
        llWechatFriend.setOnClickListener(v -> {

            // Loads mIcon into a Bitmap, then in onFinish builds ShareParams from the QR bean's
            // title, subtitle and link with share type 3; a load error only shows a toast.
            BitmapUtils.returnBitmap(mIcon, new HttpCallBackListener() {
                @Override
                public void onFinish(final Bitmap bitmap) {
                    ShareParams shareParams = new ShareParams();
                    shareParams.setTitle(mQrCodeBean.title);
                    shareParams.setText(mQrCodeBean.subTitle);
                    shareParams.setShareType(3);
                    shareParams.setUrl(mQrCodeBean.shareUrl);
                    shareParams.setImageData(bitmap);
                    JShareInterface.share(Wechat.Name, shareParams, null);
                }

                @Override
                public void onError(Exception e) {
                    ToastUtils.showShort("分享失败");
                }
            });
            // Called right after returnBitmap returns, without waiting for onFinish or onError.
            dismiss();
        });


        //微信朋友圈
        llWechatCircle.setOnClickListener(v -> {
            // Same flow as the friend share; only the platform name passed to
            // JShareInterface.share differs.
            BitmapUtils.returnBitmap(mIcon, new HttpCallBackListener() {
                @Override
                public void onFinish(final Bitmap bitmap) {
                    ShareParams shareParams = new ShareParams();
                    shareParams.setTitle(mQrCodeBean.title);
                    shareParams.setText(mQrCodeBean.subTitle);
                    shareParams.setShareType(3);
                    shareParams.setUrl(mQrCodeBean.shareUrl);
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

        // Only shareUrl goes to the clipboard; no title or image is included.
        llCopyLink.setOnClickListener(view -> {
            ClipboardUtils.putTextIntoClip(getActivity(),mQrCodeBean.shareUrl);
            dismiss();
        });

        llShareSave.setOnClickListener(view -> {
            // Renders rlLayout to a bitmap at tap time, so any cover, avatar or QR image Glide has
            // not finished loading is saved as it currently looks.
            StorageUtil.saveBitmap(getActivity(), BitmapUtils.getViewBitmap(rlLayout));
            dismiss();
        });
    }

    /**
     * With one item, its icon and price fill all three slots. Price source by productType: 0 uses
     * price, 1 uses auction.lastAucPrice only when auction is non-null; any other type, or a null
     * auction, leaves the price text unchanged.
     */
    private void showOneGoods( List<ShopRecBean.Data.Info> list) {
        Glide.with(getActivity()).load(list.get(0).icon).into(ivCover1);
        Glide.with(getActivity()).load(list.get(0).icon).into(ivCover2);
        Glide.with(getActivity()).load(list.get(0).icon).into(ivCover3);
        if(list.get(0).productType == 0){
            tvPrice1.setText("￥" + StringUtils.getPriceLongFormatString(list.get(0).price));
            tvPrice2.setText("￥" + StringUtils.getPriceLongFormatString(list.get(0).price));
            tvPrice3.setText("￥" + StringUtils.getPriceLongFormatString(list.get(0).price));
        }else if(list.get(0).productType == 1){
            if(list.get(0).auction != null){
                tvPrice1.setText("￥" + StringUtils.getPriceLongFormatString(list.get(0).auction.lastAucPrice));
                tvPrice2.setText("￥" + StringUtils.getPriceLongFormatString(list.get(0).auction.lastAucPrice));
                tvPrice3.setText("￥" + StringUtils.getPriceLongFormatString(list.get(0).auction.lastAucPrice));
            }
        }

    }
    /**
     * Slots 1 and 3 show item 0 and slot 2 shows item 1, so the row reads A, B, A; prices follow
     * the same productType rule as showOneGoods.
     */
    private void showTwoGoods( List<ShopRecBean.Data.Info> list) {
        Glide.with(getActivity()).load(list.get(0).icon).into(ivCover1);
        Glide.with(getActivity()).load(list.get(1).icon).into(ivCover2);
        Glide.with(getActivity()).load(list.get(0).icon).into(ivCover3);
        if(list.get(0).productType == 0){
            tvPrice1.setText("￥" + StringUtils.getPriceLongFormatString(list.get(0).price));
            tvPrice3.setText("￥" + StringUtils.getPriceLongFormatString(list.get(0).price));
        }else if(list.get(0).productType == 1){
            if(list.get(0).auction != null){
                tvPrice1.setText("￥" + StringUtils.getPriceLongFormatString(list.get(0).auction.lastAucPrice));
                tvPrice3.setText("￥" + StringUtils.getPriceLongFormatString(list.get(0).auction.lastAucPrice));
            }
        }
        if(list.get(1).productType == 0){
            tvPrice2.setText("￥" + StringUtils.getPriceLongFormatString(list.get(1).price));
        }else if(list.get(1).productType == 1){
            if(list.get(1).auction != null){
                tvPrice2.setText("￥" + StringUtils.getPriceLongFormatString(list.get(1).auction.lastAucPrice));

            }
        }


    }
    /**
     * Maps items 0, 1 and 2 to slots 1, 2 and 3; items past index 2 are ignored.
     */
    private void showThreeGoods( List<ShopRecBean.Data.Info> list) {
        Glide.with(getActivity()).load(list.get(0).icon).into(ivCover1);
        Glide.with(getActivity()).load(list.get(1).icon).into(ivCover2);
        Glide.with(getActivity()).load(list.get(2).icon).into(ivCover3);
        if(list.get(0).productType == 0){
            tvPrice1.setText("￥" + StringUtils.getPriceLongFormatString(list.get(0).price));
        }else if(list.get(0).productType == 1){
            if(list.get(0).auction != null){
                tvPrice1.setText("￥" + StringUtils.getPriceLongFormatString(list.get(0).auction.lastAucPrice));
            }
        }
        if(list.get(1).productType == 0){
            tvPrice2.setText("￥" + StringUtils.getPriceLongFormatString(list.get(1).price));
        }else if(list.get(1).productType == 1){
            if(list.get(1).auction != null){
                tvPrice2.setText("￥" + StringUtils.getPriceLongFormatString(list.get(1).auction.lastAucPrice));
            }
        }
        if(list.get(2).productType == 0){
            tvPrice3.setText("￥" + StringUtils.getPriceLongFormatString(list.get(2).price));
        }else if(list.get(2).productType == 1){
            if(list.get(2).auction != null){
                tvPrice3.setText("￥" + StringUtils.getPriceLongFormatString(list.get(2).auction.lastAucPrice));
            }
        }

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_share_shop;
    }
}
