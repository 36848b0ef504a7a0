/*
 * Insets items of a GridLayoutManager list by a spacing given in dp and converted to pixels once
 * in the constructor. getItemOffsets picks one of three layouts. When mType is 1, every side gets
 * the full spacing. When isHeader is set, position 0 gets no inset. Otherwise an item gets half
 * the spacing on top, left and right and the full spacing below. The first constructor sets only
 * mType and the second sets only isHeader, which leaves mType at 0.
 */
package com.garsarix.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NiceGridDividerDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    private int spacing;
    private int spanCount;
    private int mType =0;
    private boolean isHeader;

    public NiceGridDividerDecoration(Context context, int dp, int spanCount, int mType) {
        this.context = context;
        this.spacing = dip2px(dp, context);
        this.spanCount = spanCount;
        this.mType = mType;
    }

    public NiceGridDividerDecoration(Context context, int spacing, int spanCount, boolean isHeader) {
        this.context = context;
        this.spacing = dip2px(spacing, context);
        this.spanCount = spanCount;
        this.isHeader = isHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos;
        pos = parent.getChildAdapterPosition(view);

            // The view must carry GridLayoutManager.LayoutParams, or this cast throws
            // ClassCastException.
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int column = lp.getSpanIndex();

            // Take 4 dp at density 2, which gives 8 px. With mType 1 each side gets 8, so
            // neighbours end up 16 px apart. In the default case an item gets 4 left and right, 4
            // on top and 8 below, so neighbours are 8 px apart side by side.
            if (mType ==1){
                column++;
                outRect.top = spacing;
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.bottom = spacing;
            }else if(isHeader){
                if (pos == 0) {
                    outRect.left = 0;
                    outRect.top = 0;
                    outRect.right = 0;
                    outRect.bottom = 0;
                } else {
                    column++;
                    outRect.top = spacing / 2;
                    outRect.left = spacing / 2;
                    outRect.right = spacing / 2;
                    outRect.bottom = spacing ; // 分割线占两份
                }
            }else{
                column++;
                outRect.top = spacing / 2;
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
                outRect.bottom = spacing ; // 分割线占两份
            }

    }

    public int dip2px(float dpValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
