package com.garsarix.ui.main.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.model.RightBean;

import java.util.List;

/**
 * Sticky group title over the category grid: draws the title of the first visible row's group at
 * the top, pushed up by the next group's rows. When the group at the top changes by scrolling, the
 * listener gets the group's index with isClick false.
 */
public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Tag of the group shown at the top. Static so the category list can set it when a tap moves
     * the grid, which then reports no change back.
     */
    private static String currentTag = "0";

    private List<RightBean> mDatas;
    private CheckListener mCheckListener;
    private final int mTitleHeight;
    private final int mPaddingLeft;
    private final Paint mBackgroundPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ItemHeaderDecoration(Context context, List<RightBean> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = (int) (40 * density);
        mPaddingLeft = (int) (12 * density);
        mBackgroundPaint.setColor(Color.parseColor("#F7F7F7"));
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    public static void setCurrentTag(String tag) {
        currentTag = tag;
    }

    public void setCheckListener(CheckListener checkListener) {
        mCheckListener = checkListener;
    }

    public void setData(List<RightBean> datas) {
        mDatas = datas;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDatas == null || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(pos);
        if (pos < 0 || pos >= mDatas.size() || holder == null) {
            return;
        }
        String tag = mDatas.get(pos).getTag();
        View child = holder.itemView;
        // When the last row of a group is leaving, the title slides up with it.
        int offset = 0;
        if (pos + 1 < mDatas.size() && !TextUtils.equals(tag, mDatas.get(pos + 1).getTag())
                && child.getBottom() < mTitleHeight) {
            offset = child.getBottom() - mTitleHeight;
        }
        c.save();
        c.translate(0, offset);
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(),
                parent.getPaddingTop() + mTitleHeight, mBackgroundPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float baseline = parent.getPaddingTop() + (mTitleHeight - metrics.bottom - metrics.top) / 2;
        String title = mDatas.get(pos).getTitleName();
        c.drawText(title == null ? "" : title, parent.getPaddingLeft() + mPaddingLeft, baseline, mTextPaint);
        c.restore();

        if (!TextUtils.equals(tag, currentTag)) {
            currentTag = tag;
            if (mCheckListener != null && tag != null) {
                mCheckListener.check(Integer.parseInt(tag), false);
            }
        }
    }
}
