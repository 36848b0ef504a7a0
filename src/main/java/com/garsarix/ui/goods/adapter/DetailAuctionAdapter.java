/*
 * Binds a list of RandomGoodsBean.Data goods to item_random rows, one DetailAuctionViewHolder per
 * row. Binding sizes the cover from the icon's own dimensions and loads it with Glide. It then
 * builds a styled price and sets the label, original-price and bid-count views by productType. A
 * click opens the op or auction detail screen for the clicked item's uuid. The holder reads the
 * adapter's mList and mContext directly.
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

public class DetailAuctionAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    /**
     * Kept by reference from the constructor; a null list counts as empty in getDataCount and
     * onBindViewHolder.
     */
    private List<RandomGoodsBean.Data> mList;
    /**
     * Compared with each item's productType: 0 picks the op views and detail screen, 1 the auction
     * ones, and any other value matches neither branch.
     */
    private static int TYPE_OP = 0;
    private static int TYPE_AUCTION = 1;

    public DetailAuctionAdapter(Context context, List<RandomGoodsBean.Data> list) {
        mContext = context;
        mList = list;
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // The same item_random layout is used for every viewType; attachToRoot is false, so the
        // parent only supplies layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_random, parent, false);
        return new DetailAuctionViewHolder(view);
    }

    class DetailAuctionViewHolder extends BaseViewHolder {
        private ImageView mIvCover;
        private TextView tvName, tvNowPrice, tvOldPrice;
        private RoundRelativeLayout rlLabel;
        private TextView tvLabel, tvAuctionNum, tvBegin;
        private LinearLayout llOpInfo;

        public DetailAuctionViewHolder(View itemView) {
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
            // With a null or empty list nothing is bound, and the row keeps whatever its views
            // already showed.
            if (mList != null && mList.size() > 0) {
                // The cover takes half the screen width in pixels, e.g. 1080 becomes 540.
                int screenWidth = UIUtil.getScreenWidthPixels(mContext) / 2;
                String iconPath = mList.get(position).icon;
                int height;
                // Width and height come from the icon URL: from getImageWidthHeight when it
                // contains "?", otherwise from getImageWH. Index 0 divides, so it acts as width,
                // e.g. 540 * 1200 / 800 = 810 in integer math. Non-numeric parts throw
                // NumberFormatException and a zero width throws ArithmeticException.
                if (iconPath.contains("?")) {
                    String[] widthHeight = StringUtils.getImageWidthHeight(iconPath);
                    height = screenWidth * Integer.valueOf(widthHeight[1]) / Integer.valueOf(widthHeight[0]);
                } else {
                    String[] widthHeight = StringUtils.getImageWH(iconPath);
                    height = screenWidth * Integer.valueOf(widthHeight[1]) / Integer.valueOf(widthHeight[0]);
                }
                ViewGroup.LayoutParams layoutParams = mIvCover.getLayoutParams();
                layoutParams.width = screenWidth;
                // Heights above 500 pixels are capped, so the 810 above becomes 500 while 300
                // stays 300.
                if (height > 500) {
                    layoutParams.height = 500;
                } else {
                    layoutParams.height = height;
                }
                mIvCover.setLayoutParams(layoutParams);
                // The placeholder shows until Glide finishes; into() on a recycled view replaces
                // its earlier request.
                RequestBuilder<Drawable> builder = Glide.with(mContext).load(mList.get(position).icon).placeholder(R.mipmap.text_image);
                builder.into(mIvCover);
                tvName.setText(mList.get(position).name);
                // Clearing first stops a recycled row from keeping the previous item's price.
                tvNowPrice.setText("");
                SpannableString spannableString1 = StringUtils.spannableSpan("\uffe5", 10, Color.parseColor("#AA1612"));
                tvNowPrice.append(spannableString1);
                String[] prices = StringUtils.getPrice(mList.get(position).price);
                // This clears the prefix appended just above, so the final text is prefix, integer
                // part, then the optional fraction.
                tvNowPrice.setText("");
                SpannableString spannString1 = StringUtils.spannableSpan("\uffe5", 10, Color.parseColor("#AA1612"));
                tvNowPrice.append(spannString1);
                SpannableString spannablePrice = StringUtils.spannableSpan(prices[0], 18, Color.parseColor("#AA1612"));
                tvNowPrice.append(spannablePrice);
                // A fraction with a leading dot is added only if getPrice returned a second part
                // other than "0": {"12","5"} shows 12.5, while {"12","0"} and {"12"} show 12.
                if (prices.length > 1) {
                    if (!prices[1].equals("0")) {
                        SpannableString spannablePrice1 = StringUtils.spannableSpan("." + prices[1], 15, Color.parseColor("#AA1612"));
                        tvNowPrice.append(spannablePrice1);
                    }
                }
                // INVISIBLE rather than GONE keeps the hidden label and bid count's space, so op
                // and auction rows line up.
                if (TYPE_OP == mList.get(position).productType) {//原价显示中划线
                    rlLabel.setVisibility(View.INVISIBLE);
                    tvOldPrice.setVisibility(View.VISIBLE);
                    // setFlags replaces the whole flag set, which is why anti-aliasing is listed
                    // beside the strike-through.
                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvOldPrice.setText(StringUtils.getOriginalPrice(mList.get(position).originalPrice));
                    tvAuctionNum.setVisibility(View.INVISIBLE);
                } else if (TYPE_AUCTION == mList.get(position).productType) {
                    rlLabel.setVisibility(View.VISIBLE);
                    tvOldPrice.setVisibility(View.INVISIBLE);
                    tvAuctionNum.setVisibility(View.VISIBLE);
                    if (mList.get(position).auction != null) {
                        // Zero bids shows tvBegin and drops the count with GONE. Otherwise the
                        // count is rebuilt as grey prefix, red number and grey suffix, e.g. 3
                        // gives prefix, "3", suffix.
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
            // The code treats the given position as one past the data index, so position 1 reads
            // mList.get(0).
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
