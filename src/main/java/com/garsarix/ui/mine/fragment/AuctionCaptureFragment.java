/*
 * Shows a paged, searchable list of auction items, fetched through AuctionCapViewModel with status
 * argument 1 and twenty items per page. Resume, search, clearing keywords and pull-to-refresh all
 * reset mCurrentPage to 1 and request page 1; load-more sends the next page number plus the uuid
 * of the last item received. The productFinish observer uses mCurrentPage to decide whether a
 * response replaces or extends mList, then updates the search-total header and switches between
 * the list and an empty view. mAdapter, mList and the header views are set up in initRecycler, so
 * it must run before any load method.
 */
package com.garsarix.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentAuctionCaptureBinding;
import com.garsarix.model.ProductListBean;
import com.garsarix.ui.mine.adapter.AuctionCapAdapter;
import com.garsarix.ui.mine.viewmodel.AuctionCapViewModel;
import com.garsarix.ui.mine.viewmodel.MineViewModelFactory;
import com.garsarix.ui.store.activity.UploadImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核中
 */
public class AuctionCaptureFragment extends BaseFragment<FragmentAuctionCaptureBinding, AuctionCapViewModel> {
    /**
     * Holds the next page to request: each request passes the current value and then increments
     * it, so after a page-1 request it reads 2, which the observer treats as a first-page
     * response.
     */
    private int mCurrentPage = 1;
    private AuctionCapAdapter mAdapter;
    private View mHeaderView;                //头部
    private List<ProductListBean.Data> mList = new ArrayList<>();
    private TextView mTvTotalSearch;            //总搜索条数提示
    private boolean isLoad = false;             //判断页面是否显示
    /**
     * It is only replaced when a response has at least one item, so an empty page leaves the
     * previous value in place.
     */
    private String mLastId = "";                //最后一个id，上拉刷新时用
    private LinearLayout mLayoutTotal;          //头部布局
    private String mKeywords = "";              //搜索的关键词

    //开始搜索，请求网络
    public void searchCapture(String keywords) {
        // Clearing and notifying before the request empties the screen at once; the observer
        // clears mList again when the page-1 response arrives.
        mCurrentPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mKeywords = keywords;
        // mCurrentPage++ sends 1 and leaves 2, with an empty last id because a search starts from
        // the top.
        viewModel.getAuctioningList("", 1, 1, mCurrentPage++, 20, mKeywords);
    }

    //关键词为空搜索全部
    public void deleteKeywords() {
        // This is the same reset as searchCapture but with an empty keyword, so the next response
        // that has items hides the total header.
        mCurrentPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mKeywords = "";
        viewModel.getAuctioningList("", 1, 1, mCurrentPage++, 20, mKeywords);
    }

