/*
 * Binds a user's held NFT items into square grid cells sized from the screen width. Each cell
 * shows the cover, name and trade id, and listed or locked items also get a status badge with a
 * price. The adapter keeps the context, the caller's list and a font loaded once.
 * BaseRecyclerAdapter gets the size from getDataCount and each cell from onCreateNormalViewHolder,
 * and each NftListViewHolder reads mList by position when binding or clicked. A click opens
 * NftMyDetailActivity with the item's nftUser uuid.
 */
package com.garsarix.ui.nft.adapter;

import android.content.Context;
import android.content.Intent;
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

public class NftListAdapter extends BaseRecyclerAdapter {


    private Context mContext;
    /**
     * This is the same list object the caller passed in, not a copy. Every bind and click indexes
     * it by position, so it must still hold an item at that position.
     */
    private List<NftHoldingDetailsBean.Data.DataDTO> mList;

    private Typeface typeface;

    public NftListAdapter(Context context, List<NftHoldingDetailsBean.Data.DataDTO> mList) {
        this.mContext = context;
        this.mList = mList;

        // The font is loaded from the app's assets once per adapter and reused by every holder for
        // the price text, instead of being read on each bind.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/MiSans-Medium.ttf");
    }

    @Override
    protected int getDataCount() {
        // A null list counts as empty, so the adapter shows no rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_nft_list, parent, false);

        return new NftListViewHolder(view);
    }

    /**
     * The cell's views are looked up once in the constructor, so binding only updates them.
     */
    class NftListViewHolder extends BaseViewHolder {
        private RoundRelativeLayout rlItem;

        private ImageView ivCover;
        private LinearLayout llStatus;

        private ImageView ivIcon;
        private TextView tvStatus;

        private TextView tvPrice;

        private TextView tvName;

        private TextView tvValue;


        public NftListViewHolder(View itemView) {
            super(itemView);

            rlItem = itemView.findViewById(R.id.rl_item);
            ivCover = itemView.findViewById(R.id.iv_cover);
            llStatus = itemView.findViewById(R.id.ll_status);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvName = itemView.findViewById(R.id.tv_name);
            tvValue = itemView.findViewById(R.id.tv_value);
            ivIcon = itemView.findViewById(R.id.iv_icon);
        }

        @Override
        public void onBindViewHolder(int position) {
            // The cell side in pixels is half the screen width minus 84, so two cells fit per row.
            // On a 1080 px wide screen this gives 540 - 84 = 456. It is recomputed on every bind.
            int width = UIUtil.getScreenWidthPixels(mContext) / 2 - 84;


            // The outer rounded layout and the cover are both forced to the same width and height,
            // which makes the card and its image square.
            ViewGroup.LayoutParams rlItemLayoutParams = rlItem.getLayoutParams();
            rlItemLayoutParams.width = width;
            rlItemLayoutParams.height = width;
            rlItem.setLayoutParams(rlItemLayoutParams);

            ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            ivCover.setLayoutParams(layoutParams);


            Glide.with(mContext).load(mList.get(position).icon).into(ivCover);
            tvName.setText(mList.get(position).name);

            // This reads nftUser, so each item must carry a non-null nftUser or binding throws.
            tvValue.setText(mList.get(position).nftUser.tradeId);

            tvPrice.setTypeface(typeface);
            // The price is formatted for every status, but only statuses 1 and 2 display it.
            String priceLongFormatString = StringUtils.getPriceLongFormatString(mList.get(position).nftUser.salePrice);

            // 0 非销售状态 不显示价格  1 销售中 有价格 2 锁定中 有价格  3 使用中 没有价格  4 已使用 没有价格
            int saleStatus = mList.get(position).nftUser.saleStatus;
            // Statuses 0, 3 and 4 hide the badge with INVISIBLE, which keeps its space so cells
            // stay aligned. Statuses 1 and 2 show it with their own icon, label and price.
            if (saleStatus == 0) {
                //非销售状态
                llStatus.setVisibility(View.INVISIBLE);
            } else if (saleStatus == 1) {
                //销售状态
                llStatus.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.mipmap.ic_nft_blue_fire).into(ivIcon);
                tvStatus.setText("转售中");
                tvPrice.setText("￥" + priceLongFormatString);

            } else if (saleStatus == 2) {
                //锁定状态
                llStatus.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.mipmap.ic_nft_trade_lock).into(ivIcon);
                tvStatus.setText("锁定中");
                tvPrice.setText("￥" + priceLongFormatString);
            } else if (saleStatus == 3) {
                //3 使用中 没有价格
                llStatus.setVisibility(View.INVISIBLE);
            } else if (saleStatus == 4) {
                //4 已使用 没有价格
                llStatus.setVisibility(View.INVISIBLE);
            }

        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);

            Intent intent = new Intent(mContext, NftMyDetailActivity.class);
            // The detail screen receives the nftUser uuid under the key key_nft_user_id, not the
            // item's own uuid.
            intent.putExtra("key_nft_user_id", mList.get(position).nftUser.uuid);
            mContext.startActivity(intent);
        }
    }
}
