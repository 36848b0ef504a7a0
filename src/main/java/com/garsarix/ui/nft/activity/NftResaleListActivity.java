/*
 * Lists the items offered for resale in a two-column grid with pull-to-refresh and paging.
 * initData styles the status bar, registers with ActivityCollector, builds the grid and requests
 * page 1. The refresh and load-more listeners request later pages with the same second argument,
 * 0. Each resaleListFinish signal is handled in initViewObservable, which uses mCurrentPager to
 * choose between replacing and appending rows, then sets load-more from hasNext and shows either
 * the empty view or the list.
 */
package com.garsarix.ui.nft.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityNftResaleListBinding;
import com.garsarix.model.NftHoldingDetailsBean;
import com.garsarix.ui.adapter.NiceGridDividerDecoration;
import com.garsarix.ui.nft.adapter.NftResaleListAdapter;
import com.garsarix.ui.nft.viewmodel.NftResaleListViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.utils.ActivityCollector;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 转售列表
 */
public class NftResaleListActivity extends BaseActivity<ActivityNftResaleListBinding, NftResaleListViewModel> {

    /**
     * Next page to request; each call passes it and then increments it, so it is one ahead of the
     * page whose result the observer is handling.
     */
    private int mCurrentPager = 1;
    private NftResaleListAdapter mAdapter;
    private List<NftHoldingDetailsBean.Data.DataDTO> mList = new ArrayList<>();

    @Override
    public NftResaleListViewModel initViewModel() {
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(NftResaleListViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black_ntf_theme)
                .init();
        binding.ivBack.setOnClickListener(o->finish());
        ActivityCollector.addActivity(this);

        initRecycler();

        viewModel.getResaleList(mCurrentPager++, 0);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            // Reset to 1 so the refresh asks for page 1 and leaves the counter at 2, the value the
            // observer reads as a first page.
            mCurrentPager = 1;
            viewModel.getResaleList(mCurrentPager++, 0);
        });


        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            viewModel.getResaleList(mCurrentPager++, 0);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.ui.resaleListFinish.observe(this, o -> {
            // A value of 2 means page 1 was just requested, so old rows go and the refresh spinner
            // stops; a load-more for page 3 leaves 4 and appends instead.
            if (mCurrentPager == 2) {
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }

            if (viewModel.resaleListBean.get().hasNext) {
                binding.refreshLayout.setEnableLoadMore(true);
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
            }

            // A null data list adds nothing, so a later page with no rows keeps what is already
            // shown.
            if (viewModel.resaleListBean.get().data != null) {
                mList.addAll(viewModel.resaleListBean.get().data);
            }

            // Comes after the hasNext check, so an empty list turns load-more off whatever hasNext
            // said.
            if (mList == null || mList.size() == 0) {
                binding.refreshLayout.setEnableLoadMore(false);
                binding.rlLayout.setEmptyButton(false, null);
                binding.rlLayout.showLoadEmpty(R.mipmap.bg_nft_empty, "暂无藏品");
                mAdapter.notifyDataSetChanged();
            } else {
                binding.rlLayout.hideAll(0, "");
                // The adapter is refreshed in both branches; when there are no rows the empty
                // view covers the list.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initRecycler() {

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.recyclerList.setLayoutManager(layoutManager);
        binding.recyclerList.addItemDecoration(new NiceGridDividerDecoration(this, 20, 2, false));

        mAdapter = new NftResaleListAdapter(this, mList);
        binding.recyclerList.setAdapter(mAdapter);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nft_resale_list;
    }
    @Override
    protected boolean setImmersive() {
        return false;
    }

}
