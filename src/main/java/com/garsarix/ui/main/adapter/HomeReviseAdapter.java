/*
 * Shows entries as square cards with a cover, a tag-prefixed name and prices, and opens a detail
 * screen on tap. Tag codes in each entry's tags string become short labels drawn before the name.
 * Prices use a font loaded once from assets. On tap the adapter position is shifted down by one
 * before the list is read, and merchantType chooses which detail screen opens.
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

import com.garsarix.R;
import com.garsarix.model.SearchBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.main.activity.MasterWorksDetailActivity;
import com.garsarix.ui.main.activity.SelfEmployedDetailActivity;
import com.garsarix.ui.widget.view.TagTextView;
import com.garsarix.utils.ClickUtil;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.UIUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HomeReviseAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<SearchBean.Data> mList;
    /**
     * Tag codes as they appear in an entry's tags string; any other code gets no label.
     */
    private static final String SELF = "0";
    private static final String MASTER = "1";
    private static final String BRAND = "2";
    private static final String COLLECTION = "3";
    private static final String LIMIT = "4";
    private Typeface mTypeface;

    public HomeReviseAdapter(Context context, List<SearchBean.Data> list) {
        this.mContext = context;
        this.mList = list;
        // Loaded once here and reused by every bind.
        mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/MiSans-Medium.ttf");
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_revise, parent, false);
        return new HomeReviseViewHolder(view);
    }

    class HomeReviseViewHolder extends BaseViewHolder {

        private RelativeLayout rlBg;
        private ImageView ivCover;
        private TextView tvPrice;
        private TextView tvOldPrice;
        private TagTextView tagTextView;


        public HomeReviseViewHolder(View itemView) {
            super(itemView);
            rlBg = itemView.findViewById(R.id.rl_bg);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvOldPrice = (TextView) itemView.findViewById(R.id.tv_old_price);
            tagTextView = (TagTextView) itemView.findViewById(R.id.tag_text);
        }


        @Override
        public void onBindViewHolder(int position) {

            // Card width is the screen width minus 63dp, halved, and the card is square. For
            // example, on a 1080-pixel screen where 63dp converts to 189 pixels, (1080-189)/2 =
            // 445 after integer division.
            int itemWidth = (UIUtil.getScreenWidthPixels(mContext) - UIUtil.dip2px(mContext, 63)) / 2;
            ViewGroup.LayoutParams layoutParams = rlBg.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth;
            rlBg.setLayoutParams(layoutParams);

            //图片
            Glide.with(mContext).load(mList.get(position).icon).placeholder(R.mipmap.text_image).into(ivCover);

            tagTextView.setTagsBackgroundStyle(R.drawable.shape_black_radius1);
            tagTextView.setTagTextSize(10);
            //标签和名称
            if (mList.get(position).tags.contains(",")) {
                String[] keys = mList.get(position).tags.split(",");
                List<String> list = new ArrayList<>();
                for (String key : keys) {
                    if (SELF.equals(key)) {
                        list.add("自营");
                    } else if (MASTER.equals(key)) {
                        list.add("名家");
                    } else if (BRAND.equals(key)) {
                        list.add("品牌");
                    } else if (COLLECTION.equals(key)) {
                        list.add("鉴别");
                    } else if (LIMIT.equals(key)) {
                        list.add("限量");
                    }
                }
                tagTextView.setMultiTagAndContent(list,mList.get(position).name);
            } else {
                String tags = "";
                if (SELF.equals(mList.get(position).tags)) {
                     tags = "自营";
                } else if (MASTER.equals(mList.get(position).tags)) {
                        tags = "名家";
                } else if (BRAND.equals(mList.get(position).tags)) {
                        tags = "品牌";
                } else if (COLLECTION.equals(mList.get(position).tags)) {
                        tags = "鉴别";
                } else if (LIMIT.equals(mList.get(position).tags)) {
                        tags = "限量";
                }
                tagTextView.setSingleTagAndContent(tags,mList.get(position).name);
            }

            tvPrice.setTypeface(mTypeface);
            // Prices are formatted by StringUtils and prefixed with the fullwidth yuan sign. A
            // null originalPrice hides the struck-through old price.
            tvPrice.setText(("\uffe5" + StringUtils.getPriceLongFormatString(mList.get(position).price)));
            if (mList.get(position).originalPrice == null) {
                tvOldPrice.setVisibility(View.GONE);
            } else {
                tvOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setTypeface(mTypeface);
                // setFlags replaces the paint's flags, keeping only strike-through and
                // anti-aliasing.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvOldPrice.setText((("\uffe5" + StringUtils.getPriceLongFormatString(mList.get(position).originalPrice))));
            }

        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            //防止暴击
            if (ClickUtil.isFastButtonClick()) return;
            // The list index is the adapter position minus one, so position 0 opens nothing and
            // position 3 opens list entry 2.
            int comparePositon = position - 1;
            if (comparePositon >= 0) {
                // merchantType 2 opens the self-run goods screen, 3 or 4 opens the master works
                // screen, and any other value does nothing. Both screens receive the uuid as
                // goods_uuid.
                if (mList.get(comparePositon).merchantType == 2) {
                    //自营商品
                    Intent intent = new Intent(mContext, SelfEmployedDetailActivity.class);
                    intent.putExtra("goods_uuid", mList.get(comparePositon).uuid);
                    mContext.startActivity(intent);
                } else if (mList.get(comparePositon).merchantType == 3 || mList.get(comparePositon).merchantType == 4) {
                    //名家作品
                    Intent intent = new Intent(mContext, MasterWorksDetailActivity.class);
                    intent.putExtra("goods_uuid", mList.get(comparePositon).uuid);
                    mContext.startActivity(intent);
                }
            }

        }
    }
}
