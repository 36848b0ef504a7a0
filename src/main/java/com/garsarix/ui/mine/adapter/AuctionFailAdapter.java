/*
 * Shows auction items from ProductListBean.Data in rows from item_manage_auction, with the same
 * price, time, image, percentage and tag display as AuctionCapAdapter, plus both a relist button
 * and a delete button. Taps on the two buttons go to onClickEdit and onClickDelete of an
 * OnClickEditListener set after construction, each with the row position and the item's uuid.
 * removeData then lets the host drop a row from the shared list and refresh the view. Every value
 * is read from mList at bind time, and amounts are divided by 100 before display.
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

public class AuctionFailAdapter extends BaseRecyclerAdapter {

    private static final int AUCTIONING = 0; // 进行中
    private static final int AUCTION_END = 1; // 拍卖结束
    private static final int AUCTION_PASS = 2;
    private static final int AUCTION_FAIL = 3;

    private Context mContext;
    /**
     * The caller's list reference, shared with the caller: holders read it at bind and click time,
     * and removeData changes it in place.
     */
    private List<ProductListBean.Data> mList;
    /**
     * Null until setOnClickEditListener is called, and both button handlers check for that, so
     * taps do nothing before then.
     */
    private OnClickEditListener mListener;

    public void setOnClickEditListener(OnClickEditListener listener) {
        this.mListener = listener;
    }

    public AuctionFailAdapter(Context context, List<ProductListBean.Data> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected int getDataCount() {
        // A null list gives zero rows.
        return (mList == null) ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // Uses the same layout as AuctionCapAdapter, and the bind step shows the white button that
        // the other adapter hides.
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
            // Both buttons get their visibility and text on every bind, so a recycled row never
            // keeps an older state.
            sbWhite.setVisibility(View.VISIBLE);
            sbWhite.setText("删除");
            sbRed.setText("重新上拍");
            String endTime = DateUtil.getDataFormatToMM(String.valueOf(mList.get(position).auction.endTime));
            tvTime.setText("截拍时间：" + endTime);
            Glide.with(mContext).load(mList.get(position).icon).into(sivGoods);
            tvGoodsName.setText(mList.get(position).name);
            // The "##.##" pattern gives at most two fraction digits with no trailing zeros. A new
            // formatter is made on each bind.
            NumberFormat formatter = new DecimalFormat("##.##");
            double initPrice = mList.get(position).auction.initPrice;
            // Dividing the double by 100 gives 12345 as 123.45, 12300 as 123 and 1950 as 19.5.
            tvInitPrice.setText("起拍价" + " ￥" + formatter.format(initPrice / 100));
            double markUp = mList.get(position).auction.markUp;
            tvMarkUp.setText("加价" + " ￥" + formatter.format(markUp / 100));
            double margin = mList.get(position).auction.margin;
            tvMargin.setText("保证金" + " ￥" + formatter.format(margin / 100));
            tvNowPriceTitle.setText("成交价");
            double price = mList.get(position).auction.lastAucPrice;
            tvLastAucPrice.setText("￥" + formatter.format(price / 100));
            int distPer = mList.get(position).distPercent;
            // Zero hides the percentage block entirely. For example, 20 shows as "20%".
            if (distPer == 0) {
                rlDistPer.setVisibility(View.GONE);
            } else {
                rlDistPer.setVisibility(View.VISIBLE);
                tvDistPer.setText(mList.get(position).distPercent + "%");
            }
            // 0 makes the tag INVISIBLE and keeps its space, 1 makes it GONE, and any other value
            // leaves its visibility as it was.
            if (mList.get(position).shopRecStatus == 0) {
                tvRecommend.setVisibility(View.INVISIBLE);
            } else if (mList.get(position).shopRecStatus == 1) {
                tvRecommend.setVisibility(View.GONE);
            }

            // The listeners are set after the display fields, and they capture the position of
            // this bind for the callback.
            sbRed.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClickEdit(position, mList.get(position).uuid);
                }
            });
            // The delete tap only reports the position and uuid; the row stays until removeData is
            // called.
            sbWhite.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClickDelete(position, mList.get(position).uuid);
                }
            });
        }

    }

    /**
     * The host implements both actions. Each call carries the row position from the last bind and
     * the item's uuid.
     */
    public interface OnClickEditListener {
        void onClickEdit(int position, String uuid);

        void onClickDelete(int position, String uuid);
    }

    /**
     * Needs a non-null, modifiable mList and a position within 0 to size-1, or the List call
     * throws. notifyItemRemoved starts the removal, and the full refresh after it rebinds every
     * row, so positions captured in click lambdas match the shifted list. For example, after
     * removing row 2, the old row 3 is rebound and then reports 2.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

}
