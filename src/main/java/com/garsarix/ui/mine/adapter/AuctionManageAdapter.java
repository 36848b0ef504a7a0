/*
 * Shows the seller's auction products as a RecyclerView list. Each bind reads one
 * ProductListBean.Data from the caller's list and fills the row: end time, icon, name, amounts
 * divided by 100, an optional percentage badge, a recommend badge and a set of buttons. The
 * buttons do not act themselves; they report the row position and product uuid to an
 * OnClickDoubleButtonListener, and the screen decides what follows. Tapping the row itself opens
 * GoodsDetailAuctionActivity. removeData mutates the same list the caller passed in and rebinds
 * every row.
 */
package com.garsarix.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.ProductListBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.goods.activity.GoodsDetailAuctionActivity;
import com.garsarix.utils.DateUtil;
import com.garsarix.widget.RoundRelativeLayout;
import com.garsarix.widget.ShapeButton;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

//管理商品-竞拍
public class AuctionManageAdapter extends BaseRecyclerAdapter {

    private static final int AUCTIONING = 0;
    private static final int AUCTION_END = 1;//拍卖结束;
    private static final int AUCTION_PASS = 2;//成交
    private static final int AUCTION_FAIL = 3;//流拍

    //店铺推荐状态
    private static final int SHOP_REC_STATUS_NO = 0;//店铺推荐下架
    private static final int SHOP_REC_STATUS_YES = 1;//店铺推荐上架

    private Context mContext;
    /**
     * Holds the caller's own list reference, not a copy, so removeData changes the caller's list
     * as well.
     */
    private List<ProductListBean.Data> mList;
    /**
     * Optional; every click handler checks it for null, so with no listener set the buttons do
     * nothing.
     */
    private OnClickDoubleButtonListener mListener;

    public void setOnClickDoubleButtonListener(OnClickDoubleButtonListener listener) {
        this.mListener = listener;
    }

