/*
 * Shows the user's blind-box opening records as a paged list with pull-to-refresh. initData styles
 * the status bar, builds the list, registers with ActivityCollector and requests page 1. The
 * refresh and load-more listeners request further pages through the view model, and its
 * openRecordFinish signal drives the observer in initViewObservable. mCurrentPage and mList are
 * shared by both sides: the counter is bumped right after each request, and the observer reads it
 * to tell a first page from a later one.
 */
package com.garsarix.ui.nft.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityNftOpenBoxRecordBinding;
import com.garsarix.model.NftOpenBoxRecordBean;
import com.garsarix.ui.nft.adapter.NftMineBoxRecordAdapter;
import com.garsarix.ui.nft.viewmodel.NftOpenBoxRecordViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.ui.widget.view.CustomDecoration;
import com.garsarix.utils.ActivityCollector;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 开盒记录页面
 */
public class NftOpenBoxRecordActivity extends BaseActivity<ActivityNftOpenBoxRecordBinding, NftOpenBoxRecordViewModel> {

    private NftMineBoxRecordAdapter mAdapter;
    /**
     * Holds the next page to ask for, not the one last loaded; every request passes the value and
     * then increments it, so after a page-1 request it reads 2.
     */
    private int mCurrentPage = 1;
    private boolean isLoad = false;
    /**
     * The same list object is given to the adapter in initRecycler; rows change by editing it and
     * calling notifyDataSetChanged.
     */
    private List<NftOpenBoxRecordBean.Data.DataDTO> mList = new ArrayList<>();


    @Override
    public NftOpenBoxRecordViewModel initViewModel() {
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(NftOpenBoxRecordViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black_ntf_theme)
                .init();
        binding.ivBack.setOnClickListener(v->finish());

        initRecycler();

        ActivityCollector.addActivity(this);

        viewModel.getOpenRecordList(mCurrentPage++);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            // Resetting to 1 before the post-increment makes a refresh request page 1 and leaves
            // the counter at 2, which the observer reads as a first page.
            mCurrentPage = 1;
            viewModel.getOpenRecordList(mCurrentPage++);
        });


        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            viewModel.getOpenRecordList(mCurrentPage++);
        });
    }

    private void initRecycler() {
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        CustomDecoration decoration = new CustomDecoration(this, 0, 10,
                0, 10);
        binding.recyclerList.addItemDecoration(decoration);

        mAdapter = new NftMineBoxRecordAdapter(this, mList);
        binding.recyclerList.setAdapter(mAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.ui.openRecordFinish.observe(this, o -> {
            // A value of 2 means page 1 was just requested, on first load or refresh, so old rows
            // are dropped and the refresh spinner stopped; a load-more for page 2 leaves 3, takes
            // the else branch and appends.
            if (mCurrentPage == 2) {
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            if (viewModel.openRecord.get() != null) {
                if (viewModel.openRecord.get().data != null && viewModel.openRecord.get().data.size() > 0) {
                    mList.addAll(viewModel.openRecord.get().data);
                    mAdapter.notifyDataSetChanged();
                }
                if (viewModel.openRecord.get().hasNext) {
                    binding.refreshLayout.setEnableLoadMore(true);
                } else {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
                // Runs after the hasNext check, so an empty result turns load-more off even when
                // hasNext was true, and the empty-state image and text replace the list.
                if (mList == null || mList.size() == 0) {
                    binding.refreshLayout.setEnableLoadMore(false);
                    binding.rlLayout.setEmptyButton(false, "");
                    binding.rlLayout.showLoadEmpty(R.mipmap.img_nft_order_empty, "暂无盲盒");
                    mAdapter.notifyDataSetChanged();
                } else {
                    binding.rlLayout.hideAll(0, "");
                }
            }

        });
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nft_open_box_record;
    }


    @Override
    protected boolean setImmersive() {
        return false;
    }

}
