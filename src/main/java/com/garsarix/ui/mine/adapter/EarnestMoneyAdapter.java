/*
 * Shows one item_earnest_list row for each string in the supplied list; the row count comes from
 * the list size, and a null list shows no rows.
 */
package com.garsarix.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsarix.R;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;

import java.util.List;

public class EarnestMoneyAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<String> mList;

    public EarnestMoneyAdapter(Context context, List<String> list){
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected int getDataCount() {
        // Null is treated as an empty list rather than failing.
        if (mList == null){
            return 0;
        }else {
            return mList.size();
        }
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, as RecyclerView requires, while keeping the
        // parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_earnest_list,parent,false);
        return new EarnestViewHolder(view);
    }

    class EarnestViewHolder extends BaseViewHolder{

        public EarnestViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindViewHolder(int position) {

        }
    }
}
