/*
 * Shows auction notification messages from an IMMessageBean list, with the same row layout for
 * every item. Each row shows the time, title and content. When the message carries an auction
 * object, the row also shows its cover, name and current price; otherwise that block is hidden.
 * Tapping a row opens the auction goods detail if an auction id is present. Failing that, it opens
 * the message link in JsBridgeActivity, with the URL built from the link and the stored X-TOKEN.
 */
package com.garsarix.ui.im.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garsarix.R;
import com.garsarix.model.IMMessageBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.goods.activity.GoodsDetailAuctionActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 参拍信息：出价、被超越、成交等通知，带拍品时点击进入拍品详情
 */
public class IMAuctionInfoAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    /**
     * The constructor replaces this with the caller's list itself, not a copy, so later changes to
     * that list show up once the adapter is notified.
     */
    private List<IMMessageBean> mList = new ArrayList<>();

    public IMAuctionInfoAdapter(Context context, List<IMMessageBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    protected int getDataCount() {
        // A null list counts as zero rows, so the adapter can be created before any data has
        // arrived.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_im_auction_info, parent, false);
        return new AuctionViewHolder(itemView);
    }

    class AuctionViewHolder extends BaseViewHolder {

        private TextView tvTime, tvTitle, tvDesc, tvName, tvPrice;
        private ImageView ivCover;
        private LinearLayout llInfo;

        public AuctionViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            llInfo = itemView.findViewById(R.id.ll_info);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }

        @Override
        public void onBindViewHolder(int position) {
            IMMessageBean bean = mList.get(position);
            tvTime.setText(bean.imTime);
            tvTitle.setText(bean.title);
            tvDesc.setText(bean.content);
            // Both ext and ext.auc must be non-null. If either is missing, the info block is set
            // to GONE, so a recycled row does not keep another message's goods and takes no space.
            if (bean.ext != null && bean.ext.auc != null) {
                llInfo.setVisibility(View.VISIBLE);
                // Loading into the same ImageView replaces any earlier Glide request from a
                // recycled row, and the placeholder shows until the cover arrives.
                Glide.with(mContext)
                        .load(bean.ext.auc.pic)
                        .placeholder(R.mipmap.text_image)
                        .into(ivCover);
                tvName.setText(bean.ext.auc.name);
                // The price is appended after the label as it stands: a price of 1200 shows as
                // 当前价: ￥1200.
                tvPrice.setText("当前价: ￥" + bean.ext.auc.price);
            } else {
                llInfo.setVisibility(View.GONE);
            }
        }

        @Override
        public void onItemClick(View v, int position) {
            super.onItemClick(v, position);
            IMMessageBean bean = mList.get(position);
            // The auction branch takes priority when both an auction id and a link are present. A
            // message with neither does nothing on tap.
            if (bean.ext != null && bean.ext.auc != null && !TextUtils.isEmpty(bean.ext.auc.id)) {
                Intent intent = new Intent(mContext, GoodsDetailAuctionActivity.class);
                intent.putExtra("goods_uuid", bean.ext.auc.id);
                mContext.startActivity(intent);
            } else if (!TextUtils.isEmpty(bean.link)) {
                Intent intent = new Intent(mContext, JsBridgeActivity.class);
                // The link and the stored X-TOKEN both go to StringUtils.getH5NoUserTypeUrl, and
                // the resulting URL is passed under h5_url.
                intent.putExtra("h5_url", StringUtils.getH5NoUserTypeUrl(bean.link, SPUtils.getInstance().getString("X-TOKEN")));
                mContext.startActivity(intent);
            }
        }
    }
}
