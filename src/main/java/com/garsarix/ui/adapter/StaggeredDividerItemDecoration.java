package com.garsarix.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Gaps of spacing dp around and between the columns of a StaggeredGridLayoutManager with spanCount
 * columns. The column is read from the item's span index, which the layout may reassign, so
 * callers invalidate span assignments while scrolling. Full-span items get no offset.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;

    public StaggeredDividerItemDecoration(Context context, int spacing, int spanCount) {
        this.spacing = (int) (spacing * context.getResources().getDisplayMetrics().density + 0.5f);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        if (position < 0 || lp.isFullSpan()) {
            return;
        }
        int column = lp.getSpanIndex();
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
