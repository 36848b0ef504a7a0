/*
 * Turns a list of ActivityProductsBean.Data.Datas into product cards and opens the matching detail
 * screen when a card is clicked. The adapter only supplies the row count and inflates
 * item_home_item, while PayResultViewHolder does the rest by reading the shared mList by position.
 * Binding sizes the cover to half the screen width from the image's own width and height, builds
 * the price from styled spans, and then switches the labels and counters by productType. The token
 * and userLevel values fetched on each bind decide whether the commission label is shown.
 */
package com.garsarix.ui.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.ActivityProductsBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.goods.activity.GoodsDetailAuctionActivity;
import com.garsarix.ui.goods.activity.GoodsDetailOpActivity;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.UIUtil;
import com.garsarix.widget.RoundRelativeLayout;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class PayResultAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<ActivityProductsBean.Data.Datas> mList;
    /**
     * Each item's productType is compared with these values in both bind and click. An item
     * matching neither gets only the shared cover, name and price steps, and its click does
     * nothing.
     */
    private static int TYPE_OP = 0;
    private static int TYPE_AUCTION = 1;

    public PayResultAdapter(Context context, List<ActivityProductsBean.Data.Datas> list){
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected int getDataCount() {
        // A null list reports zero rows rather than failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's layout params but left unattached. viewType is
        // ignored, so every row uses item_home_item.
        View view =  LayoutInflater.from(mContext).inflate(R.layout.item_home_item, parent, false);
        PayResultViewHolder contactViewHolder = new PayResultViewHolder(view);
        return contactViewHolder;
    }

    class PayResultViewHolder extends  BaseViewHolder{
        private ImageView mIvCover;
        private TextView tvName;
        private TextView tvNowPrice;
        private TextView tvOldPrice;
        private RoundRelativeLayout rlLabel;
        private TextView tvLabelAuction;
        private TextView tvLabelOp;
        private TextView tvAuctionNum;
        private TextView tvBegin;
        private LinearLayout llOpInfo;

        public PayResultViewHolder(View itemView) {
            super(itemView);
            mIvCover =  itemView.findViewById(R.id.iv_cover);
            tvName =  itemView.findViewById(R.id.tv_goods_name);
            tvNowPrice =  itemView.findViewById(R.id.tv_now_price);
            tvOldPrice =  itemView.findViewById(R.id.tv_old_price);
            llOpInfo =  itemView.findViewById(R.id.ll_layout);
            rlLabel =  itemView.findViewById(R.id.rl_label);
            tvLabelAuction =  itemView.findViewById(R.id.tv_label_auction);
            tvLabelOp =  itemView.findViewById(R.id.tv_label_op);
            tvAuctionNum =  itemView.findViewById(R.id.tv_out_price);
            tvBegin =  itemView.findViewById(R.id.tv_begin);
        }

        @Override
        public void onBindViewHolder(int position) {
            // Both values are read again on every bind, so a login, logout or level change shows
            // up as soon as rows rebind. An empty token hides the label whatever the level.
            String token = SPUtils.getInstance().getString("X-TOKEN");
            int userLevel = SPUtils.getInstance().getInt("userLevel",0);
            if(mList!= null && mList.size() >0){
                //获取屏幕宽度
                int screenWidth = UIUtil.getScreenWidthPixels(mContext);
                int width = screenWidth/2;
                //宽高比例
                String cover = mList.get(position).icon;
                int height;
                // Covers whose URL contains a query string are parsed by getImageWidthHeight,
                // others by getImageWH, and in both cases string[0] is the width and string[1] the
                // height. Multiplying before dividing keeps integer precision: on a 1080 px screen
                // (width 540) with an 800x1200 image, 1200*540/800 = 810, whereas 1200/800*540
                // would give 540.
                if(cover.contains("?")){
                    String[] string =  StringUtils.getImageWidthHeight(cover);
                    height = Integer.valueOf(string[1])*width/Integer.valueOf(string[0]);
                }else{
                    String[] string =  StringUtils.getImageWH(cover);
                    height = Integer.valueOf(string[1])*width/Integer.valueOf(string[0]);
                }
                ViewGroup.LayoutParams layoutParams = mIvCover.getLayoutParams();
                layoutParams.width = width;
                // Height is capped at 500 px, so the 810 from the example above becomes 500 while
                // the width stays 540.
                if(height > 500) {
                    layoutParams.height = 500;
                }else {
                    layoutParams.height = height;
                }
                mIvCover.setLayoutParams(layoutParams);
                // Glide shows the text_image placeholder until the cover loads into the resized
                // view.
                Glide.with(mContext).load(mList.get(position).icon)
                .placeholder(R.mipmap.text_image).into(mIvCover);

                tvName.setText(mList.get(position).name);

                tvNowPrice.setText("");
                //￥符号
                SpannableString spannableString1 =  StringUtils.spannableSpan("￥",10, Color.parseColor("#AA1612"));
                tvNowPrice.append(spannableString1);

                //设置价格
                String[] prices;
                // Auction items with at least one bid show the latest bid (lastAucPrice).
                // Everything else, including an auction with no bids or a null auction, shows the
                // list price.
                if(TYPE_AUCTION == mList.get(position).productType && mList.get(position).auction != null && mList.get(position).auction.auctionNum > 0){
                    prices =  StringUtils.getPrice(mList.get(position).auction.lastAucPrice);
                }else{
                    prices =  StringUtils.getPrice(mList.get(position).price);
                }
                // Clearing again discards the ￥ appended above, so the text is rebuilt as a
                // size-10 ￥, the integer part at 18, then the decimal part at 15.
                tvNowPrice.setText("");
               // ￥
                SpannableString spannableString2 =  StringUtils.spannableSpan("￥",10, Color.parseColor("#AA1612"));
                tvNowPrice.append(spannableString2);

                //整数位
                SpannableString spannableStringInteger =  StringUtils.spannableSpan(prices[0],18, Color.parseColor("#AA1612"));
                tvNowPrice.append(spannableStringInteger);

                //小数位
                if(prices.length > 1 ){
                    // A decimal part of "0" is dropped, so a price split as ["12","0"] shows as
                    // ￥12 while ["12","5"] shows as ￥12.5.
                    if(!prices[1].equals("0")){
                        SpannableString spannableStringDecimal =  StringUtils.spannableSpan("."+prices[1],15, Color.parseColor("#AA1612"));
                        tvNowPrice.append(spannableStringDecimal);
                    }
                }

                if(TYPE_OP == mList.get(position).productType){
                    // The commission label appears only for a logged-in user with userLevel 3.
                    // Every other case hides it with GONE, which also removes its space.
                    if(TextUtils.isEmpty(token)){
                        rlLabel.setVisibility(View.GONE);
                    }else{
                        if(userLevel == 3){
                            rlLabel.setVisibility(View.VISIBLE);
                            tvLabelAuction.setVisibility(View.GONE);
                            tvLabelOp.setVisibility(View.VISIBLE);
                            //价格 * 折百扣率 = 返点
                            double price = mList.get(position).price/100d;

                            double percent = mList.get(position).sDistPercent /100f;
                            NumberFormat nf = new DecimalFormat("##.##");
                            String discount = nf.format(price*percent);
                            tvLabelOp.setText(discount);

                        }else{
                            rlLabel.setVisibility(View.GONE);
                        }
                    }
                    // Visibilities are set explicitly in each branch because a holder can be
                    // rebound to a different item. Without this, a bid counter left by an auction
                    // row would stay visible on a fixed-price row.
                    llOpInfo.setVisibility(View.GONE);
                    tvOldPrice.setVisibility(View.VISIBLE);
                    // setFlags replaces all paint flags with strike-through plus anti-aliasing, so
                    // the original price is drawn crossed out.
                    tvOldPrice.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG |Paint. ANTI_ALIAS_FLAG);
                    tvOldPrice.setText(StringUtils.getOriginalPrice(mList.get(position).originalPrice));
                    tvAuctionNum.setVisibility(View.INVISIBLE);
                    tvBegin.setVisibility(View.GONE);
                }else if(TYPE_AUCTION == mList.get(position).productType){
                    if(TextUtils.isEmpty(token)){
                        rlLabel.setVisibility(View.GONE);
                    }else{
                        if(userLevel == 3){
                            rlLabel.setVisibility(View.VISIBLE);
                            tvLabelOp.setVisibility(View.GONE);
                            tvLabelAuction.setVisibility(View.VISIBLE);
                            // Auction rows show the raw sDistPercent with a % sign, not a computed
                            // amount.
                            tvLabelAuction.setText(mList.get(position).sDistPercent +"%");
                        }else{
                            rlLabel.setVisibility(View.GONE);
                        }
                    }
                    llOpInfo.setVisibility(View.GONE);
                    tvOldPrice.setVisibility(View.INVISIBLE);
                    tvAuctionNum.setVisibility(View.VISIBLE);
                    if(mList.get(position).auction != null){
                        // With no bids, the tv_begin view takes the place of the counter.
                        // Otherwise the counter reads a grey "已出价 ", the count in red, then a grey
                        // " 次"; for example, 3 bids give 已出价 3 次.
                        if(mList.get(position).auction.auctionNum == 0){
                            tvBegin.setVisibility(View.VISIBLE);
                            tvAuctionNum.setVisibility(View.GONE);
                        }else{
                            tvBegin.setVisibility(View.GONE);
                            tvAuctionNum.setVisibility(View.VISIBLE);
                            tvAuctionNum.setText("");
                            SpannableString  spannableStringGrey =  StringUtils.spannableStringColor("已出价 ",Color.parseColor("#999999"));
                            tvAuctionNum.append(spannableStringGrey);
                            SpannableString  spannableStringNum =  StringUtils.spannableStringColor(mList.get(position).auction.auctionNum +"",Color.parseColor("#AA1612"));
                            tvAuctionNum.append(spannableStringNum);
                            SpannableString  spannableStringEnd =  StringUtils.spannableStringColor(" 次",Color.parseColor("#999999"));
                            tvAuctionNum.append(spannableStringEnd);
                        }

                    }
                }

            }
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            // The click position is lowered by one before indexing mList, so the item at list
            // index i is reached through click position i+1.
            position = position - 1;
            if(TYPE_OP == mList.get(position).productType){
                Intent intent = new Intent(mContext, GoodsDetailOpActivity.class);
                intent.putExtra("goods_uuid",mList.get(position).uuid);
                mContext.startActivity(intent);
            }else if(TYPE_AUCTION == mList.get(position).productType){
                Intent intent = new Intent(mContext, GoodsDetailAuctionActivity.class);
                intent.putExtra("goods_uuid",mList.get(position).uuid);
                mContext.startActivity(intent);
            }
        }
    }
}
