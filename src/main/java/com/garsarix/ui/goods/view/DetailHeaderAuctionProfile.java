/*
 * Fills the header of an auction goods detail screen from several separately delivered beans:
 * goods detail, store info, top comment, auction info, bid records and coupons. The constructor
 * caches every child view once, and each public setter writes only its own bean into those cached
 * views, so the setters can run in any order and be called again to refresh. The price header is
 * written both by setAucInfo and, through refreshAuc, by setAuctionRecords, so the later call
 * decides the shown price and the start-price marker. Click handlers open store, impression and
 * report screens, and coupon taps go to an optional listener.
 */
package com.garsarix.ui.goods.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.config.WebConfig;
import com.garsarix.model.AucInfoBean;
import com.garsarix.model.AuctionRecordsBean;
import com.garsarix.model.CommentBean;
import com.garsarix.model.GoodsDetailBean;
import com.garsarix.model.ShopCouponsBean;
import com.garsarix.model.StoreDetailBean;
import com.garsarix.ui.store.activity.StoreActivity;
import com.garsarix.ui.store.activity.StoreImpressionActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.ui.widget.view.OnClickFastListener;
import com.garsarix.utils.ClipboardUtils;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.app.LoginInterceptor;
import com.garsarix.widget.CircleImageView;
import com.garsarix.widget.RoundRelativeLayout;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.flow.FlowLayout;
import com.garsarix.widget.flow.TagAdapter;
import com.garsarix.widget.flow.TagFlowLayout;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.xl.ratingbar.MyRatingBar;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Besides view references, the only state kept here is the image list, the three-slot service id
 * buffer and the coupon strings; everything else lives in the views being filled.
 */
public class DetailHeaderAuctionProfile {

    private View view;
    private Context mContext;
    private View mHeaderView;
    private TextView tvGoodsName;
    private RecyclerView recyclerPics;
    /**
     * Rebuilt from the album string on every setHeaderView call and cleared first, so repeated
     * calls do not pile up entries.
     */
    private List<String> mImages = new ArrayList<>();
    private ShapeableImageView sivSort;
    private TextView tvStoreName;
    private ShapeButton sbInStore;


    //轮拍
    private RelativeLayout rlLayout;//店铺信息
    private LinearLayout linearLayout;//经营店铺布局
    private LinearLayout linearLayout2;//宝贝
    private TextView tvProductNum;//宝贝数
    private TextView tvMargin;//保证金
    private TextView tvFans;//粉丝数

    //市场价
    private TextView tvEva;//用户评价
    private TextView tvPraise;//好评率

    //计时拍
    private TextView tvTime1;
    private TextView tvTime2;
    private RelativeLayout rlFirstRecord;
    private RelativeLayout rlSecondRecord;
    private ImageView ivRecordMore;
    private TextView tvRecordTotal;

    //轮拍--评论
    private ShapeableImageView sivComment;
    private TextView tvCommentName;
    private MyRatingBar rbCommentScore;


    //计时拍--评论
    private ImageView ivUserLevel;
    private ImageView ivCommentLevel;
    private TextView tvTime;
    private TextView tvCommentTime;

    //聊天客服专区
    private RelativeLayout rlCommentTop;
    private TextView tvService1;
    private TextView tvService2;
    private TextView tvService3;
    private TextView tvService4;
    /**
     * Receives at most the first three parsed service ids; slots a call does not overwrite keep
     * the value from an earlier call or the initial 0, which setServices ignores because it only
     * reacts to 1, 2 and 3.
     */
    private int[] intServiceIds = new int[3];
    private LinearLayout llStoreAuth;
    private ImageView ivStoreAuth;
    private TextView tvStoreAuth;

    //计时拍
    private TextView tvDescInitPrice;
    private TextView tvDescMarkUp;
    private TextView tvDescMargin;
    private TextView tvDescDelays;
    private RoundRelativeLayout rlLabel;//距成交价提醒布局
    private TextView tvDistPer;

    /**
     * 轮拍
     */
    private TextView tvNowPriceTitle;
    private TextView tvCurrentPrice;//当前价
    private ImageView ivRefresh;
    private LinearLayout llRefreshPrice;
    private TextView tvQi;//起拍标识
    private ImageView ivCollect;//收藏图标
    private TextView tvCollect;//收藏
    private TextView tvEvaluate;

