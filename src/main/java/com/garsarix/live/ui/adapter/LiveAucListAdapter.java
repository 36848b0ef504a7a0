/*
 * Binds a RecyclerView list of auction items from the list passed to the constructor, showing
 * image, name, delay mode, prices in yuan and a per-row countdown to the auction end. Each bind
 * starts a CountDownTimer measured against a device clock corrected by an offset read from
 * SPUtils. It records the timer in countDownMap so that cancelAllTimers can stop the running
 * timers when the host is done. Taps on the image, the top-status label and the white button go to
 * the OnLiveAucListener, and with no listener set they do nothing. removeData removes from that
 * same list and refreshes the view.
 */
package com.garsarix.live.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.LiveGoodsListBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.utils.ClickUtil;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.TimeTools;
import com.garsarix.widget.ShapeButton;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 直播拍品列表
 */
public class LiveAucListAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    /**
     * Holds the caller's list reference after construction, so changes the caller makes to that
     * list appear on the next refresh.
     */
    private List<LiveGoodsListBean.DataDTO.Data> mList = new ArrayList<>();
    private OnLiveAucListener mListener;
    /**
     * Timers are keyed by the hash of each holder's time TextView, so a rebound holder puts under
     * the same key and replaces its earlier entry, leaving at most one timer per holder.
     */
    private SparseArray<CountDownTimer> countDownMap;

    public LiveAucListAdapter(Context context, List<LiveGoodsListBean.DataDTO.Data> list) {
        this.mContext = context;
        this.mList = list;
        countDownMap = new SparseArray<>();
    }

    public void setOnLiveAucListener(OnLiveAucListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_manage_auc, parent, false);
        return new LiveAucViewHolder(view);
    }

    /**
     * 取消所有定时器
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        // A SparseArray is walked by index with keyAt, because its int keys are sparse and not 0
        // to size-1.
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = countDownMap.get(countDownMap.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * 删除一条数据
     */
    public void removeData(int p) {
        // A p outside the list throws before any notification; the full refresh after
        // notifyItemRemoved rebinds the remaining rows, which renews the positions captured by
        // their click handlers.
        mList.remove(p);
        notifyItemRemoved(p);
        notifyDataSetChanged();
    }

    /**
     * 普通拍品创建的ViewHolder
     */
    class LiveAucViewHolder extends BaseViewHolder {
        private ShapeableImageView sivGoods;
        private TextView tvAucTime, tvDelayStatus, tvGoodsName, tvOriginalPrice, tvMarkUp, tvPrice, tvPriceStatus;
        private TextView tvTopStatus;
        public CountDownTimer countDownTimer;
        private ShapeButton sbWhite;

        public LiveAucViewHolder(View itemView) {
            super(itemView);

            sivGoods = itemView.findViewById(R.id.siv_goods);
            tvAucTime = itemView.findViewById(R.id.tv_auc_time);
            tvDelayStatus = itemView.findViewById(R.id.tv_delay_status);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvOriginalPrice = itemView.findViewById(R.id.tv_original_price);
            tvMarkUp = itemView.findViewById(R.id.tv_mark_up);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvPriceStatus = itemView.findViewById(R.id.tv_price_status);
            tvTopStatus = itemView.findViewById(R.id.tv_top_status);
            sbWhite = itemView.findViewById(R.id.sb_white);
        }

        @Override
        public void onBindViewHolder(final int position) {
            // Only a null list is guarded, and the auction fields below are read without null
            // checks, so every item needs a non-null auction with non-null price numbers and
            // endTime.
            if (mList == null) {
                return;
            }

            // A null or empty icon shows the bundled placeholder fitted whole; otherwise the icon
            // path goes through ImageUrlUtils.autoAddImageHost and is cropped to fill.
            if (TextUtils.isEmpty(mList.get(position).icon)) {
                sivGoods.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.text_image)).into(sivGoods);
            } else {
                sivGoods.setScaleType(ImageView.ScaleType.CENTER_CROP);// 设置图片填充ImageView布满并剪裁
                Glide.with(mContext).load(ImageUrlUtils.autoAddImageHost(mList.get(position).icon)).into(sivGoods);
            }
            // The handler keeps this bind's position, which stays right only until the list shifts
            // and the row is rebound.
            sivGoods.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onPreviewImage(position, mList.get(position).icon);
                }
            });

            tvGoodsName.setText(mList.get(position).name);

            //是否是延时拍
            int delayState = mList.get(position).auction.delayState;
            // Only delayState 1 counts as delayed; any other value, including 0, shows the
            // no-delay label.
            if (delayState == 1) {
                tvDelayStatus.setText("延时拍");
            } else {
                tvDelayStatus.setText("无延时");
            }

            // Prices arrive as integer cents and are divided by 100, and the pattern drops
            // trailing zeros and keeps at most two decimals, so 12345 shows as ￥123.45, 12350 as
            // ￥123.5 and 10000 as ￥100.
            NumberFormat nf = new DecimalFormat("##.##");
            tvOriginalPrice.setText("￥" + nf.format(mList.get(position).auction.initPrice.longValue() / 100.00));
            tvMarkUp.setText("￥" + nf.format(mList.get(position).auction.markUp.longValue() / 100.00));
            tvPrice.setText("￥" + nf.format(mList.get(position).auction.lastAucPrice.longValue() / 100.00));
            // The status label is shown only when the last auction price is exactly 0.
            if (mList.get(position).auction.lastAucPrice.longValue() == 0) {
                tvPriceStatus.setVisibility(View.VISIBLE);
            } else {
                tvPriceStatus.setVisibility(View.GONE);
            }

            //实现拍卖时间小于0时，显示00：00
            SPUtils spUtils = SPUtils.getInstance();
            // The stored offset, or 0 if none was saved, is subtracted from the device clock to
            // get the time that endTime is compared against.
            long timeDiffer = spUtils.getLong("key_time_differ", 0);
            long systemTime = System.currentTimeMillis() - timeDiffer;

            // endTime must be a decimal string of epoch milliseconds or parseLong throws; for
            // example, device clock 100000 with offset 5000 gives 95000, and endTime 155000 leaves
            // 60000 ms.
            long lastTime = Long.parseLong(mList.get(position).auction.endTime) - systemTime;
            // A recycled holder may still run the timer from its previous row, and cancelling it
            // first keeps two timers from writing into the same TextView.
            if (this.countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (lastTime > 0) {
                // Ticks once per second and formats the remaining time through
                // TimeTools.getCountTimeMS, until onFinish sets 00:00.
                this.countDownTimer = new CountDownTimer(lastTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvAucTime.setText("距截拍 " + TimeTools.getCountTimeMS(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        tvAucTime.setText("00:00");
                    }
                };
                countDownTimer.start();
                countDownMap.put(tvAucTime.hashCode(), countDownTimer);
            } else {
                // An end time already reached or passed shows 00:00 at once and starts no timer.
                tvAucTime.setText("00:00");
            }

            //是否是已经置顶的状态
            //topFlag :0 未置顶，1 已置顶
            int topOrDown = 1;
            if (mList.get(position).topFlag == 1) {
                tvTopStatus.setText("取消置顶");
                topOrDown = 0;
            } else {
                tvTopStatus.setText("置 顶");
            }

            //下架
            sbWhite.setOnClickListener(view -> {
                // The action is forwarded only when ClickUtil.isFastClick() returns true, a
                // listener is set and the list is not empty.
                if (ClickUtil.isFastClick()) {
                    if (mListener != null && mList.size() > 0) {
                        mListener.onOffShelf(position, mList.get(position).uuid);
                    }
                }
            });

            //置顶
            int topDown = topOrDown;
            tvTopStatus.setOnClickListener(view -> {
                if (ClickUtil.isFastClick()) {
                    if (mListener != null && mList.size() > 0) {
                        mListener.onTopOrDown(position, mList.get(position).uuid, topDown);
                    }
                }
            });

        }
    }

    /**
     * Callbacks the host implements to act on row taps; each one receives the bound position along
     * with the item's uuid or icon path from the list.
     */
    public interface OnLiveAucListener {
        void onOffShelf(int position, String uuid);

        void onPreviewImage(int position, String icon);

        void onTopOrDown(int position, String uuid, int topDown);
    }

}
