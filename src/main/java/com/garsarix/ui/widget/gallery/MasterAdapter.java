/*
 * Adapter for the master gallery cards. Each card gets a fixed size derived from the screen width
 * and shows its poster image through Glide. Tapping the poster starts MasterStoreActivity with the
 * item's merchantNo under "key_merchant_id".
 */
package com.garsarix.ui.widget.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garsarix.R;
import com.garsarix.model.MasterSortBean;
import com.garsarix.ui.store.activity.MasterStoreActivity;
import com.garsarix.utils.UIUtil;

import java.util.List;

/**
 * 大师画廊卡片：海报图，点击进入大师店铺
 */
public class MasterAdapter extends RecyclerView.Adapter<MasterAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The list is kept as passed in and never changed here; a null list counts as 0 items.
     */
    private List<MasterSortBean.Data.DataDTO> mList;

    public MasterAdapter(Context context, List<MasterSortBean.Data.DataDTO> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_master_gallery, parent, false);
        // Same card size as MasterPagerAdapter: screen width minus 96 dp, 279:472.
        int width = UIUtil.getScreenWidthPixels(mContext) - UIUtil.dip2px(mContext, 96);
        // The height is width × 472 / 279, with the multiplication done before the integer
        // division. Example: a 1080 px screen at density 3 gives 1080 − 288 = 792 px wide and 792
        // × 472 / 279 = 1339 px high.
        view.setLayoutParams(new RecyclerView.LayoutParams(width, width * 472 / 279));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MasterSortBean.Data.DataDTO data = mList.get(position);
        Glide.with(mContext).load(data.posterPic).into(holder.ivCover);
        // The click listener is replaced on every bind and captures that bind's item, so a
        // recycled view opens the store of the card it currently shows.
        holder.ivCover.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MasterStoreActivity.class);
            intent.putExtra("key_merchant_id", data.merchantNo);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;

        ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
        }
    }
}
