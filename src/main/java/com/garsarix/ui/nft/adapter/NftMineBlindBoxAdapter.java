/*
 * Binds the user's own blind-box NFT entries into a recycler list. The base adapter asks
 * getDataCount for the row count and onCreateNormalViewHolder for each row. Each holder then fills
 * a square cover, the name, the trade id and a sale-status badge from the list entry at its
 * position. Tapping a row opens the blind-box detail screen for that entry's nftUser uuid. The
 * adapter reads the caller's list directly and keeps no copy of it.
 */
package com.garsarix.ui.nft.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garsarix.R;
import com.garsarix.model.NftMineBlindBoxBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.nft.activity.NftBlindBoxDetailActivity;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.UIUtil;
import com.garsarix.widget.RoundRelativeLayout;
import com.bumptech.glide.Glide;

import java.util.List;

public class NftMineBlindBoxAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    /**
     * The caller's list. getDataCount treats null as empty, but binding and click handling index
     * it directly.
     */
    private List<NftMineBlindBoxBean.Data.DataDTO> mList;

    private NftTimerRunnable timerRunnable;
    private Handler handler = new Handler();

    public NftMineBlindBoxAdapter(Context context, List<NftMineBlindBoxBean.Data.DataDTO> list) {
        this.mContext = context;
        this.mList = list;

    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves adding the row to the RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_nft_mine_blind_box, parent, false);
        return new NftMineBlindBoxViewHolder(view);
    }

    /**
     * Holder that looks up its child views once, then refills them on each bind from the entry at
     * the given position.
     */
    class NftMineBlindBoxViewHolder extends BaseViewHolder {

        private RoundRelativeLayout rlItem;
        private ImageView ivCover, ivIcon;
        private TextView tvBoxType, tvStatus, tvPrice, tvCountDown, tvName, tvValue;

        private LinearLayout llStatus;

        public CountDownTimer countDownTimer;

        public NftMineBlindBoxViewHolder(@NonNull View itemView) {
            super(itemView);
            rlItem = itemView.findViewById(R.id.rl_item);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvBoxType = itemView.findViewById(R.id.tv_box_type);
            llStatus = itemView.findViewById(R.id.ll_status);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvCountDown = itemView.findViewById(R.id.tv_count_down);
            tvName = itemView.findViewById(R.id.tv_name);
            tvValue = itemView.findViewById(R.id.tv_value);
        }

        @Override
        public void onBindViewHolder(int position) {

            // 设置封面大小，1：1
            int coverWidth = UIUtil.getScreenWidthPixels(mContext) / 2 - 84;
            // The rounded container and the image get the same width and height, so the cover
            // stays square. For example, a 1080 px wide screen gives 1080 / 2 - 84 = 456 px per
            // side.
            ViewGroup.LayoutParams layoutParams = rlItem.getLayoutParams();
            layoutParams.width = coverWidth;
            layoutParams.height = coverWidth;
            rlItem.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams params = ivCover.getLayoutParams();
            params.width = coverWidth;
            params.height = coverWidth;
            ivCover.setLayoutParams(params);

            // nftUser is dereferenced with no check, so every entry must carry one, or the trade
            // id and sale lines throw.
            Glide.with(mContext).load(mList.get(position).icon).into(ivCover);
            tvName.setText(mList.get(position).name);
            tvValue.setText(mList.get(position).nftUser.tradeId);

            // The price is formatted before the status is checked, but it is only shown with the
            // yuan sign for statuses 1 and 2.
            String salePrice = StringUtils.getPriceLongFormatString(mList.get(position).nftUser.salePrice);
            int saleStatus = mList.get(position).nftUser.saleStatus;
            // 显示nft的交易状态
            if (saleStatus == 0) {
                // Status 0 removes the badge and its space with GONE. Statuses 3 and 4 use
                // INVISIBLE, which hides the badge but keeps its space in the layout.
                llStatus.setVisibility(View.GONE);
            } else if (saleStatus == 1) {
                // 转售中
                llStatus.setVisibility(View.VISIBLE);
                // Each visible status loads its own icon into the shared icon view, because a
                // recycled row would otherwise keep the previous entry's icon.
                Glide.with(mContext).load(R.mipmap.ic_nft_blue_fire).into(ivIcon);
                tvStatus.setText("转售中");
                tvPrice.setText("￥" + salePrice);
            } else if (saleStatus == 2) {
                // 锁定中
                llStatus.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.mipmap.ic_nft_trade_lock).into(ivIcon);
                tvStatus.setText("锁定中");
                tvPrice.setText("￥" + salePrice);
            } else if (saleStatus == 3) {
                llStatus.setVisibility(View.INVISIBLE);
            } else if (saleStatus == 4) {
                // A status outside 0 to 4 changes nothing here, so a recycled row keeps whatever
                // badge it showed last.
                llStatus.setVisibility(View.INVISIBLE);
            }

        }

        @Override
        public void onItemClick(View view, int position) {
            // Runs the base click handling first, then opens the detail screen with the entry's
            // uuid under the key_nft_user_id extra.
            super.onItemClick(view, position);
            Intent intent = new Intent(mContext, NftBlindBoxDetailActivity.class);
            intent.putExtra("key_nft_user_id", mList.get(position).nftUser.uuid);
            mContext.startActivity(intent);
        }

    }

}
