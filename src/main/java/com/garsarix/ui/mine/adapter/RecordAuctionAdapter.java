/*
 * Binds a user's auction records into RecyclerView rows. Each row shows the cover, name and
 * prices, a status label, action buttons chosen from both the auction status and the user's own
 * status, and two live countdowns. Each holder owns an auction-end timer and a payment-deadline
 * timer. Every bind cancels the holder's previous timers before starting new ones, and also
 * records them in two adapter-level SparseArrays so cancelAllTimers can stop every stored
 * countdown at once. Clicks on the mark-up button are forwarded through OnClickRedListener.
 */
package com.garsarix.ui.mine.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.RecordAuctionInfo;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.utils.TimeTools;
import com.garsarix.widget.RoundRelativeLayout;
import com.garsarix.widget.ShapeButton;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

public class RecordAuctionAdapter extends BaseRecyclerAdapter {

    /**
     * Auction-end timers keyed by the hashCode of each holder's tvType view, so a holder keeps one
     * entry that its later binds overwrite; only cancelAllTimers reads this map.
     */
    private SparseArray<CountDownTimer> countDownMap;
    /**
     * Payment-deadline timers, keyed the same way by the hashCode of each holder's tvPayTime view.
     */
    private SparseArray<CountDownTimer> payCountDownMap;

    private Context mContext;
    private List<RecordAuctionInfo.Data.Datas> mList;

    private int mStatusAuction = -1;
    private static final int STATUS_AUCTIONING = 0;//竞拍中
    private static final int STATUS_AUCTION_STOP = 1;//竞拍结束
    private static final int STATUS_AUCTION_UNSOLD = 2;//流拍
    private static final int STATUS_AUCTION_FAIL = 3;//终止拍卖

    private static final int STATUS_USER_OUT = 0;//出局
    private static final int STATUS_USER_LEAD = 1;//领先
    private static final int STATUS_USER_TO_BE_PAY = 2;//未支付
    private static final int STATUS_USER_PAID = 3;//已支付

    private OnClickRedListener mRedListener;

    public RecordAuctionAdapter(Context context, List<RecordAuctionInfo.Data.Datas> list) {
        super();
        mContext = context;
        mList = list;
        countDownMap = new SparseArray<>();
        payCountDownMap = new SparseArray<>();
    }

    public void setOnClickRedListener(OnClickRedListener listener) {
        mRedListener = listener;
    }

    @Override
    protected int getDataCount() {
        // A null list yields zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_record_auction, parent, false);
        return new AuctionViewHolder(view);
    }

