/*
 * Lists auction products in the unsold state, reusing the item_manage_auction row layout. Each
 * bind fills the row from one ProductListBean.Data in the caller's list, with amounts divided by
 * 100, and relabels the layout's two buttons as delete and relist. Both buttons report the row
 * position and product uuid to an OnClickEditListener, which the screen uses to act. removeData
 * shrinks the caller's list and rebinds every row.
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

//管理商品-竞拍
public class AuctionUnsoldAdapter extends BaseRecyclerAdapter {

    private static final int AUCTIONING = 0;
    private static final int AUCTION_END = 1;//拍卖结束;
    private static final int AUCTION_PASS = 2;//成交
    private static final int AUCTION_FAIL = 3;//流拍

    private Context mContext;
    private List<ProductListBean.Data> mList;
    /**
     * Optional; each click handler checks it for null, so without a listener the buttons do
     * nothing.
     */
    private OnClickEditListener mListener;

    public void setOnClickEditListener(OnClickEditListener listener) {
        this.mListener = listener;
    }

    public AuctionUnsoldAdapter(Context context, List<ProductListBean.Data> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected int getDataCount() {
        // A null list is treated as empty.
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the managed auction list, so this bind must set the button
        // labels and visibility explicitly.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_manage_auction, parent, false);
        return new AuctionManageViewHolder(view);
    }

    class AuctionManageViewHolder extends BaseViewHolder {
        private TextView tvTime, tvGoodsName, tvInitPrice, tvLastAucPrice, tvMarkUp, tvMargin,
                tvDistPer, tvEndTime, tvAuctionType, tvRecommend, tvNowPriceTitle;
        private ShapeableImageView sivGoods;
        private ShapeButton sbRed, sbWhite;
        private RoundRelativeLayout rlDistPer;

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
            // Forced on every bind because the shared layout and recycled rows may leave the white
            // button hidden or with other text; the red button becomes "重新上拍" (relist) and the
            // white one "删 除" (delete).
            sbWhite.setVisibility(View.VISIBLE);
            sbWhite.setText("删 除");
            sbRed.setText("重新上拍");

            // Every item must carry a non-null auction, since it is dereferenced here and below;
            // endTime is passed to DateUtil as a string.
            String time = DateUtil.getDataFormatToMM(String.valueOf(mList.get(position).auction.endTime));
            tvTime.setText("截拍时间：" + time);
            Glide.with(mContext).load(mList.get(position).icon).into(sivGoods);
            tvGoodsName.setText(mList.get(position).name);

            // At most two decimals, trailing zeros dropped: an initPrice of 5000 shows as "起拍价
            // ￥50" and 5050 as "￥50.5".
            NumberFormat numberFormat = new DecimalFormat("##.##");
            double num = mList.get(position).auction.initPrice.longValue();
            tvInitPrice.setText("起拍价 ￥" + numberFormat.format(num / 100));

            double num1 = mList.get(position).auction.markUp.longValue();
            tvMarkUp.setText("加价 ￥" + numberFormat.format(num1 / 100));

            double num2 = mList.get(position).auction.margin.longValue();
            tvMargin.setText("保证金 ￥" + numberFormat.format(num2 / 100));

            // Unlike the manage list, the title is always the starting-price label whatever the
            // bid count.
            tvNowPriceTitle.setText("起拍价");

            double num3 = mList.get(position).auction.lastAucPrice.longValue();
            tvLastAucPrice.setText("￥" + numberFormat.format(num3 / 100));

            // Zero hides the percentage badge; any other value shows it as, for example, "20%".
            if (mList.get(position).distPercent.intValue() == 0) {
                rlDistPer.setVisibility(View.GONE);
            } else {
                rlDistPer.setVisibility(View.VISIBLE);
                tvDistPer.setText(mList.get(position).distPercent + "%");
            }
            // 0未推荐, 1推荐
            if (mList.get(position).shopRecStatus == 0) {
                // 0 keeps the badge's space but hides it, and 1 removes it with GONE; any other
                // status leaves whatever visibility the recycled view had before.
                tvRecommend.setVisibility(View.INVISIBLE);
            } else if (mList.get(position).shopRecStatus == 1) {
                tvRecommend.setVisibility(View.GONE);
            }

            // Re-set on each bind; the captured position stays valid because removeData triggers a
            // full rebind.
            sbRed.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onClickEdit(position, mList.get(position).uuid);
                }
            });
            sbWhite.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onClickDelete(position, mList.get(position).uuid);
                }
            });
        }
    }

    //双边点击
    public interface OnClickEditListener {
        //重新上拍回调
        void onClickEdit(int position, String value);

        //删除回调
        void onClickDelete(int position, String value);
    }

    //移除指定位置的item
    public void removeData(int removePosition) {
        // Mutates the caller's list, then notifies the removal and a full data change so every row
        // rebinds with current positions; an out-of-range index throws from List.remove.
        mList.remove(removePosition);
        notifyItemRemoved(removePosition);
        notifyDataSetChanged();
    }
}
