/*
 * Binds the buyer section of a profile page found inside a given RelativeLayout. The constructor
 * loads an icon font from assets, looks up all the views once and sets the glyph text for each
 * icon. setBuyerInfo fills in the avatar, name and counters. jumpToActivity attaches the click
 * handlers, which open web pages in JsBridgeActivity or native screens. setOrderBuyerInfo updates
 * five order badges. Each data setter stores its bean before reading it, so the public
 * initOrderBuyer depends on setOrderBuyerInfo having stored a bean first.
 */
package com.garsarix.ui.main.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.config.WebConfig;
import com.garsarix.model.OrderBuyerBean;
import com.garsarix.model.UserProfileBean;
import com.garsarix.ui.mine.activity.SettingActivity;
import com.garsarix.ui.mine.activity.UserInfoActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.ui.widget.view.RedBadgeView;
import com.garsarix.widget.CircleImageView;
import com.bumptech.glide.Glide;

/**
 *《我的》-买家中心
 */

public class MineBuyerProfile {

  /**
   * Used to load images with Glide and to start every activity this class opens.
   */
  private Context mContext;

  /**
   * Set only by setBuyerInfo. setBuyerData reads it without a null check.
   */
  private UserProfileBean mBean;

  private OrderBuyerBean mOrderBuyerBean;

  /**
   * Root of every view lookup; every id looked up here must exist inside this layout.
   */
  private RelativeLayout mLayout;

  /**
   * Loaded once per instance and shared by the nine icon text views.
   */
  private Typeface mIconTypeface;

  private CircleImageView civBuyerAvatar;

  private TextView tvBuyerName;

  private LinearLayout llBuyerCollect;

  private LinearLayout llBuyerFootprint;

  private LinearLayout llBuyerFollow;

  private LinearLayout llBuyerAuction;

  private LinearLayout llBuyerPending;

  private LinearLayout llBuyerShip;

  private LinearLayout llBuyerReceipt;

  private LinearLayout llBuyerComment;

  private LinearLayout llBuyerAfter;

  private LinearLayout llBuyerWallet;

  private LinearLayout llBuyerRed;

  private LinearLayout llBuyerService;

  private LinearLayout llBuyerSafe;

  private TextView tvBuyerPending;

  private TextView tvBuyerCollect;

  private TextView tvBuyerFootprint;

  private TextView tvBuyerFollow;

  private TextView tvBuyerAuction;

  private TextView tvBuyerShip;

  private TextView tvBuyerReceipt;

  private TextView tvBuyerComment;

  private TextView tvBuyerAfterSales;

  private TextView tvBuyerWallet;

  private TextView tvBuyerRed;

  private TextView tvBuyerService;

  private TextView tvBuyerSafe;

  private RelativeLayout rlSetting;

  /**
   * Badges in order: pending payment, pending delivery, delivered, received and returns, as
   * assigned in initOrderBuyer.
   */
  private RedBadgeView redBadgeView1;
  private RedBadgeView redBadgeView2;
  private RedBadgeView redBadgeView3;
  private RedBadgeView redBadgeView4;
  private RedBadgeView redBadgeView5;

  public MineBuyerProfile(Context context, RelativeLayout layout) {
    mContext = context;
    mLayout = layout;
    mIconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
    // Runs in the constructor, so the views are looked up once and reused by every later call.
    initView();
  }