    private LinearLayout llService;//商品服务
    private RoundRelativeLayout rlReportGoods;//商品举报

    private TextView tvGoodsDesc;

    //计时拍
    private CircleImageView civUserAvatar;
    private TextView tvAuctionUser;
    private ImageView ivAuctionStatus;
    private TextView tvPrice;
    private TextView mAuctionTitle;
    private CircleImageView civUserAvatar2;
    private TextView tvAuctionUser2;
    private ImageView ivAuctionStatus2;
    private TextView tvPrice2;

    //优惠券
    private LinearLayout layoutCoupon;
    private TagFlowLayout tagFlowCoupon;
    private TagAdapter<String> mCouponAdapter;
    /**
     * Reused across setCouponList calls and cleared before each refill; the adapter built from it
     * is replaced on every call.
     */
    private List<String> mCouponList = new ArrayList<>();

    /**
     * Stays null until setOnClickCouponDialogListener is called, so the coupon click handler
     * checks it at click time.
     */
    private OnClickCouponDialogListener mCouponListener;

    /**
     * The given view must be the inflated header that contains every id looked up in initView,
     * because each setter dereferences those cached fields without null checks.
     */
    public DetailHeaderAuctionProfile(Context context, View view) {
        this.mContext = context;
        this.mHeaderView = view;
        initView();
    }

