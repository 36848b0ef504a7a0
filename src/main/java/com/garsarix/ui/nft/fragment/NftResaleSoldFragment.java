/*
 * Displays resale orders with status 4 in a paged list with pull-to-refresh and load-more.
 * Requests are made through the view model's getOrderSales using the current page and the status.
 * The observer on ui.orderFinish copies each reply's data into mList, which the adapter renders,
 * and enables or disables load-more from hasNext. Every request post-increments mCurrentPage, so
 * the observer sees 2 after a first-page request and clears old rows then. The first request is
 * sent from onResume once per view, tracked by isLoad.
 */
package com.garsarix.ui.nft.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentNftResaleSoldBinding;
import com.garsarix.model.NftResaleOrderBean;
import com.garsarix.ui.nft.adapter.NftResaleAdapter;
import com.garsarix.ui.nft.viewmodel.NftResaleSoldViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.ui.widget.view.CustomDecoration;

import java.util.ArrayList;
import java.util.List;

public class NftResaleSoldFragment extends BaseFragment<FragmentNftResaleSoldBinding, NftResaleSoldViewModel> {
    private NftResaleAdapter mAdapter;
    /**
     * The page the next request will ask for; passed and then incremented on each call.
     */
    private int mCurrentPage = 1;
    private int mStatus = 4;    // 4=已卖出
    /**
     * Marks that the current view has already made its first request, so repeated onResume calls
     * skip loading.
     */
    private boolean isLoad = false;
    /**
     * Passed to the adapter as-is, so changes must be made on this instance with a following
     * notify call.
     */
    private List<NftResaleOrderBean.Data.DataDTO> mList = new ArrayList();

    public static NftResaleSoldFragment newInstance() {
        Bundle args = new Bundle();
        NftResaleSoldFragment fragment = new NftResaleSoldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_nft_resale_sold;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NftResaleSoldViewModel initViewModel() {
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(NftResaleSoldViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        initRecycler();
        // Pull-to-refresh restarts at page 1 and leaves the counter at 2, so the observer replaces
        // the old rows with the reply.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mCurrentPage = 1;
            viewModel.getOrderSales(mCurrentPage++, mStatus);
        });

        // Requests the page the counter holds, then bumps it; after page 1 that is page 2, leaving
        // 3.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            viewModel.getOrderSales(mCurrentPage++, mStatus);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Handles each finished request. With the counter at 2, page 1 was requested, so existing
        // rows are cleared and the refresh ends. Otherwise the load-more footer finishes and rows
        // are appended. Example: page 3 was requested, leaving the counter at 4, so the else
        // branch runs and the new rows are added after the earlier pages.
        viewModel.ui.orderFinish.observe(getViewLifecycleOwner(), s -> {
            if (mCurrentPage == 2) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            // If no reply object is held, the indicators stop and the list stays unchanged.
            if (viewModel.resaleOrderList.get() != null) {
                // 赋值
                if (viewModel.resaleOrderList.get().data != null && viewModel.resaleOrderList.get().data.size() > 0) {
                    mList.addAll(viewModel.resaleOrderList.get().data);
                    mAdapter.notifyDataSetChanged();
                }

                // 上拉加载更多
                if (viewModel.resaleOrderList.get().hasNext) {
                    binding.refreshLayout.setEnableLoadMore(true);
                } else {
                    binding.refreshLayout.setEnableLoadMore(false);
                }

                // Runs after the merge, so a first page with no rows shows the empty state and
                // turns load-more off even when hasNext is set.
                if (mList != null && mList.size() != 0) {
                    binding.rlLayout.hideAll(0, "");
                } else {
                    binding.refreshLayout.setEnableLoadMore(false);
                    binding.rlLayout.setEmptyButton(false, "");
                    binding.rlLayout.showLoadEmpty(R.mipmap.img_nft_order_empty, "暂无已卖出订单");
                }
            }
        });
    }

    private void initRecycler() {
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        CustomDecoration customDecoration = new CustomDecoration(getActivity(), 0, 10, 0, 10);
        binding.recyclerList.addItemDecoration(customDecoration);    //添加分割线
        // Built on mList itself, so the observer's clear and addAll become visible after
        // notifyDataSetChanged.
        mAdapter = new NftResaleAdapter(getActivity(), mList);
        binding.recyclerList.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Triggers the load only on the first resume of each view; later resumes keep the rows
        // already shown.
        if (!isLoad) {
            lazyLoad();
            isLoad = true;
        }
    }

    private void lazyLoad() {
        // Resets to page 1 with an empty list and requests it, leaving the counter at 2 for the
        // observer's first-page branch.
        mCurrentPage = 1;
        mList.clear();
        viewModel.getOrderSales(mCurrentPage++, mStatus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the flag so a new view loads its first page on its next onResume.
        isLoad = false;
    }
}
