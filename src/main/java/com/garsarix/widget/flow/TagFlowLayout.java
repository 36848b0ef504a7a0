/*
 * Fills the flow layout with one view per adapter item and keeps one selected position. setAdapter
 * and each notifyDataChanged call rebuild every child through changeAdapter, which restores the
 * selection if it is still in range. onTagClicked moves the selection between child views using
 * their positions and then reports the click.
 */
package com.garsarix.widget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签流式布局
 * Shows one child per item of its TagAdapter. A click selects that tag (view selected state and
 * the adapter's onSelected/unSelected) and is then reported to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    /**
     * A value of -1 means no tag is selected.
     */
    private int mSelectedPosition = -1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        // A new adapter starts with no selection.
        mSelectedPosition = -1;
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // All tag views are dropped and created again from the adapter, so any state held in the
        // old views is lost.
        removeAllViews();
        int count = mTagAdapter.getCount();
        // A selection past the new end is dropped. For example, with position 5 selected and 3
        // items left, nothing is selected.
        if (mSelectedPosition >= count) {
            mSelectedPosition = -1;
        }
        for (int i = 0; i < count; i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            final int position = i;
            tagView.setOnClickListener(v -> onTagClicked(v, position));
            tagView.setSelected(i == mSelectedPosition);
            addView(tagView);
            // The rebuilt view of the selected item gets onSelected again, so the adapter can
            // restyle it.
            if (i == mSelectedPosition) {
                mTagAdapter.onSelected(i, tagView);
            }
        }
    }

    private void onTagClicked(View view, int position) {
        // Clicking the tag that is already selected does not clear it, but the click is still
        // reported below.
        if (position != mSelectedPosition) {
            if (mSelectedPosition >= 0) {
                // getChildAt(position) finds the old tag because changeAdapter adds exactly one
                // child per item, in order.
                View old = getChildAt(mSelectedPosition);
                old.setSelected(false);
                mTagAdapter.unSelected(mSelectedPosition, old);
            }
            mSelectedPosition = position;
            view.setSelected(true);
            mTagAdapter.onSelected(position, view);
        }
        // The listener hears about every click, after the selection has been updated.
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(view, position, this);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }
}
