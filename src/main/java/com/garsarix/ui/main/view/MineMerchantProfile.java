/*
 * Fills an already-inflated merchant section of the profile screen with a merchant's shop data and
 * order counts, and connects its tiles to other screens. The constructor looks up every child view
 * once, so the layout must contain all of those ids. setSellerInfo and setOrderMerchantInfo each
 * store a bean and render it straight away. jumpToActivity is a separate step that attaches the
 * tile click listeners, and the tiles do nothing until it has run. Most tiles open a web page in
 * JsBridgeActivity with a URL taken from WebConfig; the auction and one-piece tiles, and the shop
 * avatar and name, open native activities.
 */
package com.garsarix.ui.main.view;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsarix.R;
import com.garsarix.config.WebConfig;
import com.garsarix.model.MerchantProfileBean;
import com.garsarix.model.OrderMerchantBean;
import com.garsarix.ui.mine.activity.ManageAuctionActivity;
import com.garsarix.ui.mine.activity.ManageOnePieceActivity;
import com.garsarix.ui.store.activity.StoreSetActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.ui.widget.view.RedBadgeView;
import com.garsarix.utils.ClipboardUtils;
import com.garsarix.widget.RoundRelativeLayout;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.DecimalFormat;

public class MineMerchantProfile {
    /**
     * Used for Glide loads, colour and drawable lookups, and every startActivity call, so it has
     * to be able to start activities.
     */
    private Context mContext;
    /**
     * The root that every view below is searched in; it is never inflated here.
     */
    private ConstraintLayout mLayout;

    private ImageView ivSellerBg;
    private ShapeableImageView civShopLogo;
    private TextView tvShopName;
    private ImageView ivSellerLevel;
    private TextView tvChannelNo;
    private TextView tvCopyChannel;
    private TextView tvDistGmv;
    private TextView tvCommTotal;
    private TextView tvTotalAvail;
    private TextView tvChannelTitle;//・渠道编号
    private TextView tvDistTitle;//・分销交易额
    private TextView tvCommTitle;
    private TextView tvAvailTitle;
    /**
     * Badge 0 to 3 show the pending-pay, pending-delivery, delivered and return counts, in that
     * order.
     */
    private RedBadgeView rbvMerchantOrder0;
    private RedBadgeView rbvMerchantOrder1;
    private RedBadgeView rbvMerchantOrder2;
    private RedBadgeView rbvMerchantOrder3;
    private LinearLayout llSellerDist;//分销通道
    private LinearLayout llSellerEar;//累计收益
    private LinearLayout llSellerWallet;
    private RoundRelativeLayout rlOpenStore;//平台开店
    private RoundRelativeLayout rlLockFans;//锁粉
    private RoundRelativeLayout rlUserInvites;//用户邀请
    private RoundRelativeLayout rlTeam;//团队（商家）
    private LinearLayout llAllOrder;//全部订单（商家）
    private LinearLayout llPayment;//待付款（商家）
    private LinearLayout llDeliver;//发货
    private LinearLayout llReceive;//待收货
    private LinearLayout llMerchantAfter;//退货/售后
    private LinearLayout llAuction;//拍卖
    private LinearLayout llOp;//一物一拍
    private LinearLayout llSchool;
    //------数据模型------
    private MerchantProfileBean mMerchantBean;
    /**
     * Null until setOrderMerchantInfo runs. initOrderMerchant is public but reads this field, so
     * it needs that setter to have been called first.
     */
    private OrderMerchantBean mOrderMerchantBean;

    public MineMerchantProfile(Context context, ConstraintLayout layout) {
        mContext = context;
        mLayout = layout;

        // Views are resolved here, before any bean arrives, so the setters can render at any later
        // time without another lookup.
        initView();
    }

