/*
 * Wraps children onto lines. onMeasure places every child and stores its rectangle in
 * mChildBounds, and onLayout only applies those rectangles, so layout relies on the latest
 * measure. With the limit on, measuring stops placing children once a child would need a line past
 * the limit, and mOverFlow records that. The limit and line count come from XML, and setLimit
 * switches the limit and requests a new measure.
 */
package com.garsarix.widget.flow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.garsarix.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 * Lays its children out left to right and wraps them onto new lines. When limited, only the first
 * lines show and the children after them are left out (isOverFlow then reports true).
 */
public class FlowLayout extends ViewGroup {

    private boolean mLimit;
    private final int mLimitLineCount;
    private boolean mOverFlow;
    /** Bounds of each child from the last measure, null for a child left out. */
    private final List<Rect> mChildBounds = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        mLimit = a.getBoolean(R.styleable.TagFlowLayout_is_limit, false);
        // When the XML gives no count, the limit is three lines.
        mLimitLineCount = a.getInt(R.styleable.TagFlowLayout_limit_line_count, 3);
        a.recycle();
    }

    public boolean isLimit() {
        return mLimit;
    }

    public void setLimit(boolean limit) {
        mLimit = limit;
        requestLayout();
    }

    /**
     * This holds the result of the latest measure pass.
     */
    public boolean isOverFlow() {
        return mOverFlow;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an unspecified width there is no wrapping, and all children stay on one line.
        int maxLineWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int lineTop = getPaddingTop();
        int lines = 1;
        int width = 0;
        mOverFlow = false;
        mChildBounds.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A null keeps the list index aligned with the child index. Once a child overflows,
            // every later child is left out too.
            if (child.getVisibility() == GONE || mOverFlow) {
                mChildBounds.add(null);
                continue;
            }
            // Each child is measured against the full width with nothing used yet, and lines are
            // worked out afterwards.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child always goes on an empty line, even if it is wider than the line. For
            // example, with 300px lines and three 120px children, the third child (240+120=360)
            // starts a new line.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                // For example, with a limit of 3 and three lines already used, the child that
                // would open a fourth line is left out instead.
                if (mLimit && lines >= mLimitLineCount) {
                    mOverFlow = true;
                    mChildBounds.add(null);
                    continue;
                }
                lines++;
                // The next line starts below the tallest child of the line just finished.
                lineTop += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + lineWidth + lp.leftMargin;
            int top = lineTop + lp.topMargin;
            // The stored rectangle is the child itself; its margins are already in left and top.
            mChildBounds.add(new Rect(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight()));
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            width = Math.max(width, lineWidth);
        }
        // The height is the top of the last line plus that line's tallest child plus the bottom
        // padding. The width is the widest line plus the side padding.
        int height = lineTop + lineHeight + getPaddingBottom();
        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Children added after the last measure have no bounds and are treated as left out.
            Rect bounds = i < mChildBounds.size() ? mChildBounds.get(i) : null;
            if (bounds == null) {
                // A left-out child gets zero size so it draws nothing.
                getChildAt(i).layout(0, 0, 0, 0);
            } else {
                getChildAt(i).layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
            }
        }
    }

    /**
     * These overrides give every child MarginLayoutParams, so the cast in onMeasure holds.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Any other params fail this check when added, and the ViewGroup converts them with
        // generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
