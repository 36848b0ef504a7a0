/*
 * Draws list dividers in two steps: getItemOffsets reserves dividerHeight px after every item, and
 * onDraw paints a filled rectangle into exactly that reserved strip for each attached child. The
 * orientation given to the constructor drives both steps, and the paint colour is resolved once
 * there.
 */
package com.garsarix.ui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of dividerHeight px in the colour resource dividerColor after each item of a
 * LinearLayoutManager list: below the items of a vertical list, right of those of a horizontal
 * one.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private int orientation;
    private int dividerHeight;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        // dividerColor is a colour resource ID, resolved once with ContextCompat.
        paint.setColor(ContextCompat.getColor(context, dividerColor));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only LinearLayoutManager.VERTICAL counts as vertical; any other value takes the
        // horizontal branch.
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Applies to every item, the last one included.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn, and onDraw runs before the items are drawn, so
        // dividers sit beneath them.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The reserved strip begins after the bottom margin: a child with bottom 200,
                // margin 8 and dividerHeight 2 gets a rectangle from y 208 to 210.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + dividerHeight, paint);
            } else {
                // Same as the vertical case, turned sideways: the strip starts at the right edge
                // plus the right margin.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
