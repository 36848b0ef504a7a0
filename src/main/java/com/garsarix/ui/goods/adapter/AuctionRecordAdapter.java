/*
 * Fills each row of an auction bid list. The base adapter asks getDataCount for the row total and
 * onCreateNormalViewHolder for a row built from item_auction_record.
 * RecordViewHolder.onBindViewHolder then copies the bid at its position into the avatar, nickname,
 * status icon, time and price views. The adapter and every holder share the one list passed to the
 * constructor, and holders read it by position each time they bind.
 */
package com.garsarix.ui.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.AuctionAllBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.StringUtils;
import com.garsarix.widget.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 描述：竞拍记录adapter
 */
public class AuctionRecordAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<AuctionAllBean.Data.DataDTO> mList;

    public AuctionRecordAdapter(Context context, List<AuctionAllBean.Data.DataDTO> list) {
        this.mContext = context;
        // The caller's list reference is kept rather than copied, so rows show whatever that list
        // holds when they bind; a null list is reported as zero rows by getDataCount.
        this.mList = list;
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params but leaves
        // attaching the row to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_auction_record, parent, false);
        return new RecordViewHolder(view);
    }

    /**
     * One recycled row; its view lookups happen once in the constructor, and every bind reuses
     * them.
     */
    class RecordViewHolder extends BaseViewHolder {

        private CircleImageView civUserAvatar;
        private TextView tvAuctionUser;
        private TextView tvTime;
        private ImageView ivAuctionStatus;
        private TextView tvPrice;

        public RecordViewHolder(View itemView) {
            super(itemView);
            civUserAvatar = (CircleImageView) itemView.findViewById(R.id.civ_user_avatar);
            tvAuctionUser = (TextView) itemView.findViewById(R.id.tv_auction_user);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ivAuctionStatus = (ImageView) itemView.findViewById(R.id.iv_auction_status);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        }

        @Override
        public void onBindViewHolder(int position) {
            // Avatar and nickname are only written when userInfo is present; without it this bind
            // shows the default avatar and an empty nickname.
            if (mList.get(position).userInfo != null) {
                Glide.with(mContext)
                        .load(mList.get(position).userInfo.headImg)
                        .error(R.mipmap.ic_user_avatar)
                        .into(civUserAvatar);

                // The nickname goes through StringUtils.replaceStringStar with both counts set to
                // 1, and the result is shown unchanged.
                String nickName = StringUtils.replaceStringStar(mList.get(position).userInfo.nickName, 1, 1);
                tvAuctionUser.setText(nickName);
            } else {
                // Loading the default avatar explicitly replaces any image an earlier bid left in
                // this recycled holder.
                Glide.with(mContext)
                        .load(R.mipmap.ic_user_avatar)
                        .into(civUserAvatar);
                tvAuctionUser.setText("");
            }

            // Only a status of exactly 1 shows ic_auction_lead; 0, 2 or any other value shows
            // ic_auction_out.
            if (mList.get(position).auctionStatus.longValue() == 1L) {
                ivAuctionStatus.setImageResource(R.mipmap.ic_auction_lead);
            } else {
                ivAuctionStatus.setImageResource(R.mipmap.ic_auction_out);
            }

            tvTime.setText(DateUtil.getDataFormatToMM(mList.get(position).gmtCreate));

            String price = StringUtils.getOriginalPrice(mList.get(position).auctionPrice);
            // The price string from StringUtils.getOriginalPrice is shown after a full-width yen
            // sign with nothing else added.
            tvPrice.setText("￥" + price);
        }
    }
}
