/*
 * Shows a vertical list of selectable time strings for one day passed in as a DeadlineBean. A
 * tapped entry is reported through OnChooseTimeListener together with that day's week label. The
 * list is built once in initRecycler: for today it comes from DateUtil.timeCompare with the
 * current hour and minute, and for other days it copies DateUtil.times. The anonymous adapter and
 * the inner TimeViewHolder both read the mList field directly.
 */
package com.garsarix.ui.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.FragmentTimeBinding;
import com.garsarix.model.DeadlineBean;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 可选时间段列表
 */
public class TimeFragment extends BaseFragment<FragmentTimeBinding, BaseViewModel> {

    /**
     * Optional; set through setOnChooseTimeListener, and taps are ignored while it is null.
     */
    private OnChooseTimeListener mListener;

    /**
     * Day the list is built for, deserialised from the "date" argument. Its week label drives the
     * today test and is what the listener receives.
     */
    private DeadlineBean mDate;

    private BaseRecyclerAdapter mAdapter;

    private List<String> mList;

    private List<DeadlineBean> mDeadlines;

    public static TimeFragment newInstance(DeadlineBean date){
        Bundle args = new Bundle();
        args.putSerializable("date", date);
        TimeFragment fragment = new TimeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_time;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Must run before initRecycler, which dereferences mDate.week.
        mDate = (DeadlineBean) getArguments().getSerializable("date");
        initRecycler();
    }

    private void initRecycler() {
        mList = new ArrayList<>();
        // An empty week label leaves mList empty, so the list shows no rows.
        if(!StringUtils.isEmpty(mDate.week)){
            if(mDate.week.indexOf("今天") != -1){ //时间排除当前
                // mList is replaced by the returned list. The adapter and holder read the field on
                // each call, so they see the new list.
                mList = DateUtil.timeCompare(DateUtil.getCurrentHourMinutes());
            }else{
                // Other days get every entry of DateUtil.times, in array order.
                for (int i=0; i<DateUtil.times.length; i++){
                    mList.add(DateUtil.times[i]);
                }
            }
        }
        binding.recyclerTime.setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_divider));
        binding.recyclerTime.addItemDecoration(itemDecoration);

        // The item count is read from mList on every call, and null is treated as zero rows.
        mAdapter = new BaseRecyclerAdapter() {
            @Override
            protected int getDataCount() {
                return mList == null ? 0 : mList.size();
            }

            @Override
            protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_time,parent,false);
                return new TimeViewHolder(view);
            }
        };
        binding.recyclerTime.setAdapter(mAdapter);
    }

    /**
     * Can be called before or after the view is built, since the holder checks the listener only
     * at click time.
     */
    public void setOnChooseTimeListener(OnChooseTimeListener mListener) {
        this.mListener = mListener;
    }

    public interface OnChooseTimeListener{
        void onChooseTime(String week,String time);
    }

    /**
     * Non-static inner class so it can read the fragment's mList, mDate and mListener.
     */
    class TimeViewHolder extends BaseViewHolder{

        private TextView tvTime;

        public TimeViewHolder(View itemView) {
            super(itemView);

            tvTime = itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void onBindViewHolder(int position) {
            tvTime.setText(mList.get(position));
        }

        @Override
        public void onItemClick(View v, int postion) {
            super.onItemClick(v, postion);
            if(mListener != null){
                // The position indexes the same mList used for binding, so the reported time
                // matches the text shown in the tapped row.
                mListener.onChooseTime(mDate.week, mList.get(postion));
            }
        }
    }

}
