package com.garsarix.ui.goods.dialog;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.model.MasterGiftIdsBean;
import com.garsarix.ui.goods.adapter.MasterGiftAdapter;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a read-only list of MasterGiftIdsBean items passed in by the caller. newInstance stores
 * the list as a Serializable argument. convertView reads it back into mList and hands it to
 * MasterGiftAdapter. Close and confirm both just dismiss the dialog.
 */
public class MasterGiftDialog extends BaseAwesomeDialog {
    /**
     * Starts empty but is replaced in convertView by the list from the arguments, before the
     * adapter is built.
     */
    private List<MasterGiftIdsBean> mList = new ArrayList<>();
    private ImageView ivClose;
    private RecyclerView recycler;
    private TextView tvConfirm;
    private MasterGiftAdapter mAdapter;

    /**
     * The cast throws ClassCastException unless the list's runtime class is Serializable, as
     * ArrayList is.
     */
    public static MasterGiftDialog newInstance(List<MasterGiftIdsBean> list) {
        Bundle args = new Bundle();
        args.putSerializable("list",(Serializable) list);
        MasterGiftDialog fragment = new MasterGiftDialog();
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
        // The unchecked cast must run before initRecycler, which passes mList to the adapter.
        mList = (List<MasterGiftIdsBean>) getArguments().getSerializable("list");
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(manager);
        mAdapter = new MasterGiftAdapter(getActivity(),mList);
        recycler.setAdapter(mAdapter);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_master_gift;
    }
}
