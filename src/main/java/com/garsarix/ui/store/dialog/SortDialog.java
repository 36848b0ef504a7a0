/*
 * Lets the user pick a goods category on two levels: a list of top-level titles, plus a
 * SortPagerFragment page of children for each title in a ViewPager. newInstance stores the
 * category list in the arguments; convertView reads it back and calls initRecycler, which builds
 * one page per category. Tapping a title switches the page and registers the child-choice callback
 * on it. Confirm reports the chosen id, percent and a "title-name" label through
 * OnChoiceSortListener, then closes the dialog.
 */
package com.garsarix.ui.store.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.model.GoodsSortBean;
import com.garsarix.ui.adapter.SortPagerAdapter;
import com.garsarix.ui.adapter.SortRecyclerAdapter;
import com.garsarix.ui.store.fragment.SortPagerFragment;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.NoScrollViewPager;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortDialog extends BaseAwesomeDialog {
    private RecyclerView mSortRecycler;
    private SortRecyclerAdapter mAdapter;
    private SortPagerAdapter mPagerAdapter;
    private NoScrollViewPager mViewPager;
    private TextView tvConfirm;
    /**
     * Current selection: mSortTitle follows the title whose page is shown, while the other values
     * come from the last child chosen on a page.
     */
    private String mSortTitle, mSortName, mDistPercent;
    private int mSortId;
    private List<GoodsSortBean.Data> mList = new ArrayList<>();
    private List<String> mSortTitles;
    private List<Fragment> mPagerFragments;
    private OnChoiceSortListener mListener;

    /**
     * Returns this so calls can be chained; with no listener set, confirm only dismisses.
     */
    public BaseAwesomeDialog setOnChoiceSortListener(OnChoiceSortListener listener) {
        mListener = listener;
        return this;
    }

    public static SortDialog newInstance(List<GoodsSortBean.Data> list) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("sortBean", (Serializable) list);
        SortDialog dialog = new SortDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void convertView(DialogViewHolder holder, final BaseAwesomeDialog dialog) {
        mSortRecycler = holder.getView(R.id.recycler_sort);
        mViewPager = holder.getView(R.id.viewPager_children);
        tvConfirm = holder.getView(R.id.tv_confirm);
        mList = (List<GoodsSortBean.Data>) getArguments().getSerializable("sortBean");

        // Page changes are driven from the title list through setCurrentItem.
        mViewPager.setNoScroll(true);

        holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        initRecycler();
    }

    private void initRecycler() {
        mSortTitles = new ArrayList<>();
        mPagerFragments = new ArrayList<>();

        // Titles and fragments are added in the same loop, so index i of each list belongs to
        // category i, which the tap handler relies on.
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                mSortTitles.add(mList.get(i).getName());

                List<GoodsSortBean.Data.Children> listChildren = new ArrayList<>();
                // The children are copied into a fresh list before being handed to the page.
                listChildren.addAll(mList.get(i).getChildren());
                mPagerFragments.add(SortPagerFragment.newInstance(mList.get(i).getId(), listChildren));

            }
        }


        mSortRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SortRecyclerAdapter(getActivity(), mSortTitles);
        mSortRecycler.setAdapter(mAdapter);

        mPagerAdapter = new SortPagerAdapter(getChildFragmentManager(), mSortTitles, mPagerFragments);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(0);

        // Only page 0 gets a choice callback up front; other pages get one when their title is
        // tapped.
        SortPagerFragment fragment = (SortPagerFragment) mPagerAdapter.getItem(0);
        mSortTitle = mSortTitles.get(0);
        fragment.setOnChooseSortChildrenListener((sortId, sortName, distPercent) -> {
            mSortId = sortId;
            mSortName = sortName;
            mDistPercent = distPercent;
        });

        // Each tap registers the callback on the tapped page's fragment, so choices made there
        // update the selection fields.
        mAdapter.setOnClickItemListener(position -> {
            // mSortTitle follows the tapped title. Moving to another title clears the chosen
            // child, so a child must be chosen again on the new page.
            if (position != mViewPager.getCurrentItem()) {
                mSortName = null;
                mDistPercent = null;
            }
            mSortTitle =mSortTitles.get(position);
            mViewPager.setCurrentItem(position);

            SortPagerFragment mFragment = (SortPagerFragment) mPagerAdapter.getItem(position);
            mFragment.setOnChooseSortChildrenListener((sortId, sortName, distPercent) -> {
                mSortId = sortId;
                mSortName = sortName;
                mDistPercent = distPercent;
            });
        });

        tvConfirm.setOnClickListener(view -> {
            // mSortName is the only check: mSortId is not cleared on a title switch, but the
            // cleared name blocks confirm until a child is chosen again.
            if(TextUtils.isEmpty(mSortName)){
                ToastUtils.showShort("请选择分类");
                return;
            }
            if (mListener != null) {
                // The label joins both levels, so title "Shoes" with child "Boots" gives
                // "Shoes-Boots".
                mListener.onChoiceSort(mSortId, mDistPercent, mSortTitle+"-"+mSortName);
            }

            dismiss();
        });
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_sort;
    }

    /**
     * Receives the chosen child id, its percent string and the combined title-child label.
     */
    public interface OnChoiceSortListener {
        void onChoiceSort(int sortId, String dictPercent, String name);
    }
}
