/*
 * Shows the user's NFT orders, one row per order with cover, product name, price, order uuid, a
 * colored status label, and the time that matches that status. Tapping the uuid copies it to the
 * clipboard. A pay button, made visible only for pending orders, opens a web payment page built
 * from the order uuid, the price and the product id. The price font is loaded from assets once in
 * the constructor and shared by all rows.
 */
package com.garsarix.ui.nft.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garsarix.R;
import com.garsarix.config.WebConfig;
import com.garsarix.model.OrderListBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.ClipboardUtils;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.StringUtils;
import com.garsarix.widget.ShapeButton;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

public class NftOrderListAdapter extends BaseRecyclerAdapter {

    /**
     * The initializer is replaced by the constructor's argument; a null list counts as zero rows.
     */
    private List<OrderListBean.Data.DataDTO> mList = new ArrayList<>();
    private Context mContext;
    private Typeface typeface;

    public NftOrderListAdapter(Context context, List<OrderListBean.Data.DataDTO> list) {
        this.mContext = context;
        this.mList = list;

        // createFromAsset reads the font file from the app's assets folder. Doing this here loads
        // it once per adapter instead of once per bind.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/MiSans-Medium.ttf"); //获取字体的路径
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_nft_order, parent, false);
        return new NftOrderViewHolder(view);
    }

    class NftOrderViewHolder extends BaseViewHolder {

        private ShapeableImageView sivCover;
        private TextView tvStatus, tvName, tvPrice, tvTime, tvNo, tvTimeStatus;
        private ShapeButton sbPay;

        public NftOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            sivCover = itemView.findViewById(R.id.siv_cover);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvNo = itemView.findViewById(R.id.tv_no);
            sbPay = itemView.findViewById(R.id.sb_pay);
            tvTimeStatus = itemView.findViewById(R.id.tv_time_status);
        }

        @Override
        public void onBindViewHolder(int position) {
            // product is dereferenced with no check, so every order must carry one.
            Glide.with(mContext).load(mList.get(position).product.icon).into(sivCover);
            tvName.setText(mList.get(position).product.name);
            tvPrice.setTypeface(typeface);
            tvPrice.setText("￥" + StringUtils.getPriceLongFormatString(mList.get(position).product.price));
            tvNo.setText(mList.get(position).uuid);
            // Each bind attaches a new listener that captures this bind's position, replacing the
            // one from the row's previous order.
            tvNo.setOnClickListener(view -> {
                ClipboardUtils.putCustomTextIntoClip(mContext, mList.get(position).uuid, "订单编号已复制");
            });

            // 订单状态：0待付款 4购买成功 5交易关闭
            if (mList.get(position).status == 0) {
                // 待付款
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.nft_order_pend));
                // Pending orders show the submit time and the pay button. Status 4 shows the
                // payment time and status 5 the submit time, and both hide the button.
                tvStatus.setText("待付款");
                tvTimeStatus.setText("提交时间:");
                tvTime.setText(DateUtil.getDataFormatToMM3(mList.get(position).createTime));
                sbPay.setVisibility(View.VISIBLE);
            } else if (mList.get(position).status == 4) {
                // 购买成功
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.nft_order_success));
                tvStatus.setText("购买成功");
                tvTimeStatus.setText("支付时间:");
                // The payment time is only written when present. Otherwise tvTime keeps the text
                // from the order this recycled row showed before.
                if (!TextUtils.isEmpty(mList.get(position).paymentTime)) {
                    tvTime.setText(DateUtil.getDataFormatToMM3(mList.get(position).paymentTime));
                }
                sbPay.setVisibility(View.GONE);
            } else if (mList.get(position).status == 5) {
                // 交易关闭
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.nft_order_close));
                tvStatus.setText("交易关闭");
                tvTimeStatus.setText("提交时间:");
                tvTime.setText(DateUtil.getDataFormatToMM3(mList.get(position).createTime));
                sbPay.setVisibility(View.GONE);
            } else {
                // Unknown statuses only hide the button; the status and time texts stay as the
                // row's previous binding left them.
                sbPay.setVisibility(View.GONE);
            }
            // 立即付款，跳转H5进行付款
            sbPay.setOnClickListener(view -> {
                // This listener is set for every status, but a GONE button takes no clicks, so in
                // practice only pending orders reach it.
                Intent intent = new Intent(mContext, JsBridgeActivity.class);
                // The URL is built from the order uuid, the price converted with longValue, and
                // the product id. key_from marks the web page as opened from the NFT order list.
                intent.putExtra("h5_url", WebConfig.nftOrderPay(mList.get(position).uuid,
                        mList.get(position).product.price.longValue(), mList.get(position).product.id));
                // 用于区分哪个页面跳转到H5页面的
                intent.putExtra("key_from", "value_nft_from");
                mContext.startActivity(intent);
            });
        }

    }

}
