/*
 * Fills the header of a product-detail screen from a view that is already inflated. The
 * constructor looks up every child view once. Callers then push data in separately: setHeaderView
 * takes the goods record, setStoreInfo the shop, setComment the reviews and setCouponList the
 * coupons. Each setter changes only its own views and sets click listeners that open store,
 * store-impression or web report screens through the held Context. Coupon-row taps go to an
 * optional OnClickCouponDialogListener that the caller registers.
 */
package com.garsarix.ui.goods.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.config.WebConfig;
import com.garsarix.model.CommentBean;
import com.garsarix.model.GoodsDetailBean;
import com.garsarix.model.ShopCouponsBean;
import com.garsarix.model.StoreDetailBean;
import com.garsarix.ui.goods.adapter.DetailPicAdapter;
import com.garsarix.ui.store.activity.StoreActivity;
import com.garsarix.ui.store.activity.StoreImpressionActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.ui.widget.view.OnClickFastListener;
import com.garsarix.utils.ClipboardUtils;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.app.LoginInterceptor;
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

public class DetailHeaderOpProfile {

    private Context mContext;
    private View mHeaderView;
    private ImageView ivLabel, ivCollect;
    private ImageView ivStoreAuth, ivCommentLevel;
    private TextView tvNowPrice, tvOldPrice, tvDistPre, tvSales;
    private TextView tvGoodsName, tvDesc, tvCollect;
    //店铺
    private ShapeableImageView sivStore;
    private TextView tvStoreName, tvProductNum, tvFans;
    private TextView tvMarginShopAmount, tvService1, tvService2, tvService3, tvService4;
    private TextView tvStoreAuth, tvActivityPrice;
    //评价
    private TextView tvCommentTotal, tvGoodRate;
    private TextView tvCommentName, tvCommentContent, tvCommentTime;
    private ShapeableImageView sivComment;
    private MyRatingBar rbCommentScore;
    private RecyclerView mRecycler;
    private LinearLayout llCollect, llComment, llService, llStoreAuth, layoutCoupon;
    private RoundRelativeLayout rlDistPer, rlReportGoods, rlActivityPrice;
    private ShapeButton sbInStore;
    private RelativeLayout rlLayout, rlCommentTop;
    private TagFlowLayout tagFlowCoupon;
    private TagAdapter<String> mCouponAdapter;//优惠卷标签

    /**
     * Reused on every setHeaderView call that has album pictures: it is cleared, refilled from the
     * comma-separated list and handed to a new DetailPicAdapter.
     */
    private List<String> mImages = new ArrayList<String>();
    /**
     * Holds the formatted coupon labels and is rebuilt on each setCouponList call that has
     * coupons.
     */
    private List<String> mCouponList = new ArrayList<>();

    /**
     * Up to three service ids parsed from a comma-separated string; unused slots stay 0, which
     * setServices ignores because it only matches 1, 2 and 3.
     */
    private int[] intServiceIds = new int[3];
    private OnClickCouponDialogListener mCouponListener;

    /**
     * The passed view must contain every id looked up in initView, since findViewById returns null
     * for a missing id and the setters use the fields directly.
     */
    public DetailHeaderOpProfile(Context context, View view) {
        this.mContext = context;
        this.mHeaderView = view;
        initView();
    }

