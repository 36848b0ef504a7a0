/*
 * Shows a list of resale orders in a RecyclerView, with one row per order from the list given to
 * the constructor. BaseRecyclerAdapter gets the row count from getDataCount and new rows from
 * onCreateNormalViewHolder. Each NftResaleViewHolder fills its views in onBindViewHolder by
 * reading the adapter's list at the given position. The font is loaded once in the constructor and
 * shared by every row's price fields. The list is stored by reference, not copied.
 */
package com.garsarix.ui.nft.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.NftResaleOrderBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.utils.ClipboardUtils;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

public class NftResaleAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    /**
     * The constructor replaces this with its argument, which may be null; getDataCount treats null
     * as zero rows.
     */
    private List<NftResaleOrderBean.Data.DataDTO> mList = new ArrayList<>();

    /**
     * Loaded from the app's assets once per adapter and reused on every bind of the price and
     * service-fee views.
     */
    private Typeface typeface;

    public NftResaleAdapter(Context context, List<NftResaleOrderBean.Data.DataDTO> list) {
        this.mContext = context;
        this.mList = list;

        AssetManager assets = context.getAssets();
        typeface = Typeface.createFromAsset(assets, "fonts/MiSans-Medium.ttf");
    }

    @Override
    protected int getDataCount() {
        // A null list yields zero rows rather than throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params without attaching it here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_nft_resale, parent, false);
        return new NftResaleViewHolder(view);
    }

    class NftResaleViewHolder extends BaseViewHolder {

        private ShapeableImageView sivCover;
        private TextView tvStatus;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvService;
        private TextView tvTime;
        private TextView tvNo;
        private TextView tvTimeStatus;

        public NftResaleViewHolder(View itemView) {
            super(itemView);
            sivCover = itemView.findViewById(R.id.siv_cover);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvService = itemView.findViewById(R.id.tv_service_price);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvNo = itemView.findViewById(R.id.tv_no);
            tvTimeStatus = itemView.findViewById(R.id.tv_time_status);
        }

        @Override
        public void onBindViewHolder(int position) {
            Glide.with(mContext).load(mList.get(position).product.icon).into(sivCover);
            tvName.setText(mList.get(position).product.name);

            tvPrice.setTypeface(typeface);
            // Prices get a yuan-sign prefix, and StringUtils formats the long product price.
            tvPrice.setText("￥" + StringUtils.getPriceLongFormatString(mList.get(position).product.price));

            tvService.setTypeface(typeface);
            // serviceAmount is passed through Long.valueOf and then formatted the same way as the
            // product price.
            tvService.setText("￥" + StringUtils.getPriceLongFormatString(Long.valueOf(mList.get(position).serviceAmount)));

            tvNo.setText(mList.get(position).uuid);
            // The lambda captures the bound position, so a tap copies the uuid of the order at
            // that index, along with the given confirmation text.
            tvNo.setOnClickListener(view -> ClipboardUtils.putCustomTextIntoClip(mContext, mList.get(position).uuid, "订单编号已复制"));

            // Only statuses 0, 4 and 5 set the status label, its colour and the time row. Statuses
            // 0 and 5 show createTime under a submit-time label, and status 4 shows paymentTime
            // under a resale-time label.
            if (mList.get(position).status == 0) {
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.nft_order_pend));
                tvStatus.setText("待付款");

                tvTimeStatus.setText("提交时间:");
                tvTime.setText(DateUtil.getDataFormatToMM3(mList.get(position).createTime));
            } else if (mList.get(position).status == 4) {
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.nft_order_success));
                tvStatus.setText("转售成功");

                tvTimeStatus.setText("转售时间:");

                // paymentTime is formatted only when it is non-empty; otherwise tvTime keeps the
                // text it already had.
                if (!TextUtils.isEmpty(mList.get(position).paymentTime)) {
                    tvTime.setText(DateUtil.getDataFormatToMM3(mList.get(position).paymentTime));
                }
            } else if (mList.get(position).status == 5) {
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.nft_order_close));
                tvStatus.setText("已关闭");

                tvTimeStatus.setText("提交时间:");
                tvTime.setText(DateUtil.getDataFormatToMM3(mList.get(position).createTime));
            }
        }
    }
}
