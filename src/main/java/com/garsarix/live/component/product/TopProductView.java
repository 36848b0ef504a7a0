/*
 * Pinned-product banner view with two looks chosen by product type. Type 0 shows stock and a flat
 * price; type 1 shows delay status, start price, bid increment, current price and a countdown to
 * the auction end. setData fills it from a TopProductInfo.Data object and setTopData from a group
 * message, and the bid methods later update only the price and countdown. Amounts arrive in cents
 * and are shown divided by 100, and end times are compared with the local clock corrected by a
 * stored offset. When the countdown ends, the finish listener fires after a timer delay, and clear
 * stops both timers.
 */
package com.garsarix.live.component.product;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.live.model.entity.LiveAucBidInfo;
import com.garsarix.live.model.entity.MsgAuctionInfo;
import com.garsarix.live.model.entity.MsgProductInfo;
import com.garsarix.live.model.entity.TopProductInfo;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.utils.RxTimerUtil;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.TimeTools;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;

public class TopProductView extends RelativeLayout {
    private ImageView ivCover;
    private TextView tvName;
    private TextView tvDelayStatus;
    private TextView tvInitPrice;
    private TextView tvMarkUp;
    private TextView tvPrice;
    private TextView tvStock;
    private LinearLayout llName;
    private LinearLayout llAucPrice;
    private TextView tvAucTitle;
    private TextView tvAucTime;
    private RelativeLayout rlAucTime;
    private TextView tvType;
    /**
     * The running auction countdown, replaced on each countDownTimer call and set to null in
     * onFinish.
     */
    private CountDownTimer mCountDownTimer;
    private OnAuctionFinishListener mListener;
    /**
     * One instance, made at init and reused for each post-finish delay; clear cancels it.
     */
    private RxTimerUtil mRxTimerUtil;
    private RelativeLayout mLayoutRoot;
    /**
     * 0 for a flash sale, 1 for an auction. Any other value leaves the type-specific sections as
     * they were.
     */
    private int mProductType;
    private String mUuid;
    private OnPreviewImageListener mPreListener;
    /**
     * Image path of the shown product, kept for the cover-tap preview.
     */
    private String mIcon;
    /**
     * Offset read once at init from key_time_differ, 0 if absent, and subtracted from
     * System.currentTimeMillis() before computing the time left.
     */
    private long mTimeDiffer;

    public TopProductView(Context context) {
        super(context);
        initView(context);
    }

