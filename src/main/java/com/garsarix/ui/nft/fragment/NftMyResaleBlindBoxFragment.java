/*
 * Shows the user's resale blind boxes in a two-column pull-to-refresh grid, paged through
 * NftResaleListViewModel.getResaleList with 1 as the second argument. Refresh, load-more and
 * onResume each request page mCurrentPager and then advance it. The blindBoxesFinish observer
 * reads blindBoxesBean and uses the advanced counter to decide whether to replace or append rows
 * in mList. The adapter draws from mList, so every change to it ends with notifyDataSetChanged.
 */
package com.garsarix.ui.nft.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentNftMyResaleBlindBoxBinding;
import com.garsarix.model.NftHoldingDetailsBean;
import com.garsarix.ui.adapter.NiceGridDividerDecoration;
import com.garsarix.ui.nft.adapter.NftResaleListAdapter;
import com.garsarix.ui.nft.viewmodel.NftResaleListViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的转卖--盲盒
 */
public class NftMyResaleBlindBoxFragment extends BaseFragment<FragmentNftMyResaleBlindBoxBinding, NftResaleListViewModel> {

    private NftResaleListAdapter mAdapter;
    /**
     * Next page number to request; right after a page-1 request it reads 2, which is how the
     * observer recognises a first-page response.
     */
    private int mCurrentPager = 1;
    /**
     * Only ever assigned false in this class, so the check in onResume passes on every resume.
     */
    private boolean isLoad = false;
    private List<NftHoldingDetailsBean.Data.DataDTO> mList=new ArrayList<>();

    public static NftMyResaleBlindBoxFragment newInstance() {
        Bundle bundle = new Bundle();
        NftMyResaleBlindBoxFragment fragment = new NftMyResaleBlindBoxFragment() ;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_nft_my_resale_blind_box;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NftResaleListViewModel initViewModel() {
        return ViewModelProviders.of(this, NftViewModelFactory.getInstance(getActivity().getApplication())).get(NftResaleListViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        initRecycler();
        // Pull-to-refresh restarts paging: the post-increment sends page 1 and leaves the counter
        // at 2.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);//启用刷新
            mCurrentPager=1;
            viewModel.getResaleList(mCurrentPager++, 1);
        });
        // Load more sends the current counter and advances it, e.g. after page 1 it sends 2 and
        // leaves 3.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {//加载更多
            refreshLayout.setEnableLoadMore(true);
            viewModel.getResaleList(mCurrentPager++, 1);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Runs after each blind-box response: a counter of 2 means page 1 was just fetched, so old
        // rows are dropped and the refresh animation ends; any other value ends the load-more
        // animation and keeps the rows.
        viewModel.ui.blindBoxesFinish.observe(getViewLifecycleOwner(), item -> {
            //结束刷新动画
            //加载更多完成
            if (mCurrentPager == 2) {
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            if (!viewModel.blindBoxesBean.get().hasNext) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
            // A response with null data adds nothing but still reaches the empty-state check
            // below.
            if (viewModel.blindBoxesBean.get().data!=null)
                mList.addAll(viewModel.blindBoxesBean.get().data);
            // Comes after the hasNext check so that an empty list turns load-more off even when
            // hasNext is true.
            if (mList == null || mList.size()==0) {//空列表显示
                binding.refreshLayout.setEnableLoadMore(false);
                mAdapter.notifyDataSetChanged();
                binding.rlLayout.setEmptyButton(false, null);
                binding.rlLayout.showLoadEmpty(R.mipmap.bg_nft_empty, "暂无盲盒");
            } else {
                binding.rlLayout.hideAll(0, "");
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    private void initRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerList.setLayoutManager(layoutManager);
        //每个分类之间的分隔
        binding.recyclerList.addItemDecoration(new NiceGridDividerDecoration(getActivity(), 20, 2, false));
        // The adapter is built on mList itself; rows change only through mList followed by
        // notifyDataSetChanged.
        mAdapter = new NftResaleListAdapter(getActivity(), mList);
        binding.recyclerList.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the grid and requests page 1, leaving the counter at 2 for the observer.
        if (!isLoad) {
            mCurrentPager = 1;
            mList.clear();
            mAdapter.notifyDataSetChanged();
            viewModel.getResaleList(mCurrentPager++, 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoad=false;
    }
}