    /**
     * A findViewById on the whole header returns the first matching view in tree order, which is
     * why some ids are looked up again inside a specific container further down.
     */
    private void initView() {
        tvNowPriceTitle = mHeaderView.findViewById(R.id.tv_now_price);
        tvCurrentPrice = mHeaderView.findViewById(R.id.tv_current_price);
        tvQi = mHeaderView.findViewById(R.id.tv_qi);
        rlLabel = mHeaderView.findViewById(R.id.rl_label);
        tvDistPer = mHeaderView.findViewById(R.id.tv_dist_per);
        tvGoodsName = mHeaderView.findViewById(R.id.tv_goods_name);
        ivCollect = mHeaderView.findViewById(R.id.iv_collect);
        tvCollect = mHeaderView.findViewById(R.id.tv_collect);
        //第一个竞拍者
        civUserAvatar = mHeaderView.findViewById(R.id.civ_user_avatar);
        // The first bidder row's views; the second row's views use the same names with a 2 suffix.
        tvAuctionUser = mHeaderView.findViewById(R.id.tv_auction_user);
        tvTime = mHeaderView.findViewById(R.id.tv_time);
        ivAuctionStatus = mHeaderView.findViewById(R.id.iv_auction_status);
        tvPrice = mHeaderView.findViewById(R.id.tv_price);
        mAuctionTitle = mHeaderView.findViewById(R.id.tv_auction_title);
        //第二个竞拍者
        civUserAvatar2 = mHeaderView.findViewById(R.id.civ_user_avatar2);
        tvAuctionUser2 = mHeaderView.findViewById(R.id.tv_auction_user2);
        tvTime2 = mHeaderView.findViewById(R.id.tv_time2);
        ivAuctionStatus2 = mHeaderView.findViewById(R.id.iv_auction_status2);
        tvPrice2 = mHeaderView.findViewById(R.id.tv_price2);
        ivRecordMore = mHeaderView.findViewById(R.id.iv_record_more);
        //店铺
        sivSort = mHeaderView.findViewById(R.id.siv_sort);
        tvStoreName = mHeaderView.findViewById(R.id.tv_store_name);
        sbInStore = mHeaderView.findViewById(R.id.sb_in_store);
        rlLayout = mHeaderView.findViewById(R.id.rl_layout);
        linearLayout = mHeaderView.findViewById(R.id.linearLayout);
        linearLayout2 = mHeaderView.findViewById(R.id.linearLayout2);
        tvProductNum = mHeaderView.findViewById(R.id.tv_product_num);
        tvMargin = mHeaderView.findViewById(R.id.tv_margin);
        tvFans = mHeaderView.findViewById(R.id.tv_fans);
        view = mHeaderView.findViewById(R.id.view);
        llEvaluate = mHeaderView.findViewById(R.id.ll_evaluate);
        tvEva = mHeaderView.findViewById(R.id.tv_eva);
        tvPraise = mHeaderView.findViewById(R.id.tv_praise);
        //评论TOP1
        siUserAvatar = mHeaderView.findViewById(R.id.si_user_avatar);
        tvUserName = mHeaderView.findViewById(R.id.tv_user_name);
        ivUserLevel = mHeaderView.findViewById(R.id.iv_user_level);
        // tv_time was bound to tvTime above as well; the first bid record and the comment read
        // their times from tv_time within their own rows.
        tvTime = mHeaderView.findViewById(R.id.tv_time);
        // The same rating view is later also bound to rbCommentScore, and setComment writes
        // through that name.
        mrbStar = mHeaderView.findViewById(R.id.mrb_star);

        llAuctionRecords = mHeaderView.findViewById(R.id.ll_auction_records);
        tvEvaluate = mHeaderView.findViewById(R.id.tv_evaluate);
        tvGoodsDesc = mHeaderView.findViewById(R.id.tv_goods_desc);
        recyclerPics = mHeaderView.findViewById(R.id.recycler_pics);
        rlFirstRecord = mHeaderView.findViewById(R.id.rl_first_record);
        // Searched inside the first record row so it gets that row's own tv_time rather than the
        // first tv_time in the header; rlFirstRecord must already be assigned, as it is on the
        // line above.
        tvTime1 = rlFirstRecord.findViewById(R.id.tv_time);
        rlSecondRecord = mHeaderView.findViewById(R.id.rl_second_record);
        tvRecordTotal = mHeaderView.findViewById(R.id.tv_record_total);

        // These lookups reuse ids already bound above, so sivComment, tvCommentName,
        // tvCommentContent, rbCommentScore and ivCommentLevel are the same views as
        // siUserAvatar, tvUserName, tvEvaluate, mrbStar and ivUserLevel; a write through
        // either name changes the same view. tvCommentTime is looked up within llEvaluate.
        sivComment = mHeaderView.findViewById(R.id.si_user_avatar);
        tvCommentName = mHeaderView.findViewById(R.id.tv_user_name);
        tvCommentContent = mHeaderView.findViewById(R.id.tv_evaluate);
        rbCommentScore = mHeaderView.findViewById(R.id.mrb_star);
        ivCommentLevel = mHeaderView.findViewById(R.id.iv_user_level);
        rlCommentTop = mHeaderView.findViewById(R.id.rl_comment_top);
        // Scoped to llEvaluate, which is assigned earlier in this method, so the comment time uses
        // the tv_time inside the rating block.
        tvCommentTime = llEvaluate.findViewById(R.id.tv_time);
        tvService1 = mHeaderView.findViewById(R.id.tv_service1);
        tvService2 = mHeaderView.findViewById(R.id.tv_service2);
        tvService3 = mHeaderView.findViewById(R.id.tv_service3);
        tvService4 = mHeaderView.findViewById(R.id.tv_service4);
        llStoreAuth = mHeaderView.findViewById(R.id.ll_store_auth);
        ivStoreAuth = mHeaderView.findViewById(R.id.iv_store_auth);
        tvStoreAuth = mHeaderView.findViewById(R.id.tv_store_auth);
        tvDescInitPrice = mHeaderView.findViewById(R.id.tv_desc_init_price);
        tvDescMarkUp = mHeaderView.findViewById(R.id.tv_desc_mark_up);
        tvDescMargin = mHeaderView.findViewById(R.id.tv_desc_margin);
        tvDescDelays = mHeaderView.findViewById(R.id.tv_desc_delays);
        rlReportGoods = mHeaderView.findViewById(R.id.rl_goods_report);
        llService = mHeaderView.findViewById(R.id.layout_service);
        //优惠券
        layoutCoupon = mHeaderView.findViewById(R.id.layout_coupon);
        tagFlowCoupon = mHeaderView.findViewById(R.id.flow_coupon);
    }

