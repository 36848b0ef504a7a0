/*
 * Shows a paged list of orders requested with status 5, filling a RecyclerView inside a
 * pull-to-refresh layout. The first load starts in onResume. Refresh and load-more gestures call
 * the view model's getOrderList with the current page, then post-increment the counter, so it
 * holds the next page to ask for. When the view model signals orderFinish, the observer uses that
 * counter to tell a first-page reply from a later one. It then appends the data, sets load-more
 * from hasNext, and shows either the list or an empty placeholder. mList is the item list handed
 * to the adapter, and it is only changed in place.
 */
package com.garsarix.ui.nft.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentNftOrderClosedBinding;
import com.garsarix.model.OrderListBean;
import com.garsarix.ui.nft.adapter.NftOrderListAdapter;
import com.garsarix.ui.nft.viewmodel.NftOrderCloseViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.ui.widget.view.CustomDecoration;

import java.util.ArrayList;
import java.util.List;

public class NftOrderClosedFragment extends BaseFragment<FragmentNftOrderClosedBinding, NftOrderCloseViewModel> {

    /**
     * Every getOrderList call passes this value and then increments it, so after a page-1 request
     * it equals 2, which is the value the observer checks.
     */
    private int mCurrentPage = 1;
    /**
     * Status argument sent with every request from this fragment.
     */
    private int mStatus = 5;
    /**
     * Set after the first load in onResume and cleared in onDestroyView, so the list loads once
     * per view rather than on every resume.
     */
    private boolean isLoad = false;
    private List<OrderListBean.Data.DataDTO> mList = new ArrayList<>();

    private NftOrderListAdapter mAdapter;

    public static NftOrderClosedFragment newInstance() {
        Bundle args = new Bundle();
        NftOrderClosedFragment fragment = new NftOrderClosedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_nft_order_closed;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NftOrderCloseViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(NftOrderCloseViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        initRecycler();
        // Pull-to-refresh restarts from page 1, and the reply is treated as a first page because
        // the counter is then 2.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mCurrentPage = 1;
            viewModel.getOrderList(mCurrentPage++, mStatus);
        });
        // Load-more requests the page the counter points at, e.g. page 2 after the first load,
        // which leaves the counter at 3.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            viewModel.getOrderList(mCurrentPage++, mStatus);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //请求数据完成刷新页面
        viewModel.ui.orderFinish.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A counter of 2 means the last request was for page 1, so old items are dropped
                // before appending; any other value means a load-more reply.
                if (mCurrentPage == 2) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    binding.refreshLayout.finishRefresh();
                } else
                    binding.refreshLayout.finishLoadMore();

                // With no result in the view model, only the spinner is stopped and the shown
                // items stay as they were.
                if (viewModel.orderList.get() != null) {
                    if (viewModel.orderList.get().data != null && viewModel.orderList.get().data.size() > 0) {
                        mList.addAll(viewModel.orderList.get().data);
                        mAdapter.notifyDataSetChanged();
                    }

                    // hasNext decides whether a further page can be pulled.
                    if (viewModel.orderList.get().hasNext)
                        binding.refreshLayout.setEnableLoadMore(true);
                    else
                        binding.refreshLayout.setEnableLoadMore(false);

                    // Checked after appending, so the placeholder appears only when no items are
                    // loaded at all, and load-more is then turned off even if hasNext was true.
                    if (mList == null || mList.size() == 0) {
                        binding.refreshLayout.setEnableLoadMore(false);
                        binding.rlLayout.setEmptyButton(false, "");
                        binding.rlLayout.showLoadEmpty(R.mipmap.img_nft_order_empty, "暂无订单");
                    } else
                        binding.rlLayout.hideAll(0, "");
                }
            }
        });
    }

    private void initRecycler() {
        //列表
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        CustomDecoration divider = new CustomDecoration(getActivity(),
                0, 10, 0, 10);
        binding.recyclerList.addItemDecoration(divider);

        // 设置数据
        mAdapter = new NftOrderListAdapter(getActivity(), mList);
        // The adapter gets mList, which the observer fills in place before each
        // notifyDataSetChanged call.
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

    /**
     * Clears items and asks for page 1. The observer clears again when the reply comes, because
     * the counter is then 2.
     */
    private void lazyLoad() {
        mCurrentPage = 1;
        mList.clear();
        viewModel.getOrderList(mCurrentPage++, mStatus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting lets the next onResume reload when the view is rebuilt, since the observer is
        // bound to the view lifecycle.
        isLoad = false;
    }

}
