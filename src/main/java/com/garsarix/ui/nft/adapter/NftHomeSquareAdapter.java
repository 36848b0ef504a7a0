/*
 * Declares a multi-type adapter over home search results whose overrides do nothing. The layout id
 * is 0 and both bind methods are empty, so it gives rows no content of its own. The constructor
 * hands the context and list to the base class.
 */
package com.garsarix.ui.nft.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.model.NftSearchBean;
import com.garsarix.ui.adapter.base.BaseRecyclerViewHolder;
import com.garsarix.ui.adapter.base.MultiRecycleViewAdapter;

import java.util.List;

public class NftHomeSquareAdapter extends MultiRecycleViewAdapter {
    private Context mContext;
    private List<NftSearchBean.Data.DataDTO> mList;
    public NftHomeSquareAdapter(Context context, List<NftSearchBean.Data.DataDTO> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBind(BaseRecyclerViewHolder holder, int postion, Object o) {

    }
}
