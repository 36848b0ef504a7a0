/*
 * Shows a list of gift transfer records, one row per record, with each row's labels switching
 * between an outgoing gift and an incoming gift. The base adapter asks getDataCount for the row
 * count and onCreateNormalViewHolder for new rows, and each holder reads its record from the
 * shared list by position when it is bound. The list passed to the constructor is held by
 * reference, so the caller changes the rows by editing that list.
 */
package com.garsarix.ui.nft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garsarix.R;
import com.garsarix.model.NftCirculationBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.utils.DateUtil;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 赠予、受赠
 */
public class NftCircGiveAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    /**
     * Replaced by the constructor argument, which may be null.
     */
    private List<NftCirculationBean.Data.DataDTO> mList = new ArrayList<>();

    public NftCircGiveAdapter(Context context,List<NftCirculationBean.Data.DataDTO> list) {
        mContext = context;
        mList = list;
    }

    @Override
    protected int getDataCount() {
        // A null list counts as zero rows instead of failing.
        return mList==null?0:mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_nft_give_away, parent, false);
        return new NftGiveAwayViewHolder(itemView);
    }

    class NftGiveAwayViewHolder extends BaseViewHolder{
        private ShapeableImageView sivCover;
        private TextView tvName;
        private TextView tvStatus;
        private TextView tvValue;
        private ImageView ivNftStatus;
        private TextView tvGive;
        private TextView tvMobile;
        private TextView tvDate;
        private TextView tvTime;
        private LinearLayout llPrice;
        public NftGiveAwayViewHolder(@NonNull View view) {
            super(view);
            sivCover = view.findViewById(R.id.siv_cover);
            ivNftStatus = view.findViewById(R.id.iv_nft_status);
            tvStatus = view.findViewById(R.id.tv_status);
            tvName = view.findViewById(R.id.tv_name);
            tvValue = view.findViewById(R.id.tv_value);
            llPrice = view.findViewById(R.id.ll_price);
            tvGive = view.findViewById(R.id.tv_give);
            tvMobile = view.findViewById(R.id.tv_mobile);
            tvDate = view.findViewById(R.id.tv_date);
            tvTime = view.findViewById(R.id.tv_time);
        }

        @Override
        public void onBindViewHolder(int position) {
            // prodInfo is read without a null check, so every record needs it for the cover and
            // name.
            Glide.with(mContext).load(mList.get(position).prodInfo.icon).into(sivCover);
            tvName.setText(mList.get(position).prodInfo.name);
            tvValue.setText(mList.get(position).tradeId);
            // Type 0 is an outgoing gift and shows the recipient from toUser; type 1 is incoming
            // and shows the giver from fromUser. Any other type leaves the icon, status and labels
            // as a reused row last set them.
            if (mList.get(position).type == 0){
                ivNftStatus.setBackgroundResource(R.mipmap.ic_nft_to);
                tvStatus.setText("转出成功");
                tvGive.setText("受赠人:");
                tvDate.setText("转出时间:");
                //转让人，受赠人
                if (mList.get(position).toUser!=null){
                    tvMobile.setText(mList.get(position).toUser.mobile);
                }else{
                    tvMobile.setText("");
                }

            } else if (mList.get(position).type ==1) {
                ivNftStatus.setBackgroundResource(R.mipmap.ic_nft_from);
                tvStatus.setText("转入成功");
                tvGive.setText("转赠人:");
                tvDate.setText("转入时间:");
                if (mList.get(position).fromUser!=null){
                    tvMobile.setText(mList.get(position).fromUser.mobile);
                }else{
                    tvMobile.setText("");
                }
            }
            // The time is written for every type, formatted from gmtCreate by DateUtil.
            tvTime.setText(DateUtil.getDataFormatToMM3(mList.get(position).gmtCreate));
        }
    }

}