    /**
     * Each lookup returns null if the id is missing from the layout, and the first later use of
     * that field would then throw.
     */
    private void initView() {
        ivSellerBg = mLayout.findViewById(R.id.iv_mine_seller_bg);
        civShopLogo = mLayout.findViewById(R.id.siv_store_avatar);
        tvShopName = mLayout.findViewById(R.id.tv_store_name);
        ivSellerLevel = mLayout.findViewById(R.id.iv_buyer_level);
        tvChannelNo = mLayout.findViewById(R.id.tv_channel_no);
        tvCopyChannel = mLayout.findViewById(R.id.tv_copy_channel);
        tvDistGmv = mLayout.findViewById(R.id.tv_dist_gmv);
        tvCommTotal = mLayout.findViewById(R.id.tv_comm_total);
        tvTotalAvail = mLayout.findViewById(R.id.tv_total_avail);

        tvChannelTitle = mLayout.findViewById(R.id.tv_channel_title);//・渠道编号
        tvDistTitle = mLayout.findViewById(R.id.tv_dist_title);//・分销交易额
        tvCommTitle = mLayout.findViewById(R.id.tv_comm_title);
        tvAvailTitle = mLayout.findViewById(R.id.tv_total_avail_title);



        // The index in each badge name matches the order in which initOrderMerchant fills them.
        rbvMerchantOrder0 = mLayout.findViewById(R.id.rbv_seller0);
        rbvMerchantOrder1 = mLayout.findViewById(R.id.rbv_seller1);
        rbvMerchantOrder2 = mLayout.findViewById(R.id.rbv_seller2);
        rbvMerchantOrder3  = mLayout.findViewById(R.id.rbv_seller3);

        llSellerDist = mLayout.findViewById(R.id.ll_seller_dist);
        llSellerEar = mLayout.findViewById(R.id.ll_seller_ear);
        llSellerWallet = mLayout.findViewById(R.id.ll_my_sell_wallet);
        rlOpenStore = mLayout.findViewById(R.id.rl_open_store);
        rlLockFans = mLayout.findViewById(R.id.rl_lock_fans);
        rlUserInvites = mLayout.findViewById(R.id.rl_user_invites);
        rlTeam = mLayout.findViewById(R.id.rl_team_management);
        llAllOrder = mLayout.findViewById(R.id.ll_seller_all);
        llPayment = mLayout.findViewById(R.id.ll_seller_payment);
        llDeliver = mLayout.findViewById(R.id.ll_seller_deliver);
        llReceive = mLayout.findViewById(R.id.ll_seller_receive);
        llMerchantAfter = mLayout.findViewById(R.id.ll_merchant_after);
        llAuction = mLayout.findViewById(R.id.ll_auction);
        llOp = mLayout.findViewById(R.id.ll_op);
        llSchool = mLayout.findViewById(R.id.ll_bw_school);
    }

    /**
     * Replaces the previous bean and redraws everything at once, so calling it again with fresh
     * data refreshes the header in place.
     */
    public void setSellerInfo(MerchantProfileBean merchantBean) {
        mMerchantBean = merchantBean;
        initSeller();
    }

    /**
     * Same store-then-render pattern as setSellerInfo, limited to the four badges.
     */
    public void setOrderMerchantInfo(OrderMerchantBean orderMerchantBean) {
        mOrderMerchantBean = orderMerchantBean;
        initOrderMerchant();
    }

