/*
 * Quantity picker dialog for buying one product straight to checkout. newInstance packs the
 * product, store name and activity id into the arguments, and convertView reads them back, binds
 * the views, and wires the plus and minus buttons before filling in the product. An activity price
 * is used only when actInfo carries a positive actPrice, which also brings in its per-purchase
 * limit. The buy button checks the count against stock and that limit, then starts
 * OrderSettleOnePieceActivity with the order details as extras and closes.
 */
package com.garsarix.ui.goods.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.GoodsDetailBean;
import com.garsarix.ui.goods.activity.OrderSettleOnePieceActivity;
import com.garsarix.utils.ParseUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class AddCartDialog extends BaseAwesomeDialog {

    private EditText mEdtCount;
    private ImageView mIvReduce, mIvAdd;
    private ShapeButton mSbBuy;
    private TextView tvName, tvPrice, tvStock;
    private ShapeableImageView sivGoods;
    private GoodsDetailBean mBean;
    private String mStoreName;
    private String mActivityId;
    /**
     * Stays 0 unless actInfo has a positive actPrice; 0 turns off the limit checks in both the buy
     * button and the plus button.
     */
    private int mPerLimit = 0;                  //活动购买数量限制
    /**
     * In cents, like the regular price; stays 0 without an activity price and is sent as
     * key_activity_price.
     */
    private long mActivityPrice = 0;            //活动价格

    /**
     * The values travel in the arguments bundle, where convertView reads them, so the product bean
     * must be Serializable.
     */
    public static AddCartDialog newInstance(GoodsDetailBean bean, String storeName, String activityId) {
        Bundle args = new Bundle();
        args.putSerializable("goodsDetail", bean);
        args.putString("storeName", storeName);
        args.putString("activityId", activityId);
        AddCartDialog cartDialog = new AddCartDialog();
        cartDialog.setArguments(args);
        return cartDialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_add_cart;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        mBean = (GoodsDetailBean) getArguments().getSerializable("goodsDetail");
        // The store name was stored with putString, and reading it through getSerializable still
        // returns it because a String is Serializable.
        mStoreName = (String) getArguments().getSerializable("storeName");
        mActivityId = getArguments().getString("activityId");
        holder.getView(R.id.iv_close).setOnClickListener(view -> dismiss());
        mIvAdd = (ImageView) holder.getView(R.id.iv_cart_add);
        mIvReduce = (ImageView) holder.getView(R.id.iv_cart_reduce);
        mEdtCount = (EditText) holder.getView(R.id.edt_amount);
        mSbBuy = (ShapeButton) holder.getView(R.id.sb_buy);

        tvName = (TextView) holder.getView(R.id.tv_goods_name);
        sivGoods = (ShapeableImageView) holder.getView(R.id.siv_goods);
        tvPrice = (TextView) holder.getView(R.id.tv_goods_price);
        tvStock = (TextView) holder.getView(R.id.tv_goods_inventory);
        // setCount runs before initView sets mPerLimit, but its listeners read mPerLimit only when
        // clicked, so they see the activity limit.
        setCount();
        initView();
    }

    private void initView() {
        if (mBean != null) {
            Glide.with(getActivity()).load(mBean.icon)
                    .into(sivGoods);
            tvName.setText(mBean.name);

            // Dividing by 100.0 turns cents into yuan, e.g. 9900 shows as ￥99.
            double doublePrice = mBean.price / 100.0;
            NumberFormat nf = new DecimalFormat("##.##");
            if (mBean.actInfo == null) {
                tvPrice.setText("￥" + nf.format(doublePrice));
            } else if (mBean.actInfo != null) {
                // The activity price replaces the regular one only when it is present and above
                // zero; otherwise the regular price shows.
                if (mBean.actInfo.actPrice != null && mBean.actInfo.actPrice > 0) {
                    mPerLimit = mBean.actInfo.perLimit;
                    mActivityPrice = mBean.actInfo.actPrice;
                    double activityPriceDouble = mBean.actInfo.actPrice / 100.0;
                    tvPrice.setText("￥" + nf.format(activityPriceDouble));
                } else {
                    tvPrice.setText("￥" + nf.format(doublePrice));
                }
            } else {
                tvPrice.setText("￥" + nf.format(doublePrice));
            }
            tvStock.setText("库存 " + mBean.stock);

            mSbBuy.setOnClickListener(view -> {
                // An empty field counts as 1, and text that is not a number parses to 0, which the
                // next check rejects.
                String count = mEdtCount.getText().toString().trim();
                if (TextUtils.isEmpty(count)) {
                    count = "1";
                }
                int amount;
                try {
                    amount = Integer.parseInt(count);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount < 1) {
                    ToastUtils.showShort("请输入正确的购买数量");
                    return;
                }
                // Stock is checked next, then the activity limit, which is skipped when it is 0.
                if (amount > mBean.stock) {
                    ToastUtils.showShort("商品库存不足");
                    return;
                }
                if (mPerLimit > 0 && amount > mPerLimit) {
                    ToastUtils.showShort("超过单次限购数量");
                    return;
                }
                Intent intent = new Intent(getActivity(), OrderSettleOnePieceActivity.class);
                intent.putExtra("add_cart_id", mBean.uuid);
                // The trimmed text, not the parsed number, is sent, so an empty field is sent as
                // "1".
                intent.putExtra("add_cart_count", count);
                // The regular price is always sent here; the activity price goes separately under
                // key_activity_price.
                intent.putExtra("add_cart_price", mBean.price);
                intent.putExtra("add_cart_name", mBean.name);
                intent.putExtra("add_cart_store", mStoreName);
                intent.putExtra("add_cart_fright", (long) mBean.freightPrice);
                intent.putExtra("add_cart_pic", mBean.icon);
                intent.putExtra("key_activity_id", mActivityId);
                intent.putExtra("key_activity_price", mActivityPrice);
                intent.putExtra("key_merchant_id", mBean.merchantId);
                // Always 1 from this dialog.
                intent.putExtra("key_open_activity", 1);
                startActivity(intent);
                // Dismissed only after the checkout screen starts; any failed check returns early
                // and keeps the dialog open.
                dismiss();
            });
        }
    }

    private void setCount() {
        // A one-element array lets the lambdas change the counter. Each button press re-reads
        // it from the field text; the buy button reads the field text too.
        int[] mCount = {ParseUtils.parseInt(mEdtCount.getText().toString())};
        if (mCount[0] <= 1) {
            mEdtCount.setClickable(false);
        }
        mIvAdd.setOnClickListener(view -> {
            mCount[0] = ParseUtils.parseInt(mEdtCount.getText().toString().trim());
            // At or above stock the press does nothing, so the count can't pass stock through this
            // button.
            if (mCount[0] >= mBean.stock) {
                return;
            }
            mCount[0] = mCount[0] + 1;
            if (mPerLimit == 0) {
                if (mCount[0] <= mBean.stock) {
                    mEdtCount.setText("" + mCount[0]);
                    mEdtCount.setClickable(true);
                } else {
                    mEdtCount.setClickable(false);
                }
            } else {
                // With a limit, e.g. limit 3 and field 3, the count becomes 4, the limit toast
                // shows and the text stays 3.
                if (mCount[0] <= mPerLimit) {
                    mEdtCount.setText("" + mCount[0]);
                    mEdtCount.setClickable(true);
                } else {
                    ToastUtils.showShort("超过单次限购数量");
                    mEdtCount.setClickable(false);
                }
            }
        });
        mIvReduce.setOnClickListener(view -> {
            mCount[0] = ParseUtils.parseInt(mEdtCount.getText().toString().trim());
            // The count never drops below 1, and reaching 1 makes the field not clickable again.
            if (mCount[0] > 1) {
                mCount[0] = mCount[0] - 1;
                mEdtCount.setText("" + mCount[0]);
                if (mCount[0] == 1) {
                    mEdtCount.setClickable(false);
                }
            } else {
                mEdtCount.setClickable(false);
            }
        });
    }
}
