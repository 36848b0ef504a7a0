/*
 * Lists resale orders requested with status -1, page by page, in a RecyclerView inside a
 * pull-to-refresh layout. Page 1 loads on the first onResume for each view. Refresh and load-more
 * call getOrderSales with the page counter and post-increment it. When orderFinish fires, the
 * observer reads resaleOrderList, uses the counter to decide whether to replace or append, and
 * enables load-more from hasNext. It shows an empty placeholder when nothing is loaded. The resale
 * adapter is built on mList, which the fragment only changes in place.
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
import com.garsarix.databinding.FragmentNftResaleAllBinding;
import com.garsarix.model.NftResaleOrderBean;
import com.garsarix.ui.nft.adapter.NftResaleAdapter;
import com.garsarix.ui.nft.viewmodel.NftResaleAllViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.ui.widget.view.CustomDecoration;

import java.util.ArrayList;
import java.util.List;

public class NftResaleAllFragment extends BaseFragment<FragmentNftResaleAllBinding, NftResaleAllViewModel> {

    /**
     * Next page for getOrderSales; post-incremented on each request, so it is 2 right after page 1
     * is asked for.
     */
    private int mCurrentPage = 1;
    /**
     * Status argument passed with every getOrderSales call here.
     */
    private int mStatus = -1;
    /**
     * Limits the automatic load to the first onResume per view; cleared in onDestroyView.
     */
    private boolean isLoad = false;
    private List<NftResaleOrderBean.Data.DataDTO> mList = new ArrayList<>();

    private NftResaleAdapter mAdapter;

    public static NftResaleAllFragment newInstance() {
        Bundle args = new Bundle();
        NftResaleAllFragment fragment = new NftResaleAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_nft_resale_all;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NftResaleAllViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(NftResaleAllViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        initRecycler();
        // Refresh goes back to page 1, and the counter then reads 2, so the reply replaces the
        // list.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mCurrentPage = 1;
            viewModel.getOrderSales(mCurrentPage++, mStatus);
        });
        // Load-more requests the counter's page, e.g. page 2 after the first load, then advances
        // it to 3.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            viewModel.getOrderSales(mCurrentPage++, mStatus);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //请求数据完成刷新页面
        viewModel.ui.orderFinish.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A counter of 2 identifies a page-1 reply, so previous rows are cleared and
                // refresh finishes; otherwise it is a load-more reply.
                if (mCurrentPage == 2) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    binding.refreshLayout.finishRefresh();
                } else
                    binding.refreshLayout.finishLoadMore();

                // If resaleOrderList is null the rows are left as they are and only the spinner
                // stops.
                if (viewModel.resaleOrderList.get() != null) {
                    if (viewModel.resaleOrderList.get().data != null && viewModel.resaleOrderList.get().data.size() > 0) {
                        mList.addAll(viewModel.resaleOrderList.get().data);
                        mAdapter.notifyDataSetChanged();
                    }

                    // Further paging is allowed only while the reply's hasNext is true.
                    if (viewModel.resaleOrderList.get().hasNext)
                        binding.refreshLayout.setEnableLoadMore(true);
                    else
                        binding.refreshLayout.setEnableLoadMore(false);

                    // Checked on the accumulated list, so an empty later page keeps the rows; a
                    // fully empty list shows the placeholder and disables load-more.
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
        mAdapter = new NftResaleAdapter(getActivity(), mList);
        // mList goes to the resale adapter, and the observer fills it in place before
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
     * Starts from page 1 with an empty list; the counter becoming 2 makes the observer treat the
     * reply as a first page.
     */
    private void lazyLoad() {
        mCurrentPage = 1;
        mList.clear();
        viewModel.getOrderSales(mCurrentPage++, mStatus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view will load again on its next onResume.
        isLoad = false;
    }

}
