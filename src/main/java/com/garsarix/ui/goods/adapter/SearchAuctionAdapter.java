/*
 * Turns search results (SearchBean.Data) into auction-style product cards and opens a detail
 * screen on click. The adapter supplies the row count and inflates item_home_item, while
 * AuctionViewHolder binds each row from the shared mList by position. Binding first decides the
 * commission label from the token and userLevel, then sizes the cover from the image's own
 * proportions, builds a styled price, and shows either a bid count or the tv_begin view. Clicks
 * route by yanFlag and merchantType to one of three detail activities, and each launch passes the
 * item's uuid as goods_uuid.
 */
package com.garsarix.ui.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.SearchBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.goods.activity.GoodsDetailAuctionActivity;
import com.garsarix.ui.main.activity.MasterWorksDetailActivity;
import com.garsarix.ui.main.activity.SelfEmployedDetailActivity;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.UIUtil;
import com.garsarix.widget.RoundRelativeLayout;
import com.bumptech.glide.Glide;

import java.util.List;

public class SearchAuctionAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<SearchBean.Data> mList;
    
    public SearchAuctionAdapter(Context context, List<SearchBean.Data> list){
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected int getDataCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every search result uses the same card layout, item_home_item.
        View view =  LayoutInflater.from(mContext).inflate(R.layout.item_home_item, parent, false);
        AuctionViewHolder contactViewHolder = new AuctionViewHolder(view);
        return contactViewHolder;
    }

    class AuctionViewHolder extends  BaseViewHolder{
        private ImageView mIvCover;
        private TextView tvName;
        private TextView tvNowPrice;
        private TextView tvOldPrice;
        private RoundRelativeLayout rlLabel;
        private TextView tvAuctionNum;
        private TextView tvBegin;
        private TextView tvLabel;
        private TextView tvAuctionLabel;
        private TextView tvOpLabel;
        private LinearLayout llOpInfo;

        public AuctionViewHolder(View itemView) {
            super(itemView);
            mIvCover =  itemView.findViewById(R.id.iv_cover);
            tvName =  itemView.findViewById(R.id.tv_goods_name);
            tvNowPrice =  itemView.findViewById(R.id.tv_now_price);
            tvOldPrice =  itemView.findViewById(R.id.tv_old_price);
            llOpInfo =  itemView.findViewById(R.id.ll_layout);
            rlLabel =  itemView.findViewById(R.id.rl_label);
            tvAuctionNum =  itemView.findViewById(R.id.tv_out_price);
            tvBegin =  itemView.findViewById(R.id.tv_begin);
            tvAuctionLabel =  itemView.findViewById(R.id.tv_label_auction);
            tvOpLabel =  itemView.findViewById(R.id.tv_label_op);
        }

        @Override
        public void onBindViewHolder(int position) {
            String token =  SPUtils.getInstance().getString("X-TOKEN");
            int userLevel = SPUtils.getInstance().getInt("userLevel",0);
            if(mList!= null && mList.size() >0){
                // Hidden states here use INVISIBLE, so the label keeps its space in the card. The
                // label is shown only for a logged-in userLevel 3 user whose item has a non-zero
                // sDistPercent; for example, 12 becomes "12%".
                if(TextUtils.isEmpty(token)){
                    rlLabel.setVisibility(View.INVISIBLE);
                }else{
                    if(userLevel == 3) {
                        if (mList.get(position).sDistPercent==0) {
                            rlLabel.setVisibility(View.INVISIBLE);
                        } else {
                            rlLabel.setVisibility(View.VISIBLE);
                            // Only the auction-style label is shown, and the op label is forced to
                            // GONE in case the holder showed it for an earlier item.
                            tvOpLabel.setVisibility(View.GONE);
                            tvAuctionLabel.setVisibility(View.VISIBLE);
                            tvAuctionLabel.setText(mList.get(position).sDistPercent + "%");
                        }
                    }else{
                        rlLabel.setVisibility(View.INVISIBLE);
                    }
                }

                //获取屏幕宽度
                int screenWidth = UIUtil.getScreenWidthPixels(mContext);
                // The card width is half the screen, and the height follows the image's
                // proportions, with string[0] as the width and string[1] as the height. On a 720
                // px screen (width 360) with a 600x900 image, 900*360/600 = 540, which the cap
                // below cuts to 500.
                int width = screenWidth/2;
                //宽高比例
                String cover = mList.get(position).icon;
                int height;
                // A cover URL containing "?" is parsed by getImageWidthHeight, and any other by
                // getImageWH.
                if(cover.contains("?")){
                    String[] string =  StringUtils.getImageWidthHeight(cover);
                    height = Integer.valueOf(string[1])*width/Integer.valueOf(string[0]);
                }else{
                    String[] string =  StringUtils.getImageWH(cover);
                    height = Integer.valueOf(string[1])*width/Integer.valueOf(string[0]);
                }
                ViewGroup.LayoutParams layoutParams = mIvCover.getLayoutParams();
                layoutParams.width = width;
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
                // Unlike PayResultAdapter, this does not check productType or the bid count. Any
                // item with a non-null auction and a non-zero lastAucPrice shows that price;
                // otherwise the list price is shown.
                if(mList.get(position).auction != null &&mList.get(position).auction.lastAucPrice != 0){
                    prices =  StringUtils.getPrice(mList.get(position).auction.lastAucPrice);
                }else{
                    prices =  StringUtils.getPrice(mList.get(position).price);
                }

                // Clearing again discards the ￥ appended above before the price is rebuilt as ￥
                // (size 10), the integer part (18) and, unless it is "0", the decimal part (15).
                tvNowPrice.setText("");
                // ￥
                SpannableString spannableString2 =  StringUtils.spannableSpan("￥",10, Color.parseColor("#AA1612"));
                tvNowPrice.append(spannableString2);
                //整数位
                SpannableString spannableStringInteger =  StringUtils.spannableSpan(prices[0],18, Color.parseColor("#AA1612"));
                tvNowPrice.append(spannableStringInteger);
                //小数位
                if(prices.length > 1 ){
                    // A "0" decimal part is omitted, so whole prices show without ".0".
                    if(!prices[1].equals("0")){
                        SpannableString spannableStringDecimal =  StringUtils.spannableSpan("."+prices[1],15, Color.parseColor("#AA1612"));
                        tvNowPrice.append(spannableStringDecimal);
                    }
                }

                // The op info block and the original price are hidden for every search row. The
                // original price uses INVISIBLE, so the layout keeps its slot.
                llOpInfo.setVisibility(View.GONE);
                tvOldPrice.setVisibility(View.INVISIBLE);
                if(mList.get(position).auction != null){
                    // Zero bids show tv_begin instead of the counter. Otherwise the counter is
                    // built from three coloured spans; for example, 5 bids give a grey "已出价 ", a
                    // red "5" and a grey " 次".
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

        @Override
        public void onItemClick(View view, int position) {
            // Unlike PayResultAdapter, the click position indexes mList directly, with no offset.
            super.onItemClick(view, position);
            // When yanFlag is 1, merchantType decides the screen: 2 opens
            // SelfEmployedDetailActivity, 3 or 4 open MasterWorksDetailActivity, and any other
            // value opens nothing. Any other yanFlag opens GoodsDetailAuctionActivity.
            if(mList.get(position).yanFlag == 1){
                if (mList.get(position).merchantType == 2) {
                    Intent intent = new Intent(mContext, SelfEmployedDetailActivity.class);
                    intent.putExtra("goods_uuid", mList.get(position).uuid);
                    mContext.startActivity(intent);
                } else if (mList.get(position).merchantType == 3 || mList.get(position).merchantType == 4) {
                    Intent intent = new Intent(mContext, MasterWorksDetailActivity.class);
                    intent.putExtra("goods_uuid", mList.get(position).uuid);
                    mContext.startActivity(intent);
                }
            }else{
                Intent intent = new Intent(mContext, GoodsDetailAuctionActivity.class);
                intent.putExtra("goods_uuid", mList.get(position).uuid);
                mContext.startActivity(intent);
            }
        }
    }
}
