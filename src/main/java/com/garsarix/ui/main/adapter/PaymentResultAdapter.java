/*
 * An adapter over search result data whose getDataCount reports zero whatever list the constructor
 * receives, so the base adapter is told there are no data rows, and whose onCreateNormalViewHolder
 * returns null.
 */
package com.garsarix.ui.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.garsarix.model.SearchBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;

import java.util.List;

public class PaymentResultAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<SearchBean.Data> mList;

    public PaymentResultAdapter(Context context, List<SearchBean.Data> searchList) {
        this.mContext = context;
        mList = searchList;
    }

    @Override
    protected int getDataCount() {
        return 0;
    }

    @Override
    protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
