/*
 * Shows a read-only list of ServiceIdsBean items that the caller supplies. newInstance packs the
 * list into the arguments as a Serializable. convertView reads it back and hands it to
 * IndemnityAdapter. Both the close icon and the confirm text only dismiss the dialog.
 */
package com.garsarix.ui.goods.dialog;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.model.ServiceIdsBean;
import com.garsarix.ui.goods.adapter.IndemnityAdapter;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

import java.io.Serializable;
import java.util.List;

public class IndemnityDialog extends BaseAwesomeDialog {

    private List<ServiceIdsBean> mList;
    private ImageView ivClose;
    private RecyclerView recycler;
    private TextView tvConfirm;
    private IndemnityAdapter mAdapter;

    /**
     * The cast needs the list's runtime class to be Serializable, such as ArrayList. Any other
     * class throws ClassCastException here.
     */
    public static IndemnityDialog newInstance(List<ServiceIdsBean> list) {
        Bundle args = new Bundle();
        args.putSerializable("list",(Serializable) list);
        IndemnityDialog fragment = new IndemnityDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        ivClose = holder.getView(R.id.iv_close);
        recycler = holder.getView(R.id.recycler);
        tvConfirm = holder.getView(R.id.tv_confirm);
        ivClose.setOnClickListener((v)->{
            dismiss();
        });
        tvConfirm.setOnClickListener((v)->{
            dismiss();
        });
        // An unchecked cast back from the Serializable stored by newInstance. The adapter gets
        // whatever this returns.
        mList = (List<ServiceIdsBean>) getArguments().getSerializable("list");
        initRecycler();
    }

    /**
     * The list is shown as it was passed in. Nothing here reloads or changes it.
     */
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(manager);
        mAdapter = new IndemnityAdapter(getActivity(),mList);
        recycler.setAdapter(mAdapter);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_indemnity;
    }
}
