/*
 * Shows one category's child entries as tags in a flow layout, highlights the last tag the user
 * tapped, and reports that tag's id, name and distPercent to a registered listener. newInstance
 * puts the list into the arguments; initData reads it back, builds a TagAdapter whose getView
 * styles each tag by comparing its position with mCurrentIndex, and installs a click handler. Each
 * tap updates mCurrentIndex and calls notifyDataChanged, so the highlight moves to the tapped tag.
 * The listener has to be set before a tap for that tap to be reported.
 */
package com.garsarix.ui.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.FragmentSortPagerBinding;
import com.garsarix.model.GoodsSortBean;
import com.garsarix.utils.LogUtils;
import com.garsarix.widget.flow.FlowLayout;
import com.garsarix.widget.flow.TagAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortPagerFragment extends BaseFragment<FragmentSortPagerBinding, BaseViewModel> {

    private List<GoodsSortBean.Data.Children> mList = new ArrayList<>();
    private TagAdapter mSortAdapter;
    /**
     * -1 matches no position, so no tag is highlighted until the first tap; afterwards it holds
     * the last tapped position.
     */
    private int mCurrentIndex = -1;
    private OnChooseSortChildrenListener mListener;

    public void setOnChooseSortChildrenListener(OnChooseSortChildrenListener listener) {
        this.mListener = listener;
    }

    public interface OnChooseSortChildrenListener {
        /**
         * Called with values read from the tapped child: its id, its name and its distPercent
         * string.
         */
        void onChooseSortChildren(int categoryId, String name, String distPercent);
    }

    /**
     * The list is stored as Serializable, so it must be a serializable implementation such as
     * ArrayList, or the cast throws ClassCastException. The category id is stored under "id", and
     * this class never reads it.
     */
    public static SortPagerFragment newInstance(int categoryId, List<GoodsSortBean.Data.Children> list) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", categoryId);
        bundle.putSerializable("children", (Serializable) list);
        SortPagerFragment fragment = new SortPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_sort_pager;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // getArguments must be non-null, so the fragment has to be created through newInstance, or
        // at least given a bundle that holds "children".
        mList = (List<GoodsSortBean.Data.Children>) getArguments().getSerializable("children");
        // The adapter is given the same list that the click handler later indexes, so a tag's
        // position maps straight to mList.get(position).
        mSortAdapter = new TagAdapter<GoodsSortBean.Data.Children>(mList) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsSortBean.Data.Children data) {
                TextView tv = (TextView) LayoutInflater.from(getActivity())
                        .inflate(R.layout.tv_sort, binding.tagFlowSort, false);
                tv.setText(data.getName());
                // Only the tag at mCurrentIndex gets the dark red text and the shape_item_pick
                // background; every other tag gets the default colour and the shape_search
                // background.
                if (mCurrentIndex == position) {
                    tv.setTextColor(getResources().getColor(R.color.textColorDarkRed));
                    tv.setBackground(getResources().getDrawable(R.drawable.shape_item_pick));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.textColorDefault));
                    tv.setBackground(getResources().getDrawable(R.drawable.shape_search));
                }

                return tv;
            }

            @Override
            public void unSelected(int position, View view) {
                // Calls through to the TagAdapter base first and then only logs, so selection
                // state is kept by the library and not by this class.
                super.unSelected(position, view);
                LogUtils.d("devlog 未选中 unSelected --------- " + position);
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                LogUtils.d("devlog 选中 Selected --------- " + position);
            }
        };
        binding.tagFlowSort.setAdapter(mSortAdapter);

        //TagFlowLayout的点击事件
        binding.tagFlowSort.setOnTagClickListener((view, position, parent) -> {
            // With no listener, the tap still moves the highlight but reports nothing.
            if (mListener != null)
                mListener.onChooseSortChildren(mList.get(position).getId(),
                        mList.get(position).getName(), mList.get(position).getDistPercent());
            // For example, with tag 1 highlighted, tapping tag 3 sets mCurrentIndex to 3.
            // notifyDataChanged then has getView run again, so tag 3 turns red and tag 1 goes back
            // to the default style.
            mCurrentIndex = position;
            mSortAdapter.notifyDataChanged();
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
