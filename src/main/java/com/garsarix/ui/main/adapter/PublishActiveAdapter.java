/*
 * Shows merchant activity entries as an icon and a name, and greys out entries whose status is not
 * "1". The base adapter reads getDataCount and calls onCreateNormalViewHolder; the holder then
 * binds by position and handles clicks. An enabled entry with a link opens in JsBridgeActivity,
 * with a URL built by StringUtils.getH5Url from the link, the stored token and the value 1. Any
 * other entry shows a coming-soon toast.
 */
package com.garsarix.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.MerchantFunctionBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class PublishActiveAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<MerchantFunctionBean.Data.Activity> mList;

    public PublishActiveAdapter(Context context, List<MerchantFunctionBean.Data.Activity> activityList) {
        mContext = context;
        mList = activityList;
    }

    @Override
    protected int getDataCount() {
        // A null list counts as zero rows, so no holder binds or clicks against it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_publish_active, parent, false);
        return new PublishActiveViewHolder(view);
    }

    class PublishActiveViewHolder extends BaseViewHolder {
        private ImageView ivActive;
        private TextView tvActive;

        public PublishActiveViewHolder(View itemView) {
            super(itemView);
            ivActive = (ImageView) itemView.findViewById(R.id.iv_active);
            tvActive = (TextView) itemView.findViewById(R.id.tv_active);
        }

        @Override
        public void onBindViewHolder(int position) {
            Glide.with(mContext)
                    .load(mList.get(position).icon)
                    .into(ivActive);
            tvActive.setText(mList.get(position).name);
            // status is compared as the string "1", so null or any other value takes the secondary
            // colour; the same test gates clicks.
            if ("1".equals(mList.get(position).status)) {
                tvActive.setTextColor(mContext.getResources().getColor(R.color.textColorDefault));
            } else {
                tvActive.setTextColor(mContext.getResources().getColor(R.color.textColorVice));
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            // Unlike MineAdapter, this indexes mList with the position unchanged.
            super.onItemClick(view, position);
            // The token is read at click time, so an empty one is passed to getH5Url when no user
            // is logged in.
            String authorization = SPUtils.getInstance().getString("X-TOKEN");
            if ("1".equals(mList.get(position).status) && !TextUtils.isEmpty(mList.get(position).link)) {
                Intent intent = new Intent(mContext, JsBridgeActivity.class);
                intent.putExtra("h5_url",
                        StringUtils.getH5Url(mList.get(position).link, authorization, 1));
                mContext.startActivity(intent);
            } else {
                ToastUtils.showShort("敬请期待！");
            }
        }
    }
}