    /**
     * 设置头视图
     *
     * @param data 商品详情
     */
    public void setHeaderView(GoodsDetailBean data) {
        // An empty token counts as logged out; userLevel defaults to 0 when nothing is stored.
        String token = SPUtils.getInstance().getString("X-TOKEN");
        int userLevel = SPUtils.getInstance().getInt("userLevel", 0);
        // The distance-to-deal hint shows only when the goods are someone else's (ownState 0), a
        // token exists and userLevel is exactly 3; for example ownState 0 with a token and
        // userLevel 2 hides it, and any non-zero ownState hides it.
        if (data.ownState == 0) {//不是自己的商品
            if (TextUtils.isEmpty(token)) {
                rlLabel.setVisibility(View.GONE);
            } else {
                if (userLevel == 3) {
                    rlLabel.setVisibility(View.VISIBLE);
                    // The percentage is appended as received, so a value of 12 shows as "12%".
                    tvDistPer.setText(data.sDistPercent + "%");
                } else {
                    rlLabel.setVisibility(View.GONE);
                }
            }
        } else {
            //自己的商品不显示
            rlLabel.setVisibility(View.GONE);
        }

        tvGoodsName.setText(data.name);
        // Long-pressing the name copies it to the clipboard; returning true consumes the long
        // press so no normal click follows it.
        tvGoodsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardUtils.putTextIntoClip(mContext, data.name);
                return true;
            }
        });
        //初始化图片列表
        mImages.clear();
        // albumPics must be non-null. With commas it is split, and String.split drops trailing
        // empty parts, so "a.jpg,b.jpg," gives two entries; without a comma the whole string, even
        // an empty one, becomes a single entry.
        if (data.albumPics.contains(",")) {
            String[] images = data.albumPics.split(",");
            for (int j = 0; j < images.length; j++) {
                mImages.add(images[j]);
            }
        } else {
            mImages.add(data.albumPics);
        }
        mAuctionTitle.setVisibility(View.VISIBLE);

        // A null or empty description leaves whatever text the view already shows.
        if (!TextUtils.isEmpty(data.mobileHtml)) {
            // A real newline in the text selects the plain-text path, which also turns literal
            // backslash-n pairs into newlines so both kinds show as line breaks; without one the
            // text is parsed as HTML.
            if (data.mobileHtml.contains("\n")) {
                String descHtml = data.mobileHtml.replace("\\n", "\n");
                tvGoodsDesc.setText(descHtml);
            } else {
                tvGoodsDesc.setText(Html.fromHtml(data.mobileHtml));
            }
        }

        // Receives the freshly built image list, but the method below only hides the picture list.
        initRecycler(mImages);

        // collectState 0 means not collected and shows the outline icon with "收藏" in the secondary
        // text color; any other value shows the selected icon with "取消" in dark red.
        if (data.collectState == 0) {//未收藏
            Glide.with(mContext).load(R.mipmap.ic_collect).into(ivCollect);
            tvCollect.setText("收藏");
            tvCollect.setTextColor(mContext.getResources().getColor(R.color.textColorVice));
        } else {//已收藏
            Glide.with(mContext).load(R.mipmap.ic_collect_select).into(ivCollect);
            tvCollect.setText("取消");
            tvCollect.setTextColor(mContext.getResources().getColor(R.color.textColorDarkRed));
        }
        // Re-registered on every call, replacing the previous handler; it opens the impression
        // list tagged with key_from "goods_detail" and the goods' merchant id.
        rlCommentTop.setOnClickListener(v -> {//进评价列表页
            Intent intent = new Intent(mContext, StoreImpressionActivity.class);
            intent.putExtra("key_from", "goods_detail");
            intent.putExtra("merchant_no", data.merchantId);
            mContext.startActivity(intent);
        });
        //商户服务
        if (TextUtils.isEmpty(data.serviceIds) && data.freightPrice != 0) {
            //既没有服务，也不包邮
            llService.setVisibility(View.GONE);
        } else {
            // Reached when there are service ids, free shipping, or both; the section is hidden
            // only when serviceIds is empty and freightPrice is non-zero.
            llService.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.serviceIds)) {
                // Several ids are parsed into the three-slot buffer: "1,3,2,4" fills it with 1, 3
                // and 2, and the 4 is dropped. An entry that is not a plain integer, for example "
                // 2" with a space, makes Integer.valueOf throw NumberFormatException.
                if (data.serviceIds.contains(",")) {
                    String[] strings = data.serviceIds.split(",");
                    for (int j = 0; j < strings.length; j++) {
                        if (j < 3) {
                            intServiceIds[j] = Integer.valueOf(strings[j]);
                        }
                    }
                    setServices(intServiceIds);
                } else {
                    // A single id goes to setMerchantService, which shows one badge and hides the
                    // other two, while the multi-id path only turns badges on.
                    setMerchantService(Integer.valueOf(data.serviceIds));
                }
            }
            //包邮特殊处理
            if (data.freightPrice == 0) {
                // Free shipping shows the fourth badge whether or not service ids exist; this
                // method only ever turns it on.
                tvService4.setVisibility(View.VISIBLE);
            }
        }
        // Binds the report entry to this goods' uuid, replacing any handler bound by an earlier
        // call.
        reportAuction(data.uuid);
    }

    /**
     * 图片列表不展示
     *
     * @param images 图片地址
     */
    private void initRecycler(List<String> images) {
        recyclerPics.setVisibility(View.GONE);
    }


    /**
     * 设置店铺资料
     */
    public void setStoreInfo(StoreDetailBean storeBean) {
        // The logo falls back to the text_image resource when loading fails.
        Glide.with(mContext).load(storeBean.shopLogo).error(R.mipmap.text_image).into(sivSort);
        tvStoreName.setText(storeBean.shopName);

        tvProductNum.setText(String.valueOf(storeBean.productNum));
        // longValue drops any fraction. The amount is divided by 100 and formatted with up to two
        // decimals and no trailing zeros, so 150050 shows "1500.5" and 0 shows "0". A null amount
        // throws.
        double marginShopAmount = storeBean.marginShopAmount.longValue();
        NumberFormat nf = new DecimalFormat("##.##");
        tvMargin.setText(String.valueOf(storeBean.marginShopAmount.longValue() == 0 ? 0 : nf.format(marginShopAmount / 100)));
        tvFans.setText(String.valueOf(storeBean.fansNum));
        // A null comments summary hides the whole rating block rather than showing empty counts.
        if (storeBean.comments != null) {
            llEvaluate.setVisibility(View.VISIBLE);
            tvEva.setText("用户评价（" + storeBean.comments.totalNum + "）");
            tvPraise.setText(storeBean.comments.goodRate + "%");
        } else {
            llEvaluate.setVisibility(View.GONE);
        }

        // The enter-store button and the whole store row below open the same StoreActivity with
        // the store's merchant number.
        sbInStore.setOnClickListener(v -> {//跳到店铺
            Intent intent = new Intent(mContext, StoreActivity.class);
            intent.putExtra("merchant_no", storeBean.merchantNo);
            mContext.startActivity(intent);
        });
        /**
         * 添加店铺点击事件
         */
        rlLayout.setOnClickListener(v -> {//跳到店铺
            Intent intent = new Intent(mContext, StoreActivity.class);
            intent.putExtra("merchant_no", storeBean.merchantNo);
            mContext.startActivity(intent);
        });

        // Only authStatus 0 shows the not-verified icon and text; any other value shows the
        // verified pair.
        if (storeBean.authStatus == 0) {
            ivStoreAuth.setImageResource(R.mipmap.ic_auth_no);
            tvStoreAuth.setText(mContext.getString(R.string.store_auth_no));
        } else {
            ivStoreAuth.setImageResource(R.mipmap.ic_auth_name);
            tvStoreAuth.setText(mContext.getString(R.string.store_auth_yes));
        }

    }

    /**
     * 用户评价
     */
    public void setComment(CommentBean commentBean) {
        // A null bean, null list or empty list leaves the previous comment views unchanged. The
        // loop acts only when i is 0, so only the first comment is ever written.
        if (commentBean != null && commentBean.data != null && commentBean.data.size() > 0) {
            //只展示第一条评论
            for (int i = 0; i < commentBean.data.size(); i++) {
                if (i == 0) {
                    // Missing user info keeps the previous name and avatar, but score, content and
                    // time below are still overwritten.
                    if (commentBean.data.get(i).userInfo != null) {
                        tvCommentName.setText(commentBean.data.get(i).userInfo.nickName);
                        Glide.with(mContext).load(commentBean.data.get(i).userInfo.headImg).error(R.mipmap.ic_user_avatar).into(sivComment);
                    }
                    rbCommentScore.setStar(commentBean.data.get(i).compScore);
                    tvCommentContent.setText(commentBean.data.get(i).content);
                    String dataFormat = DateUtil.getDataFormatToMM(commentBean.data.get(i).gmtCreate);
                    tvCommentTime.setText(dataFormat);
                }
            }
        }
    }

    /**
     * Rebuilds the header price from the top bid and hides the start-price marker, because the
     * price now comes from a bid record. It follows the same steps as the price part of
     * setAucInfo.
     */
    private void refreshAuc(long refreshAucPrice) {
        String priceRefresh[] = StringUtils.getPrice(refreshAucPrice);
        // Cleared first because the spans below are appended; without this, every refresh would
        // add another price after the old one.
        tvCurrentPrice.setText("");
        // The currency symbol, the leading price part and the dotted part each get their own span,
        // built with different second arguments and the same color.
        SpannableString spannableString = StringUtils.spannableSpan("￥", 10, Color.parseColor("#AA1612"));
        tvCurrentPrice.append(spannableString);
        //1)创建一个要插入的字符串
        SpannableString spannableString2 =
                StringUtils.spannableSpan(priceRefresh[0], 25, Color.parseColor("#AA1612"));
        tvCurrentPrice.append(spannableString2);
        // The second part is shown only if it exists and is not "0", so parts "12" and "5" read
        // "￥12.5" while "12" and "0" read just "￥12".
        if (priceRefresh.length > 1 && !priceRefresh[1].equals("0")) {
            SpannableString spannableString3 = StringUtils.spannableSpan("." + priceRefresh[1], 20, Color.parseColor("#AA1612"));
            tvCurrentPrice.append(spannableString3);
        }
        tvQi.setVisibility(View.GONE);
    }

    /**
     * status 0 labels the price as current ("当前价"); any other status labels it as the closing
     * price ("截拍价"). The price text is built exactly as in refreshAuc, from lastAucPrice.
     */
    public void setAucInfo(AucInfoBean auctionInfoBean) {

        if (auctionInfoBean.status == 0) {
            tvNowPriceTitle.setText("当前价");
        } else {
            tvNowPriceTitle.setText("截拍价");
        }
        String[] price = StringUtils.getPrice(auctionInfoBean.lastAucPrice);
        tvCurrentPrice.setText("");
        SpannableString spannableString = StringUtils.spannableSpan("￥", 10, Color.parseColor("#AA1612"));
        tvCurrentPrice.append(spannableString);
        //1)创建一个要插入的字符串
        SpannableString spannableString2 =
                StringUtils.spannableSpan(price[0], 25, Color.parseColor("#AA1612"));
        tvCurrentPrice.append(spannableString2);
        if (price.length > 1 && !price[1].equals("0")) {
            SpannableString spannableString3 = StringUtils.spannableSpan("." + price[1], 20, Color.parseColor("#AA1612"));
            tvCurrentPrice.append(spannableString3);
        }
        // The start-price marker shows only while auctionNum is 0; a later setAuctionRecords call
        // with records hides it again through refreshAuc.
        if (auctionInfoBean.auctionNum == 0) {
            tvQi.setVisibility(View.VISIBLE);
        } else {
            tvQi.setVisibility(View.GONE);
        }
        //底部竞拍说明
        double initPrice = auctionInfoBean.initPrice.longValue();
        // Each amount is cut to a whole number by longValue, then divided by 100 and formatted
        // like the store margin, so 2550 becomes "￥25.5" and 10000 becomes "￥100". A null amount
        // throws.
        double markUp = auctionInfoBean.markUp.longValue();
        double margin = auctionInfoBean.margin.longValue();
        NumberFormat nf = new DecimalFormat("##.##");
        tvDescInitPrice.setText("￥" + nf.format(initPrice / 100));
        tvDescMarkUp.setText("￥" + nf.format(markUp / 100));
        tvDescMargin.setText("￥" + nf.format(margin / 100));
        // Only delayState 1 shows the fixed extension text "5分钟/次"; any other value shows "无延时".
        if (auctionInfoBean.delayState == 1) {
            tvDescDelays.setText("5分钟/次");
        } else {
            tvDescDelays.setText("无延时");
        }
    }

    /**
     * 轮拍
     */
    private ShapeableImageView siUserAvatar;
    private TextView tvUserName;
    private MyRatingBar mrbStar;
    private TextView tvCommentContent;

    private LinearLayout llEvaluate;

    private LinearLayout llAuctionRecords;//竞拍记录


    /**
     * Ids 1 to 3 each show only their own badge; any other id falls back to showing badge 1.
     */
    private void setMerchantService(int serviceId) {
        switch (serviceId) {
            case 1:
                tvService1.setVisibility(View.VISIBLE);
                tvService2.setVisibility(View.GONE);
                tvService3.setVisibility(View.GONE);
                break;
            case 2:
                tvService1.setVisibility(View.GONE);
                tvService2.setVisibility(View.VISIBLE);
                tvService3.setVisibility(View.GONE);
                break;
            case 3:
                tvService1.setVisibility(View.GONE);
                tvService2.setVisibility(View.GONE);
                tvService3.setVisibility(View.VISIBLE);
                break;
            default:
                tvService1.setVisibility(View.VISIBLE);
                tvService2.setVisibility(View.GONE);
                tvService3.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A null bean, null list or empty list hides the records block and returns before any other
     * view is touched.
     */
    public void setAuctionRecords(AuctionRecordsBean auctionRecordsBean) {
        if (auctionRecordsBean == null || auctionRecordsBean.data == null || auctionRecordsBean.data.size() <= 0) {
            llAuctionRecords.setVisibility(View.GONE);
            return;
        }
        llAuctionRecords.setVisibility(View.VISIBLE);
        // The count comes from the bean's total field, not from the list size, so it can be larger
        // than the rows shown.
        tvRecordTotal.setText("竞拍记录（" + auctionRecordsBean.total + "）");
        // The body reads only entries 0 and 1, never index i, so the views show the first two
        // records whatever the list size.
        for (int i = 0; i < auctionRecordsBean.data.size(); i++) {
            if (auctionRecordsBean.data.size() == 1) {
                rlSecondRecord.setVisibility(View.GONE);
            }
            // Missing user info on the top record leaves its avatar and name unchanged, while
            // price and time are still written.
            if (auctionRecordsBean.data.get(0).userInfo != null) {
                Glide.with(mContext).load(auctionRecordsBean.data.get(0).userInfo.headImg).placeholder(R.mipmap.ic_user_avatar).into(civUserAvatar);
                // The nickname goes through StringUtils.replaceStringStar before display instead
                // of being shown as given.
                String replaceStr = StringUtils.replaceStringStar(auctionRecordsBean.data.get(0).userInfo.nickName, 1, 1);
                tvAuctionUser.setText(replaceStr);
            }
            String stringPrice = StringUtils.getOriginalPrice(auctionRecordsBean.data.get(0).auctionPrice);
            // The top record's price also replaces the header's current price and hides the
            // start-price marker.
            refreshAuc(auctionRecordsBean.data.get(0).auctionPrice);
            tvPrice.setText("￥" + stringPrice);
            tvTime1.setText(DateUtil.getDataFormatToMM(auctionRecordsBean.data.get(0).gmtCreate));

            // The second row is shown again here, so a list that drops from two records to one and
            // back to two still shows it correctly.
            if(auctionRecordsBean.data.size() > 1) {
                rlSecondRecord.setVisibility(View.VISIBLE);
                if (auctionRecordsBean.data.get(1).userInfo != null) {
                    Glide.with(mContext).load(auctionRecordsBean.data.get(1).userInfo.headImg).placeholder(R.mipmap.ic_user_avatar).into(civUserAvatar2);
                    String replaceStr = StringUtils.replaceStringStar(auctionRecordsBean.data.get(1).userInfo.nickName, 1, 1);
                    tvAuctionUser2.setText(replaceStr);
                }
                String stringPrice2 = StringUtils.getOriginalPrice(auctionRecordsBean.data.get(1).auctionPrice);
                tvPrice2.setText("￥" + stringPrice2);
                tvTime2.setText(DateUtil.getDataFormatToMM(auctionRecordsBean.data.get(1).gmtCreate));
            }

        }
    }

    /**
     * Only shows badges, never hides them. Values other than 1, 2 and 3, such as 0 in an unfilled
     * slot, are skipped, and a null or empty array does nothing.
     */
    private void setServices(int[] intServiceIds) {
        if (intServiceIds != null && intServiceIds.length > 0) {
            for (int i = 0; i < intServiceIds.length; i++) {
                if (intServiceIds[i] == 1) {
                    tvService1.setVisibility(View.VISIBLE);
                } else if (intServiceIds[i] == 2) {
                    tvService2.setVisibility(View.VISIBLE);
                } else if (intServiceIds[i] == 3) {
                    tvService3.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The handler checks login when tapped, not when bound, so a user who logs in after the screen
     * opens can still report; when LoginInterceptor.isLogin returns false, nothing opens from
     * here.
     */
    private void reportAuction(String inAucUuid) {
        rlReportGoods.setOnClickListener(v -> {
            if (LoginInterceptor.isLogin(mContext)) {
                Intent intent = new Intent(mContext, JsBridgeActivity.class);
                intent.putExtra("h5_url", WebConfig.reportGoods(inAucUuid));
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 设置优惠券
     *
     * @param mCouponBeans 优惠券列表
     */
    public void setCouponList(List<ShopCouponsBean.Data.DataDTO> mCouponBeans) {
        // A null or empty list hides the coupon area; otherwise the strings are rebuilt from
        // scratch on each call.
        if (mCouponBeans != null && mCouponBeans.size() > 0) {
            layoutCoupon.setVisibility(View.VISIBLE);
            mCouponList.clear();
            for (int i = 0; i < mCouponBeans.size(); i++) {
                String condition = StringUtils.getPriceLongFormatString(mCouponBeans.get(i).minPoint);

                // grantType 1 is an amount-off coupon ("满X减Y") and grantType 2 a discount
                // ("满X打N折"); any other type adds no tag.
                if (mCouponBeans.get(i).grantType == 1) {
                    String value = StringUtils.getPriceLongFormatString(mCouponBeans.get(i).price);
                    mCouponList.add("满" + condition + "减" + value);
                } else if (mCouponBeans.get(i).grantType == 2) {
                    // The discount value is divided by 10 with up to two decimals, so 85 gives
                    // "8.5" and the tag reads "满" plus the formatted minimum, then "打8.5折".
                    double value = mCouponBeans.get(i).price.longValue();
                    NumberFormat nf = new DecimalFormat("##.##");
                    mCouponList.add("满" + condition + "打" + nf.format(value / 10) + "折");
                }
            }
            setTagFlowCoupon(mCouponList);
            // Re-registered on each non-empty call; the tap is forwarded to the listener, which
            // may be set before or after this call.
            layoutCoupon.setOnClickListener(new OnClickFastListener() {
                @Override
                public void onFastClick(View view) {
                    if (mCouponListener != null) {
                        mCouponListener.onClickCouponDialog();
                    }
                }
            });
        } else {
            layoutCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * A new adapter is built on each call. Each tag is inflated from tv_coupon with tagFlowCoupon
     * as parent only for layout params and is not attached, since the flow layout adds the
     * returned view itself.
     */
    private void setTagFlowCoupon(List<String> mCouponList) {
        mCouponAdapter = new TagAdapter<String>(mCouponList) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_coupon, tagFlowCoupon, false);
                tv.setText(item);
                return tv;
            }
        };
        tagFlowCoupon.setAdapter(mCouponAdapter);
    }


    /**
     * Can be called before or after setCouponList, because the click handler reads the field only
     * when tapped.
     */
    public void setOnClickCouponDialogListener(OnClickCouponDialogListener listener) {
        this.mCouponListener = listener;
    }


    /**
     * Implemented by the host screen to open its coupon dialog when the coupon area is tapped.
     */
    public interface OnClickCouponDialogListener {
        void onClickCouponDialog();
    }

}
