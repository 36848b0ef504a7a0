/*
 * Shows the user's resale collectibles in a two-column pull-to-refresh grid, paged through
 * NftResaleListViewModel.getResaleList with 0 as the second argument. Each request sends page
 * mCurrentPager and then increments it. The resaleListFinish observer reads resaleListBean and
 * treats a counter of 2 as a first-page response that replaces mList, and any other value as one
 * to append. mList is the adapter's data, so each update ends with notifyDataSetChanged.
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
import com.garsarix.databinding.FragmentNftMyResaleCollectBinding;
import com.garsarix.model.NftHoldingDetailsBean;
import com.garsarix.ui.adapter.NiceGridDividerDecoration;
import com.garsarix.ui.nft.adapter.NftResaleListAdapter;
import com.garsarix.ui.nft.viewmodel.NftResaleListViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 我的转卖--藏品
 */
public class NftMyResaleCollectFragment extends BaseFragment<FragmentNftMyResaleCollectBinding, NftResaleListViewModel> {

    private NftResaleListAdapter mAdapter;
    /**
     * Holds the page the next request will ask for; it equals 2 only while the latest request was
     * for page 1.
     */
    private int mCurrentPager = 1;
    /**
     * Never set to true here, so onResume reloads from page 1 each time the fragment resumes.
     */
    private boolean isLoad = false;
    private List<NftHoldingDetailsBean.Data.DataDTO> mList=new ArrayList<>();

    public static NftMyResaleCollectFragment newInstance() {
        Bundle bundle = new Bundle();
        NftMyResaleCollectFragment fragment = new NftMyResaleCollectFragment() ;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_nft_my_resale_collect;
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
        // Refresh sets the counter to 1, sends it, and leaves 2 behind for the observer to match.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);//启用刷新
            mCurrentPager=1;
            viewModel.getResaleList(mCurrentPager++, 0);
        });
        // Asks for the next page, e.g. 2 after the first load, then moves the counter to 3.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {//加载更多
            refreshLayout.setEnableLoadMore(true);
            viewModel.getResaleList(mCurrentPager++, 0);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Fires once per collectible response; counter 2 clears mList and finishes the refresh
        // animation, otherwise the load-more animation is finished and new rows are appended.
        viewModel.ui.resaleListFinish.observe(getViewLifecycleOwner(), item -> {
            //结束刷新动画
            //加载更多完成
            if (mCurrentPager == 2) {
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            if (!viewModel.resaleListBean.get().hasNext) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
            // Null data is skipped, so the list keeps its previous rows apart from the first-page
            // clear.
            if (viewModel.resaleListBean.get().data!=null)
                mList.addAll(viewModel.resaleListBean.get().data);
            // Evaluated after hasNext, so an empty result always disables load-more and shows the
            // empty view.
            if (mList == null || mList.size()==0) {//空列表显示
                binding.refreshLayout.setEnableLoadMore(false);
                mAdapter.notifyDataSetChanged();
                binding.rlLayout.setEmptyButton(false, null);
                binding.rlLayout.showLoadEmpty(R.mipmap.bg_nft_empty, "暂无藏品");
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
        // mList is passed to the adapter directly; later changes go through mList and
        // notifyDataSetChanged.
        mAdapter = new NftResaleListAdapter(getActivity(), mList);
        binding.recyclerList.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets paging to page 1 and empties the grid before the request is sent.
        if (!isLoad) {
            mCurrentPager = 1;
            mList.clear();
            mAdapter.notifyDataSetChanged();
            viewModel.getResaleList(mCurrentPager++, 0);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoad=false;
    }
}
