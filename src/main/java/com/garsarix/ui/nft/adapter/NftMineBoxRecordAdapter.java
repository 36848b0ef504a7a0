/*
 * Lists the user's blind-box opening records. Each row shows the prize's cover and name, the box's
 * product name, the opening time, and a bottom line whose text, color and font weight depend on
 * the record type. Both typefaces are built once in the constructor and swapped per row. Only a
 * type 3 record whose exchangeFlag is 0 reacts to a tap, by opening the exchange screen for its
 * nftUserId; any other tap is only logged.
 */
package com.garsarix.ui.nft.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garsarix.R;
import com.garsarix.model.NftOpenBoxRecordBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.nft.activity.NftExchangeActivity;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

public class NftMineBoxRecordAdapter extends BaseRecyclerAdapter {

    /**
     * The empty ArrayList is replaced by the constructor's argument, which may be null;
     * getDataCount then reports zero rows.
     */
    private List<NftOpenBoxRecordBean.Data.DataDTO> mList = new ArrayList<>();
    //获取字体样式字符串，用于切换 Typeface
    private Typeface regularTypeface;
    private Typeface mediumTypeface;

    private Context mContext;

    private String regular = "sans-serif";
    private String medium = "sans-serif-medium";

    public NftMineBoxRecordAdapter(Context context, List<NftOpenBoxRecordBean.Data.DataDTO> list) {
        this.mContext = context;
        this.mList = list;
        // Typeface.create with a family name resolves a system font family. sans-serif-medium
        // gives the heavier weight used for the row that can still be acted on.
        regularTypeface = Typeface.create(regular, Typeface.NORMAL);
        mediumTypeface = Typeface.create(medium, Typeface.NORMAL);
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_nft_mine_box_record, parent, false);
        return new NftOpenBoxRecordViewHolder(view);
    }


    /**
     * Holder for one opening record; it caches its views in the constructor and restyles them on
     * every bind.
     */
    class NftOpenBoxRecordViewHolder extends BaseViewHolder {

        private ShapeableImageView sivCover;
        private TextView tvType, tvName, tvTime, tvBottomType;

        public NftOpenBoxRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            sivCover = itemView.findViewById(R.id.siv_cover);
            tvType = itemView.findViewById(R.id.tv_type);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvBottomType = itemView.findViewById(R.id.tv_bottom_type);

        }

        @Override
        public void onBindViewHolder(int position) {
            // result is dereferenced for every record type, so each record needs one.
            Glide.with(mContext).load(mList.get(position).result.icon).into(sivCover);
            tvName.setText(mList.get(position).result.name);
            tvType.setText("开启盲盒：" + mList.get(position).productName);
            // gmtCreate goes through DateUtil before display, with a prefix meaning opening time.
            tvTime.setText("开启时间：" + DateUtil.getDataFormatToMM3(mList.get(position).gmtCreate));

            // Every branch sets color, typeface and text together, because a recycled row would
            // otherwise keep the previous record's styling.
            if (mList.get(position).type == 0) {
                // 藏品已发放
                tvBottomType.setTextColor(mContext.getResources().getColor(R.color.white60));
                tvBottomType.setTypeface(regularTypeface);
                // TextUtils.isEmpty covers both null and an empty tradeId. In either case the row
                // shows a generic "collectible issued" line instead of an empty number.
                if (TextUtils.isEmpty(mList.get(position).result.tradeId)) {
                    tvBottomType.setText("藏品已发放");
                } else {
                    tvBottomType.setText("藏品编号：" + mList.get(position).result.tradeId);
                }

            } else if (mList.get(position).type == 1) {
                // 余额已到账
                tvBottomType.setTextColor(mContext.getResources().getColor(R.color.white60));
                tvBottomType.setTypeface(regularTypeface);
                tvBottomType.setText("余额已到账");
            } else if (mList.get(position).type == 3) {
                // Only type 3 looks at exchangeFlag. Flag 0 gets the blue, medium-weight "exchange
                // now" label, which uses the same condition that enables the tap in onItemClick.
                if (mList.get(position).exchangeFlag == 0) {
                    // 未兑换
                    tvBottomType.setTextColor(mContext.getResources().getColor(R.color.text_blue9));
                    tvBottomType.setTypeface(mediumTypeface);
                    tvBottomType.setText("立即兑换");
                } else {
                    // 已兑换
                    tvBottomType.setTextColor(mContext.getResources().getColor(R.color.white60));
                    tvBottomType.setTypeface(regularTypeface);
                    tvBottomType.setText("已兑换");
                }
            } else {
                // Any other type, for example 2, shows the notice that the effective time will be
                // sent by SMS.
                tvBottomType.setTextColor(mContext.getResources().getColor(R.color.white60));
                tvBottomType.setTypeface(regularTypeface);
                tvBottomType.setText("生效时间将以短信通知");
            }

        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            // Both conditions must hold to open the exchange screen. This entry point passes
            // key_nft_type as 1 along with the record's nftUserId.
            if (mList.get(position).exchangeFlag == 0 && mList.get(position).type == 3) {
                // 未兑换 && 获得兑换
                Intent intent = new Intent(mContext, NftExchangeActivity.class);
                intent.putExtra("key_nft_type", 1);
                intent.putExtra("key_nft_user_id", mList.get(position).nftUserId);
                mContext.startActivity(intent);
            } else {
                LogUtils.i("not exchange");
            }
        }

    }


}
