/*
 * Fills a market grid where each square cell shows a product cover, its name, a price in the
 * bundled font and a label for its trade type. BaseRecyclerAdapter takes the count from
 * getDataCount and builds cells through onCreateNormalViewHolder. Each NftMarketViewHolder then
 * reads mList by position. Clicks go outward through an optional OnMarketClickItemListener set
 * with setOnMarketClickItemListener, carrying the item's uuid, name and saleRemark.
 */
package com.garsarix.ui.nft.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.NftTradeSalesBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.UIUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class NftMarketAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<NftTradeSalesBean.Data.DataDTO> mList;

    private Typeface typeface;

    public NftMarketAdapter(Context context, List<NftTradeSalesBean.Data.DataDTO> mList) {
        this.mContext = context;
        this.mList = mList;

        // The font is loaded from assets once here and shared by every holder's price text.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/MiSans-Medium.ttf");
    }

    @Override
    protected int getDataCount() {
        // A null list is treated as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ntf_market, parent, false);

        return new NftMarketViewHolder(view);
    }

    class NftMarketViewHolder extends BaseViewHolder {
        private ImageView ivMarketCover;

        private TextView tvNftStatus;
        private TextView tvNftName;

        private TextView tvNftPrice;

        public NftMarketViewHolder(View itemView) {
            super(itemView);

            ivMarketCover = itemView.findViewById(R.id.iv_market_cover);
            // The status label is a TextView, even though its id is iv_nft_status.
            tvNftStatus = itemView.findViewById(R.id.iv_nft_status);
            tvNftName = itemView.findViewById(R.id.tv_nft_name);
            tvNftPrice = itemView.findViewById(R.id.tv_nft_price);
        }

        @Override
        public void onBindViewHolder(int position) {
              // The square side is half the screen width minus 54 px. For a 1080 px screen that is
              // 540 - 54 = 486, used for both width and height of the cover.
              int width = UIUtil.getScreenWidthPixels(mContext) / 2 - 54;

              ViewGroup.LayoutParams coverLayoutParams =  ivMarketCover.getLayoutParams();
              coverLayoutParams.width = width;
              coverLayoutParams.height = width;
              ivMarketCover.setLayoutParams(coverLayoutParams);

            // item_empty_bg is shown while the icon loads.
            Glide.with(mContext)
                    .load(mList.get(position).icon)
                    .placeholder(R.drawable.item_empty_bg)
                    .into(ivMarketCover);

            tvNftName.setText(mList.get(position).name);

            tvNftPrice.setTypeface(typeface);
            // minSalePrice goes through StringUtils.getPriceLongFormatString, and the yuan sign is
            // prefixed to the result.
            tvNftPrice.setText("￥" + StringUtils.getPriceLongFormatString( mList.get(position).minSalePrice));

            // tradeType values 0 to 3 map onto four fixed labels, and any other value sets no
            // label.
            if (mList.get(position).tradeType == 0){
                tvNftStatus.setText("发售");
            }else if (mList.get(position).tradeType == 1){
                tvNftStatus.setText("合成");
            }else if (mList.get(position).tradeType == 2){
                tvNftStatus.setText("空投");
            }else if (mList.get(position).tradeType == 3){
                tvNftStatus.setText("盲盒");
            }

        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            // When no listener has been set, a click does nothing beyond the base handling.
            if (mListener != null){
                mListener.onItemClick(mList.get(position).uuid, mList.get(position).name,mList.get(position).saleRemark);
            }
        }
    }


    /**
     * This stays null until setOnMarketClickItemListener is called, and it can be replaced at any
     * time.
     */
    private OnMarketClickItemListener mListener;


    /**
     * 监听点击事件
     */
    public interface OnMarketClickItemListener {
        void onItemClick(String uuid, String nftName,String remark);
    }

    public void setOnMarketClickItemListener(OnMarketClickItemListener listener) {
        this.mListener = listener;
    }

}
