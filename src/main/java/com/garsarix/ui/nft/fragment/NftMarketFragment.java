/*
 * Shows a paged two-column grid of NFT trade sales with three sort tabs (time, price, count) and
 * opens a detail list when an item is tapped. Every request goes through
 * viewModel.getNftTradeSales with a page number, a sort field and a boolean. Each result arrives
 * through the nftSalesFinish observer, which appends to mTradeSales, the list the adapter holds.
 * The counter mCurrentPager, the tab index mType and the three order flags are shared by the tab
 * clicks, the refresh and load-more listeners and refreshFragment. The first load starts only once
 * the page is visible and its binding exists.
 */
package com.garsarix.ui.nft.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentNftMarketBinding;
import com.garsarix.model.NftTradeSalesBean;
import com.garsarix.ui.adapter.NiceGridDividerDecoration;
import com.garsarix.ui.nft.activity.NftMarketListActivity;
import com.garsarix.ui.nft.adapter.NftMarketAdapter;
import com.garsarix.ui.nft.viewmodel.NftMarketViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.ui.widget.view.BwGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The host is told of back-button taps through OnFragmentClickListener and can force a reload with
 * refreshFragment.
 */
public class NftMarketFragment extends BaseFragment<FragmentNftMarketBinding, NftMarketViewModel> {

    private static final String MEDIUM = "sans-serif-medium";
    private static final String REGULAR = "sans-serif";
    private OnFragmentClickListener mFragmentClickListener;
    /**
     * Next page to request. Each request posts the current value and then increments it, so right
     * after a page-1 request this holds 2. The observer relies on that to tell a first page from a
     * later one.
     */
    private int mCurrentPager = 1;

