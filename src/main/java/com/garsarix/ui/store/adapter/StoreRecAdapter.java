/*
 * Binds product cards for a store recommendation list whose items are either op or auction
 * products, told apart by comparing productType with TYPE_OP and TYPE_AUCTION. Each bind reads the
 * login token and userLevel from SPUtils and sizes the cover from the width and height carried in
 * the image URL. It then builds a styled price from either the item price or the latest auction
 * bid. Finally it shows the commission label, old price, bid count or start hint that fits the
 * product type. A tap opens the matching detail activity with the item's uuid.
 */
package com.garsarix.ui.store.adapter;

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

public class StoreRecAdapter extends BaseRecyclerAdapter {

    /**
     * TYPE_OP is left uninitialized, so it is 0: productType 0 means the op type and
     * TYPE_AUCTION's 1 means an auction. Both bind and click compare against these values.
     */
    private static int TYPE_OP;
    private static int TYPE_AUCTION = 1;

    private Context mContext;
    private List<ShopRecBean.Data.Info> mList;

    public StoreRecAdapter(Context mContext, List<ShopRecBean.Data.Info> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View item =  LayoutInflater.from(mContext).inflate(R.layout.item_home_item,parent,false);
        return new RecommendViewHolder(item);
    }

    class RecommendViewHolder extends BaseViewHolder {

        private ImageView mIvCover;
        private TextView tvName;
        private TextView tvNowPrice;
        private TextView tvOldPrice;
        private LinearLayout llOpInfo;
        private TextView tvAuctionNum;
        private RoundRelativeLayout rlLabel;
        private TextView tvLabelAuction;
        private TextView tvLabelOp;
        private TextView tvBegin;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            mIvCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tvName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvNowPrice = (TextView) itemView.findViewById(R.id.tv_now_price);
            tvOldPrice = (TextView) itemView.findViewById(R.id.tv_old_price);
            llOpInfo = (LinearLayout) itemView.findViewById(R.id.ll_layout);
            rlLabel = (RoundRelativeLayout) itemView.findViewById(R.id.rl_label);
            tvLabelAuction = (TextView) itemView.findViewById(R.id.tv_label_auction);
            tvLabelOp = (TextView) itemView.findViewById(R.id.tv_label_op);
            tvAuctionNum = (TextView) itemView.findViewById(R.id.tv_out_price);
            tvBegin = (TextView) itemView.findViewById(R.id.tv_begin);
        }

