/*
 * Lists all of the user's orders in a vertical pull-to-refresh list, paged through
 * NftOrderAllViewModel.getOrderList with status -1 on every request. The first resume of a view
 * runs lazyLoad for page 1, and refresh and load-more send mCurrentPage and then increment it. The
 * orderFinish observer reads orderList: a counter of 2 means a first-page reply that clears mList,
 * and each reply's rows are appended. isLoad stops further resumes of the same view from
 * reloading.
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
import com.garsarix.databinding.FragmentNftOrderAllBinding;
import com.garsarix.model.OrderListBean;
import com.garsarix.ui.nft.adapter.NftOrderListAdapter;
import com.garsarix.ui.nft.viewmodel.NftOrderAllViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.ui.widget.view.CustomDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单
 */
public class NftOrderAllFragment extends BaseFragment<FragmentNftOrderAllBinding, NftOrderAllViewModel> {
    private NftOrderListAdapter mAdapter;
    /**
     * Page the next request will use; after a page-1 request it is 2, which the observer checks.
     */
    private int mCurrentPage = 1;
    /**
     * Passed as the status argument of every order request; nothing in this class changes it.
     */
    private int mStatus = -1;
    /**
     * Becomes true after the first load and false again in onDestroyView, so a recreated view
     * reloads.
     */
    private boolean isLoad = false;
    private List<OrderListBean.Data.DataDTO> mList = new ArrayList<>();


    public static NftOrderAllFragment newInstance() {
        Bundle bundle = new Bundle();
        NftOrderAllFragment fragment = new NftOrderAllFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_nft_order_all;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NftOrderAllViewModel initViewModel() {
        return ViewModelProviders.of(this, NftViewModelFactory.getInstance(getActivity().getApplication())).get(NftOrderAllViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        initRecycler();
        // Refresh restarts at page 1: 1 is sent and 2 is stored for the observer.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);//启用刷新
            mCurrentPage = 1;
            viewModel.getOrderList(mCurrentPage++, mStatus);
        });
        // Load more sends the stored page, e.g. 2, and stores the next one, 3.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {//加载更多
            refreshLayout.setEnableLoadMore(true);
            viewModel.getOrderList(mCurrentPage++, mStatus);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A counter of 2 means page 1 came back, so existing rows are removed and the adapter
        // notified before appending; any other counter only ends the load-more animation.
        viewModel.ui.orderFinish.observe(getViewLifecycleOwner(), item -> {
            //结束刷新动画
            //加载更多完成
            if (mCurrentPage == 2) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            // A null orderList skips every update below, leaving only the finished animations.
            if (viewModel.orderList.get() != null) {
                if (viewModel.orderList.get().data != null && viewModel.orderList.get().data.size() > 0) {
                    mList.addAll(viewModel.orderList.get().data);
                    mAdapter.notifyDataSetChanged();
                }
                if (!viewModel.orderList.get().hasNext) {
                    binding.refreshLayout.setEnableLoadMore(false);
                } else {
                    binding.refreshLayout.setEnableLoadMore(true);
                }
                // Checked after hasNext so that an empty list overrides it and switches load-more
                // off.
                if (mList== null || mList.size()==0) {//空列表显示
                    binding.refreshLayout.setEnableLoadMore(false);
                    binding.rlLayout.setEmptyButton(false, "");
                    binding.rlLayout.showLoadEmpty(R.mipmap.img_nft_order_empty, "暂无订单");
                }else {
                    binding.rlLayout.hideAll(0, "");
                }
            }
        });
    }

    private void initRecycler() {
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        //添加自定义分割线
        CustomDecoration divider = new CustomDecoration(getActivity(),0, 10,0,10);
        binding.recyclerList.addItemDecoration(divider);
        // The adapter receives mList; the observer changes mList and then calls
        // notifyDataSetChanged.
        mAdapter = new NftOrderListAdapter(getActivity(), mList);
        binding.recyclerList.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded by isLoad so that only the first resume of each view triggers a load.
        if (!isLoad) {
            lazyLoad();
            isLoad = true;
        }
    }

    /**
     * 懒加载
     */
    private void lazyLoad() {
        // Resets paging and empties mList; the adapter is updated once the page-1 reply arrives.
        mCurrentPage = 1;
        mList.clear();
        viewModel.getOrderList(mCurrentPage++, mStatus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoad = false;
    }
}
