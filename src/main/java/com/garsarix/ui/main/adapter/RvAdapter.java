/*
 * A generic RecyclerView adapter base. Subclasses supply a layout id per view type and a holder
 * built from the inflated view. Each bind hands the list element and its position to the holder's
 * bindHolder. The context, list and click listener from the constructor are kept as given and
 * exposed to subclasses, which can pass the listener on to their RvHolder.
 */
package com.garsarix.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用的RecyclerView适配器基类
 *
 * @param <T>
 */
public abstract class RvAdapter<T> extends RecyclerView.Adapter<RvHolder> {

    protected Context mContext;
    private RecyclerView mRecyclerView;
    protected RvListener listener;
    protected LayoutInflater mInflater;
    protected List<T> list;

    public RvAdapter(Context context, List<T> list, RvListener listener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.listener = listener;
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract RvHolder getHolder(View view, int viewType);

    @Override
    public RvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so layout params resolve, but with attach set to false, because
        // RecyclerView attaches the view itself.
        return getHolder(mInflater.inflate(getLayoutId(viewType), parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(RvHolder holder, int position) {
        holder.bindHolder(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since size() is called on it directly.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 0 unless a subclass overrides this, so getLayoutId and
        // getHolder receive 0 by default.
        return 0;
    }


}
