/*
 * Adapter for a list of shops, each shown as a circular logo loaded with Glide above its shop
 * name. The base adapter gets the row count from getDataCount and the holders from
 * onCreateNormalViewHolder. Each holder reads the entry at its position from mList. Clicking a row
 * opens MasterViewPagerActivity with that entry's merchantNo passed under key_master_store.
 */
package com.garsarix.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garsarix.R;
import com.garsarix.model.MasterSortBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.main.activity.MasterViewPagerActivity;
import com.garsarix.widget.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 客服中心
 */
public class ServiceMasterAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    private List<MasterSortBean.Data.DataDTO> mList;

    public ServiceMasterAdapter(Context context, List<MasterSortBean.Data.DataDTO> list) {
        this.mContext = context;

        this.mList = list;
    }

    @Override
    protected int getDataCount() {
        // A null list is reported as zero items.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_master, viewGroup, false);
        return new ServiceMasterViewHolder(view);
    }

    class ServiceMasterViewHolder extends BaseViewHolder {
        CircleImageView civCover;
        TextView tvName;

        public ServiceMasterViewHolder(@NonNull View itemView) {
            super(itemView);
            civCover = itemView.findViewById(R.id.civ_cover);
            tvName = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void onBindViewHolder(int pos) {
            // Both the logo and the name come from the same entry, so the image and label always
            // match per row.
            Glide.with(mContext).load(mList.get(pos).shopLogo).into(civCover);
            tvName.setText(mList.get(pos).shopName);
        }

        @Override
        public void onItemClick(View itemView, int pos) {
            super.onItemClick(itemView, pos);

            Intent intent = new Intent(mContext, MasterViewPagerActivity.class);
            // merchantNo is the only data handed on, so the opened screen must load everything
            // else about the shop itself.
            intent.putExtra("key_master_store", mList.get(pos).merchantNo);
            mContext.startActivity(intent);
        }
    }

}
