/*
 * An abstract holder that routes a click on the whole item view to the RvListener it is given,
 * passing the item view's id and the holder's adapter position. Subclasses fill the views in
 * bindHolder.
 */
package com.garsarix.ui.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RvHolder<T> extends RecyclerView.ViewHolder {

    protected RvListener mListener;

    public RvHolder(View itemView, int viewType, final RvListener listener) {
        super(itemView);
        mListener = listener;

        // The listener must be non-null, because the click handler calls it without a check.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //这里需要的是适配器的位置，而不是ViewHolder的位置
                mListener.onItemClick(view.getId(),getAdapterPosition());
            }
        });
    }

    public abstract void bindHolder(T value, int position);
}
