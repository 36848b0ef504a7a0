/*
 * Shows self-operated categories as RecyclerView rows: each row loads the entry's icon into an
 * ImageView through Glide and shows its name, and a tap opens SelfEmployedListActivity with that
 * entry's name and id as extras. Counting, view creation and binding go through the
 * BaseRecyclerAdapter hooks, and every row reads from the one list the adapter holds.
 */
package com.garsarix.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.model.ListCategoryBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.main.activity.SelfEmployedListActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeSelfAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<ListCategoryBean.Data> mList;

    public HomeSelfAdapter(Context context, List<ListCategoryBean.Data> list) {
        // The list reference is stored as given, so later changes the caller makes to it appear on
        // the next count or bind.
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected int getDataCount() {
        // A null list counts as zero rows, so the adapter can exist before data arrives.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_home_self, parent, false);
        return new HomeSelfViewHolder(view);
    }

    class HomeSelfViewHolder extends BaseViewHolder {
        private ImageView ivCover;
        private TextView tvName;

        public HomeSelfViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void onBindViewHolder(int position) {
            Glide.with(mContext)
                    .load(mList.get(position).icon)
                    .into(ivCover);
            tvName.setText(mList.get(position).name);
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            // Both extras come from the tapped entry, and the list screen must read them under
            // these exact keys.
            Intent intent = new Intent(mContext, SelfEmployedListActivity.class);
            intent.putExtra("category_name", mList.get(position).name);
            intent.putExtra("category_id", mList.get(position).id);
            mContext.startActivity(intent);
        }
    }
}
