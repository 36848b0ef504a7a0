/*
 * Lists service entries by inflating item_indemnity for each row and filling a title and a
 * description from the matching ServiceIdsBean. The row count comes from the list, and the holder
 * reads the adapter's list directly when binding.
 */
package com.garsarix.ui.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.ServiceIdsBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;

import java.util.List;

public class IndemnityAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<ServiceIdsBean> mList;

    public IndemnityAdapter(Context mContext, List<ServiceIdsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected int getDataCount() {
        // A null list counts as empty, so no rows are bound.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated unattached; the parent only supplies its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_indemnity, parent, false);
        return new IndemnityViewHolder(view);
    }

    class IndemnityViewHolder extends BaseViewHolder {
        private TextView tvTitle;
        private TextView tvContent;

        public IndemnityViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void onBindViewHolder(int position) {
            // The row index passed in is used directly as the list index, so position 0 shows the
            // first entry's name and desc.
            tvTitle.setText(mList.get(position).name);
            tvContent.setText(mList.get(position).desc);
        }
    }
}