    private int white;
    private int whit70;
    private NftMarketAdapter mAdapter;
    /**
     * The adapter is given this same list, so it is cleared and appended in place rather than
     * replaced.
     */
    private List<NftTradeSalesBean.Data.DataDTO> mTradeSales = new ArrayList<>();
    /**
     * One order flag per tab. Each request passes the negation of its tab's flag as the boolean,
     * so the initial true here first requests saleTime with false.
     */
    private boolean isTradeTime = true;
    private boolean isTradePrice = false;
    private boolean isTradeCount = false;
    /**
     * Selected tab: 0 is saleTime, 1 is salePrice, 2 is totalNum.
     */
    private int mType = 0;
    /**
     * Guards against starting the first automatic refresh twice. It is reset in onDestroyView so
     * that a recreated view loads again.
     */
    private boolean isLoad = false;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_nft_market;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NftMarketViewModel initViewModel() {
        //Nft交易广场模块科Factory共用
        NftViewModelFactory instance = NftViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, instance).get(NftMarketViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();

        white = getResources().getColor(R.color.white);
        whit70 = getResources().getColor(R.color.white70);

        binding.ivBack.setOnClickListener(v -> {
            if (mFragmentClickListener != null) {
                mFragmentClickListener.onFragmentClick();
            }
        });

        initRecycler();
        setClickTab();

        // Pull-to-refresh restarts at page 1 in the selected tab's current order without touching
        // the flags. For example, isTradePrice true requests (1, "salePrice", false) and leaves
        // mCurrentPager at 2.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mCurrentPager = 1;
            if (mType == 0) {
                if (isTradeTime) {
                    viewModel.getNftTradeSales(mCurrentPager++, "saleTime", false);
                } else {
                    viewModel.getNftTradeSales(mCurrentPager++, "saleTime", true);
                }
            } else if (mType == 1) {
                if (isTradePrice) {
                    viewModel.getNftTradeSales(mCurrentPager++, "salePrice", false);
                } else {
                    viewModel.getNftTradeSales(mCurrentPager++, "salePrice", true);
                }
            } else if (mType == 2) {
                if (isTradeCount) {
                    viewModel.getNftTradeSales(mCurrentPager++, "totalNum", false);
                } else {
                    viewModel.getNftTradeSales(mCurrentPager++, "totalNum", true);
                }
            }
        });

        // Load-more does not reset the counter. After page 1 it requests page 2 with the same
        // field and boolean, leaving 3 behind.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            if (mType == 0) {
                if (isTradeTime) {
                    viewModel.getNftTradeSales(mCurrentPager++, "saleTime", false);
                } else {
                    viewModel.getNftTradeSales(mCurrentPager++, "saleTime", true);
                }
            } else if (mType == 1) {
                if (isTradePrice) {
                    viewModel.getNftTradeSales(mCurrentPager++, "salePrice", false);
                } else {
                    viewModel.getNftTradeSales(mCurrentPager++, "salePrice", true);
                }
            } else if (mType == 2) {
                if (isTradeCount) {
                    viewModel.getNftTradeSales(mCurrentPager++, "totalNum", false);
                } else {
                    viewModel.getNftTradeSales(mCurrentPager++, "totalNum", true);
                }
            }
        });

        // Covers the case where the page was already visible before the view was built, when
        // setUserVisibleHint returned early because binding was null. autoRefresh on the layout
        // leads to the refresh listener above fetching page 1.
        if (getUserVisibleHint() && !isLoad) {
            isLoad = true;
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //刷新，注册一个监听的回调

        viewModel.ui.nftSalesFinish.observe(getViewLifecycleOwner(), v -> {
            // A value of 2 means page 1 was the last request, so the old rows are dropped and the
            // refresh spinner stops. Any higher value means a load-more finished.
            if (mCurrentPager == 2) {
                mTradeSales.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            // Load-more stays enabled only while the response reports another page. This stops
            // paging past the last one.
            if (viewModel.tradeSales.get().hasNext) {
                binding.refreshLayout.setEnableLoadMore(true);
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
            }
            mTradeSales.addAll(viewModel.tradeSales.get().data);
            mAdapter.notifyDataSetChanged();

        });
    }

    /**
     * 赋值NFT市场数据
     */
    private void initRecycler() {
        BwGridLayoutManager gridLayoutManager = new BwGridLayoutManager(getActivity(), 2);
        binding.recyclerMarket.setLayoutManager(gridLayoutManager);
        binding.recyclerMarket.addItemDecoration(new NiceGridDividerDecoration(getActivity(), 18,2,false));
        mAdapter = new NftMarketAdapter(getActivity(), mTradeSales);
        binding.recyclerMarket.setAdapter(mAdapter);
        // Tapping an item opens NftMarketListActivity with the item's product id, name and remark
        // as extras. The activity slides in with the bottom animations.
        mAdapter.setOnMarketClickItemListener((productId, name, remark) -> {
            Intent intent = new Intent(getActivity(), NftMarketListActivity.class);
            intent.putExtra("key_nft_product_id", productId);
            intent.putExtra("key_nft_name", name);
            intent.putExtra("key_nft_remark", remark);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.anim_in_bottom, R.anim.anim_out_bottom);
        });
    }

    /**
     * 刷新Fragment
     */
    public void refreshFragment() {
        // Restarts at page 1 in the selected tab's current order. mType and the three order flags
        // are left as they are.
        mCurrentPager = 1;
        // Any mType other than 1 or 2 falls back to saleTime. The list is not cleared here; it is
        // cleared when page 1 arrives, because the counter is then 2.
        if (mType == 1) {
            viewModel.getNftTradeSales(mCurrentPager++, "salePrice", !isTradePrice);
        } else if (mType == 2) {
            viewModel.getNftTradeSales(mCurrentPager++, "totalNum", !isTradeCount);
        } else {
            viewModel.getNftTradeSales(mCurrentPager++, "saleTime", !isTradeTime);
        }
    }

    public void setOnFragmentClickListener(OnFragmentClickListener mFragmentClickListener) {
        this.mFragmentClickListener = mFragmentClickListener;
    }

    public interface OnFragmentClickListener {
        void onFragmentClick();
    }

    /**
     * 点击Tab
     */
    private void setClickTab() {
        // The starting look matches mType 0, with the time label white and the others at white70.
        setTextColor(white, whit70, whit70);
        setTextStyle(MEDIUM, MEDIUM, MEDIUM);

        // Each tab click selects its tab, shows only that tab's checkbox and scrolls to the top.
        // It then empties the grid and requests page 1 with that tab's order reversed.
        binding.tvTradeTime.setOnClickListener(v -> {
            mType = 0;
            binding.cbTradeTime.setVisibility(View.VISIBLE);
            binding.cbTradePrice.setVisibility(View.INVISIBLE);
            binding.cbTradeCount.setVisibility(View.INVISIBLE);
            setTextColor(white, whit70, whit70);
            setTextStyle(MEDIUM, MEDIUM, MEDIUM);
            binding.recyclerMarket.getLayoutManager().scrollToPosition(0);
            mCurrentPager = 1;
            mTradeSales.clear();
            mAdapter.notifyDataSetChanged();
            // The flag is flipped before the request, and the checkbox shows the new order. For
            // example, the first tap makes isTradeTime false, checks the box and requests (1,
            // "saleTime", true). A second tap makes it true, unchecks the box and requests (1,
            // "saleTime", false).
            if (isTradeTime) {
                isTradeTime = false;
                binding.cbTradeTime.setChecked(true);
                viewModel.getNftTradeSales(mCurrentPager++, "saleTime", true);
            } else {
                isTradeTime = true;
                binding.cbTradeTime.setChecked(false);
                viewModel.getNftTradeSales(mCurrentPager++, "saleTime", false);
            }
        });

        // Same flow as the time tab, using isTradePrice and "salePrice". Only the price label is
        // white.
        binding.tvTradePrice.setOnClickListener(v -> {
            mType = 1;
            binding.cbTradePrice.setVisibility(View.VISIBLE);
            binding.cbTradeTime.setVisibility(View.INVISIBLE);
            binding.cbTradeCount.setVisibility(View.INVISIBLE);
            setTextColor(whit70, white, whit70);
            setTextStyle(MEDIUM, MEDIUM, MEDIUM);
            binding.recyclerMarket.getLayoutManager().scrollToPosition(0);
            mCurrentPager = 1;
            mTradeSales.clear();
            mAdapter.notifyDataSetChanged();
            if (isTradePrice) {
                isTradePrice = false;
                binding.cbTradePrice.setChecked(true);
                viewModel.getNftTradeSales(mCurrentPager++, "salePrice", true);
            } else {
                isTradePrice = true;
                binding.cbTradePrice.setChecked(false);
                viewModel.getNftTradeSales(mCurrentPager++, "salePrice", false);
            }
        });

        // Same flow as the time tab, using isTradeCount and "totalNum". Only the count label is
        // white.
        binding.tvTradeCount.setOnClickListener(v -> {
            mType = 2;
            binding.cbTradeCount.setVisibility(View.VISIBLE);
            binding.cbTradePrice.setVisibility(View.INVISIBLE);
            binding.cbTradeTime.setVisibility(View.INVISIBLE);
            setTextColor(whit70, whit70, white);
            setTextStyle(MEDIUM, MEDIUM, MEDIUM);
            binding.recyclerMarket.getLayoutManager().scrollToPosition(0);
            mCurrentPager = 1;
            mTradeSales.clear();
            mAdapter.notifyDataSetChanged();
            if (isTradeCount) {
                isTradeCount = false;
                binding.cbTradeCount.setChecked(true);
                viewModel.getNftTradeSales(mCurrentPager++, "totalNum", true);
            } else {
                isTradeCount = true;
                binding.cbTradeCount.setChecked(false);
                viewModel.getNftTradeSales(mCurrentPager++, "totalNum", false);
            }
        });
    }

    /**
     * 设置TextView颜色
     */
    private void setTextColor(int cb1, int cb2, int cb3) {
        // Colors follow the tab order time, price, count. The caller passes white for the selected
        // tab and whit70 for the rest.
        binding.tvTradeTime.setTextColor(cb1);
        binding.tvTradePrice.setTextColor(cb2);
        binding.tvTradeCount.setTextColor(cb3);
    }

    /**
     * 设置TextView字体
     */
    private void setTextStyle(String style1, String style2, String style3) {
        // Each label gets its own typeface built from a family name in the NORMAL style. The tab
        // clicks all pass MEDIUM.
        Typeface typeface1 = Typeface.create(style1, Typeface.NORMAL);
        Typeface typeface2 = Typeface.create(style2, Typeface.NORMAL);
        Typeface typeface3 = Typeface.create(style3, Typeface.NORMAL);
        binding.tvTradeTime.setTypeface(typeface1);
        binding.tvTradePrice.setTypeface(typeface2);
        binding.tvTradeCount.setTypeface(typeface3);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first time the page becomes visible, a refresh starts once. If the view is not built
        // yet it returns without setting isLoad, so initData starts the load later.
        if (isVisibleToUser) {
            if (!isLoad) {
                if (binding == null || binding.refreshLayout == null) {
                    return;
                }
                isLoad = true;
                binding.refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view created for this fragment must trigger its own first load. Clearing the
        // flag allows that.
        isLoad = false;
    }
}