  private void initView() {
    civBuyerAvatar = (CircleImageView) mLayout.findViewById(R.id.civ_buyer_avatar);
    tvBuyerName = (TextView) mLayout.findViewById(R.id.tv_buyer_name);
    llBuyerPending = (LinearLayout) mLayout.findViewById(R.id.ll_buyer_pending);
    llBuyerCollect = (LinearLayout) mLayout.findViewById(R.id.ll_buyer_collect);
    tvBuyerCollect = (TextView) mLayout.findViewById(R.id.tv_buyer_collect);
    llBuyerFootprint = (LinearLayout) mLayout.findViewById(R.id.ll_buyer_footprint);
    tvBuyerFootprint = (TextView) mLayout.findViewById(R.id.tv_buyer_footprint);
    llBuyerFollow = (LinearLayout) mLayout.findViewById(R.id.ll_buyer_follow);
    tvBuyerFollow = (TextView) mLayout.findViewById(R.id.tv_buyer_follow);
    llBuyerAuction = (LinearLayout) mLayout.findViewById(R.id.ll_buyer_auction);
    tvBuyerAuction = (TextView) mLayout.findViewById(R.id.tv_buyer_auction);
    llBuyerShip = (LinearLayout) mLayout.findViewById(R.id.ll_buyer_ship);
    llBuyerReceipt = (LinearLayout) mLayout.findViewById(R.id.ll_buyer_receipt);
    llBuyerComment = (LinearLayout) mLayout.findViewById(R.id.ll_buyer_comment);
    llBuyerAfter = (LinearLayout) mLayout.findViewById(R.id.ll_buyer_after_sales);
    llBuyerWallet = (LinearLayout) mLayout.findViewById(R.id.ll_buyer_wallet);
    llBuyerRed = (LinearLayout) mLayout.findViewById(R.id.ll_buyer_red);
    llBuyerService = (LinearLayout) mLayout.findViewById(R.id.ll_buyer_service);
    llBuyerSafe = (LinearLayout) mLayout.findViewById(R.id.ll_buyer_safe);
    rlSetting = (RelativeLayout) mLayout.findViewById(R.id.rl_setting);
    tvBuyerPending = (TextView) mLayout.findViewById(R.id.tv_buyer_pending);
    tvBuyerShip = (TextView) mLayout.findViewById(R.id.tv_buyer_ship);
    tvBuyerReceipt = (TextView) mLayout.findViewById(R.id.tv_buyer_receipt);
    tvBuyerComment = (TextView) mLayout.findViewById(R.id.tv_buyer_comment);
    tvBuyerAfterSales = (TextView) mLayout.findViewById(R.id.tv_buyer_after_sales);
    tvBuyerWallet = (TextView) mLayout.findViewById(R.id.tv_buyer_wallet);
    tvBuyerRed = (TextView) mLayout.findViewById(R.id.tv_buyer_red);
    tvBuyerService = (TextView) mLayout.findViewById(R.id.tv_buyer_service);
    tvBuyerSafe = (TextView) mLayout.findViewById(R.id.tv_buyer_safe);

    redBadgeView1 = (RedBadgeView)mLayout.findViewById(R.id.rbv_seller1);
    redBadgeView2 = (RedBadgeView) mLayout.findViewById(R.id.rbv_seller2);
    redBadgeView3 = (RedBadgeView) mLayout.findViewById(R.id.rbv_seller3);
    redBadgeView4 = (RedBadgeView)mLayout.findViewById(R.id.rbv_seller4);
    redBadgeView5 = (RedBadgeView) mLayout.findViewById(R.id.rbv_seller5);
    // Must follow the lookups above because it writes to the text view fields.
    setIconFont();
  }

  private void setIconFont() {
    // Each view gets the icon typeface before its text, so the string resource is drawn as a glyph
    // from that font.
    tvBuyerPending.setTypeface(mIconTypeface);
    tvBuyerPending.setText(R.string.icon_qiaobao);
    tvBuyerShip.setTypeface(mIconTypeface);
    tvBuyerShip.setText(R.string.icon_daifahuo);
    tvBuyerReceipt.setTypeface(mIconTypeface);
    tvBuyerReceipt.setText(R.string.icon_daishouhuo);
    tvBuyerComment.setTypeface(mIconTypeface);
    tvBuyerComment.setText(R.string.icon_daipingjia);
    tvBuyerAfterSales.setTypeface(mIconTypeface);
    tvBuyerAfterSales.setText(R.string.icon_shouhou);
    tvBuyerWallet.setTypeface(mIconTypeface);
    tvBuyerWallet.setText(R.string.icon_qiaobao);
    tvBuyerRed.setTypeface(mIconTypeface);
    tvBuyerRed.setText(R.string.icon_hongbao);
    tvBuyerService.setTypeface(mIconTypeface);
    tvBuyerService.setText(R.string.icon_pvt_chat);
    tvBuyerSafe.setTypeface(mIconTypeface);
    tvBuyerSafe.setText(R.string.icon_anquan);
  }

  public void setBuyerInfo(UserProfileBean bean) {
    mBean = bean;
    setBuyerData();
  }

