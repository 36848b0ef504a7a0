/*
 * Shows auction search results for one keyword and category in a two-column staggered grid, with
 * pull-to-refresh, load-more and four sort choices. Every request goes through
 * viewModel.getSearchAuction with mCurrentPager post-incremented, so after a request the counter
 * already names the next page. The finish observer reads that counter to tell a first-page reply
 * (value 2) from a later one. mList holds the results: sort changes, lazy loading and first-page
 * replies clear it, replies append to it, and each change is followed by an adapter redraw. The
 * first request waits for onResume and runs once per view.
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
import com.garsarix.databinding.FragmentSearchAuctionBinding;
import com.garsarix.model.SearchBean;
import com.garsarix.ui.adapter.StaggeredDividerItemDecoration;
import com.garsarix.ui.goods.adapter.SearchAuctionAdapter;
import com.garsarix.ui.goods.viewmodel.GoodsViewModelFactory;
import com.garsarix.ui.goods.viewmodel.SearchAuctionViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍卖
 */
public class SearchAuctionFragment extends BaseFragment<FragmentSearchAuctionBinding, SearchAuctionViewModel> {

    //当前页码
    private int mCurrentPager = 1;
    //当前类型
    private int mType = 0;
    //list
    private List<SearchBean.Data> mList = new ArrayList<>();
    //adapter
    private SearchAuctionAdapter mAdapter;
    //是否已经懒加载
    private boolean isLoad = false;
    //搜索关键词
    private String mKeyword;
    //分类id
    private int mCategoryId;


    /**
     * Packs the keyword and category id into the arguments bundle that initData reads back, so the
     * fragment must be built this way for those values to be there.
     */
    public static SearchAuctionFragment newInstance(String keyword, int categoryId) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putInt("categoryId", categoryId);
        SearchAuctionFragment fragment = new SearchAuctionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_search_auction;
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
    public SearchAuctionViewModel initViewModel() {
        GoodsViewModelFactory factory = GoodsViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(SearchAuctionViewModel.class);
    }

