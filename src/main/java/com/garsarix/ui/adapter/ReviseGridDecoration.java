package com.garsarix.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of spacing px around and between the cells of a GridLayoutManager with spanCount columns.
 * With hasHeader, position 0 is a full-width header that gets no offset.
 */
public class ReviseGridDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean hasHeader;

    public ReviseGridDecoration(Context context, int spanCount, int spacing, boolean hasHeader) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.hasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0 || (hasHeader && position == 0)) {
            return;
        }
        int index = hasHeader ? position - 1 : position;
        int column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        // Outer edges and the gaps between columns all come out at spacing: with 2 columns the
        // left cell gets spacing / spacing/2 and the right one spacing/2 / spacing.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        if (index < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
