/*
 * Shows works as square cards with a cover image, a name, a price and an optional struck-through
 * original price, and opens a detail screen when a card is tapped. The constructor loads the
 * MiSans-Medium typeface from assets once, and each bind reuses it for both price fields. Binding
 * reads the item at the given position from the list passed in, and a click picks the detail
 * activity from that item's merchantType.
 */
package com.garsarix.ui.store.adapter;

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

public class MasterStoreWorksAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<SearchBean.Data> mList;
    private Typeface mTypeface;

    public MasterStoreWorksAdapter(Context context, List<SearchBean.Data> list) {
        this.mContext = context;
        this.mList = list;
        mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/MiSans-Medium.ttf");
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_master_store_works, parent, false);
        return new MasterStoreWorksViewHolder(inflate);
    }

    class MasterStoreWorksViewHolder extends BaseViewHolder {

        private RelativeLayout rlBg;
        private ImageView ivCover;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvOldPrice;

        public MasterStoreWorksViewHolder(View itemView) {
            super(itemView);
            rlBg = (RelativeLayout) itemView.findViewById(R.id.rl_bg);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvOldPrice = (TextView) itemView.findViewById(R.id.tv_old_price);
        }

        @Override
        public void onBindViewHolder(int positions) {
            // Two cards share a row: the screen width minus 63dp of margins is halved with integer
            // division. For example, on a 1080px screen where 63dp comes to 189px, each card is
            // (1080 - 189) / 2 = 445px wide.
            int itemWidth = (UIUtil.getScreenWidthPixels(mContext) - UIUtil.dip2px(mContext,63))/2;
            ViewGroup.LayoutParams layoutParams = rlBg.getLayoutParams();
            layoutParams.width = itemWidth;
            // Width and height get the same value, so the background and the cover stay square.
            layoutParams.height = itemWidth;
            rlBg.setLayoutParams(layoutParams);
            Glide.with(mContext).load(mList.get(positions).icon).placeholder(R.mipmap.text_image).into(ivCover);
            tvName.setText(mList.get(positions).name);
            tvPrice.setTypeface(mTypeface);
            tvPrice.setText("￥" + StringUtils.getPriceLongFormatString(mList.get(positions).price));
            // A null originalPrice hides the old price. Both branches set visibility because a
            // recycled holder may still carry the other state.
            if (mList.get(positions).originalPrice == null){
                tvOldPrice.setVisibility(View.GONE);
            }else {
                tvOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setTypeface(mTypeface);
                // setFlags replaces the paint's flags, so anti-aliasing is passed again alongside
                // the strike-through.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvOldPrice.setText("￥" + StringUtils.getPriceLongFormatString(mList.get(positions).originalPrice));
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            // The base click handling runs before the navigation below.
            super.onItemClick(view, position);
            // merchantType 2 opens SelfEmployedDetailActivity, and 3 or 4 opens
            // MasterWorksDetailActivity; each gets the item's uuid under the goods_uuid extra. Any
            // other type does nothing on tap.
            if (mList.get(position).merchantType == 2){
                Intent intent = new Intent(mContext, SelfEmployedDetailActivity.class);
                intent.putExtra("goods_uuid",mList.get(position).uuid);
                mContext.startActivity(intent);
            }else if (mList.get(position).merchantType == 3 || mList.get(position).merchantType == 4){
                Intent intent = new Intent(mContext, MasterWorksDetailActivity.class);
                intent.putExtra("goods_uuid",mList.get(position).uuid);
                mContext.startActivity(intent);
            }
        }
    }
}
