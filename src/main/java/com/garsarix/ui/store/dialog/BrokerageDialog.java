/*
 * Lets the user pick one commission percentage from a list and reports the pick through
 * OnChoiceBrokerageListener. newInstance packs the options bean and the currently applied
 * percentage into the arguments. convertView, called by the base dialog with the inflated layout,
 * reads them back and builds the RecyclerView. Each row shows a description view when its value
 * equals the applied percentage, and the tapped row is highlighted. A tap reports that row's value
 * and closes the dialog.
 */
package com.garsarix.ui.store.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.model.DisPercentsBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 选择佣金弹窗
 */
public class BrokerageDialog extends BaseAwesomeDialog {

    /**
     * Source of the options; its data list is copied into mList when the recycler is set up.
     */
    private DisPercentsBean mBean;
    private List<Integer> mList;
    private RecyclerView mRecycler;
    private BaseRecyclerAdapter mAdapter;
    /**
     * Index of the tapped row. It stays -1 until a tap, so at first no row gets the highlight
     * colour or check mark.
     */
    private int mCurrentPosition;
    private OnChoiceBrokerageListener mListener;
    /**
     * Applied percentage as text. A null or empty value is replaced by "0" the first time a row
     * binds, and the replacement is written back here.
     */
    private String mDisPercent;


    /**
     * The keys "disPer" and "distPercent" must match the ones read in convertView. The bean goes
     * in through putSerializable, so it must be Serializable.
     */
    public static BrokerageDialog newInstance(DisPercentsBean bean, String disPercent) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("disPer", bean);
        bundle.putString("distPercent", disPercent);
        BrokerageDialog dialog = new BrokerageDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Returns the dialog so the call can be chained after newInstance. With no listener set, a tap
     * only closes the dialog.
     */
    public BaseAwesomeDialog setOnChoiceBrokerageListener(OnChoiceBrokerageListener listener) {
        this.mListener = listener;
        return this;
    }

    public BrokerageDialog() {
        mList = new ArrayList<>();
        mCurrentPosition = -1;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dailog_brokerage;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        holder.getView(R.id.iv_close).setOnClickListener(view -> dismiss());
        mBean = (DisPercentsBean) getArguments().getSerializable("disPer");
        mDisPercent = getArguments().getString("distPercent");
        mRecycler = holder.getView(R.id.recycler_brokerage);
        initRecycler();
    }

    private void initRecycler() {
        if (mBean != null) {
            // A null bean leaves mList empty, so the adapter reports zero rows.
            mList.addAll(mBean.data);
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Swaps the default divider drawable for the app's own shape.
        decoration.setDrawable(getResources().getDrawable(R.drawable.shape_divider));
        mRecycler.addItemDecoration(decoration);
        mAdapter  = new BaseRecyclerAdapter(){

            @Override
            protected int getDataCount() {
                return mList == null ? 0 : mList.size();
            }

            @Override
            protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_brokerage, parent, false);
                return new BrokerageViewHolder(view);
            }
        };
        mRecycler.setAdapter(mAdapter);
    }

    class BrokerageViewHolder extends BaseViewHolder {

        private TextView tvBrokerage;
        private TextView tvDesc;
        private ImageView ivSelected;

        public BrokerageViewHolder(View view) {
            super(view);
            tvBrokerage = view.findViewById(R.id.tv_brokerage);
            tvDesc = view.findViewById(R.id.tv_desc);
            ivSelected = view.findViewById(R.id.iv_selected);
        }

        @Override
        public void onBindViewHolder(int position) {
            // A fixed label, the value and a percent sign; a value of 5 renders as the label
            // followed by "5%".
            tvBrokerage.setText("成交价" + String.valueOf(mList.get(position)) + "%");
            if (TextUtils.isEmpty(mDisPercent)) {
                mDisPercent = "0";
            }
            // mList.get returns an Integer, which is unboxed for ==, so this compares values. With
            // an applied value of "5", only the row holding 5 shows tvDesc.
            if (mList.get(position) == Integer.parseInt(mDisPercent)) {
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                tvDesc.setVisibility(View.GONE);
            }
            if (mCurrentPosition == position) {
                tvBrokerage.setTextColor(getResources().getColor(R.color.textColorDarkRed));
                ivSelected.setVisibility(View.VISIBLE);
            } else {
                tvBrokerage.setTextColor(getResources().getColor(R.color.textColorDefault));
                ivSelected.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            // The index is stored first so the following redraw highlights this row. The listener
            // is given the value, not the index, and then the dialog closes.
            mCurrentPosition = position;
            if (mListener != null) {
                mListener.onChoiceBrokerage(mList.get(mCurrentPosition));
            }
            mAdapter.notifyDataSetChanged();
            dismiss();
        }
    }

    /**
     * Receives the chosen percentage as a plain int taken from the options list.
     */
    public interface OnChoiceBrokerageListener {
        void onChoiceBrokerage(int mBrokerage);
    }
}