    /**
     * Cancels every timer stored in both maps without removing the entries; calling it again is
     * harmless, since cancel on a stopped CountDownTimer does nothing.
     */
    public void cancelAllTimers() {
        if (countDownMap == null || payCountDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = countDownMap.get(countDownMap.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        int payCountSize = payCountDownMap.size();
        for (int i = 0; i < payCountSize; i++) {
            CountDownTimer countDownTimer = payCountDownMap.get(payCountDownMap.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    class AuctionViewHolder extends BaseViewHolder {

        /**
         * Belongs to the current bind only; the next onBindViewHolder on this holder cancels it
         * and may replace it.
         */
        public CountDownTimer countDownTimer;
        public CountDownTimer payCountDownTimer;
        private RoundRelativeLayout rlCover;
        private ImageView ivCover;
        private TextView tvType;
        private TextView tvGoodsName;
        private LinearLayout llBeginPrice;
        private TextView tvBeginPrice;
        private TextView tvMarkUp;
        private ShapeButton sbRed;
        private ShapeButton sbWhite;
        private TextView tvLastPrice;
        private LinearLayout llPayTime;
        private TextView tvPayTime;

        public AuctionViewHolder(View itemView) {
            super(itemView);
            rlCover = (RoundRelativeLayout) itemView.findViewById(R.id.rl_cover);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            llBeginPrice = (LinearLayout) itemView.findViewById(R.id.ll_begin_price);
            tvBeginPrice = (TextView) itemView.findViewById(R.id.tv_begin_price);
            tvMarkUp = (TextView) itemView.findViewById(R.id.tv_mark_up);
            sbRed = (ShapeButton) itemView.findViewById(R.id.sb_red);
            sbWhite = (ShapeButton) itemView.findViewById(R.id.sb_white);
            tvLastPrice = (TextView) itemView.findViewById(R.id.tv_last_price);
            llPayTime = (LinearLayout) itemView.findViewById(R.id.ll_pay_time);
            tvPayTime = (TextView) itemView.findViewById(R.id.tv_pay_time);
        }

        @Override
        public void onBindViewHolder(final int position) {
            Glide.with(mContext).load(mList.get(position).icon).placeholder(R.mipmap.text_image).into(ivCover);
            tvGoodsName.setText(mList.get(position).name);
            // Prices arrive as integer hundredths, for example initPrice 12350 shows "123.5" and
            // 10000 shows "100", because "##.##" keeps at most two decimals and drops trailing
            // zeros.
            DecimalFormat decimalFormat = new DecimalFormat("##.##");
            tvBeginPrice.setText(decimalFormat.format(mList.get(position).auction.initPrice / 100.0));
            tvMarkUp.setText(decimalFormat.format(mList.get(position).auction.markUp / 100.0));
            tvLastPrice.setText(decimalFormat.format(mList.get(position).auction.lastAucPrice / 100.0));

            int status = mList.get(position).auction.status;
            int statusUser = mList.get(position).aucUser.auctionStatus;

            long timeStampNow = System.currentTimeMillis();
            // endTime must be an epoch-millisecond string, since it is compared with
            // currentTimeMillis; Long.parseLong throws NumberFormatException for null or
            // non-numeric text, which aborts the bind.
            long timeStampEnd = Long.parseLong(mList.get(position).auction.endTime);

            long timeOperate = 0;

            // Without an order, timeOperate stays 0, so timePayRemain is negative and the pay
            // countdown later shows "00:00:00".
            if (mList.get(position).aucOrder != null) {
                timeOperate = mList.get(position).aucOrder.operateTimeout;
            }
            long timeRemain = timeStampEnd - timeStampNow;//拍卖结束剩余时间
            long timePayRemain = timeOperate - timeStampNow;//去支付剩余时间
            // Sets the initial label, which the auction timer below overwrites on its ticks while
            // time remains; a status outside 0 to 3 leaves whatever text the previous bind set.
            switch (status) {
                case STATUS_AUCTIONING:
                    tvType.setText("距离截拍");
                    break;
                case STATUS_AUCTION_STOP:
                    if (statusUser == STATUS_USER_TO_BE_PAY) {
                        tvType.setText("已中拍");
                    } else {
                        tvType.setText("已截拍");
                    }
                    break;
                case STATUS_AUCTION_UNSOLD:
                    tvType.setText("已截拍");
                    break;
                case STATUS_AUCTION_FAIL:
                    tvType.setText("已截拍");
                    break;
            }

            // Holders are reused, so each branch sets every button and pay-row visibility it
            // depends on. PAID hides the pay row and the red button.
            switch (statusUser) {
                case STATUS_USER_OUT:
                    if (status == STATUS_AUCTIONING) {
                        sbRed.setVisibility(View.VISIBLE);
                        sbWhite.setVisibility(View.GONE);
                        llPayTime.setVisibility(View.GONE);
                        sbRed.setText("加一手");
                        // The listener gets the raw integer values, not the divided display
                        // values: the uuid, the current top price, the increment, and the position
                        // captured at bind time.
                        sbRed.setOnClickListener(v -> {
                            if (mRedListener != null) {
                                mRedListener.onMarkUp(mList.get(position).uuid, mList.get(position).auction.lastAucPrice
                                        , mList.get(position).auction.markUp, position);
                            }
                        });
                    } else {
                        llPayTime.setVisibility(View.GONE);
                        sbWhite.setVisibility(View.VISIBLE);
                        sbWhite.setText("进店逛");
                        sbRed.setVisibility(View.GONE);
                    }
                    break;
                case STATUS_USER_LEAD:
                    llPayTime.setVisibility(View.GONE);
                    sbWhite.setText("已领先");
                    sbRed.setVisibility(View.GONE);
                    sbWhite.setVisibility(View.VISIBLE);
                    break;
                case STATUS_USER_TO_BE_PAY:
                    llPayTime.setVisibility(View.VISIBLE);
                    sbRed.setVisibility(View.VISIBLE);
                    sbWhite.setVisibility(View.GONE);
                    sbRed.setText("去支付");
                    // Clears any mark-up handler left from an earlier bind of this reused holder,
                    // so the pay button has no click action here.
                    sbRed.setOnClickListener(null);

                    break;
                case STATUS_USER_PAID:
                    llPayTime.setVisibility(View.GONE);
                    sbRed.setVisibility(View.GONE);

                    break;
            }

            // Cancelling before replacing keeps a recycled holder from running two timers that
            // write into the same TextView.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (timeRemain > 0) {
                // For example, an endTime 90000 ms ahead gives a 90-second timer ticking once per
                // second; a remaining time of zero or less starts no timer and keeps the label set
                // above.
                countDownTimer = new CountDownTimer(timeRemain, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvType.setText("距截拍 " + TimeTools.getCountTimeByLong(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        tvType.setText("00:00:00");
                    }
                }.start();

                // The key is the same on every bind of this holder, so the map entry is
                // overwritten rather than added.
                countDownMap.put(tvType.hashCode(), countDownTimer);
            }
            if (payCountDownTimer != null) {
                payCountDownTimer.cancel();
            }
            if (timePayRemain > 0) {
                payCountDownTimer = new CountDownTimer(timePayRemain, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvPayTime.setText(TimeTools.getCountTimeByLong(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        tvPayTime.setText("00:00:00");
                    }
                }.start();
                payCountDownMap.put(tvPayTime.hashCode(), payCountDownTimer);
            } else {
                // An expired deadline, or no order at all, shows zero directly without starting a
                // timer.
                tvPayTime.setText("00:00:00");
            }
        }
    }

    public interface OnClickRedListener {
        /**
         * range receives the auction's markUp increment, and price receives lastAucPrice.
         */
        void onMarkUp(String uuid, int price, int range, int position);
    }
}
