/*
 * Shows a list of master entries as cover images loaded with Glide from landingPic, and opens
 * MasterViewPagerActivity for the tapped entry. The list given to the constructor replaces the
 * empty default, so the caller's list is the one read on bind and on click.
 */
package com.garsarix.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garsarix.R;
import com.garsarix.model.MasterSortBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.main.activity.MasterViewPagerActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HomeMasterAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<MasterSortBean.Data.DataDTO> mList = new ArrayList<>();

    public HomeMasterAdapter(Context context, List<MasterSortBean.Data.DataDTO> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected int getDataCount() {
        // A null list counts as empty, so the base adapter shows no data rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_master, parent, false);
        return new HomeMaterViewHolder(view);
    }

    class HomeMaterViewHolder extends BaseViewHolder {

        private ImageView ivCover;


        public HomeMaterViewHolder(View itemView) {
            super(itemView);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
        }

        @Override
        public void onBindViewHolder(int position) {
            Glide.with(mContext).load(mList.get(position).landingPic).into(ivCover);
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            Intent intent = new Intent(mContext, MasterViewPagerActivity.class);
            // The entry's merchantNo is passed under the key key_master_store, and the screen is
            // started from the adapter's context.
            intent.putExtra("key_master_store", mList.get(position).merchantNo);
            mContext.startActivity(intent);
        }


    }
}
