/*
 * Shows a paged, pull-to-refresh list of resale orders with status 5. Requests go out through the
 * view model's getOrderSales with a page number and that status. Results come back through the
 * ui.orderFinish event, whose observer merges resaleOrderList into mList, the list the adapter
 * displays. mCurrentPage is post-incremented on every request, so it holds the next page to fetch.
 * The observer reads it to tell a first-page reply (value 2) from a load-more reply. The first
 * load runs on the first onResume of each view, guarded by isLoad.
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
import com.garsarix.databinding.FragmentNftResaleCloseBinding;
import com.garsarix.model.NftResaleOrderBean;
import com.garsarix.ui.nft.adapter.NftResaleAdapter;
import com.garsarix.ui.nft.viewmodel.NftResaleCloseViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.ui.widget.view.CustomDecoration;

import java.util.ArrayList;
import java.util.List;

public class NftResaleClosedFragment extends BaseFragment<FragmentNftResaleCloseBinding, NftResaleCloseViewModel> {

    private NftResaleAdapter mAdapter;
    /**
     * Next page to request: each getOrderSales call passes the current value and then advances it
     * by one.
     */
    private int mCurrentPage = 1;
    private int mStatus = 5;    // 5=已关闭
    /**
     * Set once the first page has been requested for the current view, so later onResume calls do
     * not reload.
     */
    private boolean isLoad = false;
    /**
     * The adapter is built over this same instance in initRecycler, so rows change only through
     * in-place clear and addAll followed by a notify call.
     */
    private List<NftResaleOrderBean.Data.DataDTO> mList = new ArrayList();

    public static NftResaleClosedFragment newInstance() {
        Bundle args = new Bundle();
        NftResaleClosedFragment fragment = new NftResaleClosedFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_nft_resale_close;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NftResaleCloseViewModel initViewModel() {
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(NftResaleCloseViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Runs after each order request finishes. Because the counter was already advanced, 2
        // means page 1 just arrived from lazyLoad or pull-to-refresh, so old rows are cleared and
        // the refresh spinner stops. Example: load-more asked for page 2, leaving the counter at
        // 3, so the else branch ends the load-more footer and the rows are appended.
        viewModel.ui.orderFinish.observe(getViewLifecycleOwner(), s -> {
            if (mCurrentPage == 2) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            // When the reply holder is null, only the spinners are stopped and the list is left as
            // it was.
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

                // Checked after appending, so an empty first page or refresh shows the empty state
                // and turns load-more off even if hasNext was true.
                if (mList != null && mList.size() != 0) {
                    binding.rlLayout.hideAll(0, "");
                } else {
                    binding.refreshLayout.setEnableLoadMore(false);
                    binding.rlLayout.setEmptyButton(false, "");
                    binding.rlLayout.showLoadEmpty(R.mipmap.img_nft_order_empty, "暂无已关闭订单");
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        initRecycler();
        // Restarts at page 1 and leaves the counter at 2, which the observer reads as a first-page
        // reply and uses to drop the old rows.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mCurrentPage = 1;
            viewModel.getOrderSales(mCurrentPage++, mStatus);
        });

        // Asks for the page the counter points at, then advances it for the next scroll.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            viewModel.getOrderSales(mCurrentPage++, mStatus);
        });
    }

    private void initRecycler() {
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        CustomDecoration customDecoration = new CustomDecoration(getActivity(), 0, 10, 0, 10);
        binding.recyclerList.addItemDecoration(customDecoration);    //添加分割线
        mAdapter = new NftResaleAdapter(getActivity(), mList);
        binding.recyclerList.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume of each view triggers a load, so coming back to a tab whose view
        // still exists keeps its rows and scroll position.
        if (!isLoad) {
            lazyLoad();
            isLoad = true;
        }
    }

    private void lazyLoad() {
        // Resets the page, clears rows and requests page 1, leaving the counter at 2 for the
        // observer's first-page branch.
        mCurrentPage = 1;
        mList.clear();
        viewModel.getOrderSales(mCurrentPage++, mStatus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag lets the next created view run its own first load in onResume.
        isLoad = false;
    }
}