    public static AuctionCaptureFragment newInstance() {
        Bundle args = new Bundle();
        AuctionCaptureFragment fragment = new AuctionCaptureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_auction_capture;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public AuctionCapViewModel initViewModel() {
        // ViewModelProviders.of(this, ...) scopes the view model to the fragment, not to its view,
        // so it survives view recreation.
        MineViewModelFactory factory = MineViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(AuctionCapViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //拍品列表
        viewModel.change.productFinish.observe(getViewLifecycleOwner(), value -> {
            // mCurrentPage is 2 only when the request just answered was for page 1 (1 sent, then
            // incremented), so the list is replaced and the refresh indicator stops; a load-more
            // that sent 2 leaves 3 and falls through to finishing load-more and appending.
            if (mCurrentPage == 2) {
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            if (viewModel.productListBean.get().data != null && viewModel.productListBean.get().data.size() > 0) {
                // The loop acts only on its final index, so mLastId ends as the uuid of the last
                // item in this response.
                for (int i = 0; i < viewModel.productListBean.get().data.size(); i++) {
                    //获取最后一条id
                    if (i == viewModel.productListBean.get().data.size() - 1) {
                        mLastId = viewModel.productListBean.get().data.get(i).uuid;
                    }
                }
                //搜索结果头部总数处理
                if(viewModel.productListBean.get().total > 0 && !TextUtils.isEmpty(mKeywords)) {
                    // The header shows only when a keyword is set and the server total is
                    // positive. Its count is written on the first page only, so load-more keeps
                    // that total. When the response has no items, this whole block is skipped and
                    // the header keeps its previous visibility.
                    mLayoutTotal.setVisibility(View.VISIBLE);
                    if (mCurrentPage == 2) {
                        mTvTotalSearch.setText(viewModel.productListBean.get().total + "");
                    }
                }else {
                    mLayoutTotal.setVisibility(View.GONE);
                }
            }
            // Items are appended after the first-page clear above, so a refresh that returns 20
            // items leaves exactly 20 in mList.
            if (viewModel.productListBean.get().data != null) {
                mList.addAll(viewModel.productListBean.get().data);
            }
            //判断是否展示空布局
            if (mList == null || mList.size() == 0) {
                // With nothing to show, load-more is turned off so the user cannot page past an
                // empty result. The empty view's button opens UploadImageActivity in publish mode,
                // just like sbPublish.
                binding.refreshLayout.setEnableLoadMore(false);
                binding.mrlEmpty.setEmptyButton(true, "发布拍品");
                binding.mrlEmpty.showLoadEmpty(R.mipmap.img_no_auction, "暂无拍品");
                binding.mrlEmpty.setOnCLickEmptyListener(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("publish_type", "publish_au");
                    startActivity(UploadImageActivity.class, bundle);
                });
                binding.llAuction.setVisibility(View.GONE);
            } else {
                // One notifyDataSetChanged covers the whole batch that was just appended or
                // replaced.
                binding.mrlEmpty.hideAll(0, "");
                binding.refreshLayout.setEnableLoadMore(true);
                binding.llAuction.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        initRecycler();

        //下拉刷新重新请求，上拉加载时带上最后一条id
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh sends an empty last id and page 1, so its response takes the replace branch
            // in the observer.
            refreshLayout.setEnableRefresh(true);
            mCurrentPage = 1;
            viewModel.getAuctioningList("", 1, 1, mCurrentPage++, 20, mKeywords);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            // Load-more sends the uuid of the last item seen and the next page number, e.g. page 2
            // after the first 20 items.
            viewModel.getAuctioningList(mLastId, 1, 1, mCurrentPage++, 20, mKeywords);
        });
        //去发布拍品
        binding.sbPublish.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("publish_type", "publish_au");
            startActivity(UploadImageActivity.class, bundle);
        });
    }

    //数据列表
    private void initRecycler() {
        binding.recyclerAuctioning.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) binding.recyclerAuctioning.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter is given mList, the same list object this fragment clears and fills before
        // each notifyDataSetChanged.
        mAdapter = new AuctionCapAdapter(getActivity(), mList);
        binding.recyclerAuctioning.setAdapter(mAdapter);
        //编辑拍品
        mAdapter.setOnClickEditListener((position, goodsId) -> {
            // Edit opens UploadImageActivity in auction-edit mode, using the uuid read from mList
            // at the reported position; the adapter's goodsId argument is ignored.
            Bundle bundle = new Bundle();
            bundle.putString("publish_type", "publish_au");
            bundle.putString("product_edit", "value_product_auc_create");
            bundle.putString("goods_uuid", mList.get(position).uuid);
            startActivity(UploadImageActivity.class, bundle);
        });

        //设置头部
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_search_total, binding.refreshLayout, false);
        // The header is inflated against refreshLayout for its layout params but not attached,
        // then handed to the adapter; its total views are changed only by the observer.
        mLayoutTotal = mHeaderView.findViewById(R.id.ll_search_head);
        mTvTotalSearch = mHeaderView.findViewById(R.id.tv_total_search);
        mAdapter.addHeaderView(mHeaderView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 with the current keywords, so returning from
        // UploadImageActivity shows fresh data.
        lazyLoad();
        isLoad = true;
    }

    private void lazyLoad() {
        mCurrentPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        viewModel.getAuctioningList("", 1, 1, mCurrentPage++, 20, mKeywords);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoad = false;
    }
}
