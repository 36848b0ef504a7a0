/*
 * Shows merchant-side IM messages in a RecyclerView list and sends taps on them to order, auction
 * or web pages. The adapter keeps the caller's message list and reports its size to
 * BaseRecyclerAdapter, which creates MerchantViewHolder rows. Each row reads its IMMessageBean by
 * position, both when it is bound and when it is clicked. Binding picks an action label from
 * linkType and fills a summary card from the order data in ext, or else from the auction data. A
 * click is routed on linkType to one of three private start methods, each of which launches an
 * activity through the adapter's Context.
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
import com.garsarix.ui.goods.activity.GoodsDetailAuctionActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.widget.RoundRelativeLayout;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The list is held by reference, so any change the caller makes to it shows up on the next count
 * or bind.
 */
public class IMMerchantAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<IMMessageBean> mList = new ArrayList<>();

    public IMMerchantAdapter(Context context, List<IMMessageBean> list) {
        this.mContext = context;
        // Replaces the default empty list with the caller's own list; a null list is allowed
        // because getDataCount then reports no rows, so no row is ever bound against it.
        this.mList = list;
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false so the parent's layout params apply while the
        // RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_im_merchant, viewGroup, false);
        return new MerchantViewHolder(itemView);
    }

    /**
     * Views are looked up once here and refilled on every bind, because RecyclerView reuses the
     * same holder for other positions.
     */
    class MerchantViewHolder extends BaseViewHolder {
        private TextView tvTime;
        private TextView tvOrderStatus;
        private ImageView ivCover;
        private TextView tvOrderName;
        private TextView tvCount;
        private TextView tvPrice;
        private TextView tvDesc;
        private RelativeLayout rlLinkType;
        private TextView tvLinkType;
        private RoundRelativeLayout rlInfo;

        public MerchantViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvOrderStatus = (TextView) itemView.findViewById(R.id.tv_order_status);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tvOrderName = (TextView) itemView.findViewById(R.id.tv_order_name);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            rlLinkType = (RelativeLayout) itemView.findViewById(R.id.rl_link_type);
            tvLinkType = (TextView) itemView.findViewById(R.id.tv_link_type);
            rlInfo = (RoundRelativeLayout) itemView.findViewById(R.id.rl_info);
        }

        @Override
        public void onBindViewHolder(int position) {
            // Time, title and content are set on every bind, so a recycled row never keeps text
            // from an earlier message.
            tvTime.setText(mList.get(position).imTime);
            tvOrderStatus.setText(mList.get(position).title);
            tvDesc.setText(mList.get(position).content);

            int linkType = mList.get(position).linkType;
            int _type = mList.get(position)._type;
            // Only linkTypes 21, 22 and 23 get a visible action label; every other value hides the
            // label row, including 20, which is still clickable, and this also clears a label left
            // over from a recycled row.
            if (linkType == 21) {
                rlLinkType.setVisibility(View.VISIBLE);
                tvLinkType.setText("去付款");
            } else if (linkType == 22) {
                rlLinkType.setVisibility(View.VISIBLE);
                tvLinkType.setText("去发货");
            } else if (linkType == 23) {
                rlLinkType.setVisibility(View.VISIBLE);
                tvLinkType.setText("物流详情");
            } else {
                rlLinkType.setVisibility(View.GONE);
            }

            // Order data wins: when ext holds both an order and an auction with pictures, only the
            // order is shown. A card needs a non-empty picture URL, so an order without a pic
            // falls through to the auction check and then to hiding the card.
            if (mList.get(position).ext != null && mList.get(position).ext.order != null &&
                    !TextUtils.isEmpty(mList.get(position).ext.order.pic)) {
                rlInfo.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(mList.get(position).ext.order.pic).placeholder(R.mipmap.text_image).into(ivCover);
                tvOrderName.setText(mList.get(position).ext.order.name);
                // With num 3 the count text reads with 3 in it; tvCount is made visible again
                // because the auction branch may have hidden it on this recycled holder.
                int num = mList.get(position).ext.order.num;
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText("共 " + num + " 件商品");
                tvPrice.setText("合计: ￥" + mList.get(position).ext.order.amount);
            } else if (mList.get(position).ext != null && mList.get(position).ext.auc != null &&
                    !TextUtils.isEmpty(mList.get(position).ext.auc.pic)) {
                rlInfo.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(mList.get(position).ext.auc.pic).placeholder(R.mipmap.text_image).into(ivCover);
                tvOrderName.setText(mList.get(position).ext.auc.name);
                // Auction messages of _type 20120 hide the count line; other auction messages show
                // a fixed count of one item.
                if (_type == 20120) {
                    tvCount.setVisibility(View.GONE);
                } else {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText("共 1 件商品");
                }
                // The price is joined into the text as is, so it appears in whatever form the bean
                // holds it.
                tvPrice.setText("当前价: ￥" + mList.get(position).ext.auc.price);
            } else {
                // With no usable picture in either order or auction, the whole card is hidden and
                // the row keeps only its text and the optional label.
                rlInfo.setVisibility(View.GONE);
            }
        }

        @Override
        public void onItemClick(View v, int position) {
            // Base handling runs first, then the tap is routed by linkType; values other than 0,
            // 20 to 23 and 30 to 31 do nothing.
            super.onItemClick(v, position);
            int linkType = mList.get(position).linkType;
            // linkType 0 opens the message's own link in the web page, and the tap is ignored when
            // that link is empty.
            if (linkType == 0) {
                if (!TextUtils.isEmpty(mList.get(position).link)) {
                    startLinkActivity(mList.get(position).link);
                }
            } else if (linkType == 30 || linkType == 31) {
                if (mList.get(position).ext != null && mList.get(position).ext.auc != null) {
                    startDetailActivity(mList.get(position).ext.auc.id);
                }
            } else if (linkType == 20 || linkType == 21 || linkType == 22 || linkType == 23) {
                if (mList.get(position).ext != null && mList.get(position).ext.order != null) {
                    startOrderActivity(mList.get(position).ext.order.id);
                }
            }
        }
    }

    private void startLinkActivity(String link) {
        // Reads the stored token from SPUtils under "X-TOKEN" and passes it, with the link and the
        // flag 1, to StringUtils.getH5Url; the resulting URL goes to JsBridgeActivity as the
        // "h5_url" extra.
        String token = SPUtils.getInstance().getString("X-TOKEN");
        Intent intent = new Intent(mContext, JsBridgeActivity.class);
        intent.putExtra("h5_url", StringUtils.getH5Url(link, token, 1));
        mContext.startActivity(intent);
    }

    private void startOrderActivity(String id) {
        Intent intent = new Intent(mContext, JsBridgeActivity.class);
        // Builds the page URL from WebConfig.USER_TYPE_MERCHANT and the order id; unlike
        // startLinkActivity, no token is read here.
        intent.putExtra("h5_url", WebConfig.getBuyerOrderDetail(WebConfig.USER_TYPE_MERCHANT, id));
        mContext.startActivity(intent);
    }

    private void startDetailActivity(String id) {
        // Hands the auction id to the native auction detail screen under the "goods_uuid" key.
        Intent intent = new Intent(mContext, GoodsDetailAuctionActivity.class);
        intent.putExtra("goods_uuid", id);
        mContext.startActivity(intent);
    }
}
