/*
 * Lists a shop's coupons for the user to claim and routes taps on them. The adapter holds the list
 * and an optional OnClickTakeStateListener. CouponReceiveViewHolder.onBindViewHolder draws each
 * coupon's value, minimum spend, validity and claim button from its fields. onItemClick reads the
 * same takeState field: a claimable coupon is passed to the listener with its position and uuid,
 * while the other states only show a toast.
 */
package com.garsarix.ui.goods.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.ShopCouponsBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.ToastUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * 描述：店铺领取优惠券adapter
 */
public class CouponReceiveAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<ShopCouponsBean.Data.DataDTO> mList;
    /**
     * Stays null until setOnClickTakeStateListener is called; until then, taps on claimable
     * coupons do nothing beyond the base handling.
     */
    private OnClickTakeStateListener mListener;

    public CouponReceiveAdapter(Context context, List<ShopCouponsBean.Data.DataDTO> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnClickTakeStateListener(OnClickTakeStateListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getDataCount() {
        // A null list counts as zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_couopn_receive, parent, false);
        return new CouponReceiveViewHolder(view);
    }

    class CouponReceiveViewHolder extends BaseViewHolder {
        private TextView tvCouponValue;
        private TextView tvCouponDiscount;
        private TextView tvReceive;
        private TextView tvCouponName;
        private TextView tvCouponTime;

        public CouponReceiveViewHolder(View itemView) {
            super(itemView);
            tvCouponValue = (TextView) itemView.findViewById(R.id.tv_coupon_value);
            tvCouponDiscount = (TextView) itemView.findViewById(R.id.tv_coupon_discount);
            tvReceive = (TextView) itemView.findViewById(R.id.tv_receive);
            tvCouponName = (TextView) itemView.findViewById(R.id.tv_coupon_name);
            tvCouponTime = (TextView) itemView.findViewById(R.id.tv_coupon_time);
        }

        @Override
        public void onBindViewHolder(int position) {
            tvCouponName.setText(mList.get(position).name);

            tvCouponDiscount.setText(mContext.getString(R.string.coupon_discount, StringUtils.getPriceLongFormatString(mList.get(position).minPoint)));

            // Same layout as the other coupon lists: fixed amounts as a currency sign plus price,
            // discounts as a number plus suffix, here in full-opacity red. The value view is
            // cleared before each append so recycled rows don't accumulate text.
            if (mList.get(position).grantType == 1) {
                tvCouponValue.setText("");

                SpannableString spannableString = StringUtils.spannableSpan("￥", 16, Color.parseColor("#EA3131"));
                tvCouponValue.append(spannableString);

                SpannableString spannableString1 = StringUtils.spannableSpan(StringUtils.getPriceLongFormatString(mList.get(position).price), 30, Color.parseColor("#EA3131"));
                tvCouponValue.append(spannableString1);
            } else if (mList.get(position).grantType == 2) {
                // Discount values are tenths: price 75 becomes 7.5 and shows "7.5", price 80 shows
                // "8".
                double value = (double) mList.get(position).price.longValue() / 10;
                NumberFormat formatter = new DecimalFormat("##.##");
                String s = formatter.format(value);

                tvCouponValue.setText("");
                SpannableString spannableString1 = StringUtils.spannableSpan(s, 30, Color.parseColor("#EA3131"));
                tvCouponValue.append(spannableString1);

                SpannableString spannableString2 = StringUtils.spannableSpan("折", 16, Color.parseColor("#EA3131"));
                tvCouponValue.append(spannableString2);
            }

            // A duration of 0 means the coupon ends at its fixed endTime. Any other duration is
            // shown as a validity period counted from claiming, formatted by
            // DateUtil.minutesFormatDate.
            if (mList.get(position).duration == 0) {
                tvCouponTime.setText(DateUtil.getDataFormatToMM2(mList.get(position).endTime) + " 过期");
            } else {
                tvCouponTime.setText("领取后" + DateUtil.minutesFormatDate(mList.get(position).duration) + "内有效");
            }

            // State 0 gets the claimable frame and lightRed3 text. State 1 and every other value
            // share shape_red_frame and lightRed4 and differ only in the label.
            if (mList.get(position).takeState == 0) {
                tvReceive.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_frame_bw));
                tvReceive.setTextColor(mContext.getResources().getColor(R.color.lightRed3));
                tvReceive.setText("立即领取");
            } else if (mList.get(position).takeState == 1) {
                tvReceive.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_frame));
                tvReceive.setTextColor(mContext.getResources().getColor(R.color.lightRed4));
                tvReceive.setText("已领取");
            } else {
                tvReceive.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_frame));
                tvReceive.setTextColor(mContext.getResources().getColor(R.color.lightRed4));
                tvReceive.setText("已领完");
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            // The base class handling runs first; the state check below then decides whether the
            // tap reaches the listener.
            super.onItemClick(view, position);

            // takeState is read from the list at tap time, not at bind time. A caller that marks
            // the item claimed in the list makes the next tap show the toast instead of calling
            // the listener again.
            if (mList.get(position).takeState == 0) {
                if (mListener != null) mListener.onClickTakeState(position, mList.get(position).uuid);
            } else if (mList.get(position).takeState == 1) {
                ToastUtils.showShort("已领取");
            } else {
                ToastUtils.showShort("已领完");
            }
        }
    }

    public interface OnClickTakeStateListener {
        /**
         * Called only for coupons whose takeState is 0, with the adapter position and the coupon's
         * uuid.
         */
        void onClickTakeState(int position, String uuid);
    }
}
