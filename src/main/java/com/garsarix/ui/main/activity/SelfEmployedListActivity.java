/*
 * Shows one category's products in a two-column grid, fetched a page at a time through
 * SelfSearchViewModel with a sort key picked by four tabs. mType and isPriceSort choose the key.
 * Every request post-increments mCurrentPager, so it always holds the next page to ask for. The
 * searchFinish observer reads that counter to decide whether a response starts a fresh list or
 * extends it, then appends into mList, the same list the adapter was built with.
 */
package com.garsarix.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivitySelfEmployedListBinding;
import com.garsarix.model.SearchBean;
import com.garsarix.ui.adapter.ReviseGridDecoration;
import com.garsarix.ui.main.adapter.SelfEmployedAdapter;
import com.garsarix.ui.main.viewmodel.MainViewModelFactory;
import com.garsarix.ui.main.viewmodel.SelfSearchViewModel;
import com.garsarix.utils.UIUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SelfEmployedListActivity extends BaseActivity<ActivitySelfEmployedListBinding, SelfSearchViewModel> {

    private String mCategoryName;
    //0:热销，1：上新，2：好评，3：价格
    private int mType = 0;
    /**
     * Falls back to 0 when the launching Intent carries no "category_id" extra.
     */
    private long mCategoryId;
    private SelfEmployedAdapter mAdapter;
    //默认黑色
    private int black;
    //70%黑色
    private int black70;

    /**
     * Only ever cleared and appended to in place; this same instance is handed to the adapter in
     * initRecycler.
     */
    private List<SearchBean.Data> mList = new ArrayList<>();
    //当前页数
    private int mCurrentPager = 1;

    //销量
    private static final String HOT = "sale";
    //最新
    private static final String NEWEST = "newest";
    //综合
    private static final String PRAISE = "composite";
    //价格
    private static final String PRICE = "price";
    //是否是倒序
    private boolean isPriceSort = false;

    @Override
    public void initData() {
        super.initData();
        mCategoryName = getIntent().getStringExtra("category_name");
        mCategoryId = getIntent().getLongExtra("category_id", 0);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView tv = findViewById(R.id.tv_title);
        tv.setText(mCategoryName);
        // Cached once so setTabColor can switch the highlighted tab without looking the colors up
        // again.
        black = getResources().getColor(R.color.text_black);
        black70 = getResources().getColor(R.color.text_black70);

        // Must run before the first request, because the searchFinish observer calls
        // mAdapter.notifyDataSetChanged and mAdapter is only assigned here.
        initRecycler();
        setSelectTab();

        //默认，销量
        viewModel.getSearchList(mCurrentPager++, mCategoryId, HOT, false);
        // Pull-to-refresh resets paging to 1 and re-sends the request for the current tab, so the
        // response arrives with mCurrentPager at 2 and the observer replaces the list.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mCurrentPager = 1;
            if (mType == 0) {
                viewModel.getSearchList(mCurrentPager++, mCategoryId, HOT, false);
            } else if (mType == 1) {
                viewModel.getSearchList(mCurrentPager++, mCategoryId, NEWEST, false);

            } else if (mType == 2) {
                viewModel.getSearchList(mCurrentPager++, mCategoryId, PRAISE, false);

            } else if (mType == 3) {
                // Repeats the flag sent by the last price-tab click: isPriceSort true went out
                // with false, so a refresh keeps the same order.
                if (isPriceSort) {
                    viewModel.getSearchList(mCurrentPager++, mCategoryId, PRICE, false);

                } else {
                    viewModel.getSearchList(mCurrentPager++, mCategoryId, PRICE, true);
                }
            }
        });
        // Load-more does not reset the counter. For example, after the first page the counter is
        // 2, so this asks for page 2 and leaves it at 3.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            if (mType == 0) {
                viewModel.getSearchList(mCurrentPager++, mCategoryId, HOT, false);
            } else if (mType == 1) {
                viewModel.getSearchList(mCurrentPager++, mCategoryId, NEWEST, false);
            } else if (mType == 2) {
                viewModel.getSearchList(mCurrentPager++, mCategoryId, PRAISE, false);
            } else if (mType == 3) {
                if (isPriceSort) {
                    viewModel.getSearchList(mCurrentPager++, mCategoryId, PRICE, false);
                } else {
                    viewModel.getSearchList(mCurrentPager++, mCategoryId, PRICE, true);
                }
            }
        });
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.ui.searchFinish.observe(this, aBoolean -> {
            // A fresh request sends page 1 and bumps the counter to 2 before the response, so 2
            // means "first page arrived": drop old items and end the refresh animation. Any other
            // value ends a load-more.
            if (mCurrentPager == 2) {
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            // A null or empty page means nothing further to fetch, so load-more is switched off
            // until a non-empty page comes back.
            if (viewModel.searchBean.get().data == null || viewModel.searchBean.get().data.size() == 0) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
            if (viewModel.searchBean.get().data != null) {
                mList.addAll(viewModel.searchBean.get().data);
            }
            // Notifies even when data was null, so a cleared list still redraws as empty.
            mAdapter.notifyDataSetChanged();
            // With nothing accumulated both gestures are disabled and the empty placeholder is
            // shown. Tab clicks still send requests, and a later non-empty result re-enables
            // refresh and hides the overlay.
            if (mList == null || mList.size() == 0) {
                binding.refreshLayout.setEnableRefresh(false);
                binding.refreshLayout.setEnableLoadMore(false);
                binding.rlLayout.setEmptyButton(false, "");
                binding.rlLayout.showLoadEmpty(R.mipmap.img_self_works_empty, "暂无商品");
            } else {
                binding.refreshLayout.setEnableRefresh(true);
                binding.rlLayout.hideAll(0, "");
            }
        });
    }

    //设置RecyclerView
    private void initRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.recyclerSe.setLayoutManager(layoutManager);
        // Spacing of 15dp is converted to pixels for the 2-column decoration, matching the layout
        // manager's span count.
        binding.recyclerSe.addItemDecoration(new ReviseGridDecoration(
                this, 2, UIUtil.dip2px(this, 15), false));
        mAdapter = new SelfEmployedAdapter(this, mList);
        binding.recyclerSe.setAdapter(mAdapter);
    }

    //设置Tab
    private void setSelectTab() {
        // Initial highlight is the popular tab, matching the default HOT request issued in
        // initData.
        setTabColor(black, black70, black70, black70);
        binding.tvPopular.setOnClickListener(v -> {
            //热销，重置分页
            mType = 0;
            setTabColor(black, black70, black70, black70);
            // The price arrow is only shown while the price tab is active.
            binding.ivSePrice.setVisibility(View.INVISIBLE);
            // Each tab resets paging to 1 so its response replaces the list rather than appending.
            mCurrentPager = 1;
            viewModel.getSearchList(mCurrentPager++, mCategoryId, HOT, false);
        });
        binding.tvLatest.setOnClickListener(v -> {
            //上新
            mType = 1;
            setTabColor(black70, black, black70, black70);
            binding.ivSePrice.setVisibility(View.INVISIBLE);
            mCurrentPager = 1;
            viewModel.getSearchList(mCurrentPager++, mCategoryId, NEWEST, false);
        });
        binding.tvPraise.setOnClickListener(v -> {
            //好评
            mType = 2;
            setTabColor(black70, black70, black, black70);
            binding.ivSePrice.setVisibility(View.INVISIBLE);
            mCurrentPager = 1;
            viewModel.getSearchList(mCurrentPager++, mCategoryId, PRAISE, false);
        });
        binding.rlPriceSort.setOnClickListener(v -> {
            //价格
            mType = 3;
            setTabColor(black70, black70, black70, black);
            binding.ivSePrice.setVisibility(View.VISIBLE);
            mCurrentPager = 1;
            // Each click flips the direction. Starting false, the first click sets true, shows the
            // down arrow and sends false; the next sets false, shows the up arrow and sends true.
            // Coming back from another tab continues from the last state.
            if (isPriceSort) {
                isPriceSort = false;
                Glide.with(this).load(R.mipmap.ic_black_up).into(binding.ivSePrice);
                viewModel.getSearchList(mCurrentPager++, mCategoryId, PRICE, true);
            } else {
                isPriceSort = true;
                Glide.with(this).load(R.mipmap.ic_black_down).into(binding.ivSePrice);
                viewModel.getSearchList(mCurrentPager++, mCategoryId, PRICE, false);
            }
        });

    }

    /**
     * Arguments follow tab order popular, latest, praise, price; callers pass black for the
     * selected tab and black70 for the rest.
     */
    private void setTabColor(int color1, int color2, int color3, int color4) {
        binding.tvPopular.setTextColor(color1);
        binding.tvLatest.setTextColor(color2);
        binding.tvPraise.setTextColor(color3);
        binding.tvPrice.setTextColor(color4);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_self_employed_list;
    }

    @Override
    public SelfSearchViewModel initViewModel() {
        // ViewModelProviders scopes the view model to this activity, so it outlives configuration
        // changes. The factory is obtained from the Application.
        return ViewModelProviders.of(this, MainViewModelFactory.getInstance(getApplication())).get(SelfSearchViewModel.class);
    }
}
