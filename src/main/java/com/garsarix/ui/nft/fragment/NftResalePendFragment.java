/*
 * Lists resale orders with status 0, page by page, with pull-to-refresh and load-more. Each
 * request calls the view model's getOrderSales with the page and status. Replies arrive through
 * ui.orderFinish, and the observer appends resaleOrderList data into mList, the list backing the
 * adapter. mCurrentPage is post-incremented on every request, and the observer treats a value of 2
 * as a first-page reply that replaces the old rows. The initial load happens in onResume once per
 * view, controlled by isLoad.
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
import com.garsarix.databinding.FragmentNftResalePendBinding;
import com.garsarix.model.NftResaleOrderBean;
import com.garsarix.ui.nft.adapter.NftResaleAdapter;
import com.garsarix.ui.nft.viewmodel.NftResalePendViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.ui.widget.view.CustomDecoration;

import java.util.ArrayList;
import java.util.List;

public class NftResalePendFragment extends BaseFragment<FragmentNftResalePendBinding, NftResalePendViewModel> {
    private NftResaleAdapter mAdapter;
    /**
     * Holds the next page number; each request passes it and then increments it.
     */
    private int mCurrentPage = 1;
    private int mStatus = 0;    // 0=待付款
    /**
     * True once the current view has started its first load; reset when the view is destroyed.
     */
    private boolean isLoad = false;
    /**
     * Shared with the adapter, so rows are replaced only by clear and addAll on this instance
     * followed by notifyDataSetChanged.
     */
    private List<NftResaleOrderBean.Data.DataDTO> mList = new ArrayList();

    public static NftResalePendFragment newInstance() {
        Bundle args = new Bundle();
        NftResalePendFragment fragment = new NftResalePendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_nft_resale_pend;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NftResalePendViewModel initViewModel() {
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(NftResalePendViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        initRecycler();
        // Pull-to-refresh sets the page back to 1; after the call the counter is 2, so the reply
        // clears the previous rows.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mCurrentPage = 1;
            viewModel.getOrderSales(mCurrentPage++, mStatus);
        });

        // Fetches the next page; after a first page the counter is 2, so this asks for page 2 and
        // leaves 3.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            viewModel.getOrderSales(mCurrentPage++, mStatus);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Fires after each request completes. A counter of 2 means page 1 was just requested, so
        // the old rows are cleared and the refresh indicator finishes. Any other value ends the
        // load-more indicator and keeps existing rows for appending. Example: with the counter at
        // 3 after page 2, new rows are added below page 1.
        viewModel.ui.orderFinish.observe(getViewLifecycleOwner(), s -> {
            if (mCurrentPage == 2) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }

            // A null reply only stops the indicators and changes no rows.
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

                // Evaluated after merging, so an empty result on the first page shows the empty
                // view and disables load-more regardless of hasNext.
                if (mList != null && mList.size() != 0) {
                    binding.rlLayout.hideAll(0, "");
                } else {
                    binding.refreshLayout.setEnableLoadMore(false);
                    binding.rlLayout.setEmptyButton(false, "");
                    binding.rlLayout.showLoadEmpty(R.mipmap.img_nft_order_empty, "暂无待付款订单");
                }
            }
        });
    }

    private void initRecycler() {
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        CustomDecoration customDecoration = new CustomDecoration(getActivity(), 0, 10, 0, 10);
        binding.recyclerList.addItemDecoration(customDecoration);    //添加分割线
        // The adapter gets mList itself, which is why the observer mutates it in place rather than
        // assigning a new list.
        mAdapter = new NftResaleAdapter(getActivity(), mList);
        binding.recyclerList.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only on the first resume after the view is created, not on every return to this
        // screen.
        if (!isLoad) {
            lazyLoad();
            isLoad = true;
        }
    }

    private void lazyLoad() {
        // Starts over from page 1 with no rows, leaving the counter at 2 so the reply is handled
        // as a first page.
        mCurrentPage = 1;
        mList.clear();
        viewModel.getOrderSales(mCurrentPage++, mStatus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Allows a recreated view to load its first page again in onResume.
        isLoad = false;
    }
}
