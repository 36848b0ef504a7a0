/*
 * Adapter for a RecyclerView grid of goods. Each tile shows a cover image loaded with Glide, a
 * name, a formatted price and, when the item has one, a struck-through original price. The base
 * adapter asks getDataCount for the row count and onCreateNormalViewHolder for holders. Each
 * holder reads its item from the shared mList by position when it is bound or clicked. A click
 * opens one of two detail screens, chosen by the item's merchantType, and passes along the item's
 * uuid.
 */
package com.garsarix.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garsarix.R;
import com.garsarix.model.SearchBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.main.activity.MasterWorksDetailActivity;
import com.garsarix.ui.main.activity.SelfEmployedDetailActivity;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.UIUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class SelfEmployedAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<SearchBean.Data> mList;
    /**
     * Loaded once in the constructor and reused for both price fields of every holder, so the font
     * asset is not read again on each bind.
     */
    private Typeface mTypeface;

    public SelfEmployedAdapter(Context context, List<SearchBean.Data> list){
        this.mContext = context;

        this.mList = list;

        mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/MiSans-Medium.ttf");
    }

    @Override
    protected int getDataCount() {
        // A null list is reported as zero items instead of failing on size().
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_self_employed, viewGroup, false);
        return new SelfEmployedViewHolder(view);
    }

    class SelfEmployedViewHolder extends BaseViewHolder {
        private RelativeLayout rlBg;
        private ImageView ivCover;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvOldPrice;

        public SelfEmployedViewHolder(@NonNull View itemView) {
            super(itemView);
            rlBg = itemView.findViewById(R.id.rl_bg);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvOldPrice = itemView.findViewById(R.id.tv_old_price);
        }

        @Override
        public void onBindViewHolder(int pos) {
            // Square tile side: screen width minus the pixels UIUtil.dip2px returns for 63,
            // halved. For example, a 1080 px screen with 189 px from dip2px gives (1080 - 189) / 2
            // = 445 px, and the height is set to the same value.
            int width = (UIUtil.getScreenWidthPixels(mContext) - UIUtil.dip2px(mContext, 63)) / 2;
            ViewGroup.LayoutParams layoutParams = rlBg.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            rlBg.setLayoutParams(layoutParams);

            Glide.with(mContext).load(mList.get(pos).icon).into(ivCover);
            tvName.setText(mList.get(pos).name);
            tvPrice.setTypeface(mTypeface);
            // Both price fields use the same currency prefix and StringUtils formatting, so the
            // two prices read alike.
            tvPrice.setText("￥" + StringUtils.getPriceLongFormatString(mList.get(pos).price));

            // Visibility is set in both branches because holders are recycled. Without the GONE
            // branch, a row with no original price could keep the previous row's old price on
            // screen.
            if (mList.get(pos).originalPrice == null) {
                tvOldPrice.setVisibility(View.GONE);

            } else {
                tvOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setTypeface(mTypeface);
                // setFlags replaces the paint's whole flag set, so strike-through and
                // anti-aliasing are the only flags left on this text.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvOldPrice.setText("￥" + StringUtils.getPriceLongFormatString(mList.get(pos).originalPrice));
            }

        }

        @Override
        public void onItemClick(View itemView, int pos) {
            super.onItemClick(itemView, pos);

            // Only merchantType 2, 3 and 4 start a screen; any other value does nothing beyond the
            // base click handling. Both target screens receive the same goods_uuid extra.
            if (mList.get(pos).merchantType == 2) {
                // 自营商品详情
                Intent intent = new Intent(mContext, SelfEmployedDetailActivity.class);
                intent.putExtra("goods_uuid", mList.get(pos).uuid);
                mContext.startActivity(intent);
            } else if (mList.get(pos).merchantType == 3 || mList.get(pos).merchantType == 4) {
                // 达人秀详情
                Intent intent = new Intent(mContext, MasterWorksDetailActivity.class);
                intent.putExtra("goods_uuid", mList.get(pos).uuid);
                mContext.startActivity(intent);
            }

        }
    }

}
