/*
 * Builds a ViewPager gallery of poster images with one inflated page per entry. Each page is sized
 * from the screen width and opens MasterStoreActivity with the entry's merchant number when
 * tapped. Pages are plain views: instantiateItem adds and returns the view, destroyItem removes
 * it, and isViewFromObject matches them by identity.
 */
package com.garsarix.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garsarix.R;
import com.garsarix.model.MasterSortBean;
import com.garsarix.ui.store.activity.MasterStoreActivity;
import com.garsarix.utils.UIUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class MasterPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<MasterSortBean.Data.DataDTO> mList;

    public MasterPagerAdapter(Context context, List<MasterSortBean.Data.DataDTO> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflating with a null root means the page is added to the container explicitly further
        // down.
        View view = View.inflate(container.getContext(), R.layout.item_master_gallery, null);
        ImageView ivCover = view.findViewById(R.id.iv_cover);
        // Cover width is the screen width less dip2px(96); height scales it by
        // dip2px(472)/dip2px(279), multiplying before the integer division to keep precision, e.g.
        // width 792 with values 1416 and 837 gives 1121472 / 837 = 1339.
        int ivWidth = UIUtil.getScreenWidthPixels(mContext) - UIUtil.dip2px(mContext, 96);
        ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
        layoutParams.width = ivWidth;
        layoutParams.height = ivWidth * UIUtil.dip2px(mContext, 472) / UIUtil.dip2px(mContext, 279);
        ivCover.setLayoutParams(layoutParams);
        Glide.with(mContext)
                .load(mList.get(position).posterPic)
                .into(ivCover);
        // The lambda captures this page's position, so each page opens its own merchant.
        ivCover.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MasterStoreActivity.class);
            intent.putExtra("key_merchant_id", mList.get(position).merchantNo);
            mContext.startActivity(intent);
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
