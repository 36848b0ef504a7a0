/*
 * Shows a paged list of auction products with keyword search, a search-total header and per-row
 * buttons to recommend, edit and take down. Paging works like the unsold list: each
 * getAuctioningList call passes mCurrentPage++ with 20 items per page and 0 as its second
 * argument, and the productFinish observer treats mCurrentPage == 2 as a fresh first page. Row
 * actions go to the view model, and three observers apply its results. productFinish rebuilds
 * mList, recommendFinish updates one row's recommend status, and publishFinish removes a
 * taken-down row. mList is shared by reference with AuctionManageAdapter and changed in place.
 */
package com.garsarix.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.config.BundleConfig;
import com.garsarix.databinding.FragmentAuctioningBinding;
import com.garsarix.model.ProductListBean;
import com.garsarix.ui.mine.adapter.AuctionManageAdapter;
import com.garsarix.ui.mine.viewmodel.AuctioningViewModel;
import com.garsarix.ui.mine.viewmodel.MineViewModelFactory;
import com.garsarix.ui.store.activity.UploadImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍卖管理
 */
public class AuctioningFragment extends BaseFragment<FragmentAuctioningBinding, AuctioningViewModel> {

    /**
     * Next page to request. It is post-incremented at each request, so 2 in the observer means
     * page one was just answered. For example, refresh sends 1 and leaves 2, then load-more sends
     * 2 and leaves 3.
     */
    private int mCurrentPage = 1;//当前页
    private AuctionManageAdapter mAdapter;
    /**
     * Set in initRecycler. The recommend observer redraws a row only once this exists.
     */
    private View mHeaderView;
    private List<ProductListBean.Data> mList = new ArrayList<>();
    /**
     * uuid of the last item of the newest non-empty page, passed as the load-more cursor. Page-one
     * requests send an empty string.
     */
    private String mLastId = "";//最后一个产品id
    private boolean isLoad = false;

    private LinearLayout mLayoutTotal;
    private TextView mTvTotalSearch;

    /**
     * Search term kept across refresh, load-more and resume. Empty means unfiltered, and then the
     * total header is hidden.
     */
    private String mKeywords = "";

