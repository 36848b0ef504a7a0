/*
 * Binds recommended goods to RecyclerView cards. Each card is square and sized from the screen
 * width, and it shows the cover, a label row built from the entry's tag codes plus its name, and
 * the current price. A struck-through original price appears only when one is present. A tap
 * routes by merchantType to the self-employed or the master works detail screen, passing the goods
 * uuid. The price font is loaded once in the constructor and shared by every bind.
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
import com.garsarix.model.ShopRecommendBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.main.activity.MasterWorksDetailActivity;
import com.garsarix.ui.main.activity.SelfEmployedDetailActivity;
import com.garsarix.ui.widget.view.TagTextView;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.UIUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MasterWorksAdapter extends BaseRecyclerAdapter {
    /**
     * These are the tag codes as they appear in an entry's tags string; onBindViewHolder maps each
     * code to its display label.
     */
    private static final String SELF = "0";//自营
    private static final String MASTER = "1";//名家
    private static final String BRAND = "2";//品牌
    private static final String COLLECTION = "3";//鉴别
    private static final String LIMIT = "4";//限量

    private Context mContext;
    private List<ShopRecommendBean.Data.DataDTO> mList;
    private Typeface mTypeface;

    public MasterWorksAdapter(Context context, List<ShopRecommendBean.Data.DataDTO> list) {
        this.mContext = context;
        this.mList = list;
        // Loading the asset font once here avoids reading the file on every bind, and every price
        // view reuses this Typeface.
        mTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/MiSans-Medium.ttf");
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_master_works, parent, false);
        return new MasterWorksViewHolder(view);
    }

    class MasterWorksViewHolder extends BaseViewHolder {
        private RelativeLayout rlBg;
        private ImageView ivCover;
        private TextView tvPrice;
        private TextView tvOldPrice;
        private TagTextView tagTextView;

        public MasterWorksViewHolder(View itemView) {
            super(itemView);
            rlBg = itemView.findViewById(R.id.rl_bg);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvOldPrice = itemView.findViewById(R.id.tv_old_price);
            tagTextView = itemView.findViewById(R.id.tag_text);
        }

        @Override
        public void onBindViewHolder(int position) {
            // Card width is half of the screen width less dip2px(63), and integer division drops
            // any odd pixel: if that difference were 891, the card would be 445 wide. Height is
            // set to the same value so the card is square.
            int windowWidth = UIUtil.getScreenWidthPixels(mContext) - UIUtil.dip2px(mContext, 63);
            int itemWidth = windowWidth / 2;
            ViewGroup.LayoutParams layoutParams = rlBg.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth;
            rlBg.setLayoutParams(layoutParams);

            Glide.with(mContext)
                    .load(mList.get(position).icon)
                    .placeholder(R.mipmap.text_image)
                    .into(ivCover);

            tagTextView.setTagsBackgroundStyle(R.drawable.shape_black_radius1);
            tagTextView.setTagTextSize(10);
            // A comma means several codes, and each is mapped in order; codes outside 0 to 4 are
            // dropped, so "0,4,9" yields the labels 自营 and 限量.
            if (mList.get(position).tags.contains(",")) {
                String[] tags = mList.get(position).tags.split(",");
                List<String> tagList = new ArrayList<>();
                for (String tag : tags) {
                    if (SELF.equals(tag)) {
                        tagList.add("自营");
                    } else if (MASTER.equals(tag)) {
                        tagList.add("名家");
                    } else if (BRAND.equals(tag)) {
                        tagList.add("品牌");
                    } else if (COLLECTION.equals(tag)) {
                        tagList.add("鉴别");
                    } else if (LIMIT.equals(tag)) {
                        tagList.add("限量");
                    }
                }
                tagTextView.setMultiTagAndContent(tagList, mList.get(position).name);
            } else {
                // With no comma, the whole string is one code, and an unknown code passes an empty
                // label instead of skipping it.
                String tag = "";
                if (SELF.equals(mList.get(position).tags)) {
                    tag = "自营";
                } else if (MASTER.equals(mList.get(position).tags)) {
                    tag = "名家";
                } else if (BRAND.equals(mList.get(position).tags)) {
                    tag = "品牌";
                } else if (COLLECTION.equals(mList.get(position).tags)) {
                    tag = "鉴别";
                } else if (LIMIT.equals(mList.get(position).tags)) {
                    tag = "限量";
                }
                tagTextView.setSingleTagAndContent(tag, mList.get(position).name);
            }

            tvPrice.setTypeface(mTypeface);
            tvPrice.setText("￥" + StringUtils.getPriceLongFormatString(mList.get(position).price));

            // Visibility is set in both branches because RecyclerView reuses holders, so a card
            // without an original price must hide a view that an earlier item may have shown.
            if (mList.get(position).originalPrice == null) {
                tvOldPrice.setVisibility(View.GONE);
            } else {
                tvOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setTypeface(mTypeface);
                // setFlags replaces the paint's whole flag set, so anti-aliasing is passed again
                // together with the strike-through flag.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvOldPrice.setText("￥" + StringUtils.getPriceLongFormatString(mList.get(position).originalPrice));
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            if (position - 1 >= 0) {
                // merchantType 2 opens SelfEmployedDetailActivity, and 3 or 4 open
                // MasterWorksDetailActivity, both with the uuid under goods_uuid. Any other type,
                // or position 0, starts nothing.
                if (mList.get(position - 1).merchantType == 2) {
                    Intent intent = new Intent(mContext, SelfEmployedDetailActivity.class);
                    intent.putExtra("goods_uuid", mList.get(position - 1).uuid);
                    mContext.startActivity(intent);
                } else if (mList.get(position - 1).merchantType == 3 || mList.get(position - 1).merchantType == 4) {
                    Intent intent = new Intent(mContext, MasterWorksDetailActivity.class);
                    intent.putExtra("goods_uuid", mList.get(position - 1).uuid);
                    mContext.startActivity(intent);
                }
            }
        }
    }
}
