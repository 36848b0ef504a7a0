/*
 * Shows a list of live-room red packets in a RecyclerView. The base adapter gets the row count
 * from getDataCount and a holder from onCreateNormalViewHolder. Each holder fills its row from the
 * shared list entry at the position it is given. A row click goes to the listener set through
 * setOnRedPacketItemClickListener, together with that entry's uuid.
 */
package com.garsarix.live.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.live.model.entity.LiveRedPacketList;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.StringUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * @description: 直播红包列表
 */
public class LiveRedPacketListAdapter extends BaseRecyclerAdapter {

    /**
     * Kept as the list the caller passed, so every count and bind reads the caller's current
     * contents; null is allowed and counts as no rows.
     */
    private List<LiveRedPacketList.Data.Children> mList;
    private Context mContext;
    private OnRedPacketItemClickListener mListener;

    public LiveRedPacketListAdapter(Context context, List<LiveRedPacketList.Data.Children> list) {
        mContext = context;
        mList = list;
    }

    @Override
    protected int getDataCount() {
        // A null list reports 0 rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row the parent's layout params without
        // attaching it, since the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_rp_list, parent, false);
        return new LiveRPReceiveViewHolder(view);
    }

    class LiveRPReceiveViewHolder extends BaseViewHolder {
        private ImageView ivRpLogo;
        private TextView tvRpType;
        private TextView tvPrice;
        private TextView tvType;
        private TextView tvTime;

        public LiveRPReceiveViewHolder(View view) {
            super(view);
            ivRpLogo = view.findViewById(R.id.iv_rp_logo);
            tvRpType = view.findViewById(R.id.tv_rp_type);
            tvPrice = view.findViewById(R.id.tv_price);
            tvType = view.findViewById(R.id.tv_type);
            tvTime = view.findViewById(R.id.tv_time);
        }

        @Override
        public void onBindViewHolder(int position) {
            // amountStrategy 2 shows the ordinary label and logo and 3 the lucky-draw ones; any
            // other value leaves whatever label and logo this recycled holder showed last.
            if (mList.get(position).amountStrategy == 2){
                tvRpType.setText("普通红包");
                Glide.with(mContext).load(R.mipmap.ic_rp_common).into(ivRpLogo);
            } else if (mList.get(position).amountStrategy == 3){
                tvRpType.setText("拼手气红包");
                Glide.with(mContext).load(R.mipmap.bg_live_rp).into(ivRpLogo);
            }

            tvTime.setText(DateUtil.getDataFormatToMM(mList.get(position).expireTime));
            // The total amount goes through the shared price formatter and gets the yuan suffix.
            tvPrice.setText(StringUtils.getPriceLongFormatString(mList.get(position).totalAmount) + "元");
            // Status 1 shows remaining over total in gold, so leftCount 3 and totalCount 10 give
            // "待领取3/10". Statuses 2 (all claimed) and 3 (expired) use the secondary color. Any
            // other status keeps the previous text.
            if (mList.get(position).status == 1) {
                int totalCount = mList.get(position).totalCount;
                int leftCount = mList.get(position).leftCount;
                tvType.setTextColor(mContext.getResources().getColor(R.color.textColorGold));
                tvType.setText("待领取" + leftCount + "/" + totalCount);
            } else if (mList.get(position).status == 2) {
                tvType.setTextColor(mContext.getResources().getColor(R.color.textColorVice));
                tvType.setText("已领完");
            } else if (mList.get(position).status == 3) {
                tvType.setTextColor(mContext.getResources().getColor(R.color.textColorVice));
                tvType.setText("已过期");
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            // The base handling runs first; the listener, if one is set, then gets the position
            // and that entry's uuid.
            super.onItemClick(view, position);
            if (mListener != null)
                mListener.onItemClick(position, mList.get(position).uuid);
        }
    }

    public void setOnRedPacketItemClickListener(OnRedPacketItemClickListener listener) {
        mListener = listener;
    }

    public interface OnRedPacketItemClickListener {
        void onItemClick(int position, String uuid);
    }
}
