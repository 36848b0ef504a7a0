/*
 * Spaces out items laid out by a StaggeredGridLayoutManager, with the spacing given in dp and
 * turned into pixels once in the constructor. The item at adapter position 0 gets no inset, and
 * every other item gets half the spacing on top, left and right and the full spacing below.
 */
package com.garsarix.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class NiceDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    private int spacing;
    private int spanCount;
    private boolean isHeader;

    public NiceDividerItemDecoration(Context context, int spacing, int spanCount) {
        this.context = context;
        this.spacing = dip2px(spacing, context);
        this.spanCount = spanCount;
    }

    public NiceDividerItemDecoration(Context context, int spacing, int spanCount, boolean isHeader) {
        this.context = context;
        this.spacing = dip2px(spacing, context);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos;
        pos = parent.getChildAdapterPosition(view);

            // The view must carry StaggeredGridLayoutManager.LayoutParams, or this cast throws
            // ClassCastException.
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int column = lp.getSpanIndex();

            if (pos == 0) {
                outRect.left = 0;
                outRect.top = 0;
                outRect.right = 0;
                outRect.bottom = 0;
            } else {
                // The halves on facing sides add up, so with spacing 10 px two items side by side
                // are 5 + 5 = 10 px apart.
                outRect.top = spacing / 2;
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
                outRect.bottom = spacing ;
            }
    }

    /**
     * Rounds dp times screen density to the nearest pixel by adding 0.5 before truncating, so 5 dp
     * at density 1.5 is 7.5 + 0.5 = 8 px.
     */
    public int dip2px(float dpValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
