/*
 * Lists the individual resale listings of one NFT. Each row shows the seller name, price and trade
 * id, plus either a buy control or a reason it cannot be bought. Row state comes from two fields:
 * ownState marks the current user's own listing, and saleStatus 1 or 2 marks selling or locked.
 * Binding chooses which of ivSelf, tvNotBuy and llBuy are visible. onItemClick applies the same
 * rules, showing a toast for rows that cannot be bought and passing uuid and raw price to
 * OnClickBuyNFTListener for the rest.
 */
package com.garsarix.ui.nft.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.NftSaleDetailBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.utils.ClickUtil;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * nft市场列表
 */
public class NftMarketListAdapter extends BaseRecyclerAdapter {


    private Context mContext;
    private List<NftSaleDetailBean.Data.DataDTO> mList = new ArrayList<>();

    private Typeface typeface;

    public NftMarketListAdapter(Context context, List<NftSaleDetailBean.Data.DataDTO> mList) {
        this.mContext = context;
        this.mList = mList;

        // The font is created once per adapter from assets and reused for every price.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/MiSans-Medium.ttf");
    }

    @Override
    protected int getDataCount() {
        // A null list is reported as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_nft_market_list, parent, false);
        return new MarketListViewHolderView(view);
    }

    class MarketListViewHolderView extends BaseViewHolder {

        private TextView tvUserName;
        private ImageView ivSelf;

        private TextView tvPrice;
        private TextView tvValue;
        private TextView tvNotBuy;

        private LinearLayout llBuy;

        public MarketListViewHolderView(View itemView) {
            super(itemView);

            tvUserName = itemView.findViewById(R.id.tv_user_name);
            ivSelf = itemView.findViewById(R.id.iv_self);

            tvPrice = itemView.findViewById(R.id.tv_price);
            tvValue = itemView.findViewById(R.id.tv_value);
            tvNotBuy = itemView.findViewById(R.id.tv_not_buy);

            llBuy = itemView.findViewById(R.id.ll_buy);
        }

        @Override
        public void onBindViewHolder(int position) {
            tvUserName.setText(mList.get(position).userName);
            // The raw long salePrice is formatted by StringUtils before the yuan sign is prefixed,
            // and the text is shown in the shared font.
            tvPrice.setTypeface(typeface);
            String priceLongFormatString = StringUtils.getPriceLongFormatString(mList.get(position).salePrice);
            tvPrice.setText("￥" + priceLongFormatString);

            //ownState 是否为用户Nft 0 表示不是用户nft 可以购买 1 是用户nft 不可以购买
            if (mList.get(position).ownState == 1) {
                // For the user's own listing, the buy control is GONE and tvNotBuy gives the
                // reason: not buyable when selling, locked when locked.
                ivSelf.setVisibility(View.VISIBLE);
                tvNotBuy.setVisibility(View.VISIBLE);
                llBuy.setVisibility(View.GONE);

                if (mList.get(position).saleStatus == 1) {
                    tvNotBuy.setText("不可购买");
                } else if (mList.get(position).saleStatus == 2) {
                    tvNotBuy.setText("锁定中");
                }
            } else {
                // For other users' listings, only saleStatus 1 shows llBuy, while status 2 shows
                // the locked text instead. Each branch sets the visibility of both views, because
                // holders are reused for other rows.
                ivSelf.setVisibility(View.GONE);
                if (mList.get(position).saleStatus == 1) {
                    //销售中
                    tvNotBuy.setVisibility(View.GONE);
                    llBuy.setVisibility(View.VISIBLE);
                } else if (mList.get(position).saleStatus == 2) {
                    //锁定中
                    llBuy.setVisibility(View.GONE);
                    tvNotBuy.setVisibility(View.VISIBLE);
                    tvNotBuy.setText("锁定中");
                }
            }

            tvValue.setText(mList.get(position).tradeId);
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);

            // Returns before any toast or callback when ClickUtil reports a fast repeated click,
            // so one tap cannot start two orders.
            if (ClickUtil.isFastButtonClick()) {
                return;
            }


            // Negative positions are skipped, because mList.get would throw on them.
            if (position >= 0) {
                // This mirrors the bind rules: own listings never reach the listener, and for
                // other listings only saleStatus 1 does. Every other status shows the locked
                // toast.
                if (mList.get(position).ownState == 1) {

                    if (mList.get(position).saleStatus == 1) {
                        ToastUtils.showShort("不可购买");
                    } else {
                        ToastUtils.showShort("锁定中");
                    }

                } else {
                    if (mList.get(position).saleStatus == 1) {
                        // If no listener is set, a click on a buyable row does nothing.
                        if (mListener != null) {
                            //传入uuid和nft价格
                            mListener.onCreateTradeOrder(mList.get(position).uuid, mList.get(position).salePrice);
                        }
                    } else {
                        ToastUtils.showShort("锁定中");
                    }
                }

            }


        }
    }

    private OnClickBuyNFTListener mListener;

    /**
     * 去下单
     */
    public interface OnClickBuyNFTListener {
        /**
         * price is the unformatted long salePrice, not the displayed string.
         */
        void onCreateTradeOrder(String nfcUId, long price);
    }

    public void setOnClickBuyNFTListener(OnClickBuyNFTListener listener) {
        this.mListener = listener;
    }

}
