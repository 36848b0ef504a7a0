/*
 * Shows the user's collected items in a two-column grid with pull-to-refresh and load-more paging,
 * the same way the blind-box page does. Page requests go out through getNftHoldings, and the
 * nftHoldingFinish observer adds each page to mHoldingsList, which the adapter draws.
 * mCurrentPager both picks the next page and lets the observer tell page 1 apart from later pages.
 * The parent tab fragment calls refreshFragment after login and other events, and it hears
 * pull-to-refresh through OnRefreshListener.
 */
package com.garsarix.ui.nft.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentNftMyCollectBinding;
import com.garsarix.model.NftHoldingsBean;
import com.garsarix.ui.adapter.NiceGridDividerDecoration;
import com.garsarix.ui.nft.adapter.NftMineAdapter;
import com.garsarix.ui.nft.viewmodel.NftMyCollectViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class NftMyCollectFragment extends BaseFragment<FragmentNftMyCollectBinding, NftMyCollectViewModel> {

    private NftMineAdapter mAdapter;
    /**
     * Next page to request; a value of 2 when a result arrives means that result is page 1.
     */
    private int mCurrentPager = 1;
    private boolean isLoad = false;

    /**
     * The adapter holds this same list object, so it must be mutated in place and never
     * reassigned.
     */
    private List<NftHoldingsBean.Data.DataDTO> mHoldingsList = new ArrayList<>();
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener mListener;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_nft_my_collect;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NftMyCollectViewModel initViewModel() {
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this,factory).get(NftMyCollectViewModel.class);
    }

    public static NftMyCollectFragment newInstance() {
        Bundle args = new Bundle();
        NftMyCollectFragment fragment = new NftMyCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        initRecycler();
        // The parent listener runs before the local reload, so the header counts and this list
        // refresh together.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            if (mListener != null) {
                mListener.onRefresh();
            }

            refreshFragment();
        });

        // Uses the counter, then bumps it: with the counter at 3 this requests page 3 and leaves
        // 4.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            viewModel.getNftHoldings(mCurrentPager++);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.ui.nftHoldingFinish.observe(getViewLifecycleOwner(),v -> {
            // Page 1 replaces the list and ends the refresh indicator; a later page only ends the
            // load-more indicator.
            if (mCurrentPager == 2) {
                mHoldingsList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }

            // The hasNext flag from the response decides whether another load-more is offered.
            if (viewModel.holdings.get().hasNext) {
                binding.refreshLayout.setEnableLoadMore(true);
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
            }

            mHoldingsList.addAll(viewModel.holdings.get().data);
            mAdapter.notifyDataSetChanged();

            // An empty result disables load-more and shows the empty image and text; otherwise the
            // empty view is hidden.
            if (mHoldingsList == null || mHoldingsList.size() == 0) {
                binding.refreshLayout.setEnableLoadMore(false);
                //是否显示空布局按钮（false：不显示，true：显示）、按钮文本
                binding.rlLayout.setEmptyButton(false,"");
                //空布局图片、空布局文本
                binding.rlLayout.showLoadEmpty(R.mipmap.bg_nft_empty,"暂无藏品");
            } else {
                binding.rlLayout.hideAll(0, "");
            }

        });

    }

    private void initRecycler() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
        binding.recyclerMine.setLayoutManager(manager);
        //item间的分隔线
        binding.recyclerMine.addItemDecoration(new NiceGridDividerDecoration(getActivity(),20,2,false));

        //type 0：藏品 1：盲盒
        mAdapter = new NftMineAdapter(getActivity(),0,mHoldingsList);
        binding.recyclerMine.setAdapter(mAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts from page 1, so returning to this page shows fresh holdings.
        refreshFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoad = false;
    }

    /**
     * Clears the list and asks for page 1; the post-increment leaves the counter at 2 for the
     * observer.
     */
    public void refreshFragment() {
        mCurrentPager = 1;
        mHoldingsList.clear();
        viewModel.getNftHoldings(mCurrentPager++);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mListener = listener;
    }

}
