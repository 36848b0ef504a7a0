/*
 * Turns search results into product cards and sends a tapped card to a detail screen. Each bind
 * reads the stored token and user level to decide whether a commission label shows. It sizes the
 * cover to half the screen width, with a height scaled from the width and height parsed from the
 * image URL and capped at 500. It then builds a styled price and a struck-through original price.
 * On a click, yanFlag and merchantType pick the activity, and the item's uuid is passed as
 * "goods_uuid".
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
import com.garsarix.model.SearchBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.goods.activity.GoodsDetailOpActivity;
import com.garsarix.ui.main.activity.MasterWorksDetailActivity;
import com.garsarix.ui.main.activity.SelfEmployedDetailActivity;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.UIUtil;
import com.garsarix.widget.RoundRelativeLayout;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class SearchOnePieceAdapter extends BaseRecyclerAdapter {

    /**
     * Held by reference as passed to the constructor; a null list makes the adapter report zero
     * rows rather than fail.
     */
    private List<SearchBean.Data> mList;
    private Context mContext;

    public SearchOnePieceAdapter(Context context, List<SearchBean.Data> list) {
        mContext = context;
        mList = list;
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_item, parent, false);
        return new OnePieceViewHolder(view);
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    class OnePieceViewHolder extends BaseViewHolder {

        private ImageView mIvCover;
        private TextView tvName, tvNowPrice, tvOldPrice, tvLabel;
        private LinearLayout llOpInfo;
        private RoundRelativeLayout rlLabel;
        private TextView tvOpLabel, tvAuctionLabel, tvAuctionNum;

        public OnePieceViewHolder(View view) {
            super(view);
            mIvCover = view.findViewById(R.id.iv_cover);
            tvName = view.findViewById(R.id.tv_goods_name);
            tvNowPrice = view.findViewById(R.id.tv_now_price);
            tvOldPrice = view.findViewById(R.id.tv_old_price);
            llOpInfo = view.findViewById(R.id.ll_layout);
            rlLabel = view.findViewById(R.id.rl_label);
            tvAuctionNum = view.findViewById(R.id.tv_out_price);

            tvAuctionLabel = view.findViewById(R.id.tv_label_auction);
            tvOpLabel = view.findViewById(R.id.tv_label_op);
        }

        @Override
        public void onBindViewHolder(int position) {

            // Both values are read again on every bind, so a login or level change shows on cards
            // bound afterwards.
            String token = SPUtils.getInstance().getString("X-TOKEN");
            int userLevel = SPUtils.getInstance().getInt("userLevel", 0);
            if (mList != null && mList.size() > 0) {
                // Without a token the label stays hidden whatever the stored level is.
                if (TextUtils.isEmpty(token)) {
                    rlLabel.setVisibility(View.INVISIBLE);
                } else {
                    // Only level 3 sees the commission label; any other level hides it.
                    if (userLevel == 3) {
                        // A zero percent hides the container, but the commission text below is
                        // still set.
                        if (mList.get(position).sDistPercent == 0) {
                            rlLabel.setVisibility(View.INVISIBLE);
                        } else {
                            rlLabel.setVisibility(View.VISIBLE);
                        }
                        tvOpLabel.setVisibility(View.VISIBLE);
                        tvAuctionLabel.setVisibility(View.GONE);
                        // The commission is price/100 times percent/100, e.g. price 10000 and
                        // percent 15 give 100 * 0.15 = 15.
                        double commPriceDouble = mList.get(position).price / 100;
                        // The percent is a float, so its fraction is kept, e.g. 15 becomes 0.15.
                        double commRateDouble = mList.get(position).sDistPercent / 100;
                        // "##.##" keeps at most two decimals and drops trailing zeros, so 15.0
                        // shows as "15" and 1.234 as "1.23".
                        NumberFormat nf = new DecimalFormat("##.##");
                        tvOpLabel.setText(nf.format(commPriceDouble * commRateDouble));
                    } else {
                        rlLabel.setVisibility(View.INVISIBLE);
                    }
                }

                // Example: on a 1080-pixel-wide screen the width is 540; an 800x1200 image gives
                // 1200 * 540 / 800 = 810, which the cap below cuts to 500.
                int imageWidth = UIUtil.getScreenWidthPixels(mContext) / 2;
                int imageHeight;
                String imageUrl = mList.get(position).icon;
                // URLs with a query go through getImageWidthHeight, the rest through getImageWH;
                // both results are read as width at index 0 and height at index 1.
                if (imageUrl.contains("?")) {
                    String[] wh = StringUtils.getImageWidthHeight(imageUrl);
                    imageHeight = Integer.valueOf(wh[1]) * imageWidth / Integer.valueOf(wh[0]);
                } else {
                    String[] wh = StringUtils.getImageWH(imageUrl);
                    imageHeight = Integer.valueOf(wh[1]) * imageWidth / Integer.valueOf(wh[0]);
                }
                ViewGroup.LayoutParams layoutParams = mIvCover.getLayoutParams();
                layoutParams.width = imageWidth;
                // Tall images are capped at 500 pixels high, so very tall covers are cut down
                // rather than stretching the card.
                if (imageHeight > 500) {
                    layoutParams.height = 500;
                } else {
                    layoutParams.height = imageHeight;
                }
                mIvCover.setLayoutParams(layoutParams);
                Glide.with(mContext).load(mList.get(position).icon)
                        .placeholder(R.mipmap.text_image)
                        .into(mIvCover);

                tvName.setText(mList.get(position).name);

                // str[0] is drawn as the whole part, and str[1], when present and not "0", is
                // drawn after a dot.
                String[] str = StringUtils.getPrice(mList.get(position).price);
                // Cleared first because the price is built by appending, and a recycled view still
                // holds the last item's text.
                tvNowPrice.setText("");
                // The currency sign is size 10, the whole part 18 and the fraction 15, all in the
                // same red.
                SpannableString spannableStr = StringUtils.spannableSpan("\uffe5", 10, Color.parseColor("#AA1612"));
                tvNowPrice.append(spannableStr);
                SpannableString spannableStr2 = StringUtils.spannableSpan(str[0], 18, Color.parseColor("#AA1612"));
                tvNowPrice.append(spannableStr2);
                if (str.length > 1) {
                    if (!str[1].equals("0")) {
                        SpannableString spannableStr3 = StringUtils.spannableSpan("." + str[1], 15, Color.parseColor("#AA1612"));
                        tvNowPrice.append(spannableStr3);
                    }
                }
                tvOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setText(StringUtils.getOriginalPrice(mList.get(position).originalPrice));
                // setFlags replaces every paint flag with strike-through plus anti-alias.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // These two views are hidden for every search result.
                llOpInfo.setVisibility(View.GONE);
                tvAuctionNum.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            // When yanFlag is 1, merchantType 2 opens SelfEmployedDetailActivity and 3 or 4 opens
            // MasterWorksDetailActivity, while any other type opens nothing; any other yanFlag
            // opens GoodsDetailOpActivity.
            if (mList.get(position).yanFlag == 1) {
                if (mList.get(position).merchantType == 2) {
                    Intent intent = new Intent(mContext, SelfEmployedDetailActivity.class);
                    intent.putExtra("goods_uuid", mList.get(position).uuid);
                    mContext.startActivity(intent);
                } else if (mList.get(position).merchantType == 3 || mList.get(position).merchantType == 4) {
                    Intent intent = new Intent(mContext, MasterWorksDetailActivity.class);
                    intent.putExtra("goods_uuid", mList.get(position).uuid);
                    mContext.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(mContext, GoodsDetailOpActivity.class);
                intent.putExtra("goods_uuid", mList.get(position).uuid);
                mContext.startActivity(intent);
            }
        }
    }
}
