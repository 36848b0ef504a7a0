/*
 * Displays a read-only RecyclerView list of LiveRPReceiveBean.Data.Children records, one
 * item_live_rp_receive row each, with no click handling. Each bind fills in the nickname, the
 * avatar, a formatted creation time and the award amount. It then uses the record's tag to pick
 * the badge text and colour, and its status to show or hide the iv_return icon.
 */
package com.garsarix.live.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.live.model.entity.LiveRPReceiveBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.widget.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class LiveRPReceiveAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    /**
     * Held by reference, so changes the caller makes to this list appear after the caller notifies
     * the adapter.
     */
    private List<LiveRPReceiveBean.Data.Children> mList;

    public LiveRPReceiveAdapter(Context context, List<LiveRPReceiveBean.Data.Children> list) {
        mContext = context;
        mList = list;
    }

    @Override
    protected int getDataCount() {
        // A null list reports zero rows, so onBindViewHolder is never reached with a null list.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_rp_receive, parent, false);
        return new LiveRPReceiveViewHolder(view);
    }

    class LiveRPReceiveViewHolder extends BaseViewHolder {

        private CircleImageView civUserAvatar;
        private TextView tvUserName;
        private TextView tvTime;
        private ImageView ivReturn;
        private TextView tvPrice;
        private TextView tvRpLuck;
        public LiveRPReceiveViewHolder(View view) {
            super(view);
            civUserAvatar = view.findViewById(R.id.civ_user_avatar);
            tvUserName = view.findViewById(R.id.tv_user_name);
            tvTime = view.findViewById(R.id.tv_time);
            ivReturn = view.findViewById(R.id.iv_return);
            tvPrice = view.findViewById(R.id.tv_price);
            tvRpLuck = view.findViewById(R.id.tv_rp_luck);
        }

        @Override
        public void onBindViewHolder(int position) {

            tvUserName.setText(mList.get(position).nickName);
            // The avatar path passes through ImageUrlUtils.autoAddImageHost before Glide loads it
            // into the circular view.
            Glide.with(mContext).load(ImageUrlUtils.autoAddImageHost(mList.get(position).headImg)).into(civUserAvatar);
            tvTime.setText(DateUtil.getDataFormatToMM(mList.get(position).gmtCreate));
            // The award amount is formatted by StringUtils.getPriceLongFormatString and followed
            // by the 元 unit.
            tvPrice.setText(StringUtils.getPriceLongFormatString(mList.get(position).awardAmount) + "元");
            // tag 1 shows the badge in textColorGold and tag 2 in textColorVice, while any other
            // value hides it; every branch sets visibility because a recycled row keeps its
            // previous state.
            if (mList.get(position).tag == 1) {
                tvRpLuck.setVisibility(View.VISIBLE);
                tvRpLuck.setTextColor(mContext.getResources().getColor(R.color.textColorGold));
                tvRpLuck.setText("手气最佳");
            } else if (mList.get(position).tag == 2) {
                tvRpLuck.setVisibility(View.VISIBLE);
                tvRpLuck.setTextColor(mContext.getResources().getColor(R.color.textColorVice));
                tvRpLuck.setText("运气欠佳");
            } else {
                tvRpLuck.setVisibility(View.GONE);
            }
            // Only status 3 shows ivReturn; every other value hides it, again resetting recycled
            // rows.
            if (mList.get(position).status == 3) {
                ivReturn.setVisibility(View.VISIBLE);
            } else {
                ivReturn.setVisibility(View.GONE);
            }
        }
    }
}
