/*
 * Lets the user pick a deadline as a day plus a time. A list of day tabs drives a pager that holds
 * one TimeFragment per day. convertView takes the days from DateUtil.getTodayToFiveDays and may
 * drop today. It then builds the list and the pager in that order, and both read the same mDate
 * list. Choosing a time in the TimeFragment that has a listener attached forwards the date and
 * time to OnDeadlineListener and closes the dialog.
 */
package com.garsarix.ui.store.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.model.DeadlineBean;
import com.garsarix.ui.adapter.SortPagerAdapter;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;
import com.garsarix.ui.store.fragment.TimeFragment;
import com.garsarix.utils.DateUtil;
import com.garsarix.widget.NoScrollViewPager;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DeadlineDialog extends BaseAwesomeDialog {
    private RecyclerView mRecyclerDate;
    private List<DeadlineBean> mDate;
    private List<Fragment> mFragments;
    private BaseRecyclerAdapter mAdapter;
    private SortPagerAdapter mPagerAdapter;
    /**
     * Selected day index, shared by the list highlight and the pager page. It starts at 0 to match
     * setCurrentItem(0) in initViewPager.
     */
    private int mCurrentPosition;
    private NoScrollViewPager mViewPager;
    private OnDeadlineListener mListener;

    public static DeadlineDialog newInstance() {
        Bundle bundle = new Bundle();
        DeadlineDialog dialog = new DeadlineDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public DeadlineDialog() {
        mCurrentPosition = 0;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_deadline;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        mRecyclerDate = holder.getView(R.id.recycler_date);
        mViewPager = holder.getView(R.id.viewPager_time);
        holder.getView(R.id.iv_close).setOnClickListener(view -> dismiss());
        // Must be filled before initDateRecycler, because both the adapter and initViewPager read
        // mDate.
        mDate = DateUtil.getTodayToFiveDays();
        mFragments = new ArrayList<>();
        initDateRecycler();
    }

    private void initDateRecycler() {
        String currentTime = DateUtil.getCurrentHourMinutes();
        // When DateUtil.timeCompare gives null or an empty list for the current hour and minute,
        // the first day is removed, so the list and the pager start from the next day. Because the
        // removal happens before either is built, row i and page i still refer to the same day.
        if (DateUtil.timeCompare(currentTime) == null || DateUtil.timeCompare(currentTime).size() == 0) {
            if (mDate != null && mDate.size() > 0) {
                mDate.remove(0);
            }
        }
        mRecyclerDate.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseRecyclerAdapter() {
            @Override
            protected int getDataCount() {
                return mDate == null ? 0 : mDate.size();
            }

            @Override
            protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_date, parent, false);
                return new DateViewHolder(view);
            }
        };
        mRecyclerDate.setAdapter(mAdapter);
        initViewPager();
    }


    private void initViewPager() {
        List<String> mTitle = new ArrayList<>();
        // One fragment and one title per remaining day, in order, so pager page i matches list row
        // i.
        for (int i = 0; i < mDate.size(); i++) {
            mFragments.add(TimeFragment.newInstance(mDate.get(i)));
            mTitle.add(mDate.get(i).week);
        }
        mPagerAdapter = new SortPagerAdapter(getChildFragmentManager(), mTitle, mFragments);
        // Pages are switched from the day list through setCurrentItem rather than by the pager on
        // its own.
        mViewPager.setNoScroll(true);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(0);
        // Only page 0 gets a time listener here. Every other page gets one in onItemClick when its
        // day is tapped. getItem(0) assumes mDate has at least one day.
        TimeFragment timeFragment = (TimeFragment) mPagerAdapter.getItem(0);
        timeFragment.setOnChooseTimeListener((date, time) -> {
            if (mListener != null) {
                mListener.onDeadline(date, time);
            }
            dismiss();
        });
    }

    class DateViewHolder extends BaseViewHolder {

        private TextView tvDate;

        public DateViewHolder(View view) {
            super(view);
            tvDate = view.findViewById(R.id.tv_date);
        }

        @Override
        public void onBindViewHolder(int position) {
            tvDate.setText(mDate.get(position).week);
            // The selected day gets dark red text on white; the others get default text on the
            // input background colour.
            if (position == mCurrentPosition) {
                tvDate.setTextColor(getResources().getColor(R.color.textColorDarkRed));
                tvDate.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                tvDate.setTextColor(getResources().getColor(R.color.textColorDefault));
                tvDate.setBackgroundColor(getResources().getColor(R.color.inputBgColor));
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            // Order matters: update the index, switch the page, attach the listener to that page's
            // fragment, then redraw every row so the highlight moves.
            mCurrentPosition = position;
            mViewPager.setCurrentItem(mCurrentPosition);
            TimeFragment timeFragment = (TimeFragment) mPagerAdapter.getItem(mCurrentPosition);
            timeFragment.setOnChooseTimeListener((date, time) -> {
                if (mListener != null) {
                    mListener.onDeadline(date, time);
                }
                dismiss();
            });
            mAdapter.notifyDataSetChanged();
        }
    }

    public interface OnDeadlineListener {
        void onDeadline(String date, String time);
    }

    /**
     * Returns the dialog for chaining. With no listener set, choosing a time only closes the
     * dialog.
     */
    public BaseAwesomeDialog setOnDeadlineListener(OnDeadlineListener listener) {
        this.mListener = listener;
        return this;
    }


}