    public AuctionManageAdapter(Context context, List<ProductListBean.Data> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected int getDataCount() {
        // A null list counts as empty, so the base adapter shows no data rows instead of throwing.
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while passing the
        // parent still lets the layout's params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_manage_auction, parent, false);
        return new AuctionManageViewHolder(view);
    }

    /**
     * Caches the row's views once per inflation; tvRecommend and tvCommendType are both looked up
     * with tv_recommend_type, so they refer to the same badge view.
     */
    class AuctionManageViewHolder extends BaseViewHolder {
        private TextView tvTime,tvGoodsName,tvInitPrice,tvLastAucPrice,tvMarkUp,tvMargin,
                tvDistPer,tvEndTime,tvAuctionType,tvNowPriceTitle,tvCommendType,tvRecommend;
        private ShapeableImageView sivGoods;
        private ShapeButton sbRed,sbWhite,sbPutDown;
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
            sbPutDown = itemView.findViewById(R.id.sb_put_down);
            tvCommendType = itemView.findViewById(R.id.tv_recommend_type);
            tvNowPriceTitle = itemView.findViewById(R.id.tv_now_price_title);
        }

        @Override
        public void onBindViewHolder(int position) {
            // Stays empty when the item has no auction, so the label shows only its prefix.
            String dataFormatToMM = "";
            if (mList.get(position).auction != null){
                dataFormatToMM = DateUtil.getDataFormatToMM(String.valueOf(mList.get(position).auction.endTime));
            }
            tvTime.setText("截拍时间：" + dataFormatToMM);
            Glide.with(mContext).load(mList.get(position).icon).into(sivGoods);
            tvGoodsName.setText(mList.get(position).name);

            // "##.##" prints at most two decimals and drops trailing zeros: 1250 / 100 shows as
            // "12.5" and 1200 / 100 as "12".
            NumberFormat numberFormat = new DecimalFormat("##.##");
            // Amounts are whole numbers in hundredths of the displayed unit; converting to double
            // keeps the fraction after dividing by 100, so 12345 shows as "￥123.45".
            double num = mList.get(position).auction.initPrice.longValue();
            tvInitPrice.setText("起拍价 ￥" + numberFormat.format(num / 100));

            double num1 = mList.get(position).auction.markUp.longValue();
            tvMarkUp.setText("加价 ￥" + numberFormat.format(num1 / 100));

            double num2 = mList.get(position).auction.margin.longValue();
            tvMargin.setText("保证金 ￥" + numberFormat.format(num2 / 100));

            double num3 = mList.get(position).auction.lastAucPrice.longValue();
            tvLastAucPrice.setText("￥" + numberFormat.format(num3 / 100));
            // A zero percentage hides the whole badge; any other value shows it with a percent
            // sign, so 15 becomes "15%".
            if (mList.get(position).distPercent.intValue() == 0){
                rlDistPer.setVisibility(View.GONE);
            } else {
                rlDistPer.setVisibility(View.VISIBLE);
                tvDistPer.setText(mList.get(position).distPercent + "%");
            }

            if (mList.get(position).shopRecStatus == SHOP_REC_STATUS_NO){
                tvRecommend.setVisibility(View.INVISIBLE);
            }else if (mList.get(position).shopRecStatus == SHOP_REC_STATUS_YES){
                tvRecommend.setVisibility(View.GONE);
            }

            // The red button toggles recommendation by sending the listener the opposite of the
            // current status: recommended rows send 0, and every other status value sends 1.
            if (SHOP_REC_STATUS_YES == mList.get(position).shopRecStatus){
                tvCommendType.setVisibility(View.VISIBLE);
                sbRed.setText("取消推荐");
                // Listeners are set again on every bind because rows are recycled. Each lambda
                // captures this bind's position; removeData calls notifyDataSetChanged, which
                // rebinds every row with fresh positions.
                sbRed.setOnClickListener(view -> {
                    if (mListener != null){
                        mListener.onClickRedButton(position,SHOP_REC_STATUS_NO,mList.get(position).uuid);
                    }
                });

            }else{
                tvCommendType.setVisibility(View.INVISIBLE);
                sbRed.setText("店铺推荐");
                sbRed.setOnClickListener(view -> {
                    if (mListener != null){
                        mListener.onClickRedButton(position,SHOP_REC_STATUS_YES,mList.get(position).uuid);
                    }
                });
            }

            // With auctionNum 0 the price label reads "起拍价" (starting price), and the white and
            // put-down buttons are shown and wired.
            if (mList.get(position).auction.auctionNum == 0){
                tvNowPriceTitle.setText("起拍价");
                sbWhite.setVisibility(View.VISIBLE);
                sbPutDown.setVisibility(View.VISIBLE);
                sbWhite.setOnClickListener(view -> {
                    if (mListener != null){
                        mListener.onClickWhiteButton(position,mList.get(position).uuid);
                    }
                });
                sbPutDown.setOnClickListener(view -> {
                    if (mListener != null){
                        mListener.onClickPutDown(position,mList.get(position).uuid);
                    }
                });
            }else {
                // For any nonzero auctionNum the label reads "当前价" (current price) and both extra
                // buttons are hidden.
                tvNowPriceTitle.setText("当前价");
                sbWhite.setVisibility(View.GONE);
                sbPutDown.setVisibility(View.GONE);

            }
        }

        //item点击
        @Override
        public void onItemClick(View itemView,int position){
            super.onItemClick(itemView,position);
            // The base adapter's position is shifted down by one before mList is indexed, and
            // positions below 1 are ignored. For example, position 3 opens the detail screen for
            // mList.get(2), passing its uuid and key_from "from_edit_auction".
            int pos = position - 1;
            if (pos < 0){
                return;
            }
            Intent intent = new Intent(mContext, GoodsDetailAuctionActivity.class);
            intent.putExtra("goods_uuid",mList.get(pos).uuid);
            intent.putExtra("key_from","from_edit_auction");
            mContext.startActivity(intent);
        }
    }

    //双边点击
    public interface OnClickDoubleButtonListener{
        //左边按钮回调
        void onClickRedButton(int position,int recommend,String value);
        //右边按钮回调
        void onClickWhiteButton(int position,String value);
        //下架回调
        void onClickPutDown(int position,String value);
    }

    //移除指定位置的item
    public void removeData(int removePosition) {
        // List.remove throws IndexOutOfBoundsException for a bad index. notifyDataSetChanged after
        // notifyItemRemoved rebinds all rows, so the positions captured by the button lambdas
        // match the shortened list.
        mList.remove(removePosition);
        notifyItemRemoved(removePosition);
        notifyDataSetChanged();
    }
}