  private void setBuyerData() {
    // Shows the default avatar while the image loads and again if loading fails.
    Glide.with(mContext).load(mBean.headImg)
            .placeholder(R.mipmap.ic_user_avatar).error(R.mipmap.ic_user_avatar).into(civBuyerAvatar);
    // Listeners are attached again on each call, replacing the earlier ones, so repeated calls do
    // not add duplicate handlers.
    civBuyerAvatar.setOnClickListener(view -> {
      Intent intent = new Intent(mContext, UserInfoActivity.class);
      mContext.startActivity(intent);
    });
    tvBuyerName.setText(mBean.nickName);
    tvBuyerName.setOnClickListener(view -> {
      Intent intent = new Intent(mContext, UserInfoActivity.class);
      mContext.startActivity(intent);
    });
    // Joining with an empty string passes a String, so a numeric count is not treated as a
    // resource id by setText.
    tvBuyerAuction.setText("" + mBean.aucProdNum);
    tvBuyerCollect.setText("" + mBean.collectProdNum);
    tvBuyerFollow.setText("" + mBean.followCount);
  }

  /**
   * Must be called separately from the data setters; until then the tiles have no click handlers.
   */
  public void jumpToActivity() {
    llBuyerCollect.setOnClickListener(view -> {
      openH5Activity(WebConfig.getCollect(WebConfig.USER_TYPE_BUYER));
    });
    llBuyerFootprint.setOnClickListener(view -> {
      openH5Activity(WebConfig.getFootprint());
    });
    llBuyerFollow.setOnClickListener(view -> {
      openH5Activity(WebConfig.getFollow(WebConfig.USER_TYPE_BUYER));
    });
    llBuyerAuction.setOnClickListener(view -> {
      openH5Activity(WebConfig.getAuctionHistory(WebConfig.USER_TYPE_BUYER));
    });
    llBuyerPending.setOnClickListener(view -> {
      // The order list opens on a tab index: 0 pending payment, 1 to ship, 2 to receive, 3 to
      // review.
      openH5Activity(WebConfig.getOrderList("buyer", 0));
    });
    llBuyerShip.setOnClickListener(view -> {
      openH5Activity(WebConfig.getOrderList("buyer", 1));
    });
    llBuyerReceipt.setOnClickListener(view -> {
      openH5Activity(WebConfig.getOrderList("buyer", 2));
    });
    llBuyerComment.setOnClickListener(view -> {
      openH5Activity(WebConfig.getOrderList("buyer", 3));
    });
    llBuyerAfter.setOnClickListener(view -> {
      openH5Activity(WebConfig.getAfterSale("buyer"));
    });
    llBuyerWallet.setOnClickListener(view -> {
      // The wallet page is built with the literal "user" and not one of the WebConfig user-type
      // constants.
      openH5Activity(WebConfig.getSellerWallet("user"));
    });
    llBuyerRed.setOnClickListener(view -> {
      openH5Activity(WebConfig.redPacketAndCoupon(WebConfig.USER_TYPE_BUYER));
    });
    llBuyerService.setOnClickListener(view -> {
      openH5Activity(WebConfig.getIMServiceList());
    });
    llBuyerSafe.setOnClickListener(view -> {
      openH5Activity(WebConfig.getSecurity(WebConfig.USER_TYPE_BUYER));
    });
    // Settings is the only tile here that opens a native screen; all the others go through
    // openH5Activity.
    rlSetting.setOnClickListener(view -> {
      Intent intent = new Intent(mContext, SettingActivity.class);
      mContext.startActivity(intent);
    });
  }

  /**
   * Passes the URL to the web container exactly as WebConfig built it, with no token added.
   */
  private void openH5Activity(String url) {
    Intent i = new Intent(mContext, JsBridgeActivity.class);
    i.putExtra("h5_url",url);
    mContext.startActivity(i);
  }

  /**
   * Stores the bean, then refreshes the badges at once.
   */
  public void setOrderBuyerInfo(OrderBuyerBean bean) {
    mOrderBuyerBean = bean;
    initOrderBuyer();
  }
  /**
   * Public, but it reads the stored bean, so calling it before setOrderBuyerInfo fails on null.
   */
  public void initOrderBuyer() {
    redBadgeView1.setBadgeNum(mOrderBuyerBean.pendingPayCount);
    redBadgeView2.setBadgeNum(mOrderBuyerBean.pendingDeliveryCount);
    redBadgeView3.setBadgeNum(mOrderBuyerBean.deliveredCount);
    redBadgeView4.setBadgeNum(mOrderBuyerBean.receivedCount);
    redBadgeView5.setBadgeNum(mOrderBuyerBean.returnCount);
  }
}