    private void initView() {
        tvNowPrice = mHeaderView.findViewById(R.id.tv_now_price);
        tvOldPrice = mHeaderView.findViewById(R.id.tv_old_price);
        ivLabel = mHeaderView.findViewById(R.id.iv_label);
        tvDistPre = mHeaderView.findViewById(R.id.tv_dist_pre);
        tvSales = mHeaderView.findViewById(R.id.tv_sales);
        tvGoodsName = mHeaderView.findViewById(R.id.tv_goods_name);
        llCollect = mHeaderView.findViewById(R.id.ll_collect);
        ivCollect = mHeaderView.findViewById(R.id.iv_collect);
        tvCollect = mHeaderView.findViewById(R.id.tv_collect);
        tvDesc = mHeaderView.findViewById(R.id.tv_goods_desc);
        mRecycler = mHeaderView.findViewById(R.id.recycler_pics);
        //店铺信息
        sivStore = mHeaderView.findViewById(R.id.siv_sort);
        tvStoreName = mHeaderView.findViewById(R.id.tv_store_name);
        tvProductNum = mHeaderView.findViewById(R.id.tv_product_num);
        tvFans = mHeaderView.findViewById(R.id.tv_fans);
        tvMarginShopAmount = mHeaderView.findViewById(R.id.tv_margin);
        //店铺评价
        llComment = mHeaderView.findViewById(R.id.ll_evaluate);
        tvCommentTotal = mHeaderView.findViewById(R.id.tv_eva);
        tvGoodRate = mHeaderView.findViewById(R.id.tv_praise);
        sivComment = mHeaderView.findViewById(R.id.si_user_avatar);
        tvCommentName = mHeaderView.findViewById(R.id.tv_user_name);
        tvCommentContent = mHeaderView.findViewById(R.id.tv_evaluate);
        rbCommentScore = mHeaderView.findViewById(R.id.mrb_star);
        tvCommentTime = mHeaderView.findViewById(R.id.tv_time);
        ivCommentLevel = mHeaderView.findViewById(R.id.iv_user_level);
        rlDistPer = mHeaderView.findViewById(R.id.rl_dist_per);
        sbInStore = mHeaderView.findViewById(R.id.sb_in_store);
        rlLayout = mHeaderView.findViewById(R.id.rl_layout);
        rlCommentTop = mHeaderView.findViewById(R.id.rl_comment_top);
        //服务
        tvService1 = mHeaderView.findViewById(R.id.tv_service1);
        tvService2 = mHeaderView.findViewById(R.id.tv_service2);
        tvService3 = mHeaderView.findViewById(R.id.tv_service3);
        tvService4 = mHeaderView.findViewById(R.id.tv_service4);
        llStoreAuth = mHeaderView.findViewById(R.id.ll_store_auth);
        ivStoreAuth = mHeaderView.findViewById(R.id.iv_store_auth);
        tvStoreAuth = mHeaderView.findViewById(R.id.tv_store_auth);
        rlReportGoods = mHeaderView.findViewById(R.id.rl_goods_report);
        rlActivityPrice = mHeaderView.findViewById(R.id.rl_activity_price);
        tvActivityPrice = mHeaderView.findViewById(R.id.tv_activity_price);
        llService = mHeaderView.findViewById(R.id.layout_service);
        //优惠券
        layoutCoupon = mHeaderView.findViewById(R.id.layout_coupon);
        tagFlowCoupon = mHeaderView.findViewById(R.id.flow_coupon);
    }

