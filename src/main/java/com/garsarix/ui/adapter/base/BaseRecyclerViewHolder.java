package com.garsarix.ui.adapter.base;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a {@link MultiRecycleViewAdapter}; looks views up by id, typed by the caller.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Like {@link #findViewById(int)}, but each view is searched for once and then kept.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }

    public <T extends View> T findViewById(int id) {
        return itemView.findViewById(id);
    }
}
