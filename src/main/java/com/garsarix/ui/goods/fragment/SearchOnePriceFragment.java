/*
 * Shows fixed-price search results for one keyword and category in a two-column staggered grid,
 * with pull-to-refresh, load-more and four sort choices, one of which toggles between two price
 * directions. Each request goes through viewModel.getSearchOnePiece with mCurrentPager
 * post-incremented, so the counter already names the next page when the finish observer runs, and
 * a value of 2 marks a first-page reply. mType selects the sort text and the two boolean flags,
 * and isChecked picks the price direction. Refresh, load-more, lazy loading and the price click
 * all rebuild the same call from these fields, and lazy loading runs once per view from onResume.
 */
package com.garsarix.ui.goods.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentSearchOnePriceBinding;
import com.garsarix.model.SearchBean;
import com.garsarix.ui.adapter.StaggeredDividerItemDecoration;
import com.garsarix.ui.goods.adapter.SearchOnePieceAdapter;
import com.garsarix.ui.goods.viewmodel.GoodsViewModelFactory;
import com.garsarix.ui.goods.viewmodel.SearchOnePieceViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 一口价搜索
 */
public class SearchOnePriceFragment extends BaseFragment<FragmentSearchOnePriceBinding, SearchOnePieceViewModel> {

    /**
     * Created in initRecycler over mList; every change to mList is followed by
     * notifyDataSetChanged on it.
     */
    private SearchOnePieceAdapter mAdapter;
    //当前类型
    private int mType = 0;
    //当前页码
    private int mCurrentPager = 1;
    //搜索结果集合
    private List<SearchBean.Data> mList = new ArrayList<>();
    //升降状态
    private boolean isChecked = false;
    //是否已加载
    private boolean isLoad = false;
    private String mKeyword;
    private int mCategoryId;


    /**
     * Packs the keyword and category id into the arguments bundle that initData reads back, so the
     * fragment must be built this way for those values to be there.
     */
    public static SearchOnePriceFragment newInstance(String keyword, int categoryId) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putInt("categoryId", categoryId);
        SearchOnePriceFragment fragment = new SearchOnePriceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_search_one_price;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Builds the view model through GoodsViewModelFactory.getInstance with the application, and
     * ViewModelProviders scopes it to this fragment.
     */
    @Override
    public SearchOnePieceViewModel initViewModel() {
        GoodsViewModelFactory factory = GoodsViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(SearchOnePieceViewModel.class);
    }

