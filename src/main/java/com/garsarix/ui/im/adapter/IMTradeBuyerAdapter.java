/*
 * Renders chat messages as trade cards for the buyer side and opens an in-app web page when a card
 * is tapped. The adapter supplies the row count and inflates rows, while BuyerViewHolder fills
 * each row from the message at its position and handles its clicks. Both the binder and the click
 * handler read the same list that the caller passed in, so it must stay in step with the positions
 * the recycler reports. A tap ends in one of two helpers, each of which starts JsBridgeActivity
 * with an "h5_url" extra built either from the message link or from the order id.
 */
package com.garsarix.ui.im.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.config.WebConfig;
import com.garsarix.model.IMMessageBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.widget.RoundRelativeLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class IMTradeBuyerAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<IMMessageBean> mList = new ArrayList<>();

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show up here;
     * a null list is allowed and shows no rows.
     */
    public IMTradeBuyerAdapter(Context context, List<IMMessageBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the parent supply layout params while the
        // recycler attaches the view itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_im_trade_buyer, parent, false);
        return new BuyerViewHolder(itemView);
    }

    class BuyerViewHolder extends BaseViewHolder {

        private TextView tvTime, tvOrderStatus, tvOrderName, tvCount, tvPrice, tvDesc, tvLinkType;
        private ImageView ivCover;
        private RelativeLayout rlLinkType;
        private RoundRelativeLayout rlInfo;

        public BuyerViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvOrderStatus = itemView.findViewById(R.id.tv_order_status);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvOrderName = itemView.findViewById(R.id.tv_order_name);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            rlLinkType = itemView.findViewById(R.id.rl_link_type);
            tvLinkType = itemView.findViewById(R.id.tv_link_type);
            rlInfo = itemView.findViewById(R.id.rl_info);
        }

        @Override
        public void onBindViewHolder(int position) {
            tvTime.setText(mList.get(position).imTime);
            tvOrderStatus.setText(mList.get(position).title);
            tvDesc.setText(mList.get(position).content);

            // Action label shown for the message's link type
            if (mList.get(position).linkType == 21) {
                // Every branch sets rlLinkType visibility, so a recycled row never keeps the label
                // of an earlier message.
                rlLinkType.setVisibility(View.VISIBLE);
                tvLinkType.setText("去付款");
            } else if (mList.get(position).linkType == 22) {
                rlLinkType.setVisibility(View.VISIBLE);
                tvLinkType.setText("去发货");
            } else if (mList.get(position).linkType == 23) {
                rlLinkType.setVisibility(View.VISIBLE);
                tvLinkType.setText("物流详情");
            } else {
                rlLinkType.setVisibility(View.GONE);
            }

            // Order data is checked first, so a message that carries both an order and an auction
            // with pictures shows the order. Either branch needs a non-empty pic to show the
            // block.
            if (mList.get(position).ext != null && mList.get(position).ext.order != null && !TextUtils.isEmpty(mList.get(position).ext.order.pic)) {
                rlInfo.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(mList.get(position).ext.order.pic)
                        .placeholder(R.mipmap.text_image)
                        .into(ivCover);
                tvOrderName.setText(mList.get(position).ext.order.name);
                int count = mList.get(position).ext.order.num;
                // Messages with _type 30110 hide the item count in both the order and auction
                // branches; every other type shows it.
                if (mList.get(position)._type == 30110) {
                    tvCount.setVisibility(View.GONE);
                } else {
                    tvCount.setVisibility(View.VISIBLE);
                    // For example, num 3 gives the count label with 3 inserted.
                    tvCount.setText("共 " + count + " 件商品");
                }
                tvPrice.setText("合计: ￥" + mList.get(position).ext.order.amount);
            }else  if (mList.get(position).ext != null && mList.get(position).ext.auc != null && !TextUtils.isEmpty(mList.get(position).ext.auc.pic)) {
                rlInfo.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(mList.get(position).ext.auc.pic)
                        .placeholder(R.mipmap.text_image)
                        .into(ivCover);
                tvOrderName.setText(mList.get(position).ext.auc.name);
                if (mList.get(position)._type == 30110) {
                    tvCount.setVisibility(View.GONE);
                } else {
                    tvCount.setVisibility(View.VISIBLE);
                    // An auction card has no quantity field, so the count is fixed at 1.
                    tvCount.setText("共 1 件商品");
                }
                tvPrice.setText("当前价: ￥" + mList.get(position).ext.auc.price);
            } else {
                // Hiding the block stops a recycled row from showing the previous message's
                // picture and prices.
                rlInfo.setVisibility(View.GONE);
            }
        }

        @Override
        public void onItemClick(View v, int position) {
            super.onItemClick(v, position);
            // The outer test guarantees ext.order is non-null whenever a link type other than 0
            // reaches the order branch. For example, linkType 21 with no order does nothing,
            // rather than reading order.id.
            if (mList.get(position).linkType == 0 || (mList.get(position).ext != null && mList.get(position).ext.order != null)) {
                if (mList.get(position).linkType == 0) {
                    // With linkType 0, an empty link is ignored and the tap does nothing.
                    if (!TextUtils.isEmpty(mList.get(position).link))
                        startLinkActivity(mList.get(position).link);

                } else if (mList.get(position).linkType == 20
                        || mList.get(position).linkType == 21
                        || mList.get(position).linkType == 22
                        || mList.get(position).linkType == 23) {
                    startOrderActivity(mList.get(position).ext.order.id);
                }
            }
        }
    }

    private void startLinkActivity(String link) {
        // The stored "X-TOKEN" string is passed with the link to StringUtils.getH5Url, which
        // builds the page address.
        String mToken = SPUtils.getInstance().getString("X-TOKEN");
        Intent mIntent = new Intent(mContext, JsBridgeActivity.class);
        mIntent.putExtra("h5_url", StringUtils.getH5Url(link, mToken, 0));
        mContext.startActivity(mIntent);
    }

    private void startOrderActivity(String link) {
        Intent mIntent = new Intent(mContext, JsBridgeActivity.class);
        // The order id arrives in the parameter named link and becomes the order-detail address
        // for the buyer user type.
        mIntent.putExtra("h5_url", WebConfig.getBuyerOrderDetail(WebConfig.USER_TYPE_BUYER, link));
        mContext.startActivity(mIntent);
    }
}
