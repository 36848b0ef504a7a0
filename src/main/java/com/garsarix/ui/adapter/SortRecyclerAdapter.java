/*
 * Single-choice list of strings: each row shows one string, and the row at mCheckedPosition gets
 * the selection line, a white background and red text. Tapping a row stores its position, rebinds
 * every row so the old highlight clears, then reports the position to the optional listener. Row
 * creation, click wiring and the header offset come from BaseRecyclerAdapter.
 */
package com.garsarix.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Top-level category titles of the category dialog; the tapped title is highlighted and reported
 * by position.
 */
public class SortRecyclerAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    /**
     * Held as given, not copied; a null list shows no rows.
     */
    private List<String> mList;
    /**
     * Starts at 0, matching the first page the dialog shows.
     */
    private int mCheckedPosition;
    private OnClickItemListener mListener;

    public SortRecyclerAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        mListener = listener;
    }

    @Override
    protected int getDataCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent but not attached, so the item gets the parent's layout params while
        // RecyclerView does the attaching.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sort_list, parent, false);
        return new SortViewHolder(view);
    }

    /**
     * Inner class, so it reads the adapter's mList and mCheckedPosition directly.
     */
    class SortViewHolder extends BaseViewHolder {

        private TextView tvSort;
        private View lineSelect;

        public SortViewHolder(View itemView) {
            super(itemView);
            tvSort = itemView.findViewById(R.id.tv_sort);
            lineSelect = itemView.findViewById(R.id.line_select);
        }

        @Override
        public void onBindViewHolder(int position) {
            tvSort.setText(mList.get(position));
            // Both branches set the line, background and text colour because holders are reused;
            // otherwise a recycled highlighted row would keep its highlight.
            if (position == mCheckedPosition) {
                lineSelect.setVisibility(View.VISIBLE);
                itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvSort.setTextColor(Color.parseColor("#AA1612"));
            } else {
                // INVISIBLE keeps the line's space, so the text does not shift between states.
                lineSelect.setVisibility(View.INVISIBLE);
                itemView.setBackgroundColor(Color.parseColor("#F7F7F7"));
                tvSort.setTextColor(Color.parseColor("#666666"));
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            // position is the adapter position passed by BaseRecyclerAdapter; it equals the bound
            // data position only while no header views are added.
            mCheckedPosition = position;
            // Rebinds every row so the previously checked row loses its highlight.
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.onClickItem(position);
            }
        }
    }

    public interface OnClickItemListener {
        void onClickItem(int position);
    }
}
