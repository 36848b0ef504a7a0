/*
 * A ViewGroup that places its visible children in one row, each one overlapping the one before it
 * by 10dp. The measure and layout passes use the same step, so the measured width matches the
 * laid-out row.
 */
package com.garsarix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * 堆叠头像
 * Lays its children out in one row, each one overlapping the one before it.
 */
public class PileLayout extends ViewGroup {

    private static final float PILE_DP = 10f;
    private final int mPileWidth;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 10dp to pixels once, for the density of this screen.
        mPileWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PILE_DP,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Every child after the first is shortened by the overlap. For example, three 40px
            // children with a 10px overlap measure 40+30+30=100.
            width += child.getMeasuredWidth() - (count > 0 ? mPileWidth : 0);
            height = Math.max(height, child.getMeasuredHeight());
            count++;
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the result within the parent's exact or at-most limit.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // For the same three children the lefts are 0, 30 and 60. Later children are drawn
            // later in the default order, so each one covers the right edge of the one before it.
            left += child.getMeasuredWidth() - mPileWidth;
        }
    }
}
