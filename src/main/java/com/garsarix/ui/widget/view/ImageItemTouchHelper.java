package com.garsarix.ui.widget.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.ui.adapter.base.BaseImageAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Lets the user reorder the images of an upload grid by long-press dragging. Only image cells
 * move, and only among themselves; the upload tiles after them stay put.
 */
public class ImageItemTouchHelper {

    public static void initItemTouchHelper(RecyclerView recyclerView, BaseImageAdapter adapter, List<String> images) {
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getAdapterPosition() >= images.size()) {
                    return 0;
                }
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                if (from < 0 || to < 0 || from >= images.size() || to >= images.size()) {
                    return false;
                }
                Collections.swap(images, from, to);
                adapter.notifyItemMoved(from, to);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Rows keep the positions they were bound with (their delete taps use them), so
                // they are bound again once the drag ends.
                adapter.notifyDataSetChanged();
            }
        });
        helper.attachToRecyclerView(recyclerView);
    }
}
