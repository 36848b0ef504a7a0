/*
 * Shows resale and purchase records in a list, binding each row by position from a shared list of
 * circulation records. A custom font is loaded once in the constructor and applied to the price
 * text on every bind. Each row shows the cover, name, an optional sale price, creation time, order
 * number and trade id. Tapping the order number copies it to the clipboard, and the record type
 * picks the status icon and text.
 */
package com.garsarix.ui.nft.adapter;

import android.content.Context;
import android.graphics.Typeface;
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
import com.garsarix.utils.ClipboardUtils;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

public class NftCirculationAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    /**
     * Replaced by the constructor's list, which is held by reference and may be null.
     */
    private List<NftCirculationBean.Data.DataDTO> mList = new ArrayList<>();

    /**
     * Loaded from the app's assets once per adapter and shared by all rows.
     */
    private Typeface typeface;//自定义字体
    public NftCirculationAdapter(Context context, List<NftCirculationBean.Data.DataDTO> list) {
        mContext = context;
        mList = list;
        //加载自定义字库
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/MiSans-Medium.ttf");
    }

    @Override
    protected int getDataCount() {
        // A null list gives zero rows.
        return mList==null?0:mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_nft_circulation, parent, false);
        return new NftCirculationViewHolder(itemView);
    }

    class NftCirculationViewHolder extends BaseViewHolder{
        private ShapeableImageView sivCover;
        private TextView tvName;
        private TextView tvStatus;
        private TextView tvValue;
        private TextView tvPrice;
        private TextView tvTime;
        private TextView tvNo;
        private ImageView ivNftStatus;
        private LinearLayout llPrice;
        public NftCirculationViewHolder(@NonNull View view) {
            super(view);
            sivCover = view.findViewById(R.id.siv_cover);
            ivNftStatus = view.findViewById(R.id.iv_nft_status);
            tvStatus = view.findViewById(R.id.tv_status);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
            tvTime = view.findViewById(R.id.tv_time);
            tvNo = view.findViewById(R.id.tv_no);
            tvValue = view.findViewById(R.id.tv_value);
            llPrice = view.findViewById(R.id.ll_price);
        }

        @Override
        public void onBindViewHolder(int position) {
            Glide.with(mContext).load(mList.get(position).prodInfo.icon).into(sivCover);
            tvName.setText(mList.get(position).prodInfo.name);
            tvPrice.setTypeface(typeface);
            // The price row shows only when salePrice is set and not zero; a null or zero price
            // hides the row with GONE so it takes no space. extInfo is read without a null check,
            // so every record needs it.
            if (mList.get(position).extInfo.salePrice!=null && mList.get(position).extInfo.salePrice != 0){
                llPrice.setVisibility(View.VISIBLE);
                // The long price is formatted by StringUtils and prefixed with the yuan sign.
                tvPrice.setText("￥"+ StringUtils.getPriceLongFormatString(mList.get(position).extInfo.salePrice));
            }else {
                llPrice.setVisibility(View.GONE);
            }
            tvTime.setText(DateUtil.getDataFormatToMM3(mList.get(position).gmtCreate));
            tvNo.setText(mList.get(position).extInfo.orderNo);
            // Each bind sets a new listener, which replaces the one on a reused row; it captures
            // this bind's position and reads the order number from the list when tapped.
            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardUtils.putCustomTextIntoClip(mContext,mList.get(position).extInfo.orderNo,"订单编号已复制");
                }
            });
            tvValue.setText(mList.get(position).tradeId);
            // Type 2 is a resale and type 3 a purchase; other types keep the icon and status that
            // a reused row last had.
            if (mList.get(position).type == 2){
                ivNftStatus.setBackgroundResource(R.mipmap.ic_nft_sold);
                tvStatus.setText("转售成功");
            } else if (mList.get(position).type ==3) {
                ivNftStatus.setBackgroundResource(R.mipmap.ic_nft_buy);
                tvStatus.setText("购买成功");
            }
        }
    }

}
