/*
 * Shows auction items from ProductListBean.Data in rows from item_manage_auction, with end time,
 * image, name, start price, markup, deposit, final price, an optional distribution percentage and
 * a recommendation tag. Each row offers only the red button, which relists the item, and a tap
 * sends the item's uuid to an OnClickEditListener set after construction. BaseRecyclerAdapter gets
 * the row count and holders from here. Every value shown is read from the shared mList when the
 * row is bound, and amounts are divided by 100 before formatting.
 */
package com.garsarix.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.ProductListBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.utils.DateUtil;
import com.garsarix.widget.RoundRelativeLayout;
import com.garsarix.widget.ShapeButton;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class AuctionCapAdapter extends BaseRecyclerAdapter {

    private static final int AUCTIONING = 0; // 进行中
    private static final int AUCTION_END = 1; // 拍卖结束
    private static final int AUCTION_PASS = 2;
    private static final int AUCTION_FAIL = 3;

    private Context mContext;
    /**
     * Kept as the caller's reference, and holders read it both at bind time and when the button is
     * tapped.
     */
    private List<ProductListBean.Data> mList;
    /**
     * Null until setOnClickEditListener is called, and the tap handler checks for that, so relist
     * taps do nothing before then.
     */
    private OnClickEditListener mListener;

    public void setOnClickEditListener(OnClickEditListener listener) {
        this.mListener = listener;
    }

    public AuctionCapAdapter(Context context, List<ProductListBean.Data> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected int getDataCount() {
        // A null list gives zero rows instead of an exception.
        return (mList == null) ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as AuctionFailAdapter, so views this screen does not use must
        // be hidden or overwritten when bound.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_manage_auction, parent, false);
        return new AuctionManageViewHolder(view);
    }

    /**
     * An inner class, so it reads the adapter's mList, mContext and mListener directly.
     */
    class AuctionManageViewHolder extends BaseViewHolder {

        private TextView tvTime, tvGoodsName, tvInitPrice, tvMarkUp, tvMargin, tvLastAucPrice, tvDistPer, tvEndTime,
                tvRecommend, tvAuctionType, tvNowPriceTitle;
        private ShapeableImageView sivGoods;
        private RoundRelativeLayout rlDistPer;
        private ShapeButton sbRed, sbWhite;

        public AuctionManageViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_auction_time);
            sivGoods = itemView.findViewById(R.id.siv_goods);
            tvRecommend = itemView.findViewById(R.id.tv_recommend_type);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvInitPrice = itemView.findViewById(R.id.tv_initPrice);
            tvMarkUp = itemView.findViewById(R.id.tv_mark_up);
            tvMargin = itemView.findViewById(R.id.tv_margin);
            tvLastAucPrice = itemView.findViewById(R.id.tv_price);
            rlDistPer = itemView.findViewById(R.id.rl_dist_per);
            tvDistPer = itemView.findViewById(R.id.tv_dist_per);
            tvEndTime = itemView.findViewById(R.id.tv_end_time);
            sbRed = itemView.findViewById(R.id.sb_red);
            sbWhite = itemView.findViewById(R.id.sb_white);
            tvAuctionType = itemView.findViewById(R.id.tv_auction_type);
            tvNowPriceTitle = itemView.findViewById(R.id.tv_now_price_title);
        }

        @Override
        public void onBindViewHolder(int position) {
            // Only the red button is used here, so the white one is hidden on every bind.
            sbWhite.setVisibility(View.GONE);
            sbRed.setText("重新上拍");
            // The lambda captures this bind's position and sends it with the item's uuid.
            sbRed.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClickEdit(position, mList.get(position).uuid);
                }
            });
            String endTime = DateUtil.getDataFormatToMM(String.valueOf(mList.get(position).auction.endTime));
            tvTime.setText("截拍时间：" + endTime);
            Glide.with(mContext).load(mList.get(position).icon).into(sivGoods);
            tvGoodsName.setText(mList.get(position).name);
            // The "##.##" pattern gives at most two fraction digits and drops trailing zeros. A
            // new formatter is made on each bind.
            NumberFormat formatter = new DecimalFormat("##.##");
            double initPrice = mList.get(position).auction.initPrice;
            // The double division keeps cents: 12345 shows as 123.45, 12300 as 123 and 1950 as
            // 19.5.
            tvInitPrice.setText("起拍价" + " ￥" + formatter.format(initPrice / 100));
            double markUp = mList.get(position).auction.markUp;
            tvMarkUp.setText("加价" + " ￥" + formatter.format(markUp / 100));
            double margin = mList.get(position).auction.margin;
            tvMargin.setText("保证金" + " ￥" + formatter.format(margin / 100));
            // The price title is set on every bind because the shared layout uses this view on
            // other screens too.
            tvNowPriceTitle.setText("成交价");
            double price = mList.get(position).auction.lastAucPrice;
            tvLastAucPrice.setText("￥" + formatter.format(price / 100));
            int distPer = mList.get(position).distPercent;
            // A zero percentage hides the whole block and frees its space. Otherwise 15 shows as
            // "15%".
            if (distPer == 0) {
                rlDistPer.setVisibility(View.GONE);
            } else {
                rlDistPer.setVisibility(View.VISIBLE);
                tvDistPer.setText(mList.get(position).distPercent + "%");
            }
            // Status 0 makes the tag INVISIBLE, which keeps its space, and 1 makes it GONE, which
            // removes it. Any other value leaves its current visibility untouched.
            if (mList.get(position).shopRecStatus == 0) {
                tvRecommend.setVisibility(View.INVISIBLE);
            } else if (mList.get(position).shopRecStatus == 1) {
                tvRecommend.setVisibility(View.GONE);
            }


        }

    }

    /**
     * Implemented by the host to handle relisting, identified by the row position and the item's
     * uuid.
     */
    public interface OnClickEditListener {
        void onClickEdit(int position, String uuid);
    }
}
