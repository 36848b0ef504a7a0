/*
 * Shows the user's blind boxes in a two-column pull-to-refresh grid, loaded page by page through
 * NftMineBoxViewModel. Refresh, load-more and the first onResume each request a page and then
 * post-increment mCurrentPage. The boxesFinish observer reads that counter to tell a first-page
 * reply from a later one, and merges the result into mList, the list the adapter draws from.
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
import com.garsarix.databinding.FragmentBlindBoxListBinding;
import com.garsarix.model.NftMineBlindBoxBean;
import com.garsarix.ui.adapter.NiceGridDividerDecoration;
import com.garsarix.ui.nft.adapter.NftMineBlindBoxAdapter;
import com.garsarix.ui.nft.viewmodel.NftMineBoxViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NftBlindBoxListFragment extends BaseFragment<FragmentBlindBoxListBinding, NftMineBoxViewModel> {
    /**
     * Holds the next page to ask for, so it is already one past the page in flight; a value of 2
     * means page 1 was the last request.
     */
    private int mCurrentPage = 1;
    /**
     * Guards onResume so the first page loads once per view; onDestroyView clears it so a
     * recreated view loads again.
     */
    private boolean isLoad = false;
    private NftMineBlindBoxAdapter mAdapter;
    /**
     * The adapter keeps this same list, so it is only cleared and filled in place, never
     * reassigned.
     */
    private List<NftMineBlindBoxBean.Data.DataDTO> mList = new ArrayList<>();

    public NftBlindBoxListFragment() {
    }

    public static NftBlindBoxListFragment newInstance() {
        Bundle args = new Bundle();
        NftBlindBoxListFragment fragment = new NftBlindBoxListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_blind_box_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NftMineBoxViewModel initViewModel() {
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(NftMineBoxViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();

        initRecycler();

        binding.refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            refreshlayout.setEnableRefresh(true);
            mCurrentPage = 1;
            // The post-increment sends page 1 and leaves the counter at 2, which the observer
            // reads as a refresh.
            viewModel.getMineBoxList(mCurrentPage++);
        });
        //加载更多
        binding.refreshLayout.setOnLoadMoreListener((RefreshLayout refreshlayout) -> {
            refreshlayout.setEnableLoadMore(true);
            // Example: after page 1 the counter is 2, so this sends page 2 and leaves 3.
            viewModel.getMineBoxList(mCurrentPage++);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.ui.boxesFinish.observe(getViewLifecycleOwner(), o -> {
            // A counter of 2 means the reply is for page 1, so old rows are dropped before the new
            // ones are added; any other value means the rows are appended.
            if (mCurrentPage == 2) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }

            // With no result object, only the spinner is stopped and the list stays as it was.
            if (viewModel.blindBox.get() != null) {

                //添加新数据
                if (viewModel.blindBox.get().data != null && viewModel.blindBox.get().data.size() > 0) {
                    mList.addAll(viewModel.blindBox.get().data);

                    mAdapter.notifyDataSetChanged();
                }
                if (viewModel.blindBox.get().hasNext) {
                    binding.refreshLayout.setEnableLoadMore(true);
                } else {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
                // This runs after the merge, so an empty list overrides hasNext, turns load-more
                // off and shows the empty placeholder instead of the grid.
                if (mList == null || mList.size() == 0) {
                    binding.refreshLayout.setEnableLoadMore(false);
                    binding.rlLayout.setEmptyButton(false, "");
                    binding.rlLayout.showLoadEmpty(R.mipmap.img_nft_order_empty, "暂无盲盒");
                } else {
                    binding.rlLayout.hideAll(0, "");
                }
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerList.setLayoutManager(layoutManager);
        binding.recyclerList.addItemDecoration(new NiceGridDividerDecoration(getActivity(), 10 * 2, 2, false));
        mAdapter = new NftMineBlindBoxAdapter(getActivity(), mList);
        binding.recyclerList.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            lazyLoad();
            isLoad = true;
        }
    }

    private void lazyLoad() {
        mCurrentPage = 1;
        mList.clear();
        // Sends page 1 and sets the counter to 2, so the reply takes the refresh path in the
        // observer.
        viewModel.getMineBoxList(mCurrentPage++);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment's fields, including the list, outlive its view, so this lets the next
        // onResume reload.
        isLoad = false;
    }
}
