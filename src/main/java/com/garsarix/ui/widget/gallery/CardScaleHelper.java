/*
 * Makes a horizontal RecyclerView act as a card gallery. A PagerSnapHelper settles one card in the
 * middle, and on each scroll every visible card is scaled by its distance from the centre. When
 * scrolling stops, the snapped card's position is reported if it differs from the last known one.
 * setCurrentItemPos, called before attachToRecyclerView, chooses the card shown first.
 */
package com.garsarix.ui.widget.gallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向卡片画廊：卡片停在中间，两侧卡片缩小；停稳后回调当前卡片的位置
 */
public class CardScaleHelper {

    /**
     * A card whose centre is a full card width or more from the list's centre is drawn at 85%
     * size.
     */
    private static final float SIDE_SCALE = 0.85f;

    private RecyclerView mRecyclerView;
    /**
     * Used both as the card to scroll to on attach and as the last reported position, so the
     * listener fires only on a real change.
     */
    private int mCurrentItemPos;
    private OnScrollCurrentItemListener mListener;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();

    public interface OnScrollCurrentItemListener {
        void onScrollCurrentItem(int currentPos);
    }

    public void setCurrentItemPos(int currentItemPos) {
        mCurrentItemPos = currentItemPos;
    }

    public void setOnScrollCurrentItemListener(OnScrollCurrentItemListener listener) {
        mListener = listener;
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        // Attaching the same list twice returns at once, so scroll listeners are not added twice.
        if (mRecyclerView == recyclerView) {
            return;
        }
        mRecyclerView = recyclerView;
        // A helper attached before (a new list page) leaves its snap helper on the list.
        recyclerView.setOnFlingListener(null);
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when the list already
        // has a fling listener, which is why it is cleared just before this call.
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                scaleCards();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // findSnapView returns the child closest to the list's centre, which is the card
                // that just settled.
                View snapView = mSnapHelper.findSnapView(rv.getLayoutManager());
                if (snapView == null) {
                    return;
                }
                int pos = rv.getChildAdapterPosition(snapView);
                // NO_POSITION appears when the snapped view is no longer bound to an adapter item;
                // such a view is ignored.
                if (pos != RecyclerView.NO_POSITION && pos != mCurrentItemPos) {
                    mCurrentItemPos = pos;
                    if (mListener != null) {
                        mListener.onScrollCurrentItem(pos);
                    }
                }
            }
        });
        // Posted so that the list and its first child have been laid out and have real widths.
        recyclerView.post(() -> {
            View child = recyclerView.getChildAt(0);
            // Only the first child is measured, and every card is assumed to share its width.
            // Example: a list 1080 px wide with an 840 px card gives 120 px of padding on each
            // side.
            if (child != null && child.getWidth() < recyclerView.getWidth()) {
                // Side padding lets the first and last cards stop in the middle too.
                int side = (recyclerView.getWidth() - child.getWidth()) / 2;
                // With clipToPadding off, neighbouring cards still draw inside the padding and
                // stay visible at the sides.
                recyclerView.setClipToPadding(false);
                recyclerView.setPadding(side, recyclerView.getPaddingTop(), side, recyclerView.getPaddingBottom());
            }
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            // Offset 0 places the card's left edge at the padding edge, which after the padding
            // above means the card sits in the centre.
            if (lm instanceof LinearLayoutManager) {
                ((LinearLayoutManager) lm).scrollToPositionWithOffset(mCurrentItemPos, 0);
            }
            // Posted again so that scaling runs after the scroll has laid out the children;
            // otherwise the cards would stay unscaled until the first drag.
            recyclerView.post(this::scaleCards);
        });
    }

    private void scaleCards() {
        // Skipped before the first layout, when the list's width is still 0.
        if (mRecyclerView == null || mRecyclerView.getWidth() == 0) {
            return;
        }
        float center = mRecyclerView.getWidth() / 2f;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // fraction is the distance from the centre in card widths, capped at 1. Math.max(1, …)
            // avoids dividing by a zero width. Example: a card 840 px wide, 420 px off centre,
            // gives 0.5, so scale = 1 − 0.15 × 0.5 = 0.925.
            float fraction = Math.min(1f, Math.abs(childCenter - center) / Math.max(1, child.getWidth()));
            float scale = 1f - (1f - SIDE_SCALE) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
