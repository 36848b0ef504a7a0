/*
 * Shows a paged list of orders requested with status 0 in a RecyclerView inside a pull-to-refresh
 * layout. The first resume after the view is created triggers page 1. Refresh and load-more
 * gestures call getOrderList with the page counter and post-increment it, so the counter always
 * names the next page. When orderFinish fires, the observer reads the counter to decide whether to
 * replace or extend the list. It then enables load-more from hasNext and switches to an empty
 * placeholder when nothing is loaded. The adapter is built on mList, which the fragment only
 * mutates in place.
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
import com.garsarix.databinding.FragmentNftOrderPendBinding;
import com.garsarix.model.OrderListBean;
import com.garsarix.ui.nft.adapter.NftOrderListAdapter;
import com.garsarix.ui.nft.viewmodel.NftOrderPendViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.ui.widget.view.CustomDecoration;

import java.util.ArrayList;
import java.util.List;

public class NftOrderPendFragment extends BaseFragment<FragmentNftOrderPendBinding, NftOrderPendViewModel> {

    /**
     * Next page to request; after a page-1 request it reads 2, which marks the following reply as
     * a first page.
     */
    private int mCurrentPage = 1;
    /**
     * Status argument passed with every order request here.
     */
    private int mStatus = 0;
    /**
     * Guards onResume so only the first resume after view creation loads data; onDestroyView
     * clears it.
     */
    private boolean isLoad = false;
    private List<OrderListBean.Data.DataDTO> mList = new ArrayList<>();

    private NftOrderListAdapter mAdapter;

    public static NftOrderPendFragment newInstance() {
        Bundle args = new Bundle();
        NftOrderPendFragment fragment = new NftOrderPendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_nft_order_pend;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NftOrderPendViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(NftOrderPendViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        initRecycler();
        // Refresh resets to page 1; afterwards the counter is 2, so the reply replaces the list.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mCurrentPage = 1;
            viewModel.getOrderList(mCurrentPage++, mStatus);
        });
        // Load-more asks for the counter's page, e.g. page 3 after two loads, and advances it to
        // 4.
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
                // Counter 2 means page 1 was last requested, so existing items are cleared and the
                // refresh spinner stops; otherwise the load-more spinner stops.
                if (mCurrentPage == 2) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    binding.refreshLayout.finishRefresh();
                } else
                    binding.refreshLayout.finishLoadMore();

                // A null result leaves the list unchanged, and only the spinner finishes.
                if (viewModel.orderList.get() != null) {
                    if (viewModel.orderList.get().data != null && viewModel.orderList.get().data.size() > 0) {
                        mList.addAll(viewModel.orderList.get().data);
                        mAdapter.notifyDataSetChanged();
                    }

                    // Load-more stays available only while the reply reports more pages.
                    if (viewModel.orderList.get().hasNext)
                        binding.refreshLayout.setEnableLoadMore(true);
                    else
                        binding.refreshLayout.setEnableLoadMore(false);

                    // Tested on the whole list after appending, so an empty later page does not
                    // show the placeholder; an empty list also disables load-more.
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
        // mList is given to the adapter, and the observer changes it in place before each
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
     * Starts over at page 1 with an empty list; the reply is treated as a first page because the
     * counter becomes 2.
     */
    private void lazyLoad() {
        mCurrentPage = 1;
        mList.clear();
        viewModel.getOrderList(mCurrentPage++, mStatus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets a rebuilt view reload on its next onResume.
        isLoad = false;
    }

}
