/*
 * Lists a merchant's auctions in a two-column staggered grid, with pull-to-refresh, load-more and
 * three sort modes chosen by a radio group. mType (deadline, newest, price) and isChecked (price
 * direction) pick the arguments for viewModel.getStoreAuction. Every request passes mCurrentPager
 * and post-increments it. The finish observer compares mCurrentPager with 2 to decide whether the
 * response is a first page, which replaces mList, or a later page, which is appended. The first
 * onResume after each view creation loads page one; onDestroyView resets the isLoad flag so the
 * next view loads again.
 */
package com.garsarix.ui.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentStoreAuctionBinding;
import com.garsarix.model.SearchBean;
import com.garsarix.ui.adapter.StaggeredDividerItemDecoration;
import com.garsarix.ui.goods.adapter.SearchAuctionAdapter;
import com.garsarix.ui.store.viewmodel.StoreAuctionViewModel;
import com.garsarix.ui.store.viewmodel.StoreViewModelFactory;
import com.garsarix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreAuctionFragment extends BaseFragment<FragmentStoreAuctionBinding, StoreAuctionViewModel> {

    /**
     * The next page to request. A request sends the current value and then increments it, so after
     * page 1 is requested it reads 2.
     */
    private int mCurrentPager = 1;
    private SearchAuctionAdapter mAdapter;
    private String mMerchantId;
    private List<SearchBean.Data> mList = new ArrayList<>();
    /**
     * true after a price tap that drew the up arrow red and requested with the final flag true;
     * false selects the other direction.
     */
    private boolean isChecked = false;
    /**
     * 0 means deadline, 1 newest and 2 price. Only the radio group handler changes it.
     */
    private int mType = 0;
    /**
     * Makes sure only the first onResume after a view is created starts a fetch.
     */
    private boolean isLoad = false;

    public static StoreAuctionFragment newInstance(String merchantId) {
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", merchantId);
        StoreAuctionFragment fragment = new StoreAuctionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_store_auction;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public StoreAuctionViewModel initViewModel() {
        // The factory receives the Application, and the view model is scoped to this fragment.
        return ViewModelProviders.of(this, StoreViewModelFactory.getInstance(getActivity().getApplication())).get(StoreAuctionViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.change.finish.observe(getViewLifecycleOwner(), object -> {
            // An empty or null response shows the empty state only when nothing is listed yet, so
            // an empty later page keeps the existing items. Both refresh and load-more indicators
            // are stopped because the response does not say which one started it.
            if (viewModel.searchBean.get() == null
                    || viewModel.searchBean.get().data == null
                    || viewModel.searchBean.get().data.size() == 0) {
                if (mList == null || mList.size() == 0) {
                    binding.layoutEmpty.showLoadEmpty(R.mipmap.ic_empty_common, "暂无数据");
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                return;
            }
            // Worked case: a refresh resets the page to 1, requests page 1 and leaves 2, so the
            // list is cleared and replaced. A load-more then requests page 2 and leaves 3, so its
            // results are appended instead.
            if (mCurrentPager == 2) {
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            mList.addAll(viewModel.searchBean.get().data);
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The arguments must come from newInstance, or getArguments returns null.
        mMerchantId = getArguments().getString("merchantId");
        // The recycler is set up before the radio group because the radio handlers call mAdapter.
        initRecycler();
        initRadioButton();

        // Refresh restarts at page 1 with whichever sort mode and price direction are active.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mCurrentPager = 1;
            if (mType == 0) {//默认 即将结束
                viewModel.getStoreAuction(mMerchantId, mCurrentPager++, "deadline", false, false);
            } else if (mType == 1) { //最新
                viewModel.getStoreAuction(mMerchantId, mCurrentPager++, "newest", false, false);
            } else if (mType == 2) {//价格
                if (isChecked) {
                    viewModel.getStoreAuction(mMerchantId, mCurrentPager++, "price", true, true);
                } else {
                    viewModel.getStoreAuction(mMerchantId, mCurrentPager++, "price", true, false);
                }
            }
        });
        //上拉加载
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more does not reset the page; it continues from the value the previous request
            // left behind.
            refreshLayout.setEnableLoadMore(true);
            if (mType == 0) {//默认 即将结束
                viewModel.getStoreAuction(mMerchantId, mCurrentPager++, "deadline", false, false);
            } else if (mType == 1) { //最新
                viewModel.getStoreAuction(mMerchantId, mCurrentPager++, "newest", false, false);
            } else if (mType == 2) {//价格
                if (isChecked) {
                    viewModel.getStoreAuction(mMerchantId, mCurrentPager++, "price", true, true);
                } else {
                    viewModel.getStoreAuction(mMerchantId, mCurrentPager++, "price", true, false);
                }
            }
        });
    }

    private void initRecycler() {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerAuction.setLayoutManager(manager);
        binding.recyclerAuction
                .addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), 8, 2));
        binding.recyclerAuction.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recomputes which column each item belongs to while scrolling, so the staggered
                // columns are rebalanced as items of different heights come into view.
                manager.invalidateSpanAssignments(); //滚动时重新分配span
            }
        });

        mAdapter = new SearchAuctionAdapter(getActivity(), mList);
        binding.recyclerAuction.setAdapter(mAdapter);
    }

    private void initRadioButton() {
        binding.rgAuction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Deadline and newest clear the grid right away and request page 1. The price
                // option only installs the click handler in sortPrice and sends no request here.
                switch (checkedId) {
                    case R.id.rb_deadline://即将结束
                        mType = 0;
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        mCurrentPager = 1;
                        viewModel.getStoreAuction(mMerchantId, mCurrentPager++, "deadline", false, false);
                        break;
                    case R.id.rb_lately:
                        mType = 1;
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        mCurrentPager = 1;
                        viewModel.getStoreAuction(mMerchantId, mCurrentPager++, "newest", false, false);
                        break;
                    case R.id.rb_price:
                        mType = 2;
                        sortPrice();
                        break;
                }

            }
        });
    }

    private void sortPrice() {
        // CompoundButton toggles its checked state before it dispatches the click, so the handler
        // installed during the check change also runs for that same tap. Later taps on the
        // already-checked button fire only the click, and each one flips the direction.
        binding.rbPrice.setOnClickListener(view -> {
            mList.clear();
            mCurrentPager = 1;
            // Starting from false, the first tap requests with the final flag true and sets
            // isChecked; the next tap requests with false and clears it.
            if (!isChecked) {//升序
                binding.ivPriceUp.setImageResource(R.mipmap.ic_sort_up_red);
                binding.ivPriceDown.setImageResource(R.mipmap.ic_sort_down_gray);
                isChecked = true;
                viewModel.getStoreAuction(mMerchantId, mCurrentPager++, "price", true, true);
                ToastUtils.showShort("价格升序");
            } else {//降序
                binding.ivPriceUp.setImageResource(R.mipmap.ic_sort_up_gray);
                binding.ivPriceDown.setImageResource(R.mipmap.ic_sort_down_red);
                isChecked = false;
                viewModel.getStoreAuction(mMerchantId, mCurrentPager++, "price", true, false);
                ToastUtils.showShort("价格降序");
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tab switches that pause and resume the fragment without destroying its view do not fetch
        // again.
        if (!isLoad) {
            lazyLoad();
            isLoad = true;
        }
    }

    private void lazyLoad() {
        // The list is cleared but mType and isChecked are kept, so a recreated view reloads with
        // the last sort mode chosen.
        mList.clear();
        mCurrentPager = 1;
        if (mType == 0) {//默认 即将结束
            viewModel.getStoreAuction(mMerchantId, mCurrentPager++, "deadline", false, false);
        } else if (mType == 1) { //最新
            viewModel.getStoreAuction(mMerchantId, mCurrentPager++, "newest", false, false);
        } else if (mType == 2) {//价格
            if (isChecked) {
                viewModel.getStoreAuction(mMerchantId, mCurrentPager++, "price", true, true);
            } else {
                viewModel.getStoreAuction(mMerchantId, mCurrentPager++, "price", true, false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag lets the next onResume after the view is recreated run lazyLoad again.
        isLoad = false;
    }
}
