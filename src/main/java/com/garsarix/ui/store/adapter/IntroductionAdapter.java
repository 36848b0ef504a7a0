/*
 * Supplies rows for a RecyclerView built on the project's BaseRecyclerAdapter. The item count
 * comes from the string list passed to the constructor. Each row is inflated from
 * item_introduction, and its holder looks up a title view and an info text view.
 */
package com.garsarix.ui.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;

import java.util.List;

public class IntroductionAdapter extends BaseRecyclerAdapter {

    private List<String> mList;
    private Context mContext;


    public IntroductionAdapter(Context mContext,List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected int getDataCount() {
        // A null list counts as zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_introduction, parent, false);
        return new ItemViewHolder(inflate);
    }

    class ItemViewHolder extends BaseViewHolder {

        private TextView tvTitle;
        private TextView tvInfo;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvInfo = (TextView) itemView.findViewById(R.id.tv_info);
        }

        @Override
        public void onBindViewHolder(int positions) {
        }

    }
}
