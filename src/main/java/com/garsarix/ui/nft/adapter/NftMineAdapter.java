/*
 * Shows the user's NFT holdings as a grid of square covers with a name and held quantity, one cell
 * per NftHoldingsBean item. A click opens a per-product list screen chosen by mType: 0 opens
 * NftListActivity and 1 opens NftListBlindBoxActivity. Both screens receive the product uuid and
 * name. No custom font is loaded here, unlike the other NFT adapters.
 */
package com.garsarix.ui.nft.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.NftHoldingsBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.nft.activity.NftListActivity;
import com.garsarix.ui.nft.activity.NftListBlindBoxActivity;
import com.garsarix.utils.UIUtil;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 我的nft  持有nft列表
 */
public class NftMineAdapter extends BaseRecyclerAdapter {


    private Context mContext;
    private List<NftHoldingsBean.Data.DataDTO> mList;

    /**
     * The two-argument constructor leaves this at 0, so those adapters open NftListActivity. A
     * value other than 0 or 1 makes clicks open nothing.
     */
    private int mType;

    public NftMineAdapter(Context context, List<NftHoldingsBean.Data.DataDTO> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    public NftMineAdapter(Context context, int type , List<NftHoldingsBean.Data.DataDTO> mList) {
        this.mContext = context;
        this.mType = type;
        this.mList = mList;
    }

    @Override
    protected int getDataCount() {
        // A null list yields zero rows instead of an exception.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_nft_mine, parent, false);

        return new NftMineViewHolder(view);
    }

    class NftMineViewHolder extends BaseViewHolder {

        private ImageView ivMineCover;

        private TextView tvNftName;
        private TextView tvNftCount;

        public NftMineViewHolder(View itemView) {
            super(itemView);

            ivMineCover = itemView.findViewById(R.id.iv_mine_cover);
            tvNftName = itemView.findViewById(R.id.tv_nft_name);
            tvNftCount = itemView.findViewById(R.id.tv_nft_count);
        }

        @Override
        public void onBindViewHolder(int position) {
            // The square side is half the screen width minus 60 px. A 1080 px screen gives 540 -
            // 60 = 480 for both sides of the cover.
            int width = UIUtil.getScreenWidthPixels(mContext) / 2 - 60;

            ViewGroup.LayoutParams layoutParams = ivMineCover.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            ivMineCover.setLayoutParams(layoutParams);

            // item_empty_bg is shown until the icon loads.
            Glide.with(mContext)
                    .load(mList.get(position).icon)
                    .placeholder(R.drawable.item_empty_bg)
                    .into(ivMineCover);

            tvNftName.setText(mList.get(position).name);
            // totalNum is appended after the quantity label, giving the number of this product the
            // user holds.
            tvNftCount.setText("数量  x " + mList.get(position).totalNum);

        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);

            if (mType == 0){
                // Both target screens read the same two extras, key_nft_product_id and
                // key_nft_name, taken from the clicked item.
                Intent intent = new Intent(mContext, NftListActivity.class);
                intent.putExtra("key_nft_product_id",mList.get(position).uuid);
                intent.putExtra("key_nft_name",mList.get(position).name);
                mContext.startActivity(intent);

            }else if (mType == 1){
                Intent intent = new Intent(mContext, NftListBlindBoxActivity.class);
                intent.putExtra("key_nft_product_id",mList.get(position).uuid);
                intent.putExtra("key_nft_name",mList.get(position).name);
                mContext.startActivity(intent);
            }
        }
    }
}
