/*
 * Lists coupons so the user can pick one to apply. The constructor takes the list and the uuid of
 * the coupon already chosen. Each bind draws the coupon like the other coupon lists and checks the
 * box only on the row whose uuid matches that id. A checkbox change and a row tap both report the
 * row's uuid through OnSelectCouponItemListener. The adapter never changes mCouponId itself, so
 * after a rebind the checked row follows the id given at construction.
 */
package com.garsarix.ui.goods.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.CouponListBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * 描述：选择优惠券adapter
 */
public class CouponUseAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<CouponListBean.Data.Children> mList;
    /**
     * Uuid of the chosen coupon; null or empty means no row is checked.
     */
    private String mCouponId;
    /**
     * Read once at construction from SPUtils under key_time_differ, giving 0 when the key is
     * absent.
     */
    private long mTimeDiffer;
    private OnSelectCouponItemListener mListener;

    public CouponUseAdapter(Context context, List<CouponListBean.Data.Children> list, String couponId) {
        this.mContext = context;
        this.mList = list;
        this.mCouponId = couponId;
        this.mTimeDiffer = SPUtils.getInstance().getLong("key_time_differ", 0L);
    }

    public void setOnSelectCouponItemListener(OnSelectCouponItemListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getDataCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_coupon, parent, false);
        return new CouponViewHolder(view);
    }

    class CouponViewHolder extends BaseViewHolder {
        private TextView tvCouponType;
        private TextView tvCouponValue;
        private TextView tvCouponName;
        private TextView tvCouponDesc;
        private TextView tvCouponTime;
        private TextView tvCouponDiscount;
        private CheckBox cbUse;

        public CouponViewHolder(View itemView) {
            super(itemView);
            tvCouponType = (TextView) itemView.findViewById(R.id.tv_coupon_type);
            tvCouponValue = (TextView) itemView.findViewById(R.id.tv_coupon_value);
            tvCouponName = (TextView) itemView.findViewById(R.id.tv_coupon_name);
            tvCouponDesc = (TextView) itemView.findViewById(R.id.tv_coupon_desc);
            tvCouponTime = (TextView) itemView.findViewById(R.id.tv_coupon_time);
            tvCouponDiscount = (TextView) itemView.findViewById(R.id.tv_coupon_discount);
            cbUse = (CheckBox) itemView.findViewById(R.id.cb_use);
        }

        @Override
        public void onBindViewHolder(int position) {
            tvCouponName.setText(mList.get(position).couponName);

            tvCouponDiscount.setText(mContext.getString(R.string.coupon_discount, StringUtils.getPriceLongFormatString(mList.get(position).minPoint)));

            if (mList.get(position).grantFrom == 1) {
                tvCouponType.setText("平台优惠券");
            } else if (mList.get(position).grantFrom == 2) {
                tvCouponType.setText("店铺优惠券");
            }

            // Fixed amounts show a size 16 yen sign followed by the size 30 price. The view is
            // cleared first because append adds to whatever a recycled row already showed.
            if (mList.get(position).grantType == 1) {
                tvCouponValue.setText("");

                SpannableString spannableString = StringUtils.spannableSpan("￥", 16, Color.parseColor("#EA3131"));
                tvCouponValue.append(spannableString);

                SpannableString spannableString1 = StringUtils.spannableSpan(StringUtils.getPriceLongFormatString(mList.get(position).price), 30, Color.parseColor("#EA3131"));
                tvCouponValue.append(spannableString1);
            } else if (mList.get(position).grantType == 2) {
                // Discounts are stored in tenths: price 95 becomes 9.5 and shows "9.5", price 70
                // becomes 7.0 and shows "7".
                double value = (double) mList.get(position).price.longValue() / 10;
                NumberFormat formatter = new DecimalFormat("##.##");
                String s = formatter.format(value);

                tvCouponValue.setText("");

                SpannableString spannableString1 = StringUtils.spannableSpan(s, 30, Color.parseColor("#EA3131"));
                tvCouponValue.append(spannableString1);

                SpannableString spannableString2 = StringUtils.spannableSpan("折", 16, Color.parseColor("#EA3131"));
                tvCouponValue.append(spannableString2);
            }

            tvCouponTime.setText(DateUtil.getDateMYMDms(mList.get(position).expireTime.longValue()) + " 过期");

            tvCouponDesc.setText(mList.get(position).instruction);

            // The old listener is removed before setChecked. Otherwise, setting this row's state
            // could fire the listener left by the row this recycled holder showed before,
            // reporting that other row's uuid.
            cbUse.setOnCheckedChangeListener(null);
            // TextUtils.isEmpty treats null and "" alike, so with no id every box is unchecked.
            // Otherwise only rows whose uuid equals mCouponId are checked, and duplicate uuids
            // would check each match.
            if (TextUtils.isEmpty(mCouponId)) {
                cbUse.setChecked(false);
            } else {
                if (mCouponId.equals(mList.get(position).uuid)) {
                    cbUse.setChecked(true);
                } else {
                    cbUse.setChecked(false);
                }
            }

            // Fires on both checking and unchecking and reports the uuid whatever isChecked is.
            // The position is the one captured at this bind.
            cbUse.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (mListener != null) {
                    mListener.onSelectCouponId(mList.get(position).uuid);
                }
            });

            // A tap anywhere on the row reports the same uuid as the checkbox, so the listener
            // sees one event shape from either route.
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onSelectCouponId(mList.get(position).uuid);
                }
            });
        }
    }

    public interface OnSelectCouponItemListener {
        /**
         * Receives the uuid of the tapped or toggled coupon; the adapter does not update its own
         * selection in response.
         */
        void onSelectCouponId(String couponId);
    }
}
