/*
 * Shows RandomGoodsBean.Data goods in item_random rows through DetailOpViewHolder. Each bind sizes
 * the cover from dimensions in the icon URL, loads it with Glide, writes the price in styled spans
 * and switches views on productType. Clicks start GoodsDetailOpActivity or
 * GoodsDetailAuctionActivity with the item's uuid under "goods_uuid". Both holder methods use the
 * adapter's mList and mContext, so the constructor's list drives binding and navigation.
 */
package com.garsarix.ui.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.RandomGoodsBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.goods.activity.GoodsDetailAuctionActivity;
import com.garsarix.ui.goods.activity.GoodsDetailOpActivity;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.UIUtil;
import com.garsarix.widget.RoundRelativeLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class DetailOpAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    /**
     * Assigned, not copied, from the constructor; null is handled as zero rows.
     */
    private List<RandomGoodsBean.Data> mList;
    /**
     * Matched against productType: 0 means op and 1 means auction, and other values take neither
     * branch in binding or clicks.
     */
    private static int TYPE_OP = 0;
    private static int TYPE_AUCTION = 1;

    public DetailOpAdapter(Context context, List<RandomGoodsBean.Data> list) {
        mContext = context;
        mList = list;
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // One layout serves all view types; passing the parent with attachToRoot false only gives
        // the row correct layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_random, parent, false);
        return new DetailOpViewHolder(view);
    }

    class DetailOpViewHolder extends BaseViewHolder {
        private ImageView mIvCover;
        private TextView tvName, tvNowPrice, tvOldPrice;
        private RoundRelativeLayout rlLabel;
        private TextView tvLabel, tvAuctionNum, tvBegin;
        private LinearLayout llOpInfo;

        public DetailOpViewHolder(View itemView) {
            super(itemView);
            mIvCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_goods_name);
            tvNowPrice = itemView.findViewById(R.id.tv_now_price);
            tvOldPrice = itemView.findViewById(R.id.tv_old_price);
            llOpInfo = itemView.findViewById(R.id.ll_layout);
            rlLabel = itemView.findViewById(R.id.rl_label);
            tvAuctionNum = itemView.findViewById(R.id.tv_out_price);
            tvBegin = itemView.findViewById(R.id.tv_begin);
        }

        @Override
        public void onBindViewHolder(int position) {
            // A null or empty list skips binding entirely and leaves the row's views unchanged.
            if (mList != null && mList.size() > 0) {
                // Half the screen width, e.g. 1080 pixels gives a 540-pixel cover.
                int screenWidth = UIUtil.getScreenWidthPixels(mContext) / 2;
                String iconPath = mList.get(position).icon;
                int height;
                // Dimensions are read from the URL by getImageWidthHeight if it holds "?", else by
                // getImageWH. Index 1 over index 0 scales the height, e.g. 540 * 600 / 900 = 360.
                // A non-numeric part or a zero index 0 makes this throw.
                if (iconPath.contains("?")) {
                    String[] widthHeight = StringUtils.getImageWidthHeight(iconPath);
                    height = screenWidth * Integer.valueOf(widthHeight[1]) / Integer.valueOf(widthHeight[0]);
                } else {
                    String[] widthHeight = StringUtils.getImageWH(iconPath);
                    height = screenWidth * Integer.valueOf(widthHeight[1]) / Integer.valueOf(widthHeight[0]);
                }
                ViewGroup.LayoutParams layoutParams = mIvCover.getLayoutParams();
                layoutParams.width = screenWidth;
                // The cover never exceeds 500 pixels tall: 720 becomes 500 and 360 is kept.
                if (height > 500) {
                    layoutParams.height = 500;
                } else {
                    layoutParams.height = height;
                }
                mIvCover.setLayoutParams(layoutParams);
                // Glide shows text_image until the icon arrives and cancels any earlier load into
                // this recycled view.
                RequestBuilder<Drawable> builder = Glide.with(mContext).load(mList.get(position).icon).placeholder(R.mipmap.text_image);
                builder.into(mIvCover);
                tvName.setText(mList.get(position).name);
                // Reset before appending, because append adds to whatever text a recycled row
                // held.
                tvNowPrice.setText("");
                SpannableString spannableString1 = StringUtils.spannableSpan("\uffe5", 10, Color.parseColor("#AA1612"));
                tvNowPrice.append(spannableString1);
                String[] prices = StringUtils.getPrice(mList.get(position).price);
                // Resetting again discards the prefix just added, leaving one prefix before the
                // integer part.
                tvNowPrice.setText("");
                SpannableString spannString1 = StringUtils.spannableSpan("\uffe5", 10, Color.parseColor("#AA1612"));
                tvNowPrice.append(spannString1);
                SpannableString spannablePrice = StringUtils.spannableSpan(prices[0], 18, Color.parseColor("#AA1612"));
                tvNowPrice.append(spannablePrice);
                // A dot and fraction follow only when a second part exists and is not "0":
                // {"8","9"} gives 8.9, {"8","0"} gives 8.
                if (prices.length > 1) {
                    if (!prices[1].equals("0")) {
                        SpannableString spannablePrice1 = StringUtils.spannableSpan("." + prices[1], 15, Color.parseColor("#AA1612"));
                        tvNowPrice.append(spannablePrice1);
                    }
                }
                // Op rows hide the label and bid count with INVISIBLE, keeping row height, and
                // show the original price struck through.
                if (TYPE_OP == mList.get(position).productType) {//原价显示中划线
                    rlLabel.setVisibility(View.INVISIBLE);
                    tvOldPrice.setVisibility(View.VISIBLE);
                    // setFlags overwrites every paint flag, so ANTI_ALIAS_FLAG must be passed
                    // again.
                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvOldPrice.setText(StringUtils.getOriginalPrice(mList.get(position).originalPrice));
                    tvAuctionNum.setVisibility(View.INVISIBLE);
                } else if (TYPE_AUCTION == mList.get(position).productType) {
                    rlLabel.setVisibility(View.VISIBLE);
                    tvOldPrice.setVisibility(View.INVISIBLE);
                    tvAuctionNum.setVisibility(View.VISIBLE);
                    if (mList.get(position).auction != null) {
                        // No bids yet shows tvBegin and removes the count. Otherwise the count
                        // reads grey prefix, red bid number, grey suffix, e.g. 7 bids gives
                        // prefix, "7", suffix.
                        if (mList.get(position).auction.auctionNum == 0) {
                            tvBegin.setVisibility(View.VISIBLE);
                            tvAuctionNum.setVisibility(View.GONE);
                        } else {
                            tvBegin.setVisibility(View.GONE);
                            tvAuctionNum.setVisibility(View.VISIBLE);
                            tvAuctionNum.setText("");
                            SpannableString spannableStringGrey = StringUtils.spannableStringColor("\u5df2\u51fa\u4ef7 ", Color.parseColor("#999999"));
                            tvAuctionNum.append(spannableStringGrey);
                            SpannableString spannableString2 = StringUtils.spannableStringColor(mList.get(position).auction.auctionNum + "", Color.parseColor("#AA1612"));
                            tvAuctionNum.append(spannableString2);
                            SpannableString spannableString3 = StringUtils.spannableStringColor(" \u6b21", Color.parseColor("#999999"));
                            tvAuctionNum.append(spannableString3);
                        }

                    }
                }
            }

        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            // The item is read at position - 1, so a click reported at position 2 opens
            // mList.get(1).
            if (TYPE_OP == mList.get(position - 1).productType) {
                Intent intent = new Intent(mContext, GoodsDetailOpActivity.class);
                intent.putExtra("goods_uuid", mList.get(position - 1).uuid);
                mContext.startActivity(intent);
            } else if (TYPE_AUCTION == mList.get(position - 1).productType) {
                Intent intent = new Intent(mContext, GoodsDetailAuctionActivity.class);
                intent.putExtra("goods_uuid", mList.get(position - 1).uuid);
                mContext.startActivity(intent);
            }
        }
    }

}