    public TopProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mRxTimerUtil = new RxTimerUtil();
        mLayoutRoot = (RelativeLayout) inflate(context, R.layout.view_top_product, this);
        rlAucTime = findViewById(R.id.rl_auc_time);
        tvAucTitle = findViewById(R.id.tv_auc_title);
        tvAucTime = findViewById(R.id.tv_auc_time);
        ivCover = findViewById(R.id.iv_cover);
        // A tap on the cover hands the shown product's image to the preview listener.
        ivCover.setOnClickListener(v -> {
            if (mPreListener != null && !TextUtils.isEmpty(mIcon)) {
                mPreListener.onPreviewImage(ImageUrlUtils.autoAddImageHost(mIcon));
            }
        });
        llName = findViewById(R.id.ll_name);
        tvDelayStatus = findViewById(R.id.tv_delay_status);
        tvName = findViewById(R.id.tv_name);
        tvStock = findViewById(R.id.tv_stock);
        llAucPrice = findViewById(R.id.ll_auc_price);
        tvInitPrice = findViewById(R.id.tv_init_price);
        tvMarkUp = findViewById(R.id.tv_mark_up);
        tvPrice = findViewById(R.id.tv_price);
        tvType = findViewById(R.id.tv_type);
        mTimeDiffer = SPUtils.getInstance().getLong("key_time_differ", 0L);
    }

    /**
     * Null data is ignored. Unlike setTopData, this also writes the product's uuid to
     * key_live_current_top, which TopProductControl compares bid messages against.
     */
    public void setData(Context context, TopProductInfo.Data data) {
        if (data == null) return;
        mProductType = data.productType;
        mUuid = data.uuid;
        mIcon = data.icon;
        SPUtils.getInstance().put("key_live_current_top", mUuid);
        // 封面显示
        if (TextUtils.isEmpty(data.icon)) {
            // An empty icon falls back to a bundled image fitted inside the cover; a real image is
            // cropped to fill it.
            ivCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(context).load(context.getResources().getDrawable(R.mipmap.text_image)).into(ivCover);
        } else {
            ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(ImageUrlUtils.autoAddImageHost(data.icon)).into(ivCover);
        }
        // 商品名称
        tvName.setText(data.name);
        // The pattern ##.## drops trailing zeros and keeps at most two decimals: a price of 1990
        // cents shows 19.9, 2000 shows 20, and 12345 shows 123.45.
        DecimalFormat df = new DecimalFormat("##.##");
        if (mProductType == 0) {
            // 秒杀商品
            llAucPrice.setVisibility(View.GONE);
            tvDelayStatus.setVisibility(View.GONE);
            rlAucTime.setVisibility(View.GONE);
            tvStock.setVisibility(View.VISIBLE);
            tvStock.setText("库存 " + data.stock);
            tvPrice.setText("￥" + df.format((double)data.price / 100));
            tvType.setText("秒杀中…");
        } else if (mProductType == 1) {
            // 拍卖商品
            llAucPrice.setVisibility(View.VISIBLE);
            tvDelayStatus.setVisibility(View.VISIBLE);
            rlAucTime.setVisibility(View.VISIBLE);
            tvStock.setVisibility(View.GONE);
            tvType.setText("拍卖中…");
            // Without aucInfo, the auction fields keep whatever an earlier call showed and no
            // countdown starts.
            if (data.aucInfo != null) {
                // 是否延时
                if (data.aucInfo.delayState == 1) {
                    tvDelayStatus.setText("延时拍");
                } else {
                    tvDelayStatus.setText("无延时");
                }
                // 起拍价
                tvInitPrice.setText("起拍价 ￥" + df.format((double) data.price / 100));
                // 加价
                tvMarkUp.setText("加价 ￥" + df.format((double) data.aucInfo.markUp / 100));
                // 当前价
                double price = data.aucInfo.lastAucPrice;
                double priceYuan = price / 100;
                // With no bids yet (auctionNum 0), the start price is shown with a 起 suffix
                // instead of the last bid.
                if (data.aucInfo.auctionNum == 0) {
                    tvPrice.setText("￥" + df.format((double) data.price / 100) + "起");
                } else {
                    tvPrice.setText("￥" + df.format(priceYuan));
                }
                // 结束时间
                long currentTime = System.currentTimeMillis() - mTimeDiffer;
                // Milliseconds left on the corrected clock. For example, a local time of 1,000,000
                // minus an offset of 2,000 gives 998,000, and an end of 1,060,000 then leaves
                // 62,000 ms. A value of zero or below makes the countdown finish at once.
                long endTime = data.aucInfo.endTime - currentTime;
                countDownTimer(endTime);
            }
        }
    }

    /**
     * Applies a bid update: the price line, plus a restarted countdown when the new end time is
     * still ahead. A past end time leaves the current countdown running. liveAucBidInfo.aucInfo
     * must be non-null.
     */
    public void setAuctionBidInfo(LiveAucBidInfo liveAucBidInfo) {
        DecimalFormat df = new DecimalFormat("##.##");
        // 当前价
        long lastprice = liveAucBidInfo.aucInfo.lastAucPrice;
        double priceYuan = (double) lastprice / 100;
        // A last price of 0 shows a fixed 0 起 text instead of the formatted amount.
        if (liveAucBidInfo.aucInfo.lastAucPrice == 0) {
            tvPrice.setText("￥" + "0 起");
        } else {
            tvPrice.setText("￥" + df.format(priceYuan));
        }
        // 时间
        long currentTime = System.currentTimeMillis() - mTimeDiffer;
        long endTime = liveAucBidInfo.aucInfo.endTime - currentTime;
        if (endTime > 0) {
            // The old countdown is cancelled before the new one is made, so two timers do not
            // write the same label.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            countDownTimer(endTime);
        }
    }

    /**
     * Counts down over endTime ms in one-second ticks, filling the time field with
     * TimeTools.getCountTimeMS of the time left. CountDownTimer calls onFinish right away when
     * endTime is zero or negative, so an auction already past its end shows as closed at once.
     */
    private void countDownTimer(long endTime) {
        tvAucTitle.setText("截拍时间");
        mCountDownTimer = new CountDownTimer(endTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvAucTime.setText(TimeTools.getCountTimeMS(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                tvAucTitle.setText("已经截拍");
                tvAucTime.setText("00:00");
                // The finish listener runs only after RxTimerUtil's 3000 delay, so the closed
                // state shows before the controller's listener slides the banner out.
                mRxTimerUtil.timer(3000, number -> {
                    if (mListener != null) {
                        mListener.onAuctionFinish();
                    }
                });
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
            }
        }.start();
    }

    public void setAuctionFinishListener(OnAuctionFinishListener listener) {
        mListener = listener;
    }

    public void setPreviewImageListener(OnPreviewImageListener listener) {
        mPreListener = listener;
    }

    /**
     * Stops the countdown and any pending finish delay. setProdTopMsg calls this before each
     * refill or exit, and the controller's finish listener calls it after sliding out.
     */
    public void clear() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mRxTimerUtil != null) {
            mRxTimerUtil.cancel();
        }
    }

    /**
     * Message-driven twin of setData, using the short field names pt, iprice, incr, lprice, num,
     * etime and delay. It does not write key_live_current_top, which TopProductControl stores
     * itself. The auction fields change only when msgAuctionInfo is non-null.
     */
    public void setTopData(Context context, MsgProductInfo msgProductInfo, MsgAuctionInfo msgAuctionInfo) {
        if (msgProductInfo == null) return;
        mProductType = msgProductInfo.pt;
        mUuid = msgProductInfo.uuid;
        mIcon = msgProductInfo.icon;
        // 封面显示
        if (TextUtils.isEmpty(msgProductInfo.icon)) {
            ivCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(context).load(context.getResources().getDrawable(R.mipmap.text_image)).into(ivCover);
        } else {
            ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(ImageUrlUtils.autoAddImageHost(msgProductInfo.icon)).into(ivCover);
        }
        // 商品名称
        tvName.setText(msgProductInfo.name);
        DecimalFormat df = new DecimalFormat("##.##");
        if (mProductType == 0) {
            // 秒杀商品
            llAucPrice.setVisibility(View.GONE);
            tvDelayStatus.setVisibility(View.GONE);
            rlAucTime.setVisibility(View.GONE);
            tvStock.setVisibility(View.VISIBLE);
            tvStock.setText("库存 " + msgProductInfo.stock);
            tvPrice.setText("￥" + df.format((double)msgProductInfo.price / 100));
            tvType.setText("秒杀中…");
        } else if (mProductType == 1) {
            // 拍卖商品
            llAucPrice.setVisibility(View.VISIBLE);
            tvDelayStatus.setVisibility(View.VISIBLE);
            rlAucTime.setVisibility(View.VISIBLE);
            tvStock.setVisibility(View.GONE);
            tvType.setText("拍卖中…");
            if (msgAuctionInfo != null) {
                // 是否延时
                if (msgAuctionInfo.delay == 1) {
                    tvDelayStatus.setText("延时拍");
                } else {
                    tvDelayStatus.setText("无延时");
                }
                // 起拍价
                tvInitPrice.setText("起拍价 ￥" + df.format((double) msgAuctionInfo.iprice / 100));
                // 加价
                tvMarkUp.setText("加价 ￥" + df.format((double) msgAuctionInfo.incr / 100));
                // 当前价
                double price = msgAuctionInfo.lprice;
                double priceYuan = price / 100;
                // With num 0 the start price is shown with 起; otherwise the last bid is shown,
                // e.g. an lprice of 15050 shows 150.5.
                if (msgAuctionInfo.num == 0) {
                    tvPrice.setText("￥" + df.format((double) msgAuctionInfo.iprice / 100) + "起");
                } else {
                    tvPrice.setText("￥" + df.format(priceYuan));
                }
                // 结束时间
                long currentTime = System.currentTimeMillis() - mTimeDiffer;
                long endTime = msgAuctionInfo.etime - currentTime;
                countDownTimer(endTime);
            }
        }
    }

    /**
     * Refreshes the price and countdown from a bid message, showing the start price plus 起 while
     * num is 0. Returns early when the product uuid is empty and top is 0.
     */
    public void setAuctionBid(MsgAuctionInfo msgAuctionInfo, MsgProductInfo msgProductInfo) {
        DecimalFormat df = new DecimalFormat("##.##");
        // 当前价
        double price = msgAuctionInfo.lprice;
        double priceYuan = price / 100;
        double initPrice = msgAuctionInfo.iprice;
        double initPriceYuan = initPrice / 100;
        // 时间
        long currentTime = System.currentTimeMillis() - mTimeDiffer;
        long endTime = msgAuctionInfo.etime - currentTime;

        String topUuid = msgProductInfo.uuid;
        if (TextUtils.isEmpty(topUuid) && msgProductInfo.top == 0) {
            return;
        }
        if (topUuid.equals(msgProductInfo.uuid)) {
            if (msgAuctionInfo.num == 0) {
                tvPrice.setText("￥" + df.format(initPriceYuan) + " 起");
            } else {
                tvPrice.setText("￥" + df.format(priceYuan));
            }
        }

        // The countdown is restarted only when time remains and a countdown already exists;
        // otherwise the time label is left as it is.
        if (endTime > 0 && topUuid.equals(msgProductInfo.uuid)) {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                countDownTimer(endTime);
            }
        }
    }

    /**
     * Called after the post-finish delay that follows a countdown's end.
     */
    public interface OnAuctionFinishListener {
        void onAuctionFinish();
    }

    /**
     * Receives the cover image path already passed through ImageUrlUtils.autoAddImageHost.
     */
    public interface OnPreviewImageListener {
        void onPreviewImage(String imageUrl);
    }
}
