/*
 * Shows a read-only list of coupons. getDataCount sizes it from the list given at construction,
 * and onCreateNormalViewHolder inflates item_coupon_useless for every row.
 * CouponViewHolder.onBindViewHolder writes the coupon at its position into the name,
 * minimum-spend, source, value, expiry and instruction views. The value is assembled from styled
 * pieces whose layout depends on the grant type, in a translucent red.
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
import com.garsarix.model.CouponListBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * 描述：优惠券adapter
 */
public class CouponAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    /**
     * Held by reference from the constructor; a null list gives zero rows.
     */
    private List<CouponListBean.Data.Children> mList;

    public CouponAdapter(Context context, List<CouponListBean.Data.Children> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_useless, parent, false);
        return new CouponViewHolder(view);
    }

    class CouponViewHolder extends BaseViewHolder {
        private TextView tvCouponType;
        private TextView tvCouponValue;
        private TextView tvCouponDiscount;
        private TextView tvCouponName;
        private TextView tvCouponDesc;
        private TextView tvCouponTime;

        public CouponViewHolder(View itemView) {
            super(itemView);
            tvCouponType = (TextView) itemView.findViewById(R.id.tv_coupon_type);
            tvCouponValue = (TextView) itemView.findViewById(R.id.tv_coupon_value);
            tvCouponDiscount = (TextView) itemView.findViewById(R.id.tv_coupon_discount);
            tvCouponName = (TextView) itemView.findViewById(R.id.tv_coupon_name);
            tvCouponDesc = (TextView) itemView.findViewById(R.id.tv_coupon_desc);
            tvCouponTime = (TextView) itemView.findViewById(R.id.tv_coupon_time);
        }

        @Override
        public void onBindViewHolder(int position) {
            tvCouponName.setText(mList.get(position).couponName);

            // The minimum spend is formatted by StringUtils and inserted into the coupon_discount
            // string resource.
            tvCouponDiscount.setText(mContext.getString(R.string.coupon_discount, StringUtils.getPriceLongFormatString(mList.get(position).minPoint)));

            // Source 1 is labelled a platform coupon and 2 a shop coupon; any other value leaves
            // the label as the view last held it.
            if (mList.get(position).grantFrom == 1) {
                tvCouponType.setText("平台优惠券");
            } else if (mList.get(position).grantFrom == 2) {
                tvCouponType.setText("店铺优惠券");
            }

            // Grant type 1 is a fixed amount: a size 16 yen sign followed by the size 30 formatted
            // price. Types other than 1 and 2 leave the value view untouched.
            if (mList.get(position).grantType == 1) {
                // Cleared first because append adds to existing text. Without it, a recycled row
                // would keep the previous coupon's value ahead of the new one.
                tvCouponValue.setText("");

                // The colour string has alpha 0x80 ahead of the same red the other coupon adapters
                // use, so these amounts draw half transparent.
                SpannableString spannableString = StringUtils.spannableSpan("￥", 16, Color.parseColor("#80EA3131"));
                tvCouponValue.append(spannableString);

                SpannableString spannableString1 = StringUtils.spannableSpan(StringUtils.getPriceLongFormatString(mList.get(position).price), 30, Color.parseColor("#80EA3131"));
                tvCouponValue.append(spannableString1);
            } else if (mList.get(position).grantType == 2) {
                // Grant type 2 is a discount stored in tenths. Price 85 becomes 8.5 and shows as
                // "8.5" followed by the discount character. Price 90 becomes 9.0, which the ##.##
                // pattern shows as "9".
                double value = (double) mList.get(position).price.longValue() / 10;
                NumberFormat formatter = new DecimalFormat("##.##");
                String s = formatter.format(value);

                tvCouponValue.setText("");

                SpannableString spannableString1 = StringUtils.spannableSpan(s, 30, Color.parseColor("#80EA3131"));
                tvCouponValue.append(spannableString1);

                SpannableString spannableString2 = StringUtils.spannableSpan("折", 16, Color.parseColor("#80EA3131"));
                tvCouponValue.append(spannableString2);
            }

            // expireTime is unboxed, formatted by DateUtil.getDateMYMDms, and followed by the
            // expiry suffix.
            tvCouponTime.setText(DateUtil.getDateMYMDms(mList.get(position).expireTime.longValue()) + " 过期");

            tvCouponDesc.setText(mList.get(position).instruction);
        }
    }
}
