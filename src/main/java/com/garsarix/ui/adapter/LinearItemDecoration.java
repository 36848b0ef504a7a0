/*
 * Adds fixed pixel insets around RecyclerView items. Only the item at adapter position 0 gets a
 * left inset of margin, every item gets a right inset of right, and top and bottom are zero.
 */
package com.garsarix.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private int top;
    private int bottom;
    private int left;
    private int right;
    private int margin;

    public LinearItemDecoration(int top, int bottom, int left, int right, int margin) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // With margin 16 and right 8, the first item gets 16 left and 8 right, and each later item
        // gets 0 left and 8 right.
        if (position == 0) {
            outRect.left = margin;
        } else {
            outRect.left = 0;
        }
        outRect.top = 0;
        outRect.bottom = 0;
        outRect.right = right;
    }
}
