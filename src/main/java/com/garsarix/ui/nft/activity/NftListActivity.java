/*
 * Shows a two-column, paged grid of holdings for one product, whose id and title come from intent
 * extras. mCurrentPager always holds the next page to request, because each request passes the
 * current value and then increments it. Pull-to-refresh resets it to 1 and load-more keeps
 * counting up. The nftListFinish observer reads the value 2 to decide whether to replace or append
 * the list, enables load-more from hasNext, and shows an empty view when the list ends up empty.
 */
package com.garsarix.ui.nft.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityNftListBinding;
import com.garsarix.model.NftHoldingDetailsBean;
import com.garsarix.ui.adapter.NiceGridDividerDecoration;
import com.garsarix.ui.nft.adapter.NftListAdapter;
import com.garsarix.ui.nft.viewmodel.NftListViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.utils.ActivityCollector;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * <ul>
 * <li>@Description：NFT持仓列表 </li>
 * </ul>
 */
public class NftListActivity extends BaseActivity<ActivityNftListBinding, NftListViewModel> {

    /**
     * Next page to request. Each call post-increments it, so it is 2 right after page 1 is
     * requested.
     */
    private int mCurrentPager = 1;

    private NftListAdapter mAdapter;

    private boolean sIsScrolling;

    private String mProductId;
    private String mProductName;

    /**
     * The same list instance is handed to the adapter, so it is changed in place and then followed
     * by notifyDataSetChanged.
     */
    private List<NftHoldingDetailsBean.Data.DataDTO> mList = new ArrayList<>();


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nft_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public NftListViewModel initViewModel() {
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(NftListViewModel.class);
    }


    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black_ntf_theme)
                .init();
        mProductId = getIntent().getStringExtra("key_nft_product_id");
        mProductName = getIntent().getStringExtra("key_nft_name");
        binding.tvNftTitle.setText(mProductName);
        binding.ivBack.setOnClickListener(view -> finish());
        ActivityCollector.addActivity(this);
        initRecycler();
        // Requests page 1 and leaves the counter at 2, which the observer treats as a first-page
        // reply.
        viewModel.getNftHoldingDetails(mProductId, this.mCurrentPager++);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            // Reset to 1 so that this request is page 1 and the observer clears the old items.
            mCurrentPager = 1;
            viewModel.getNftHoldingDetails(mProductId, this.mCurrentPager++);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            // With the counter at 3 this requests page 3 and leaves it at 4, so the reply is
            // appended.
            viewModel.getNftHoldingDetails(mProductId, this.mCurrentPager++);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.ui.nftListFinish.observe(this, o -> {
            //页码为2表示刚加载完第一页，需清空旧数据
            if (mCurrentPager == 2) {
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                // Any other counter value means a later page arrived, so the new items are
                // appended after the existing ones.
                binding.refreshLayout.finishLoadMore();
            }
            // The reply's data list is appended without a null check.
            mList.addAll(viewModel.holdingDetails.get().data);
            mAdapter.notifyDataSetChanged();
            // The server's hasNext flag decides whether the footer may load another page.
            if (viewModel.holdingDetails.get().hasNext) {
                binding.refreshLayout.setEnableLoadMore(true);
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
            }
            // An empty list overrides hasNext. Load-more is turned off and the placeholder image
            // with its text is shown instead of the grid.
            if (mList == null || mList.size() == 0) {
                binding.refreshLayout.setEnableLoadMore(false);
                binding.rlLayout.setEmptyButton(false, "");
                binding.rlLayout.showLoadEmpty(R.mipmap.img_nft_order_empty, "暂无藏品");
            } else {
                binding.rlLayout.hideAll(0, "");
            }
        });
    }


    private void initRecycler() {
        // Two columns, with a spacing of 20 passed to the divider decoration.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.recyclerList.setLayoutManager(layoutManager);
        int space = 20;
        binding.recyclerList.addItemDecoration(new NiceGridDividerDecoration(this, space, 2, false));
        mAdapter = new NftListAdapter(this, mList);
        binding.recyclerList.setAdapter(mAdapter);
    }


    @Override
    protected boolean setImmersive() {
        return false;
    }
}
