/*
 * Lists gift entries by inflating item_master_gift for each row and filling a title and a
 * description from the matching MasterGiftIdsBean. BaseRecyclerAdapter gets the row count from
 * getDataCount and binds each row through the inner holder, which reads the adapter's list
 * directly.
 */
package com.garsarix.ui.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.MasterGiftIdsBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;

import java.util.List;

public class MasterGiftAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<MasterGiftIdsBean> mList;

    public MasterGiftAdapter(Context mContext, List<MasterGiftIdsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected int getDataCount() {
        // A null list counts as empty, so no rows are created.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // Inflated unattached, with the parent supplying its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_master_gift, parent, false);
        return new MasterGiftViewHolder(view);
    }


    /**
     * Inner (non-static) class, so binding sees the adapter's current list and context.
     */
    class MasterGiftViewHolder extends BaseViewHolder {
        private ImageView ivGift;
        private TextView tvTitle;
        private TextView tvContent;

        public MasterGiftViewHolder(View itemView) {
            super(itemView);
            ivGift = itemView.findViewById(R.id.iv_gift);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void onBindViewHolder(int position) {
            // The position passed in is used directly as the list index, so position 0 shows the
            // first gift's name and desc.
            tvTitle.setText(mList.get(position).name);
            tvContent.setText(mList.get(position).desc);
        }
    }
}