    public void setHeaderView(GoodsDetailBean dataBean) {
        // The token and level are read fresh on each call and only decide whether the commission
        // row below is shown.
        String userToken = SPUtils.getInstance().getString("X-TOKEN");
        int userLevel = SPUtils.getInstance().getInt("userLevel", 0);
        tvGoodsName.setText(dataBean.name);
        // Returning true consumes the long press after the name is copied to the clipboard.
        tvGoodsName.setOnLongClickListener(v ->{
            ClipboardUtils.putTextIntoClip(mContext,dataBean.name);
            return true;
        });
        // The first element is drawn as the large integer part and the second, if present, as a
        // smaller fraction, all in the same red.
        String[] price = StringUtils.getPrice(dataBean.price);
        // Clearing first matters because append would otherwise add to the text left by a previous
        // call.
        tvNowPrice.setText("");
        SpannableString priceSpan = StringUtils.spannableSpan("￥", 18,Color.parseColor("#AA1612"));
        tvNowPrice.append(priceSpan);
        SpannableString priceSpanInt = StringUtils.spannableSpan(price[0], 25,Color.parseColor("#AA1612"));
        tvNowPrice.append(priceSpanInt);
        // A fraction of "0" is dropped, so parts "12" and "0" show as ￥12 rather than ￥12.0.
        if (price.length > 1 && !price[1].equals("0")) {
            SpannableString priceSpanFloat = StringUtils.spannableSpan("."+price[1], 20,Color.parseColor("#AA1612"));
            tvNowPrice.append(priceSpanFloat);
        }
        // There are three cases. With no activity info, the struck-through original price shows.
        // With an activity that has a positive actPrice, the activity price row replaces the
        // original price. With an activity whose actPrice is null or not positive, the display is
        // the same as with no activity.
        if (dataBean.actInfo == null) {
            tvOldPrice.setVisibility(View.VISIBLE);
            rlActivityPrice.setVisibility(View.GONE);
            tvOldPrice.setText("￥" + StringUtils.getOriginalPrice(dataBean.originalPrice));
            // setFlags replaces every paint flag, so anti-aliasing is set again together with the
            // strike-through.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            if (dataBean.actInfo.actPrice != null && dataBean.actInfo.actPrice > 0) {
                tvOldPrice.setVisibility(View.GONE);
                rlActivityPrice.setVisibility(View.VISIBLE);
                tvActivityPrice.setText(StringUtils.getOriginalPrice(dataBean.actInfo.actPrice));
            } else {
                tvOldPrice.setVisibility(View.VISIBLE);
                rlActivityPrice.setVisibility(View.GONE);
                tvOldPrice.setText("￥" + StringUtils.getOriginalPrice(dataBean.originalPrice));
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }
        //返佣
        double price1 = dataBean.price / 100.0;
        double sPricePer = price1 * (dataBean.sDistPercent / 100f);
        NumberFormat nf = new DecimalFormat("##.##");
        // The commission row shows only when ownState is 0, a token exists, userLevel is 3 and the
        // formatted amount is not "0". For example, 0.004 formats to "0" and hides the row, and
        // every other branch hides it too.
        if (dataBean.ownState == 0) {
            if (TextUtils.isEmpty(userToken)) {
                rlDistPer.setVisibility(View.GONE);
            } else {
                if (userLevel == 3) {
                    if (nf.format(sPricePer).equals("0")) {
                        rlDistPer.setVisibility(View.GONE);
                    } else {
                        rlDistPer.setVisibility(View.VISIBLE);
                        tvDistPre.setText(nf.format(sPricePer));
                    }
                } else {
                    rlDistPer.setVisibility(View.GONE);
                }
            }
        } else {
            rlDistPer.setVisibility(View.GONE);
        }
        //销量
        if (dataBean.totalSales > 0) {
            tvSales.setVisibility(View.VISIBLE);
            tvSales.setText(mContext.getString(R.string.goods_sales, dataBean.totalSales));
        } else {
            tvSales.setVisibility(View.GONE);
        }
        //商品图片
        if (!TextUtils.isEmpty(dataBean.albumPics)) {
            mImages.clear();
            String[] covers = dataBean.albumPics.split(",");
            for (int i = 0; i < covers.length; i++) {
                mImages.add(covers[i]);
            }
            initRecycler(mImages);
        }
        //商品信息
        if (!TextUtils.isEmpty(dataBean.mobileHtml)) {
            // The check looks for a real newline character, but the replace turns literal
            // backslash-n pairs into newlines. Text with real newlines is shown plain, and
            // anything else is parsed as HTML.
            if (dataBean.mobileHtml.contains("\n")) {
                String content = dataBean.mobileHtml.replace("\\n", "\n");
                tvDesc.setText(content);
            } else {
                tvDesc.setText(Html.fromHtml(dataBean.mobileHtml));
            }
        }
        //收藏
        if (dataBean.collectState == 0) {
            Glide.with(mContext).load(R.mipmap.ic_collect).into(ivCollect);
            tvCollect.setText("收藏");
            tvCollect.setTextColor(mContext.getResources().getColor(R.color.textColorVice));
        } else {
            Glide.with(mContext).load(R.mipmap.ic_collect_select).into(ivCollect);
            tvCollect.setText("取消");
            tvCollect.setTextColor(mContext.getResources().getColor(R.color.textColorDarkRed));
        }
        //商家印象
        rlCommentTop.setOnClickListener(v ->{
            Intent intent = new Intent(mContext, StoreImpressionActivity.class);
            intent.putExtra("key_from", "goods_detail");
            intent.putExtra("merchant_no", dataBean.merchantId);
            mContext.startActivity(intent);
        });
        //服务设置
        if (TextUtils.isEmpty(dataBean.serviceIds) && dataBean.freightPrice != 0) {
            llService.setVisibility(View.GONE);
        } else {
            llService.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(dataBean.serviceIds)) {
                if (dataBean.serviceIds.contains(",")) {
                    String[] ids = dataBean.serviceIds.split(",");
                    // The array is reset and the first three labels are hidden before setServices
                    // runs, because setServices only turns views on. For example, "1,3,5" gives
                    // [1,3,5] and shows services 1 and 3, while "2,3,1,4" keeps only the first
                    // three ids. A non-numeric piece throws NumberFormatException.
                    intServiceIds = new int[3];
                    tvService1.setVisibility(View.GONE);
                    tvService2.setVisibility(View.GONE);
                    tvService3.setVisibility(View.GONE);
                    for (int i = 0; i < ids.length; i++) {
                        if (i < 3) {
                            intServiceIds[i] = Integer.valueOf(ids[i]);
                        }
                    }
                    setServices(intServiceIds);
                } else {
                    // A single id shows exactly one of the first three labels, and unknown ids
                    // fall back to the first.
                    setMerchantService(Integer.valueOf(dataBean.serviceIds));
                }
            }
            // Within this class tvService4 is only ever made visible, never hidden.
            if (dataBean.freightPrice == 0) tvService4.setVisibility(View.VISIBLE);
        }
        //举报商品
        reportOnePiece(dataBean.uuid);
    }

    /**
     * Nested scrolling is turned off so the picture list scrolls with its outer container. A
     * vertical LinearLayoutManager and a new adapter are set each time this runs.
     */
    private void initRecycler(List<String> mImages) {
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setFocusableInTouchMode(false);
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        DetailPicAdapter adapter = new DetailPicAdapter(mContext, mImages);
        mRecycler.setAdapter(adapter);
    }

    public void setStoreInfo(StoreDetailBean dataBean) {
        //店铺信息
        Glide.with(mContext).load(dataBean.shopLogo).error(R.mipmap.text_image).into(sivStore);
        tvStoreName.setText(dataBean.shopName);
        tvProductNum.setText(String.valueOf(dataBean.productNum));
        // The margin is stored in hundredths, so 123456 shows as 1234.56. A zero amount shows "0"
        // without going through the formatter.
        double shopAmount = dataBean.marginShopAmount;
        NumberFormat nf = new DecimalFormat("##.##");
        tvMarginShopAmount.setText(String.valueOf(dataBean.marginShopAmount == 0L ?
                0 : nf.format(shopAmount / 100)));
        tvFans.setText(String.valueOf(dataBean.fansNum));
        //店铺评价
        if (dataBean.comments != null) {
            llComment.setVisibility(View.VISIBLE);
            tvCommentTotal.setText("用户评价（" + dataBean.comments.totalNum + "）");
            tvGoodRate.setText(dataBean.comments.goodRate + "%");
        } else {
            llComment.setVisibility(View.GONE);
        }
        // The button and the whole store row both open StoreActivity with the shop's merchantNo.
        sbInStore.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, StoreActivity.class);
            intent.putExtra("merchant_no",  dataBean.merchantNo);
            mContext.startActivity(intent);
        });
        rlLayout.setOnClickListener(v ->{
            Intent intent = new Intent(mContext, StoreActivity.class);
            intent.putExtra("merchant_no", dataBean.merchantNo);
            mContext.startActivity(intent);
        });
        //商家是否认证
        if (dataBean.authStatus == 0) {
            ivStoreAuth.setImageResource(R.mipmap.ic_auth_no);
            tvStoreAuth.setText(mContext.getString(R.string.store_auth_no));
        } else {
            ivStoreAuth.setImageResource(R.mipmap.ic_auth_name);
            tvStoreAuth.setText(mContext.getString(R.string.store_auth_yes));
        }
    }

    /**
     * Only the first review is shown; later entries are iterated but skipped, so a list of five
     * displays just the first. A null or empty list leaves the previous views unchanged. A missing
     * userInfo keeps the old name and avatar, while the score, content and time are still set.
     */
    public void setComment(CommentBean dataBean) {
        if (dataBean != null && dataBean.data != null && dataBean.data.size() > 0) {
            for (int i = 0; i < dataBean.data.size(); i++) {
                if (i == 0) {
                    if (dataBean.data.get(i).userInfo != null) {
                        tvCommentName.setText(dataBean.data.get(i).userInfo.nickName);
                        Glide.with(mContext).load(dataBean.data.get(i).userInfo.headImg)
                                .error(R.mipmap.ic_user_avatar)
                                .into(sivComment);
                    }
                    rbCommentScore.setStar(dataBean.data.get(i).compScore);
                    tvCommentContent.setText(dataBean.data.get(i).content);
                    String resultTime = DateUtil.getDataFormatToMM(dataBean.data.get(i).gmtCreate);
                    tvCommentTime.setText(resultTime);
                }
            }
        }
    }

    /**
     * Shows exactly one of the first three service labels for a single id; ids outside 1–3 show
     * the first label.
     */
    private void setMerchantService(int id) {
        switch (id) {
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
     * Only makes matching labels visible and never hides any, so the caller must hide them all
     * beforehand.
     */
    private void setServices(int[] ids) {
        if (ids != null && ids.length > 0) {
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] == 1) {
                    tvService1.setVisibility(View.VISIBLE);
                } else if (ids[i] == 2) {
                    tvService2.setVisibility(View.VISIBLE);
                } else if (ids[i] == 3) {
                    tvService3.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The login check runs at click time; when it returns false, no screen is started from here.
     */
    private void reportOnePiece(String uuid) {
        rlReportGoods.setOnClickListener(v -> {
            if (LoginInterceptor.isLogin(mContext)) {
                Intent intent = new Intent(mContext, JsBridgeActivity.class);
                String url = WebConfig.reportGoods(uuid);
                intent.putExtra("h5_url", url);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Builds one label per coupon. grantType 1 gives "满X减Y", with both values formatted by
     * getPriceLongFormatString. grantType 2 divides price by 10, so 85 becomes "满X打8.5折". Coupons
     * with any other grantType are left out.
     */
    public void setCouponList(List<ShopCouponsBean.Data.DataDTO> list) {
        if (list != null && list.size() > 0) {
            layoutCoupon.setVisibility(View.VISIBLE);
            mCouponList.clear();
            for (int i = 0; i < list.size(); i++) {
                String condition = StringUtils.getPriceLongFormatString(list.get(i).minPoint);
                if (list.get(i).grantType == 1) {
                    String grant_price = StringUtils.getPriceLongFormatString(list.get(i).price);
                    mCouponList.add("满" + condition + "减" + grant_price);
                } else if (list.get(i).grantType == 2) {
                    double price1 = list.get(i).price;
                    NumberFormat nf = new DecimalFormat("##.##");
                    mCouponList.add("满" + condition + "打" + nf.format(price1 / 10) + "折");
                }
            }
            setTagFlowCoupon(mCouponList);
            // mCouponListener is read when the click happens, so a listener registered after this
            // call still receives it.
            layoutCoupon.setOnClickListener(new OnClickFastListener() {
                @Override
                public void onFastClick(View view) {
                    if (mCouponListener != null) {
                        mCouponListener.onClickCouponDialog();
                    }
                }
            });
        } else {
            // A null or empty list hides the coupon row.
            layoutCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * A new adapter is built on each call. Inflating with tagFlowCoupon as parent but without
     * attaching keeps the tv_coupon layout params and leaves adding the view to the flow layout.
     */
    private void setTagFlowCoupon(List<String> list) {
        mCouponAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.tv_coupon, tagFlowCoupon, false);
                tv.setText(s);
                return tv;
            }
        };
        tagFlowCoupon.setAdapter(mCouponAdapter);
    }

    /**
     * The listener may be set or replaced at any time, because coupon clicks look it up when they
     * happen.
     */
    public void setOnClickCouponDialogListener(OnClickCouponDialogListener listener) {
        this.mCouponListener = listener;
    }

    /**
     * Implemented by the host screen to open its coupon dialog when the coupon row is tapped.
     */
    public interface OnClickCouponDialogListener {
        void onClickCouponDialog();
    }
}
