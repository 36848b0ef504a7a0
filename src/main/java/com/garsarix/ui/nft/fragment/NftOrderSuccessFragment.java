/*
 * Lists orders requested with status 4, page by page, in a RecyclerView under a pull-to-refresh
 * layout. The first onResume for a view loads page 1. Pull and load-more gestures request the
 * current page and post-increment the counter, so the counter is one ahead of the page in flight.
 * The orderFinish observer compares that counter with 2 to decide between replacing and appending.
 * It then uses hasNext to enable paging and shows an empty placeholder when no items remain. mList
 * is the list the adapter was created with, and it is only modified in place.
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
import com.garsarix.databinding.FragmentNftOrderSuccessBinding;
import com.garsarix.model.OrderListBean;
import com.garsarix.ui.nft.adapter.NftOrderListAdapter;
import com.garsarix.ui.nft.viewmodel.NftOrderSuccessViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.ui.widget.view.CustomDecoration;

import java.util.ArrayList;
import java.util.List;

public class NftOrderSuccessFragment extends BaseFragment<FragmentNftOrderSuccessBinding, NftOrderSuccessViewModel> {

    /**
     * Holds the next page number; each request uses it and then increments it, so 2 marks that
     * page 1 was just asked for.
     */
    private int mCurrentPage = 1;
    /**
     * Status value sent with each getOrderList call from this screen.
     */
    private int mStatus = 4;
    /**
     * Ensures one automatic load per view, being set in onResume and reset in onDestroyView.
     */
    private boolean isLoad = false;
    private List<OrderListBean.Data.DataDTO> mList = new ArrayList<>();

    private NftOrderListAdapter mAdapter;

    public static NftOrderSuccessFragment newInstance() {
        Bundle args = new Bundle();
        NftOrderSuccessFragment fragment = new NftOrderSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_nft_order_success;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NftOrderSuccessViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(NftOrderSuccessViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        initRecycler();
        // Refresh requests page 1 and leaves the counter at 2, so the observer replaces the items.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mCurrentPage = 1;
            viewModel.getOrderList(mCurrentPage++, mStatus);
        });
        // Load-more requests the counter's page, e.g. 2 right after the first load, then moves it
        // to 3.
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
                // With the counter at 2 the reply is for page 1, so old rows are removed and the
                // refresh finishes; other values end a load-more.
                if (mCurrentPage == 2) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    binding.refreshLayout.finishRefresh();
                } else
                    binding.refreshLayout.finishLoadMore();

                // No result means no list change; the spinner was already finished above.
                if (viewModel.orderList.get() != null) {
                    if (viewModel.orderList.get().data != null && viewModel.orderList.get().data.size() > 0) {
                        mList.addAll(viewModel.orderList.get().data);
                        mAdapter.notifyDataSetChanged();
                    }

                    // The server's hasNext flag controls whether more pages can be loaded.
                    if (viewModel.orderList.get().hasNext)
                        binding.refreshLayout.setEnableLoadMore(true);
                    else
                        binding.refreshLayout.setEnableLoadMore(false);

                    // Evaluated after appending, so the placeholder shows only for an entirely
                    // empty list, and load-more is then disabled regardless of hasNext.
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
        // The adapter receives mList; the observer adds to it in place and then calls
        // notifyDataSetChanged.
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
     * Resets to page 1 and empties the list before requesting, and the counter reaching 2 makes
     * the reply a first page.
     */
    private void lazyLoad() {
        mCurrentPage = 1;
        mList.clear();
        viewModel.getOrderList(mCurrentPage++, mStatus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Allows the next onResume to load again once the view has been recreated.
        isLoad = false;
    }

}