    /**
     * Loads the avatar, name and channel number, picks the level badge, background and text
     * colours, and formats the three money totals.
     */
    private void initSeller() {
        //-----------------商家信息----------------
        //商家头像
        Glide.with(mContext)
                .load(mMerchantBean.shopLogo)
                .error(R.mipmap.ic_user_avatar)//占位符，加载错误要执行的
                .into(civShopLogo);
        // The avatar and name listeners are set here, not in jumpToActivity, so they only exist
        // after setSellerInfo has run. Each new call replaces the listener it set before.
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
        // The lambda reads mMerchantBean when tapped, so it copies the channel number of whichever
        // bean was set most recently.
        tvCopyChannel.setOnClickListener(v -> ClipboardUtils.putTextIntoClip(mContext, mMerchantBean.channelNo));

        //商家等级
        if ( mMerchantBean.merchantLevel == 1) {
            Glide.with(mContext)
                    .load(R.mipmap.ic_label_gold)
                    .into(ivSellerLevel);

            Glide.with(mContext)
                    .load(R.mipmap.img_mine_bg2)
                    .into(ivSellerBg);
        } else if ( mMerchantBean.merchantLevel == 2) {
            Glide.with(mContext)
                    .load(R.mipmap.ic_label_zuans)
                    .into(ivSellerLevel);

            Glide.with(mContext)
                    .load(R.mipmap.img_mine_bg1)
                    .into(ivSellerBg);
        } else if ( mMerchantBean.merchantLevel == 3) {
            Glide.with(mContext)
                    .load(R.mipmap.ic_label_service)
                    .into(ivSellerLevel);

            Glide.with(mContext)
                    .load(R.mipmap.img_mine_bg3)
                    .into(ivSellerBg);
        }

        // Only level 3 switches the text to white and gives the copy button a white frame. Every
        // other level, unknown ones included, resets to the default text colour, brown copy text
        // and the gold frame, so going from level 3 to another level restores the normal look.
        if ( mMerchantBean.merchantLevel == 3) {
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

        // The pattern allows at most two decimals, drops trailing zeros and adds no grouping
        // separators; for example 200000 cents prints as "2000".
        DecimalFormat df = new DecimalFormat("##.##");

        // amounts are stored in cents
        long tmp_gmv = mMerchantBean.distributionGmv.longValue();
        // Dividing by 100.0 turns cents into whole units as a double; for example 123450 becomes
        // 1234.5 and prints as "1234.5".
        tvDistGmv.setText(df.format(tmp_gmv / 100.0));
        tmp_gmv = mMerchantBean.commissionTotalAmount.longValue();
        tvCommTotal.setText(df.format(tmp_gmv / 100.0));
        tmp_gmv = mMerchantBean.totalAvailableAmount.longValue();
        tvTotalAvail.setText(df.format(tmp_gmv / 100.0));
    }

    /**
     * Each count goes straight to a badge; this method does no range or null handling of its own.
     */
    public void initOrderMerchant() {
        //-------------商家订单数量------------
        rbvMerchantOrder0.setBadgeNum(mOrderMerchantBean.pendingPayCount);
        rbvMerchantOrder1.setBadgeNum(mOrderMerchantBean.pendingDeliveryCount);
        rbvMerchantOrder2.setBadgeNum(mOrderMerchantBean.deliveredCount);
        rbvMerchantOrder3.setBadgeNum(mOrderMerchantBean.returnCount);
    }

    /**
     * Binds listeners only. It does not depend on either bean, so it can be called before or after
     * the setters, and it needs to be called only once per layout.
     */
    public void jumpToActivity() {
        llSellerDist.setOnClickListener(v ->
                openH5Activity(WebConfig.getDistribution()));

        llSellerEar.setOnClickListener(v ->
                openH5Activity(WebConfig.getCumulativeEarnings()));

        // The wallet, order-list, after-sale and all-orders URLs get the literal "merchant" as
        // their role argument, while the open-store, invite and team URLs get
        // WebConfig.USER_TYPE_MERCHANT.
        llSellerWallet.setOnClickListener(v ->
                openH5Activity(WebConfig.getSellerWallet("merchant")));

        rlOpenStore.setOnClickListener(v ->
                openH5Activity(WebConfig.getOpenStore(WebConfig.USER_TYPE_MERCHANT)));

        rlLockFans.setOnClickListener(v ->
                openH5Activity(WebConfig.getLockFansUrl()));

        rlUserInvites.setOnClickListener(v ->
                openH5Activity(WebConfig.getUserInvites(WebConfig.USER_TYPE_MERCHANT)));

        rlTeam.setOnClickListener(v ->
                openH5Activity(WebConfig.getTeamManagement(WebConfig.USER_TYPE_MERCHANT)));

        // The second argument, 0, 1 or 2, selects the list tab for pending payment, pending
        // delivery or awaiting receipt, in the same order as the first three badges.
        llPayment.setOnClickListener(v ->
                openH5Activity(WebConfig.getOrderList("merchant",0)));

        llDeliver.setOnClickListener(v ->
                openH5Activity(WebConfig.getOrderList("merchant",1)));

        llReceive.setOnClickListener(v ->
                openH5Activity(WebConfig.getOrderList("merchant",2)));

        llMerchantAfter.setOnClickListener(v ->
                openH5Activity(WebConfig.getAfterSale("merchant")));

        llAllOrder.setOnClickListener(v ->
                openH5Activity(WebConfig.getAllOrderList("merchant")));
        // Auction and one-piece management open native screens with no extras instead of going
        // through openH5Activity.
        llAuction.setOnClickListener(v -> {
            //拍卖
            Intent intent1 = new Intent(mContext, ManageAuctionActivity.class);
            mContext.startActivity(intent1);
        });
        llOp.setOnClickListener(v -> {
            //一物一拍
            Intent intent2 = new Intent(mContext, ManageOnePieceActivity.class);
            mContext.startActivity(intent2);
        });

        llSchool.setOnClickListener(v -> {
            openH5Activity(WebConfig.getBwSchool());
        });

    }

    /**
     * All web tiles go through here. The URL travels under the extra key "h5_url", and
     * JsBridgeActivity must read it under that same key.
     */
    private void openH5Activity(String url) {
        Intent intent = new Intent(mContext, JsBridgeActivity.class);
        intent.putExtra("h5_url", url);
        mContext.startActivity(intent);
    }

}
