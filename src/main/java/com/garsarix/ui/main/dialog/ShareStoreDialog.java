/*
 * Shows a bottom share sheet for a store: a card with the store logo, name, product count, margin,
 * fan count, the current user's name and avatar, and a QR code, plus actions to share to WeChat
 * friends or Moments, copy the link, or save the card as an image. newInstance packs the store
 * bean and link data into the fragment arguments. convertView then binds the views, reads those
 * arguments and the cached user data, and fills the card through initView before wiring the action
 * buttons in initShare. Both WeChat shares first fetch the store logo as a bitmap and share only
 * once it arrives.
 */
package com.garsarix.ui.main.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.garsarix.R;
import com.garsarix.model.StoreDetailBean;
import com.garsarix.utils.BitmapUtils;
import com.garsarix.utils.ClipboardUtils;
import com.garsarix.utils.HttpCallBackListener;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.imageload.StorageUtil;
import com.garsarix.widget.CircleImageView;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ShareStoreDialog extends BaseAwesomeDialog{

    private StoreDetailBean mBean;
    private String mUserName;
    private String mUserAvatar;
    private String mQrCodeUrl;
    /**
     * mShopName is set only in initView from the bean, while mLink and mSubTitle come from the
     * arguments; all three are read later by the share and copy handlers.
     */
    String mShopName;
    String mLink;
    String mSubTitle;

    /**
     * Container of the visible share card; "save image" renders exactly this view to a bitmap, so
     * whatever it holds is what ends up in the saved picture.
     */
    private LinearLayout llShareLayout;
    private LinearLayout llSaveImage;
    private LinearLayout llWechatFriend;
    private LinearLayout llWechatCircle;
    private LinearLayout llCopyLink;

    private ShapeableImageView sivLogo;
    private TextView tvStoreName;
    private TextView tvProductNum;
    private TextView tvMargin;
    private TextView tvFans;
    private TextView tvUserName;
    private CircleImageView civAvatar;
    private ImageView ivQrCode;

    /**
     * The four argument keys written here must match the keys read back in convertView; the user
     * name and avatar are not passed in but read from SPUtils when the view is built.
     */
    public static ShareStoreDialog newInstance(StoreDetailBean result, String qrCodeUrl, String link, String subTitle) {
        Bundle args = new Bundle();
        args.putSerializable("storeInfo", result);
        args.putString("qrCodeUrl", qrCodeUrl);
        args.putString("shareUrl", link);
        args.putString("subTitle", subTitle);
        ShareStoreDialog fragment = new ShareStoreDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        // Cancel only closes the sheet; no other state is touched.
        holder.getView(R.id.tv_cancel).setOnClickListener(v -> dismiss());

        llShareLayout = holder.getView(R.id.cl_share);
        llSaveImage = holder.getView(R.id.ll_share_save);
        llWechatFriend = holder.getView(R.id.ll_wechat_friend);
        llWechatCircle = holder.getView(R.id.ll_wechat_circle);
        llCopyLink = holder.getView(R.id.ll_copy_link);

        sivLogo = holder.getView(R.id.siv_sort);
        tvStoreName = holder.getView(R.id.tv_store_name);
        tvProductNum = holder.getView(R.id.tv_product_num);
        tvMargin = holder.getView(R.id.tv_margin);
        tvFans = holder.getView(R.id.tv_fans);
        tvUserName = holder.getView(R.id.tv_user_name);
        civAvatar = holder.getView(R.id.civ_user_avatar);
        ivQrCode = holder.getView(R.id.iv_qr_code);

        // Arguments are read before initView and initShare because both read these fields; reading
        // them any later would leave the card empty and the share parameters null.
        mBean = (StoreDetailBean) getArguments().getSerializable("storeInfo");
        mUserName = SPUtils.getInstance().getString("user_name");
        mUserAvatar = SPUtils.getInstance().getString("user_avatar");
        mQrCodeUrl = getArguments().getString("qrCodeUrl");
        mLink = getArguments().getString("shareUrl");
        mSubTitle = getArguments().getString("subTitle");
        initView();
        initShare();
    }

    private void initView() {
        // With no bean, the card keeps its layout defaults and mShopName stays null, so a later
        // share carries no title.
        if (mBean != null) {
            Glide.with(getActivity())
                    .load(mBean.shopLogo)
                    .error(R.mipmap.text_image)
                    .into(sivLogo);
            mShopName = mBean.shopName;
            tvStoreName.setText(mShopName);
            tvProductNum.setText(mBean.productNum +"");
            // The amount is divided by 100 as a double and formatted with at most two decimals and
            // no trailing zeros, so 12345 shows as "123.45" and 1200 shows as "12".
            double marginAmount = mBean.marginShopAmount;
            NumberFormat formatter = new DecimalFormat("##.##");
            tvMargin.setText(formatter.format(marginAmount / 100));
            tvFans.setText(mBean.fansNum + "");
            Glide.with(getActivity())
                    .load(mUserAvatar)
                    .error(R.mipmap.ic_user_avatar)
                    .into(civAvatar);
            tvUserName.setText(mUserName);
            // Unlike the logo and avatar, the QR code has no error image, so a failed load leaves
            // the view blank.
            Glide.with(getActivity()).load(mQrCodeUrl).into(ivQrCode);
        }


    }

    private void initShare() {
        // The logo is fetched asynchronously and dismiss() runs as soon as the request starts, so
        // onFinish or onError fires after the sheet has already closed.
        llWechatFriend.setOnClickListener(v -> {
            BitmapUtils.returnBitmap(mBean.shopLogo, new HttpCallBackListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    // Both WeChat handlers build identical parameters (title, subtitle, link,
                    // share type 3 and the fetched logo bitmap) and differ only in the platform
                    // name; no action listener is passed, so the share result is not reported back
                    // here.
                    cn.jiguang.share.android.api.ShareParams shareParams = new cn.jiguang.share.android.api.ShareParams();
                    shareParams.setTitle(mShopName);
                    shareParams.setText(mSubTitle);
                    shareParams.setShareType(3);
                    shareParams.setUrl(mLink);
                    shareParams.setImageData(bitmap);
                    JShareInterface.share(Wechat.Name, shareParams, null);
                }

                @Override
                public void onError(Exception e) {
                    // The toast appears only when the logo bitmap cannot be fetched; a failure
                    // inside the share call itself is not caught here.
                    ToastUtils.showShort("分享失败");
                }
            });
            dismiss();
        });
        // Same flow as the friend share, but the parameters go to WeChat Moments.
        llWechatCircle.setOnClickListener(v -> {
            BitmapUtils.returnBitmap(mBean.shopLogo, new HttpCallBackListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    cn.jiguang.share.android.api.ShareParams shareParams = new cn.jiguang.share.android.api.ShareParams();
                    shareParams.setTitle(mShopName);
                    shareParams.setText(mSubTitle);
                    shareParams.setShareType(3);
                    shareParams.setUrl(mLink);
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
        llCopyLink.setOnClickListener(v -> {
            // Copies the raw share link, not the QR URL, then closes the sheet.
            ClipboardUtils.putTextIntoClip(getActivity(), mLink);
            dismiss();
        });
        // The sheet stays open after saving, and the card is captured as currently drawn, so any
        // image Glide has not finished loading is missing from the saved picture.
        llSaveImage.setOnClickListener(v -> StorageUtil.saveBitmap(getActivity(), BitmapUtils.getViewBitmap(llShareLayout)));
    }

    /**
     * Layout inflated by the base dialog; it must contain every view ID looked up in convertView.
     */
    @Override
    public int intLayoutId() {
        return R.layout.dialog_share_store;
    }
}
