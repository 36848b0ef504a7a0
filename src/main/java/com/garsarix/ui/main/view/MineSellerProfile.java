/*
 * Fills a profile screen's buyer and seller sections from beans passed in through separate
 * setters. The constructor binds every widget from the given root view once. Each set...Info
 * method then stores its bean in a field and calls the matching init method, which reads only that
 * field, so the four sections can be refreshed on their own and in any order. Calling an init
 * method before its setter has supplied a bean throws a NullPointerException. Clicks on the avatar
 * or name open the user-info screen, and clicks on the shop logo or shop name open the
 * store-settings screen.
 */
package com.garsarix.ui.main.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.BannerBean;
import com.garsarix.model.MerchantProfileBean;
import com.garsarix.model.OrderBuyerBean;
import com.garsarix.model.OrderMerchantBean;
import com.garsarix.model.UserProfileBean;
import com.garsarix.ui.mine.activity.UserInfoActivity;
import com.garsarix.ui.store.activity.StoreSetActivity;
import com.garsarix.ui.widget.view.RedBadgeView;
import com.garsarix.utils.ClipboardUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class MineSellerProfile {

    private Context mContext;
    private View mView;
    private String mToken;

    // 公共
    private TextView tvCopyChannel;
    private ImageView mUserLevel, ivSellerBg, ivSellerLevel;
    private CircleImageView mAvatar;
    private TextView mTvName, tvCommTitle;
    private TextView mTvSoldCount;
    private TextView mTvFollows;
    private TextView mTvCollects;
    private TextView mFootprints;
    private UserProfileBean mBean;
    private MerchantProfileBean mMerchantBean;
    private TextView tvDistGmv, tvCommTotal, tvTotalAvail, tvChannelNo, tvDistTitle, tvAvailTitle;
    private TextView tvChannelTitle;
    private ShapeableImageView civShopLogo;
    private TextView tvShopName;
    private OrderBuyerBean mOrderBuyerBean;
    private RedBadgeView rbvBuyerOrder0;
    private OrderMerchantBean mOrderMerchantBean;
    private RedBadgeView rbvMerchantOrder0;
    private ImageView ivOrder0;
    private RedBadgeView rbvMerchantOrder1, rbvBuyerOrder1;
    private RedBadgeView rbvBuyerOrder2, rbvMerchantOrder2;
    private RedBadgeView rbvBuyerOrder3, rbvMerchantOrder3;
    private RedBadgeView rbvBuyerOrder4;

    /**
     * The root view must contain every id looked up in initView; an id missing from it leaves that
     * field null, and the failure only shows later when a setter touches that widget.
     */
    public MineSellerProfile(Context context, View view) {
        mContext = context;
        mView = view;
        mToken = SPUtils.getInstance().getString("X-TOKEN");
        initView();
    }

    /**
     * The buyer badges bind to rbv_order0 to rbv_order4 and the merchant badges to rbv_seller0 to
     * rbv_seller3, and initOrderBuyer and initOrderMerchant fill them in that index order.
     */
    private void initView() {
        //公共
        mAvatar = mView.findViewById(R.id.civ_user_avatar);
        mTvName = mView.findViewById(R.id.tv_user_name);
        mTvSoldCount = mView.findViewById(R.id.tv_sell_goods);
        mTvFollows = mView.findViewById(R.id.tv_follow);
        mTvCollects = mView.findViewById(R.id.tv_collect);
        mFootprints = mView.findViewById(R.id.tv_footprint);
        ivOrder0 = mView.findViewById(R.id.iv_order0);
        ivSellerBg = mView.findViewById(R.id.iv_mine_seller_bg);
        civShopLogo = mView.findViewById(R.id.siv_store_avatar);
        tvShopName = mView.findViewById(R.id.tv_store_name);
        ivSellerLevel = mView.findViewById(R.id.iv_buyer_level);
        tvChannelNo = mView.findViewById(R.id.tv_channel_no);
        tvCopyChannel = mView.findViewById(R.id.tv_copy_channel);
        tvDistGmv = mView.findViewById(R.id.tv_dist_gmv);
        tvCommTotal = mView.findViewById(R.id.tv_comm_total);
        tvTotalAvail = mView.findViewById(R.id.tv_total_avail);
        tvChannelTitle = mView.findViewById(R.id.tv_channel_title);
        tvDistTitle = mView.findViewById(R.id.tv_dist_title);
        tvCommTitle = mView.findViewById(R.id.tv_comm_title);
        tvAvailTitle = mView.findViewById(R.id.tv_total_avail_title);
        //买家
        rbvBuyerOrder0 = mView.findViewById(R.id.rbv_order0);
        rbvBuyerOrder1 = mView.findViewById(R.id.rbv_order1);
        rbvBuyerOrder2 = mView.findViewById(R.id.rbv_order2);
        rbvBuyerOrder3 = mView.findViewById(R.id.rbv_order3);
        rbvBuyerOrder4 = mView.findViewById(R.id.rbv_order4);

        //卖家
        rbvMerchantOrder0 = mView.findViewById(R.id.rbv_seller0);
        rbvMerchantOrder1 = mView.findViewById(R.id.rbv_seller1);
        rbvMerchantOrder2 = mView.findViewById(R.id.rbv_seller2);
        rbvMerchantOrder3 = mView.findViewById(R.id.rbv_seller3);
    }

    /**
     * Each of these four setters stores its bean before calling its init method, because the init
     * methods, and the click listeners they install, read the field rather than a parameter.
     */
    public void setBuyerInfo(UserProfileBean bean) {
        this.mBean = bean;
        initBuyer();
    }

    public void setSellerInfo(MerchantProfileBean bean) {
        this.mMerchantBean = bean;
        initSeller();
    }

    public void setOrderBuyerInfo(OrderBuyerBean bean) {
        this.mOrderBuyerBean = bean;
        initOrderBuyer();
    }

    public void setOrderMerchantInfo(OrderMerchantBean bean) {
        this.mOrderMerchantBean = bean;
        initOrderMerchant();
    }

    /**
     * Glide shows the default avatar both while headImg loads and when the load fails. Counts are
     * turned into text by joining them to an empty string, so 7 becomes "7"; passing the int
     * straight to setText would be taken as a string resource id.
     */
    public void initBuyer() {
        Glide.with(mContext).load(mBean.headImg).placeholder(R.mipmap.ic_user_avatar).error(R.mipmap.ic_user_avatar).into(mAvatar);
        // Listeners are set again on every call and replace the earlier ones, so repeated
        // refreshes don't stack handlers.
        mAvatar.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, UserInfoActivity.class);
            mContext.startActivity(intent);
        });
        mTvName.setText(mBean.nickName);
        mTvName.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, UserInfoActivity.class);
            mContext.startActivity(intent);
        });
        if (mBean.userLevel == 0 && mUserLevel != null) {
            Glide.with(mContext).load(R.mipmap.ic_user_v0).into(mUserLevel);
        }
        mTvSoldCount.setText("" + mBean.aucProdNum);
        mTvCollects.setText("" + mBean.collectProdNum);
        mTvFollows.setText("" + mBean.followCount);
    }

    public void initSeller() {
        // A failed logo load shows the default user avatar.
        Glide.with(mContext).load(mMerchantBean.shopLogo).error(R.mipmap.ic_user_avatar).into(civShopLogo);
        civShopLogo.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, StoreSetActivity.class);
            mContext.startActivity(intent);
        });

        tvShopName.setText(mMerchantBean.shopName);
        tvShopName.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, StoreSetActivity.class);
            mContext.startActivity(intent);
        });

        tvChannelNo.setText(mMerchantBean.channelNo);
        // The listener reads mMerchantBean when clicked, so after a later setSellerInfo it copies
        // the newest channel number, which matches what tvChannelNo shows.
        tvCopyChannel.setOnClickListener(v -> {
            ClipboardUtils.putTextIntoClip(mContext, mMerchantBean.channelNo);
        });

        // merchantLevel picks both the level badge and the header background; any value other than
        // 1, 2 or 3 loads neither, so whatever was shown before stays.
        if (mMerchantBean.merchantLevel == 1) {
            Glide.with(mContext).load(R.mipmap.ic_label_gold).into(ivSellerLevel);
            Glide.with(mContext).load(R.mipmap.img_mine_bg2).into(ivSellerBg);
        } else if (mMerchantBean.merchantLevel == 2) {
            Glide.with(mContext).load(R.mipmap.ic_label_zuans).into(ivSellerLevel);
            Glide.with(mContext).load(R.mipmap.img_mine_bg1).into(ivSellerBg);
        } else if (mMerchantBean.merchantLevel == 3) {
            Glide.with(mContext).load(R.mipmap.ic_label_service).into(ivSellerLevel);
            Glide.with(mContext).load(R.mipmap.img_mine_bg3).into(ivSellerBg);
        }

        // Level 3 switches the header texts to white and gives the copy button white text on a
        // white frame. Every other level, including unknown ones, gets the default text color and
        // brown text on a gold frame, so moving from level 3 back down also undoes the white
        // styling.
        if (mMerchantBean.merchantLevel == 3) {
            tvShopName.setTextColor(mContext.getResources().getColor(R.color.white));
            tvChannelTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            tvChannelNo.setTextColor(mContext.getResources().getColor(R.color.white));
            tvDistGmv.setTextColor(mContext.getResources().getColor(R.color.white));
            tvDistTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            tvTotalAvail.setTextColor(mContext.getResources().getColor(R.color.white));
            tvAvailTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            tvCommTotal.setTextColor(mContext.getResources().getColor(R.color.white));
            tvCommTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            tvCopyChannel.setTextColor(mContext.getResources().getColor(R.color.white));
            tvCopyChannel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_frame));
        } else {
            tvShopName.setTextColor(mContext.getResources().getColor(R.color.textColorDefault));
            tvChannelTitle.setTextColor(mContext.getResources().getColor(R.color.textColorDefault));
            tvChannelNo.setTextColor(mContext.getResources().getColor(R.color.textColorDefault));
            tvDistGmv.setTextColor(mContext.getResources().getColor(R.color.textColorDefault));
            tvDistTitle.setTextColor(mContext.getResources().getColor(R.color.textColorDefault));
            tvTotalAvail.setTextColor(mContext.getResources().getColor(R.color.textColorDefault));
            tvAvailTitle.setTextColor(mContext.getResources().getColor(R.color.textColorDefault));
            tvCommTotal.setTextColor(mContext.getResources().getColor(R.color.textColorDefault));
            tvCommTitle.setTextColor(mContext.getResources().getColor(R.color.textColorDefault));
            tvCopyChannel.setTextColor(mContext.getResources().getColor(R.color.brown));
            tvCopyChannel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gold_frame));
        }

        // amounts are stored in cents
        NumberFormat format = new DecimalFormat("##.##");
        // Dividing by 100.0 forces floating-point division. "##.##" keeps at most two decimals and
        // drops trailing zeros, so 12345 cents shows "123.45" and 1200 shows "12". A null amount
        // throws on longValue() and stops at that line.
        tvDistGmv.setText(format.format(mMerchantBean.distributionGmv.longValue() / 100.0));
        tvCommTotal.setText(format.format(mMerchantBean.commissionTotalAmount.longValue() / 100.0));
        tvTotalAvail.setText(format.format(mMerchantBean.totalAvailableAmount.longValue() / 100.0));

    }

    public void setBuyerBanner(List<BannerBean.Data> buyerBanners) {
        List<String> imgUrl = new ArrayList<>();
        for (int i = 0; i < buyerBanners.size(); i++) {
            imgUrl.add(buyerBanners.get(i).icon);
        }
    }

    public void setSellerBanner(List<BannerBean.Data> sellerBanners) {
        List<String> imgUrl = new ArrayList<>();
        for (int i = 0; i < sellerBanners.size(); i++) {
            imgUrl.add(sellerBanners.get(i).icon);
        }

    }

    /**
     * Badge index follows the bean fields: 0 pendingPayCount, 1 pendingDeliveryCount, 2
     * deliveredCount, 3 receivedCount, 4 returnCount.
     */
    public void initOrderBuyer() {
        rbvBuyerOrder0.setBadgeNum(mOrderBuyerBean.pendingPayCount);
        rbvBuyerOrder1.setBadgeNum(mOrderBuyerBean.pendingDeliveryCount);
        rbvBuyerOrder2.setBadgeNum(mOrderBuyerBean.deliveredCount);
        rbvBuyerOrder3.setBadgeNum(mOrderBuyerBean.receivedCount);
        rbvBuyerOrder4.setBadgeNum(mOrderBuyerBean.returnCount);
    }

    /**
     * The merchant row has four badges and no received count, so its badge 3 holds returnCount,
     * while the buyer row shows returnCount on badge 4; keep the two mappings apart when editing
     * either one.
     */
    public void initOrderMerchant() {
        rbvMerchantOrder0.setBadgeNum(mOrderMerchantBean.pendingPayCount);
        rbvMerchantOrder1.setBadgeNum(mOrderMerchantBean.pendingDeliveryCount);
        rbvMerchantOrder2.setBadgeNum(mOrderMerchantBean.deliveredCount);
        rbvMerchantOrder3.setBadgeNum(mOrderMerchantBean.returnCount);
    }

}
