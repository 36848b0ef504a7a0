/*
 * Lays out rows as headers, then getDataCount data rows, then footers, and maps between adapter
 * and data positions. Each header and footer gets its own view type, so onCreateViewHolder can
 * find its view. Data rows all use type 0 and go to the subclass, where click listeners are wired
 * once per holder and forwarded with the adapter position. In grids, a wrapped SpanSizeLookup or
 * the staggered full-span flag makes headers and footers fill a row.
 */
package com.garsarix.ui.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with header views before and footer views after the data rows. Subclasses give the
 * data count and the row holders; headers and footers take a whole row in grids.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * View types of header i and footer i; data rows use type 0.
     */
    private static final int TYPE_HEADER = 100000;
    /**
     * Header i gets 100000 + i and footer i gets 200000 + i; the two ranges stay apart only while
     * there are fewer than 100000 headers.
     */
    private static final int TYPE_FOOTER = 200000;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();

    protected abstract int getDataCount();

    protected abstract BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType);

    /**
     * Full refresh, since every data and footer position shifts by one.
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        notifyDataSetChanged();
    }

    /**
     * With 2 headers and 5 data rows, positions 0 and 1 are headers, 2 to 6 are data, and 7 onward
     * are footers.
     */
    private boolean isHeaderOrFooter(int position) {
        return position < mHeaderViews.size() || position >= mHeaderViews.size() + getDataCount();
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
        // In the same example, position 8 gives 8 - 2 - 5 = 1, so its type is 200001.
        int footer = position - mHeaderViews.size() - getDataCount();
        if (footer >= 0) {
            return TYPE_FOOTER + footer;
        }
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer check comes first because footer types also exceed TYPE_HEADER.
        if (viewType >= TYPE_FOOTER) {
            return new FixedViewHolder(mFooterViews.get(viewType - TYPE_FOOTER));
        }
        if (viewType >= TYPE_HEADER) {
            return new FixedViewHolder(mHeaderViews.get(viewType - TYPE_HEADER));
        }
        BaseViewHolder holder = onCreateNormalViewHolder(parent, viewType);
        // Position is read at click time, not bind time, so rows moved since binding report their
        // current place. NO_POSITION, as during removal, is skipped. The value passed is the
        // adapter position, headers included.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                holder.onItemClick(v, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                holder.onItemLongClick(v, position);
            }
            // Always consumes the long press, so no click follows it.
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (!isHeaderOrFooter(position)) {
            // Passes the data index: adapter position 3 with 2 headers becomes 1.
            holder.onBindViewHolder(position - mHeaderViews.size());
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Runs when the adapter is set, so the layout manager must already be on the RecyclerView.
        // The previous lookup still sizes data rows, while headers and footers take the full span
        // count.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHeaderOrFooter(position) ? grid.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so full span is set on each header or footer as it
        // attaches.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams && holder instanceof FixedViewHolder) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    /**
     * Holder of a header or footer view. The same view object comes back each time, so the holder
     * is never put in the recycled pool.
     */
    private static class FixedViewHolder extends BaseViewHolder {

        FixedViewHolder(View itemView) {
            super(itemView);
            setIsRecyclable(false);
        }

        @Override
        public void onBindViewHolder(int position) {
        }
    }
}
