/*
 * Adapter for a list of category names where exactly one position, checkedPosition, is drawn as
 * selected. RvAdapter supplies the row layout through getLayoutId and the holder through
 * getHolder. It then passes each string and its position to bindHolder, which compares the
 * position with checkedPosition to choose the look.
 */
package com.garsarix.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.garsarix.R;

import java.util.List;

/**
 * 商品分类
 */
public class SortAdapter extends RvAdapter<String> {

    /**
     * Starts at 0, so the first row shows as selected until setCheckedPosition is called.
     */
    private int checkedPosition;

    public void setCheckedPosition(int position) {
        this.checkedPosition = position;

        // Every row is rebound so the previous selection is redrawn as unselected, not only the
        // new one.
        notifyDataSetChanged();
    }

    public SortAdapter(Context context, List<String> list, RvListener listener) {
        super(context, list, listener);
    }

    @Override
    protected RvHolder getHolder(View v, int viewType) {
        return new SortHolder(v, viewType,listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_sort_list;
    }

    private class SortHolder extends RvHolder<String> {
        private TextView tvName;
        private View mLineSelect;
        private View mView;

        SortHolder(View itemView, int viewType, RvListener listener) {
            super(itemView, viewType, listener);
            mView = itemView;
            tvName = itemView.findViewById(R.id.tv_sort);
            mLineSelect = itemView.findViewById(R.id.line_select);
        }

        @Override
        public void bindHolder(String s, int position) {
            tvName.setText(s);

            if (position == checkedPosition) {
                mLineSelect.setVisibility(View.VISIBLE);
                mView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvName.setTextColor(Color.parseColor("#AA1612"));
            } else {
                // INVISIBLE rather than GONE keeps the line's space, so rows do not shift when the
                // selection moves.
                mLineSelect.setVisibility(View.INVISIBLE);
                mView.setBackgroundColor(Color.parseColor("#F7F7F7"));
                tvName.setTextColor(Color.parseColor("#666666"));
            }

        }
    }

}