    /**
     * Reacts to each finish event from the view model by updating the empty view, the refresh and
     * load-more states, and mList. Observing with the view lifecycle owner drops the observer when
     * the view is destroyed.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //完成刷新
        viewModel.change.finish.observe(getViewLifecycleOwner(), aVoid -> {
            // An empty page only shows the empty view and disables refresh when nothing is
            // listed yet. Load-more is disabled either way. If earlier pages exist, the
            // indicators are just stopped and the items stay.
            if (viewModel.searchBean.get() == null
                    || viewModel.searchBean.get().data == null
                    || viewModel.searchBean.get().data.size() == 0) {
                //无数据
                if (mList == null || mList.size() == 0) {
                    binding.layoutEmpty.showLoadEmpty(R.mipmap.ic_empty_common, "暂无数据");
                    binding.refreshLayout.setEnableLoadMore(false);
                    binding.refreshLayout.setEnableRefresh(false);
                }
                binding.refreshLayout.setEnableLoadMore(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            } else {
                //有数据
                binding.layoutEmpty.hideAll(0, "");
                binding.refreshLayout.setEnableRefresh(true);
                binding.refreshLayout.setEnableLoadMore(true);
                // Requests post-increment the page, so a reply to a page-1 request (refresh, sort
                // change or lazy load) arrives with mCurrentPager at 2 and replaces the list,
                // while any larger value appends. Example: refresh asks for page 1 and leaves 2,
                // so this branch clears; the next load-more asks for page 2 and leaves 3, so its
                // reply is appended.
                if (mCurrentPager == 2) {
                    mList.clear();
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                if (viewModel.searchBean.get() == null
                        || viewModel.searchBean.get().data == null
                        || viewModel.searchBean.get().data.size() == 0) {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
                // Runs after the optional clear above, so a first page replaces the old items and
                // later pages extend them.
                mList.addAll(viewModel.searchBean.get().data);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Reads the arguments, then wires the sort buttons, the grid and the two refresh-layout
     * listeners. It expects the bundle from newInstance, because getArguments() returns null when
     * no arguments were set.
     */
    @Override
    public void initData() {
        super.initData();
        mKeyword = getArguments().getString("keyword");
        mCategoryId = getArguments().getInt("categoryId", 0);
        //初始化RadioButton
        initRadioButton();
        //初始化Recycler
        initRecycler();
        //刷新加载
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            // A pull-to-refresh restarts at page 1 with the current sort type. mList stays as it
            // is until the reply comes back and the observer clears it.
            mCurrentPager = 1;
            if (mType == 1) {
                //截至日期
                viewModel.getSearchAuction(mKeyword, mCurrentPager++, mCategoryId, "deadline");
            } else if (mType == 2) {
                //上新
                viewModel.getSearchAuction(mKeyword, mCurrentPager++, mCategoryId, "newest");
            } else if (mType == 3) {
                //0溢价
                viewModel.getSearchAuction(mKeyword, mCurrentPager++, mCategoryId, "zero");
            } else {
                //综合
                viewModel.getSearchAuction(mKeyword, mCurrentPager++, mCategoryId, "composite");
            }
        });
        // Load-more keeps the current sort, asks for the page that mCurrentPager already points
        // to, then advances it by one.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            if (mType == 1) {
                //截至日期
                viewModel.getSearchAuction(mKeyword, mCurrentPager++, mCategoryId, "deadline");
            } else if (mType == 2) {
                //上新
                viewModel.getSearchAuction(mKeyword, mCurrentPager++, mCategoryId, "newest");
            } else if (mType == 3) {
                //0溢价
                viewModel.getSearchAuction(mKeyword, mCurrentPager++, mCategoryId, "zero");
            } else {
                //综合
                viewModel.getSearchAuction(mKeyword, mCurrentPager++, mCategoryId, "composite");
            }
        });

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        // Lays the results out in two vertical columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerAuction.setLayoutManager(layoutManager);
        binding.recyclerAuction.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), 8, 2));
        binding.recyclerAuction.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Asks the layout manager to recompute which column each item belongs to on every
                // scroll step, so items can be rearranged while the list moves.
                layoutManager.invalidateSpanAssignments();
            }
        });
        // The adapter is given mList, which the rest of the class edits in place and then follows
        // with notifyDataSetChanged.
        mAdapter = new SearchAuctionAdapter(getActivity(), mList);
        binding.recyclerAuction.setAdapter(mAdapter);
    }

    /**
     * RadioButton的点击事件
     */
    private void initRadioButton() {
        binding.rgAuction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Each button sets mType to the code that the refresh, load-more and lazy-load
                // branches read (0 composite, 1 deadline, 2 newest, 3 zero). It also clears the
                // list, restarts at page 1, and redraws the now empty grid before the reply
                // arrives.
                switch (checkId) {
                    //全部
                    case R.id.rb_all:
                        mType = 0;
                        mList.clear();
                        mCurrentPager = 1;
                        viewModel.getSearchAuction(mKeyword, mCurrentPager++, mCategoryId, "composite");
                        mAdapter.notifyDataSetChanged();
                        break;
                    //截至
                    case R.id.rb_stop:
                        mType = 1;
                        mList.clear();
                        mCurrentPager = 1;
                        viewModel.getSearchAuction(mKeyword, mCurrentPager++, mCategoryId, "deadline");
                        mAdapter.notifyDataSetChanged();
                        break;
                    //最近上架
                    case R.id.rb_lately:
                        mType = 2;
                        mList.clear();
                        mCurrentPager = 1;
                        viewModel.getSearchAuction(mKeyword, mCurrentPager++, mCategoryId, "newest");
                        mAdapter.notifyDataSetChanged();
                        break;
                    //0溢价
                    case R.id.rb_zero:
                        mType = 3;
                        mList.clear();
                        mCurrentPager = 1;
                        viewModel.getSearchAuction(mKeyword, mCurrentPager++, mCategoryId, "zero");
                        mAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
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
        // Starts from an empty list and page 1 with whatever sort type is already selected, so the
        // reply is handled as a first page.
        mList.clear();
        mCurrentPager = 1;
        if (mType == 1) {
            //截至日期
            viewModel.getSearchAuction(mKeyword, mCurrentPager++, mCategoryId, "deadline");
        } else if (mType == 2) {
            //上新
            viewModel.getSearchAuction(mKeyword, mCurrentPager++, mCategoryId, "newest");
        } else if (mType == 3) {
            //0溢价
            viewModel.getSearchAuction(mKeyword, mCurrentPager++, mCategoryId, "zero");
        } else {
            //默认综合
            viewModel.getSearchAuction(mKeyword, mCurrentPager++, mCategoryId, "composite");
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