    public static AuctioningFragment newInstance() {
        Bundle bundle = new Bundle();
        AuctioningFragment fragment = new AuctioningFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //搜索正在拍卖的商品
    public void searchAuctioning(String keywords) {
        // Needs mAdapter from initRecycler. The list is emptied on screen before the new search is
        // sent.
        mCurrentPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mKeywords = keywords;
        // Page one with the new term, leaving mCurrentPage at 2 for the observer.
        viewModel.getAuctioningList("", 0, 1, mCurrentPage++, 20, mKeywords);
    }

    //删除关键字
    public void deleteKeywords() {
        mCurrentPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        // Clearing the term and reloading page one returns to the unfiltered list.
        mKeywords = "";
        viewModel.getAuctioningList("", 0, 1, mCurrentPage++, 20, mKeywords);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_auctioning;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public AuctioningViewModel initViewModel() {
        AuctioningViewModel viewModel = ViewModelProviders.of(this, MineViewModelFactory.getInstance(getActivity().getApplication())).get(AuctioningViewModel.class);
        return viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //监听获取拍卖管理列表
        viewModel.change.productFinish.observe(getActivity(), aVoid -> {
            // Page-one answers replace the list and stop the refresh animation. Later pages only
            // stop the load-more animation and are appended.
            if (mCurrentPage == 2) {
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }

            if (viewModel.productListBean.get().data != null && viewModel.productListBean.get().data.size() > 0) {
                // Only the final index assigns, so mLastId becomes the uuid of this page's last
                // item.
                for (int i = 0; i < viewModel.productListBean.get().data.size(); i++) {
                    if (i == (viewModel.productListBean.get().data.size() - 1)) {
                        mLastId = viewModel.productListBean.get().data.get(i).uuid;
                    }
                }
                // The total is shown only for a keyword search with a positive total, and it is
                // written only on the first page, so later pages keep the same figure. A page with
                // no items leaves the header unchanged.
                if (viewModel.productListBean.get().total > 0 && !TextUtils.isEmpty(mKeywords)) { //代表有搜索带关键字
                    mLayoutTotal.setVisibility(View.VISIBLE);
                    if (mCurrentPage == 2) {
                        mTvTotalSearch.setText(viewModel.productListBean.get().total + ""); //拍卖管理header显示搜索出的条数
                    }
                } else {
                    mLayoutTotal.setVisibility(View.GONE);
                }
            }
            // Null data appends nothing, leaving the current rows on screen.
            if (viewModel.productListBean.get().data != null) {
                mList.addAll(viewModel.productListBean.get().data);
            }
            // With no rows, load-more stays off and the empty view's publish button opens
            // UploadImageActivity in publish_au mode.
            if (mList == null || mList.size() == 0) {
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
                // The load-more listener switches load-more off before each request, so turning it
                // back on here is what allows the next page to be pulled.
                binding.refreshLayout.setEnableLoadMore(true);
                binding.mrlEmpty.hideAll(0, "");
                binding.llAuction.setVisibility(View.VISIBLE);
            }
            // The adapter is redrawn in both branches, so an emptied list is also cleared from the
            // screen.
            mAdapter.notifyDataSetChanged();
        });

        //监听推荐状态
        viewModel.change.recommendFinish.observe(getActivity(), aVoid -> {
            // Applies the recommend result only to the row whose index equals the recorded
            // position. A position outside mList changes nothing.
            if (mList != null) {
                for (int i = 0; i < mList.size(); i++) {
                    if (i == viewModel.recommend.get().position) {
                        mList.get(i).shopRecStatus = viewModel.recommend.get().status;
                    }
                }
                //项目中有Header，所有刷新item位置要+1
                if (mHeaderView != null) {
                    mAdapter.notifyItemChanged(viewModel.recommend.get().position + 1);
                }
            }
        });

        //监听发布改变状态
        viewModel.change.publishFinish.observe(getActivity(), aVoid -> {
            // After publishProduct reports back, the row at the recorded position is removed
            // through the adapter instead of reloading the page.
            if (viewModel.publish != null) {
                mAdapter.removeData(viewModel.publish.get().position);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();

        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Refresh restarts at page one with the current keywords. The observer clears mList
            // when the answer arrives.
            refreshlayout.setEnableRefresh(true);
            mCurrentPage = 1;
            viewModel.getAuctioningList("", 0, 1, mCurrentPage++, 20, mKeywords);
        });
        //上拉加载
        binding.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Load-more stays off while this request is open. The productFinish observer turns it
            // back on whenever the list is not empty.
            refreshlayout.setEnableLoadMore(false);
            // Sends the last uuid as the cursor together with the next page number.
            viewModel.getAuctioningList(mLastId, 0, 1, mCurrentPage++, 20, mKeywords);
        });

        // Creates the adapter and header views that searchAuctioning, lazyLoad and the observers
        // use.
        initRecycler();

        //去发布
        binding.sbPublish.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("publish_type", "publish_au");
            startActivity(UploadImageActivity.class, bundle);
        });
    }

    private void initRecycler() {
        binding.recyclerAuctioning.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) binding.recyclerAuctioning.getItemAnimator()).setSupportsChangeAnimations(false); //解决请求呈现闪烁
        mAdapter = new AuctionManageAdapter(getActivity(), mList);
        binding.recyclerAuctioning.setAdapter(mAdapter);

        mAdapter.setOnClickDoubleButtonListener(new AuctionManageAdapter.OnClickDoubleButtonListener() {
            @Override
            public void onClickRedButton(int position, int status, String id) {
                // Sends position, id and the status from the adapter. The row itself is updated
                // later by the recommendFinish observer.
                viewModel.recommendProduct(position, id, status); //推荐按钮
            }

            @Override
            public void onClickWhiteButton(int position, String id) {//编辑按钮
                // Opens UploadImageActivity in auction edit mode, with the callback's id as
                // goods_uuid and product_status taken from BundleConfig.VALUE_PRODUCT_YES.
                Bundle bundle = new Bundle();
                bundle.putString("publish_type", "publish_au");
                bundle.putString("product_edit", "edit_auction");
                bundle.putBoolean("product_status", BundleConfig.VALUE_PRODUCT_YES);
                bundle.putString("goods_uuid", id);
                startActivity(UploadImageActivity.class, bundle);
            }

            @Override
            public void onClickPutDown(int position, String id) {//下架商品
                // Take-down calls publishProduct with 0 as its last argument. The row is removed
                // later by the publishFinish observer.
                viewModel.publishProduct(position, id, 0);
            }

        });

        // The total header is inflated without attaching it and handed to the adapter as a header
        // row.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_search_total, binding.refreshLayout, false);
        mLayoutTotal = mHeaderView.findViewById(R.id.ll_search_head); //header搜索
        mTvTotalSearch = mHeaderView.findViewById(R.id.tv_total_search); //header搜索
        mAdapter.addHeaderView(mHeaderView);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page one, so changes made in UploadImageActivity appear on return.
        lazyLoad();
        isLoad = true;
    }

    private void lazyLoad() {
        // Full reset of page counter, list and screen, then page one with the current keywords.
        mCurrentPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        viewModel.getAuctioningList("", 0, 1, mCurrentPage++, 20, mKeywords);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoad = false;
    }

}
