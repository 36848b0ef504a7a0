/*
 * Shows the user's blind boxes in a two-column grid with pull-to-refresh and load-more paging.
 * refreshFragment and the load-more listener request pages from the view model, and the
 * blindBoxFinish observer adds each page to mList, the list the adapter draws. mCurrentPager is
 * shared between the requests and the observer, which uses it to tell a first page from a later
 * one. The parent tab fragment hooks pull-to-refresh through OnRefreshListener and calls
 * refreshFragment on events.
 */
package com.garsarix.ui.nft.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentNftMyBlindBoxBinding;
import com.garsarix.model.NftHoldingsBean;
import com.garsarix.ui.adapter.NiceGridDividerDecoration;
import com.garsarix.ui.nft.adapter.NftMineAdapter;
import com.garsarix.ui.nft.viewmodel.NftMyBlindBoxViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class NftMyBlindBoxFragment extends BaseFragment<FragmentNftMyBlindBoxBinding, NftMyBlindBoxViewModel> {

    private NftMineAdapter mAdapter;
    /**
     * Number of the next page to request. Each request post-increments it, so after asking for
     * page 1 it holds 2, which the observer reads as a first-page result.
     */
    private int mCurrentPager = 1;
    private boolean isLoad = false;

    /**
     * Shared with the adapter by reference in initRecycler, so clearing or filling it and then
     * calling notifyDataSetChanged redraws the grid.
     */
    private List<NftHoldingsBean.Data.DataDTO> mList = new ArrayList<>();

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener mListener;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_nft_my_blind_box;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NftMyBlindBoxViewModel initViewModel() {
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this,factory).get(NftMyBlindBoxViewModel.class);
    }

    public static NftMyBlindBoxFragment newInstance() {
        Bundle args = new Bundle();
        NftMyBlindBoxFragment fragment = new NftMyBlindBoxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        initRecycler();
        // Tells the parent first so its header and counts reload, then reloads page 1 here.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            if (mListener != null) {
                mListener.onRefresh();
            }

            refreshFragment();
        });

        // Requests the current page and then advances the counter; after a refresh it is 2, so
        // this asks for page 2 and leaves 3.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            viewModel.getNftBlindBox(mCurrentPager++);
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.ui.blindBoxFinish.observe(getViewLifecycleOwner(),v -> {
            // A counter of 2 means the answer is for page 1, so the list is replaced rather than
            // appended and the refresh indicator stops; higher values stop the load-more indicator
            // instead.
            if (mCurrentPager == 2) {
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }

            // Load-more stays enabled only while the response reports another page.
            if (viewModel.blindBoxes.get().hasNext) {
                binding.refreshLayout.setEnableLoadMore(true);
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
            }

            mList.addAll(viewModel.blindBoxes.get().data);
            mAdapter.notifyDataSetChanged();

            // When the list is empty after adding the page, load-more is turned off and the empty
            // view is shown; otherwise the empty view is hidden.
            if (mList == null || mList.size() == 0) {
                binding.refreshLayout.setEnableLoadMore(false);
                //是否显示空布局按钮（false：不显示，true：显示）、按钮文本
                binding.rlLayout.setEmptyButton(false,"");
                //空布局图片、空布局文本
                binding.rlLayout.showLoadEmpty(R.mipmap.bg_nft_empty,"暂无盲盒");
            } else {
                binding.rlLayout.hideAll(0, "");
            }

        });
    }

    private void initRecycler() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
        binding.recyclerMine.setLayoutManager(manager);
        //item间的分隔线
        binding.recyclerMine.addItemDecoration(new NiceGridDividerDecoration(getActivity(),20,2,false));
        //type 0：藏品 1：盲盒
        mAdapter = new NftMineAdapter(getActivity(),1,mList);
        binding.recyclerMine.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        // Reloads from page 1 on every resume; inside the parent pager that happens whenever this
        // page becomes the shown one.
        super.onResume();
        refreshFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoad = false;
    }

    /**
     * Resets paging and requests page 1, leaving the counter at 2 for the observer's first-page
     * check.
     */
    public void refreshFragment() {
        mCurrentPager = 1;
        mList.clear();
        viewModel.getNftBlindBox(mCurrentPager++);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mListener = listener;
    }


}
