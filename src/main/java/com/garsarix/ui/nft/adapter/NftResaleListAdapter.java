/*
 * Shows the user's held NFTs as square cards whose side is computed from the screen width at bind
 * time. getDataCount and onCreateNormalViewHolder feed BaseRecyclerAdapter, and each
 * NftResaleListViewHolder reads the name, the icon and the nested nftUser record from the shared
 * list. nftUser.saleStatus decides whether the status badge and the price are shown. Tapping a
 * card opens NftMyDetailActivity with that item's nftUser uuid.
 */
package com.garsarix.ui.nft.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.NftHoldingDetailsBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.nft.activity.NftMyDetailActivity;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.UIUtil;
import com.garsarix.widget.RoundRelativeLayout;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * NFT 转售数据适配器
 */
public class NftResaleListAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    /**
     * Held by reference; it may be null, which getDataCount reports as zero rows.
     */
    private List<NftHoldingDetailsBean.Data.DataDTO> mList;

    public NftResaleListAdapter(Context context, List<NftHoldingDetailsBean.Data.DataDTO> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_nft_resale_list, parent, false);
        return new NftResaleListViewHolder(view);
    }

    class NftResaleListViewHolder extends BaseViewHolder {

        /**
         * The card container; it and ivCover are resized to the same square on each bind.
         */
        private RoundRelativeLayout rlItem;
        private ImageView ivCover;
        private LinearLayout llStatus;
        private ImageView ivIcon;
        private TextView tvStatus;
        private TextView tvName;
        private TextView tvValue;
        private TextView tvPrice;

        public NftResaleListViewHolder(View itemView) {
            super(itemView);
            rlItem = itemView.findViewById(R.id.rl_item);
            ivCover = itemView.findViewById(R.id.iv_cover);
            llStatus = itemView.findViewById(R.id.ll_status);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvName = itemView.findViewById(R.id.tv_name);
            tvValue = itemView.findViewById(R.id.tv_value);
            tvPrice = itemView.findViewById(R.id.tv_price);
            ivIcon = itemView.findViewById(R.id.iv_icon);
        }

        @Override
        public void onBindViewHolder(int position) {
            // The side is half the screen width in pixels minus 84. On a screen 1080 pixels wide
            // that gives 540 - 84 = 456 pixels. LayoutParams width and height are in pixels, so
            // the 84 is subtracted as pixels.
            int w = (UIUtil.getScreenWidthPixels(mContext) / 2) - 84;
            ViewGroup.LayoutParams layoutParams1 = rlItem.getLayoutParams();
            layoutParams1.width = w;
            layoutParams1.height = w;
            rlItem.setLayoutParams(layoutParams1);

            ViewGroup.LayoutParams layoutParams2 = ivCover.getLayoutParams();
            layoutParams2.width = w;
            layoutParams2.height = w;
            ivCover.setLayoutParams(layoutParams2);

            Glide.with(mContext)
                    .load(mList.get(position).icon)
                    .into(ivCover);
            tvName.setText(mList.get(position).name);
            // tvValue shows nftUser.tradeId, and every later step in this bind also reads the
            // nested nftUser record.
            tvValue.setText(mList.get(position).nftUser.tradeId);

            // Here the font is loaded from assets again on every bind, unlike the other adapter,
            // which loads it once.
            AssetManager assets = mContext.getAssets();
            Typeface typeface = Typeface.createFromAsset(assets, "fonts/MiSans-Medium.ttf");
            tvPrice.setTypeface(typeface);

            // The price is formatted up front but written to tvPrice only for statuses 1 and 2.
            String price = StringUtils.getPriceLongFormatString(mList.get(position).nftUser.salePrice);
            int saleStatus = mList.get(position).nftUser.saleStatus;
            // Statuses 1 and 2 show the badge with a fire or lock icon, a for-sale or locked
            // label, and the price. Statuses 0, 3 and 4 hide the badge with INVISIBLE, so it still
            // takes up its space. Any other value leaves the badge as it was.
            if (saleStatus == 0) {
                llStatus.setVisibility(View.INVISIBLE);
            } else if (saleStatus == 1) {
                llStatus.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.mipmap.ic_nft_blue_fire).into(ivIcon);
                tvStatus.setText("转售中");
                tvPrice.setText("￥" + price);
            } else if (saleStatus == 2) {
                llStatus.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.mipmap.ic_nft_trade_lock).into(ivIcon);
                tvStatus.setText("锁定中");
                tvPrice.setText("￥" + price);
            } else if (saleStatus == 3) {
                llStatus.setVisibility(View.INVISIBLE);
            } else if (saleStatus == 4) {
                llStatus.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            // The base handling runs first, then the detail screen is started.
            super.onItemClick(view, position);

            Intent intent = new Intent(mContext, NftMyDetailActivity.class);
            // The detail screen receives the nftUser uuid under the key_nft_user_id extra, not an
            // id from the item itself.
            intent.putExtra("key_nft_user_id", mList.get(position).nftUser.uuid);
            mContext.startActivity(intent);
        }
    }

}
