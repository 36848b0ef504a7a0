package com.garsarix.ui.adapter.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a {@link BaseRecyclerAdapter}. The adapter binds it with the index into its data
 * and routes taps on the row to {@link #onItemClick} and {@link #onItemLongClick}.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * position is the index into the adapter's data; header rows are not counted.
     */
    public abstract void onBindViewHolder(int position);

    /**
     * position is the adapter position, header rows counted: with one header the first data row
     * is 1.
     */
    public void onItemClick(View view, int position) {
    }

    /**
     * Same position as {@link #onItemClick}. A long press is consumed, so no tap follows it.
     */
    public void onItemLongClick(View view, int position) {
    }
}