        @Override
        public void onBindViewHolder(int positions) {
            // Login state and level are read on every bind, so a change in SPUtils shows up as
            // rows are rebound.
            String token = SPUtils.getInstance().getString("X-TOKEN");
            int userLevel = SPUtils.getInstance().getInt("userLevel", 0);

            // Returns early on a null or empty list, before any get(positions).
            if (mList == null || mList.size() <= 0) {
                return;
            }

            // Cover height follows the image's aspect ratio at the item width, using dimensions
            // parsed from the URL. A URL with a query string goes through getImageWidthHeight; any
            // other URL goes through getImageWH. Integer.valueOf throws on non-numeric parts, and
            // a parsed width of 0 throws ArithmeticException.
            int width = UIUtil.getItemWidth(mContext);
            int height = 0; //image的高
            String icon = mList.get(positions).icon;
            if (icon.contains("?")) {
                String[] image = StringUtils.getImageWidthHeight(icon);
                int w = Integer.valueOf(image[0]);
                int h = Integer.valueOf(image[1]);
                // This is integer arithmetic: at a width of 500, an 800x1200 image gives 500 *
                // 1200 / 800 = 750.
                height = width * h / w;
            }else {
                String[] split = StringUtils.getImageWH(icon);
                int w = Integer.valueOf(split[0]);
                int h = Integer.valueOf(split[1]);
                height = width * h / w;
            }

            ViewGroup.LayoutParams layoutParams = mIvCover.getLayoutParams();
            layoutParams.width = width;
            // Height is capped at 500px, so the 750 above becomes 500 while the width stays
            // unchanged.
            if (height > 500) {
                layoutParams.height = 500;
            }else {
                layoutParams.height = height;
            }
            mIvCover.setLayoutParams(layoutParams);
            Glide.with(mContext).load(mList.get(positions).icon).placeholder(R.mipmap.text_image).into(mIvCover);

            tvName.setText(mList.get(positions).name);
            tvNowPrice.setText("");
            SpannableString spannableString = StringUtils.spannableSpan("￥", 10, Color.parseColor("#AA1612"));
            tvNowPrice.append(spannableString);
            String[] price;
            // An auction that already has bids shows its last bid price. An auction without bids,
            // or any other type, shows the item price.
            if (TYPE_AUCTION == mList.get(positions).productType && mList.get(positions).auction != null
                    && mList.get(positions).auction.auctionNum > 0) {
                price = StringUtils.getPrice(mList.get(positions).auction.lastAucPrice);
            }else {
                price = StringUtils.getPrice(mList.get(positions).price);
            }
            // Clearing first keeps the appends from stacking onto text left by a recycled row.
            tvNowPrice.setText("");
            SpannableString spannableString1 = StringUtils.spannableSpan("￥", 10, Color.parseColor("#AA1612"));
            tvNowPrice.append(spannableString1);
            // The integer part is drawn at size 18 and the fraction at 15, both in the same red as
            // the currency sign, which is drawn at 10.
            SpannableString spannableString2 = StringUtils.spannableSpan(price[0], 18, Color.parseColor("#AA1612"));
            tvNowPrice.append(spannableString2);
            // The fraction is appended only when getPrice returned a second part other than "0".
            // For example, parts {"12","50"} show ￥12.50, and {"12","0"} show ￥12.
            if (price.length > 1 && !price[1].equals("0")){
                SpannableString spannableString3 = StringUtils.spannableSpan("." + price[1], 15, Color.parseColor("#AA1612"));
                tvNowPrice.append(spannableString3);
            }

            // For the op type, the commission label appears only when the token is non-empty and
            // userLevel is 3. Logged-in users at other levels and logged-out users get it hidden.
            if (TYPE_OP == mList.get(positions).productType) {
                if (TextUtils.isEmpty(token)){
                    rlLabel.setVisibility(View.GONE);
                }else {
                    if (userLevel == 3) {
                        rlLabel.setVisibility(View.VISIBLE);
                        tvLabelAuction.setVisibility(View.GONE);
                        tvLabelOp.setVisibility(View.VISIBLE);
                        // price / 100.0 keeps the cents before the percentage is applied. For
                        // example, price 12345 and sDistPercent 10 give 123.45 * 0.1, displayed
                        // as "12.35".
                        double originalPrice = mList.get(positions).price / 100.0;
                        double SDistPercent = mList.get(positions).sDistPercent / 100.0F;
                        DecimalFormat df = new DecimalFormat("##.##");
                        tvLabelOp.setText(df.format(originalPrice * SDistPercent));
                    }else {
                        rlLabel.setVisibility(View.GONE);
                    }
                }
                llOpInfo.setVisibility(View.GONE);
                // The op card shows the struck-through original price. It hides the bid count with
                // INVISIBLE, which keeps its space, and hides the start hint with GONE.
                tvOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvOldPrice.setText(StringUtils.getOriginalPrice(mList.get(positions).originalPrice));

                tvAuctionNum.setVisibility(View.INVISIBLE);
                tvBegin.setVisibility(View.GONE);
            } else if (TYPE_AUCTION == mList.get(positions).productType) {
                if (TextUtils.isEmpty(token)){
                    rlLabel.setVisibility(View.GONE);
                }else {
                    if (userLevel == 3) {
                        rlLabel.setVisibility(View.VISIBLE);
                        tvLabelOp.setVisibility(View.GONE);
                        tvLabelAuction.setVisibility(View.VISIBLE);
                        tvLabelAuction.setText(mList.get(positions).sDistPercent + "%");
                    }else {
                        rlLabel.setVisibility(View.GONE);
                    }
                }
                llOpInfo.setVisibility(View.GONE);
                // INVISIBLE keeps the space of the old-price slot on auction cards.
                tvOldPrice.setVisibility(View.INVISIBLE);

                tvAuctionNum.setVisibility(View.VISIBLE);
                if (mList.get(positions).auction != null) {

                    // With zero bids, only the start hint shows. Otherwise the hint is hidden, the
                    // old text is cleared, and the count is built from three spans: a gray label,
                    // a red number and a gray suffix.
                    if (mList.get(positions).auction.auctionNum == 0) {
                        tvBegin.setVisibility(View.VISIBLE);
                        tvAuctionNum.setVisibility(View.GONE);
                    } else {
                        tvBegin.setVisibility(View.GONE);
                        tvAuctionNum.setVisibility(View.VISIBLE);
                        tvAuctionNum.setText("");
                        SpannableString spannableString4 = StringUtils.spannableStringColor("已出价 ", Color.parseColor("#999999"));
                        tvAuctionNum.append(spannableString4);
                        SpannableString spannableString5 = StringUtils.spannableStringColor(mList.get(positions).auction.auctionNum + "", Color.parseColor("#AA1612"));
                        tvAuctionNum.append(spannableString5);
                        SpannableString spannableString6 = StringUtils.spannableStringColor(" 次", Color.parseColor("#999999"));
                        tvAuctionNum.append(spannableString6);
                    }
                }
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            // productType 0 opens GoodsDetailOpActivity and 1 opens GoodsDetailAuctionActivity,
            // each with the uuid under goods_uuid. Other types do nothing on tap.
            if (TYPE_OP == mList.get(position).productType){
                Intent intent = new Intent(mContext, GoodsDetailOpActivity.class);
                intent.putExtra("goods_uuid",mList.get(position).uuid);
                mContext.startActivity(intent);
            }else if (TYPE_AUCTION == mList.get(position).productType){
                //拍卖
                Intent intent = new Intent(mContext, GoodsDetailAuctionActivity.class);
                intent.putExtra("goods_uuid",mList.get(position).uuid);
                mContext.startActivity(intent);
            }
        }
    }
}
