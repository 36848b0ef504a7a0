/*
 * Sets up an ItemTouchHelper so RecyclerView rows can be dragged up, down, left or right but not
 * swiped. getMovementFlags returns those four drag directions with zero swipe flags, onMove
 * accepts every proposed move by returning true, and onSwiped does nothing.
 */
package com.garsarix.ui.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.ui.adapter.base.MultiRecycleViewAdapter;

public class ItemDragCallback extends ItemTouchHelper.Callback {


    private boolean mEdit;
    private MultiRecycleViewAdapter mAdapter;

    public ItemDragCallback(MultiRecycleViewAdapter adapter) {

        mAdapter = adapter;


    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        MultiRecycleViewAdapter adapter = (MultiRecycleViewAdapter) recyclerView.getAdapter();
        int position = viewHolder.getLayoutPosition();

        // Swipe flags of 0 turn off swiping.
        return makeMovementFlags(
               ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // These are the adapter positions of the dragged row and the row it is over, so dragging
        // the third item onto the first gives 2 and 0.
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        int layoutPositionFrom = viewHolder.getLayoutPosition();


        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
