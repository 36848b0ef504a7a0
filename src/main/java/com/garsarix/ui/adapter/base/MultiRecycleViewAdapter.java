package com.garsarix.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose rows are inflated from {@link #getItemLayoutId(int)} and bound in
 * {@link #onBind}. Header views come before the data and take a whole row in grids; footer views
 * come after it as ordinary cells.
 */
public abstract class MultiRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types of header i and footer i. A data row's view type is its layout id.
     */
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;

    protected Context mContext;
    protected List<T> mData;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public MultiRecycleViewAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Layout of the data row at position (an index into the data).
     */
    public abstract int getItemLayoutId(int position);

    /**
     * position is an index into the data and item the element there.
     */
    public abstract void onBind(BaseRecyclerViewHolder holder, int position, Object item);

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * A tap on a data row reports its index into the data. A row whose onBind sets its own click
     * listener replaces this one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        notifyDataSetChanged();
    }

    private int getDataCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + getDataCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            return TYPE_HEADER + position;
        }
        int index = position - mHeaderViews.size();
        if (index >= getDataCount()) {
            return TYPE_FOOTER + index - getDataCount();
        }
        return getItemLayoutId(index);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View fixedView = null;
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaderViews.size()) {
            fixedView = mHeaderViews.get(viewType - TYPE_HEADER);
        } else if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFooterViews.size()) {
            fixedView = mFooterViews.get(viewType - TYPE_FOOTER);
        }
        if (fixedView != null) {
            // The same view object comes back each time, so its holder is never pooled.
            BaseRecyclerViewHolder holder = new BaseRecyclerViewHolder(fixedView);
            holder.setIsRecyclable(false);
            return holder;
        }
        return new BaseRecyclerViewHolder(LayoutInflater.from(mContext).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int index = position - mHeaderViews.size();
        if (index < 0 || index >= getDataCount()) {
            return;
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, index));
        }
        onBind((BaseRecyclerViewHolder) holder, index, mData.get(index));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position < mHeaderViews.size() ? grid.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        int type = holder.getItemViewType();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams
                && type >= TYPE_HEADER && type < TYPE_HEADER + mHeaderViews.size()) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
