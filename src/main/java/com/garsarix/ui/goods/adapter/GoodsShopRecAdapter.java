/*
 * Shows a product recommendation list in which each row has a cover image, a name, a price built
 * from styled spans, and labels that depend on whether the product is a fixed-price item or an
 * auction item. BaseRecyclerAdapter asks getDataCount for the row count and
 * onCreateNormalViewHolder for a holder, then calls the holder's onBindViewHolder and onItemClick.
 * Binding reads the saved token and user level on every call, so a login or level change shows up
 * the next time a row is bound. A click opens one of two detail screens, chosen by the item's
 * productType.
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
import com.garsarix.model.ShopRecBean;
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
import java.util.List;

public class GoodsShopRecAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<ShopRecBean.Data.Info> mList;
    /**
     * Each item's productType is compared against these two values both in binding and in click
     * handling; an item with any other value gets no type-specific view setup and does nothing
     * when clicked.
     */
    private static int TYPE_OP = 0;                 //跳转op详情
    private static int TYPE_AUCTION = 1;             //跳转拍卖详情

    public GoodsShopRecAdapter(Context mContext, List<ShopRecBean.Data.Info> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected int getDataCount() {
        // A null list counts as empty, so no rows are created or bound.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false returns the inflated row unattached, while the parent still
        // supplies its layout params.
        View recommendView = LayoutInflater.from(mContext).inflate(R.layout.item_home_item, parent, false);
        return new RecommendViewHolder(recommendView);
    }

    /**
     * Inner (non-static) holder, so binding and clicks read the adapter's current mList and
     * mContext rather than a copy.
     */
    class RecommendViewHolder extends BaseViewHolder {
        private ImageView mIvCover;
        private TextView tvName;
        private TextView tvNowPrice;
        private TextView tvOldPrice;
        private TextView tvAuctionNum;
        private TextView tvBegin;       //起拍提示
        private LinearLayout llOpInfo;
        private RoundRelativeLayout rlLabel;
        private TextView tvLabelAuction,tvLabelOp;        //拍卖显示，op显示占比

        public RecommendViewHolder(View itemView) {
            super(itemView);
            mIvCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_goods_name);
            tvNowPrice = itemView.findViewById(R.id.tv_now_price);
            tvOldPrice = itemView.findViewById(R.id.tv_old_price);
            llOpInfo = itemView.findViewById(R.id.ll_layout);
            rlLabel = itemView.findViewById(R.id.rl_label);
            tvLabelAuction = itemView.findViewById(R.id.tv_label_auction);
            tvLabelOp = itemView.findViewById(R.id.tv_label_op);
            tvAuctionNum = itemView.findViewById(R.id.tv_out_price);
            tvBegin = (TextView) itemView.findViewById(R.id.tv_begin);
        }

        @Override
        public void onBindViewHolder(int position) {

            // An empty or missing token is treated as logged out and hides the share label, and
            // only level 3 shows it; both values are re-read on every bind.
            String token = SPUtils.getInstance().getString("X-TOKEN");
            int userLevel = SPUtils.getInstance().getInt("userLevel", 0);
            if(mList != null && mList.size() > 0) {
                // The cover is half the screen width, for example 540 px on a 1080 px screen.
                int imgWidth = UIUtil.getScreenWidthPixels(mContext) / 2;
                int imgHeight = 0;
                String pic = mList.get(position).icon;
                // URLs with a query string and URLs without one are parsed by different helpers,
                // and both results are used as [width, height] strings; multiplying before
                // dividing keeps integer precision, so an 800x1200 image at width 540 gives
                // 1200*540/800 = 810, and a non-numeric part throws NumberFormatException.
                if (pic.contains("?")) {
                    String[] picString = StringUtils.getImageWidthHeight(pic);
                    imgHeight = Integer.valueOf(picString[1]) * imgWidth / Integer.valueOf(picString[0]);
                } else {
                    String[] picString = StringUtils.getImageWH(pic);
                    imgHeight = Integer.valueOf(picString[1]) * imgWidth / Integer.valueOf(picString[0]);
                }
                ViewGroup.LayoutParams vpParams = mIvCover.getLayoutParams();
                vpParams.width = imgWidth;
                // The height is capped at 500 px, so the 810 from the example is drawn at 500.
                if (imgHeight > 500) {
                    vpParams.height = 500;
                } else {
                    vpParams.height = imgHeight;
                }
                mIvCover.setLayoutParams(vpParams);

                // The placeholder shows until Glide finishes loading the icon into the resized
                // view.
                Glide.with(mContext).load(mList.get(position).icon).placeholder(R.mipmap.text_image).into(mIvCover);
                tvName.setText(mList.get(position).name);

                tvNowPrice.setText("");
                SpannableString span = StringUtils.spannableSpan("￥", 10, Color.parseColor("#AA1612"));
                tvNowPrice.append(span);
                //价格处理
                String[] prices = null;
                // An auction item with at least one bid shows its last bid price, and every other
                // item shows its list price.
                if (TYPE_AUCTION == mList.get(position).productType && mList.get(position).auction.auctionNum > 0) {    //auctionNum>0
                    prices = StringUtils.getPrice(mList.get(position).auction.lastAucPrice);
                } else {
                    prices = StringUtils.getPrice(mList.get(position).price);
                }
                tvNowPrice.setText("");
                SpannableString span1 = StringUtils.spannableSpan("￥", 10, Color.parseColor("#AA1612"));
                tvNowPrice.append(span1);
                // The integer part is appended with 18, where the currency sign uses 10 and the
                // fraction uses 15, all in the same red.
                SpannableString span2 = StringUtils.spannableSpan(prices[0], 18, Color.parseColor("#AA1612"));
                tvNowPrice.append(span2);
                // The fraction is left out when it is missing or exactly "0", so {"12","0"} reads
                // ￥12 and {"12","50"} reads ￥12.50.
                if (prices.length > 1 && !prices[1].equals("0")) {
                    SpannableString span3 = StringUtils.spannableSpan("." + prices[1], 15, Color.parseColor("#AA1612"));
                    tvNowPrice.append(span3);
                }

                // Each branch sets the visibility of every optional view explicitly, because
                // recycled holders carry over the state of whichever row they showed before.
                if (TYPE_OP == mList.get(position).productType) {                               //op商品详情
                    if (TextUtils.isEmpty(token)) {               //未登录
                        rlLabel.setVisibility(View.GONE);
                    } else {                                                //已登录
                        if (userLevel == 3) {                                //userLevel为3时显示占比
                            rlLabel.setVisibility(View.VISIBLE);
                            tvLabelAuction.setVisibility(View.GONE);
                            tvLabelOp.setVisibility(View.VISIBLE);
                            // The share amount is price/100 times sDistPercent/100, formatted with
                            // up to two decimals: a price of 20000 with a percent of 15 gives 200
                            // * 0.15 = "30".
                            double price = mList.get(position).price / 100.0;
                            double percent = mList.get(position).sDistPercent / 100f;
                            DecimalFormat df = new DecimalFormat("##.##");
                            tvLabelOp.setText(df.format(price * percent));
                        } else {
                            rlLabel.setVisibility(View.GONE);
                        }
                    }
                    llOpInfo.setVisibility(View.GONE);
                    tvOldPrice.setVisibility(View.VISIBLE);
                    // setFlags replaces the paint's existing flags with strike-through plus
                    // anti-aliasing.
                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中间横线
                    tvOldPrice.setText(StringUtils.getOriginalPrice(mList.get(position).originalPrice));
                    // INVISIBLE keeps the bid-count view's space in the layout, while GONE on
                    // tvBegin removes it.
                    tvAuctionNum.setVisibility(View.INVISIBLE);
                    tvBegin.setVisibility(View.GONE);
                } else if (TYPE_AUCTION == mList.get(position).productType) {    //拍卖商品详情


                    if (TextUtils.isEmpty(token)) {             //未登录
                        rlLabel.setVisibility(View.GONE);
                    } else {                                         //已登录
                        if (userLevel == 3) {                            //userLevel为3时显示占比
                            rlLabel.setVisibility(View.VISIBLE);
                            tvLabelOp.setVisibility(View.GONE);
                            tvLabelAuction.setVisibility(View.VISIBLE);
                            // Auction items show the raw percentage, for example "15%", rather
                            // than a computed amount.
                            tvLabelAuction.setText(mList.get(position).sDistPercent + "%");
                        } else {
                            rlLabel.setVisibility(View.GONE);
                        }
                    }
                    llOpInfo.setVisibility(View.GONE);
                    tvOldPrice.setVisibility(View.INVISIBLE);
                    tvAuctionNum.setVisibility(View.VISIBLE);
                    // When there is no auction object, these two views keep the visibility set
                    // above and are not changed further.
                    if (mList.get(position).auction != null) {
                        // No bids yet shows the starting hint in place of a count; otherwise the
                        // text reads "已出价 3 次" with only the number in red.
                        if (mList.get(position).auction.auctionNum == 0) {
                            tvBegin.setVisibility(View.VISIBLE);
                            tvAuctionNum.setVisibility(View.GONE);
                        } else {
                            tvBegin.setVisibility(View.GONE);
                            tvAuctionNum.setVisibility(View.VISIBLE);
                            tvAuctionNum.setText("");
                            SpannableString ss = StringUtils.spannableStringColor("已出价 ", Color.parseColor("#999999"));
                            tvAuctionNum.append(ss);
                            SpannableString ss2 = StringUtils.spannableStringColor("" + mList.get(position).auction.auctionNum, Color.parseColor("#AA1612"));
                            tvAuctionNum.append(ss2);
                            SpannableString ss3 = StringUtils.spannableStringColor(" 次", Color.parseColor("#999999"));
                            tvAuctionNum.append(ss3);
                        }
                    }
                }
            }
        }

        @Override
        public void onItemClick(View v, int position) {
            super.onItemClick(v, position);
            // The click position sits one ahead of the list index, so position 1 opens the detail
            // screen for mList element 0.
            if (TYPE_OP == mList.get(position - 1).productType) {       //跳到op详情页
                Intent intent = new Intent(mContext, GoodsDetailOpActivity.class);
                // Both detail screens receive the item's uuid under the same "goods_uuid" extra
                // key.
                intent.putExtra("goods_uuid", mList.get(position - 1).uuid);
                mContext.startActivity(intent);
            } else if (TYPE_AUCTION == mList.get(position - 1).productType) {   //拍卖详情页
                Intent intent = new Intent(mContext, GoodsDetailAuctionActivity.class);
                intent.putExtra("goods_uuid", mList.get(position - 1).uuid);
                mContext.startActivity(intent);
            }
        }
    }
}
