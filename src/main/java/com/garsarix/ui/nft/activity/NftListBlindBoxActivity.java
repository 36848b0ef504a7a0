/*
 * Shows a two-column, paged grid of the user's blind boxes for one product id taken from intent
 * extras. mCurrentPage always holds the next page to request, because each call post-increments
 * it. Refresh resets it to 1 and load-more continues from it. The boxesFinish observer clears the
 * list when the counter is 2 and appends otherwise, and it tolerates a null reply or null or empty
 * data. It enables load-more from hasNext and shows an empty placeholder when no boxes remain.
 */
package com.garsarix.ui.nft.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityNftListBlindBoxBinding;
import com.garsarix.model.NftMineBlindBoxBean;
import com.garsarix.ui.adapter.NiceGridDividerDecoration;
import com.garsarix.ui.nft.adapter.NftMineBlindBoxAdapter;
import com.garsarix.ui.nft.viewmodel.NftMineBoxViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.utils.ActivityCollector;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * <ul>
 * <li>@Description：NFT盲盒列表 </li>
 * </ul>
 */
public class NftListBlindBoxActivity extends BaseActivity<ActivityNftListBlindBoxBinding, NftMineBoxViewModel> {

    private String mName;
    /**
     * Taken from the "key_nft_product_id" extra and sent with every page request.
     */
    private String mUuid;

    /**
     * Next page to request, post-incremented on each call.
     */
    private int mCurrentPage = 1;

    private NftMineBlindBoxAdapter mAdapter;

    private List<NftMineBlindBoxBean.Data.DataDTO> mList = new ArrayList<>();


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nft_list_blind_box;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public NftMineBoxViewModel initViewModel() {
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(NftMineBoxViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black_ntf_theme)
                .init();
        mUuid = getIntent().getStringExtra("key_nft_product_id");
        mName = getIntent().getStringExtra("key_nft_name");
        binding.tvNftTitle.setText(mName);
        binding.ivBack.setOnClickListener(view -> finish());
        ActivityCollector.addActivity(this);
        initRecycler();
        // Requests page 1 and leaves the counter at 2, so the first reply replaces the list.
        viewModel.getBlindBoxList(mCurrentPage++, mUuid);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            // Reset so that the refresh asks for page 1 again and the reply clears the old items.
            mCurrentPage = 1;
            viewModel.getBlindBoxList(mCurrentPage++, mUuid);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            // Continues from the counter. For example, at 3 it requests page 3 and moves to 4.
            viewModel.getBlindBoxList(mCurrentPage++, mUuid);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.ui.boxesFinish.observe(this, o -> {
            //页码为2表示刚加载完第一页，需清空旧数据
            if (mCurrentPage == 2) {
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            // With a null reply the spinner is still stopped above, but the list contents and the
            // load-more state are left as they were.
            if (viewModel.blindBox.get() != null) {
                // Only non-empty data is appended, so the adapter is notified here only when items
                // were added.
                if (viewModel.blindBox.get().data != null && viewModel.blindBox.get().data.size() > 0) {
                    mList.addAll(viewModel.blindBox.get().data);
                    mAdapter.notifyDataSetChanged();
                }
                // The server's hasNext flag decides whether another page may be loaded.
                if (viewModel.blindBox.get().hasNext) {
                    binding.refreshLayout.setEnableLoadMore(true);
                } else {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
                // An empty list disables load-more regardless of hasNext and shows the
                // placeholder. The adapter is notified here so that a refresh that emptied the
                // list also clears the grid.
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

    private void initRecycler() {
        // Two columns, with a spacing of 20 passed to the divider decoration.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.recyclerList.setLayoutManager(layoutManager);
        int space = 20;
        binding.recyclerList.addItemDecoration(new NiceGridDividerDecoration(this, space, 2, false));
        // The adapter receives the same list instance that the observer fills in place.
        mAdapter = new NftMineBlindBoxAdapter(this, mList);
        binding.recyclerList.setAdapter(mAdapter);
    }


    @Override
    protected boolean setImmersive() {
        return false;
    }
}