    /**
     * Handles each finish event from the view model. Unlike the auction list, refresh and
     * load-more are re-enabled here only when a first page with data arrives.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //完成刷新
        viewModel.change.finish.observe(getViewLifecycleOwner(), aVoid -> {
            // An empty page disables load-more, and disables refresh only when nothing has been
            // listed yet. The indicators are stopped and the existing items remain.
            if (viewModel.searchBean.get() == null
                    || viewModel.searchBean.get().data == null
                    || viewModel.searchBean.get().data.size() == 0) {
                //无数据
                if (mList == null || mList.size() == 0) {
                    binding.layoutEmpty.showLoadEmpty(R.mipmap.ic_empty_common, "暂无数据");
                    binding.refreshLayout.setEnableRefresh(false);
                }
                binding.refreshLayout.setEnableLoadMore(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            } else {
                //有数据
                if (mCurrentPager == 2) {
                    mList.clear();
                    binding.refreshLayout.setEnableRefresh(true);
                    binding.refreshLayout.setEnableLoadMore(true);
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                if (viewModel.searchBean.get() == null
                        || viewModel.searchBean.get().data == null
                        || viewModel.searchBean.get().data.size() == 0) {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
                // Runs after the optional clear, so a first page replaces the old items and later
                // pages extend them.
                mList.addAll(viewModel.searchBean.get().data);
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Reads the arguments, then wires the sort buttons, the grid and the two refresh-layout
     * listeners. getArguments() is null unless the fragment came with a bundle such as the one
     * from newInstance.
     */
    @Override
    public void initData() {
        super.initData();
        mKeyword = getArguments().getString("keyword");
        mCategoryId = getArguments().getInt("categoryId", 0);
        //单选按钮的点击事件
        initRadio();
        //初始化Recycler
        initRecycler();
        //刷新加载
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            // Refresh restarts at page 1 with the current mType and, for price, the current
            // isChecked direction. The old items stay until the reply clears them.
            mCurrentPager = 1;
            // The flags passed for each sort are fixed: newest and composite pass false, true;
            // sales passes true, false; price passes true followed by isChecked.
            if (mType == 1) {
                //上架时间
                viewModel.getSearchOnePiece(mKeyword, mCurrentPager++, mCategoryId, "newest", false, true);
            } else if (mType == 2) {
                //价格
                if (isChecked) {
                    viewModel.getSearchOnePiece(mKeyword, mCurrentPager++, mCategoryId, "price", true, true);
                } else {
                    viewModel.getSearchOnePiece(mKeyword, mCurrentPager++, mCategoryId, "price", true, false);
                }
            } else if (mType == 3) {
                //销量
                viewModel.getSearchOnePiece(mKeyword, mCurrentPager++, mCategoryId, "sales", true, false);
            } else {
                //综合
                viewModel.getSearchOnePiece(mKeyword, mCurrentPager++, mCategoryId, "composite", false, true);
            }
        });
        // Load-more repeats the current sort and direction for the page mCurrentPager already
        // points to, then advances it.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            if (mType == 1) {
                //上架时间
                viewModel.getSearchOnePiece(mKeyword, mCurrentPager++, mCategoryId, "newest", false, true);
            } else if (mType == 2) {
                //价格
                if (isChecked) {
                    viewModel.getSearchOnePiece(mKeyword, mCurrentPager++, mCategoryId, "price", true, true);
                } else {
                    viewModel.getSearchOnePiece(mKeyword, mCurrentPager++, mCategoryId, "price", true, false);
                }
            } else if (mType == 3) {
                //销量
                viewModel.getSearchOnePiece(mKeyword, mCurrentPager++, mCategoryId, "sales", true, false);
            } else {
                //综合
                viewModel.getSearchOnePiece(mKeyword, mCurrentPager++, mCategoryId, "composite", false, true);
            }
        });

    }

    private void initRecycler() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items by itself to close column
        // gaps. Span assignments are recomputed each time the scroll state changes, which happens
        // less often than the per-step recompute in the auction list.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerOp.setLayoutManager(layoutManager);
        binding.recyclerOp.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), 8, 2));
        binding.recyclerOp.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
            }
        });
        mAdapter = new SearchOnePieceAdapter(getActivity(), mList);
        binding.recyclerOp.setAdapter(mAdapter);
    }

    private void initRadio() {
        binding.rgAuction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Composite, newest and sales each set mType, clear the list, restart at page 1,
                // send the request, and redraw the empty grid at once. Price only sets mType and
                // installs the click handler in sortPrice, so price loading is done by that
                // handler, not here.
                switch (checkedId) {
                    //综合
                    case R.id.rb_all:
                        mType = 0;
                        mList.clear();
                        mCurrentPager = 1;
                        viewModel.getSearchOnePiece(mKeyword, mCurrentPager++, mCategoryId, "composite", false, true);
                        mAdapter.notifyDataSetChanged();
                        break;
                    //上架时间
                    case R.id.rb_lately:
                        mType = 1;
                        mList.clear();
                        mCurrentPager = 1;
                        viewModel.getSearchOnePiece(mKeyword, mCurrentPager++, mCategoryId, "newest", false, true);
                        mAdapter.notifyDataSetChanged();
                        break;
                    //销量
                    case R.id.rb_sales:
                        mType = 3;
                        mList.clear();
                        mCurrentPager = 1;
                        viewModel.getSearchOnePiece(mKeyword, mCurrentPager++, mCategoryId, "sales", true, false);
                        mAdapter.notifyDataSetChanged();
                        break;
                    //价格
                    case R.id.rb_price:
                        mType = 2;
                        sortPrice();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 价格排序
     */
    private void sortPrice() {
        // setOnClickListener replaces any earlier handler, so checking price again only reinstalls
        // the same behaviour. Each click flips isChecked, swaps which arrow is red, clears the
        // list and reloads page 1. Example: from the initial false, the first click sets true and
        // requests with a final true; the next click sets false and requests with false.
        binding.rbPrice.setOnClickListener(view -> {
            mList.clear();
            mCurrentPager = 1;
            if (!isChecked) {
                //升序
                binding.ivPriceUp.setImageResource(R.mipmap.ic_sort_up_red);
                binding.ivPriceDown.setImageResource(R.mipmap.ic_sort_down_gray);
                isChecked = true;
                viewModel.getSearchOnePiece(mKeyword, mCurrentPager++, mCategoryId, "price", true, true);
            } else {
                //降序
                binding.ivPriceUp.setImageResource(R.mipmap.ic_sort_up_gray);
                binding.ivPriceDown.setImageResource(R.mipmap.ic_sort_down_red);
                isChecked = false;
                viewModel.getSearchOnePiece(mKeyword, mCurrentPager++, mCategoryId, "price", true, false);
            }
            // Redraws the cleared grid immediately instead of waiting for the reply.
            mAdapter.notifyDataSetChanged();
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // isLoad makes the first request happen on the first resume after the view is built, not
        // on every return to the screen.
        if (!isLoad) {
            lazyLoad();
            isLoad = true;
        }
    }

    /**
     * 懒加载
     */
    private void lazyLoad() {
        // Rebuilds the request from mType and isChecked. onDestroyView leaves both as they are, so
        // a recreated view reloads the sort and direction last chosen, starting from an empty list
        // at page 1.
        mList.clear();
        mCurrentPager = 1;
        if (mType == 1) {
            //上新
            viewModel.getSearchOnePiece(mKeyword, mCurrentPager++, mCategoryId, "newest", false, true);
        } else if (mType == 2) {
            //价格
            if (isChecked) {
                //升序
                viewModel.getSearchOnePiece(mKeyword, mCurrentPager++, mCategoryId, "price", true, true);
            } else {
                //降序
                viewModel.getSearchOnePiece(mKeyword, mCurrentPager++, mCategoryId, "price", true, false);
            }
        } else if (mType == 3) {
            viewModel.getSearchOnePiece(mKeyword, mCurrentPager++, mCategoryId, "sales", true, false);
        } else {
            //综合
            viewModel.getSearchOnePiece(mKeyword, mCurrentPager++, mCategoryId, "composite", false, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any refresh indicator still running. Clearing isLoad makes the next resume reload
        // page 1 into the new view.
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishRefresh();
        }
        isLoad = false;
    }

}
