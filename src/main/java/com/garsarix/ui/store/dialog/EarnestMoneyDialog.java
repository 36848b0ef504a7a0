/*
 * Lets the user pick an earnest-money amount from a four-column grid and reports it through
 * OnClickEarnestListener. newInstance stores the amounts in the arguments. convertView reads them
 * back and finds the views. initRecycler installs an EarnestAdapter with a header row on top. A
 * choice marks the option in the adapter, reports its amount and closes the dialog.
 */
package com.garsarix.ui.store.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.ui.adapter.EarnestAdapter;
import com.garsarix.ui.adapter.base.BaseListAdapter;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 挂牌保证金设置
 */
public class EarnestMoneyDialog extends BaseAwesomeDialog {

    private RecyclerView mRecycler;
    private EarnestAdapter mAdapter;
    private OnClickEarnestListener mListener;
    private LinearLayout mLayout;
    /**
     * Amounts shown in the grid; the same list is handed to the adapter and indexed on a choice.
     */
    private List<Integer> mMargins;
    private BaseListAdapter mListAdapter;
    private TextView tvMoney;

    public interface OnClickEarnestListener {
        void onEarnestMoney(int earnestMoney);
    }

    public BaseAwesomeDialog setEarnestMoneyListener(OnClickEarnestListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * The cast requires the caller to pass an ArrayList; any other List type throws
     * ClassCastException here.
     */
    public static EarnestMoneyDialog newInstance(List<Integer> margins) {
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("margin", (ArrayList<Integer>) margins);
        EarnestMoneyDialog dialog = new EarnestMoneyDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_earnest_money;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        mMargins = getArguments().getIntegerArrayList("margin");
        holder.getConvertView().findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        mRecycler = holder.getConvertView().findViewById(R.id.recycler_earnest);
        mLayout = holder.getConvertView().findViewById(R.id.ll_layout);
        initRecycler();
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mAdapter = new EarnestAdapter(getActivity(),mMargins);
        // Inflated against mLayout only for layout parameters and not attached (false), because
        // the adapter places it as its header.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_earnest,mLayout,false);
        mAdapter.addHeaderView(view);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setSingleChooseClickListener(new EarnestAdapter.OnSingleChooseClickListener() {
            @Override
            public void onSingleChoose(int position) {
                // The header takes the first position, so one is subtracted before indexing the
                // options. A tap on the first amount arrives as position 1 and reads
                // mMargins.get(0).
                mAdapter.singleChoose(position-1);
                if (mListener != null) {
                    mListener.onEarnestMoney(mMargins.get(position-1));
                }
                dismiss();
            }
        });
    }

}
