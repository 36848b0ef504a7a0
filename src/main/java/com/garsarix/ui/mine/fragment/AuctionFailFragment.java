/*
 * Shows a paged, searchable list of auction items, fetched through AuctionFailViewModel with
 * status argument 3 and twenty items per page. Every reset path requests page 1, while load-more
 * sends the last item's uuid and the next page number. The productFinish observer replaces or
 * extends mList depending on mCurrentPage, then updates the total header and the empty view. Items
 * can also be edited through UploadImageActivity or deleted: deleteProduct runs in the view model,
 * and the deleteFinish observer then removes the row by its stored position.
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
import com.garsarix.databinding.FragmentAuctionFailBinding;
import com.garsarix.model.ProductListBean;
import com.garsarix.ui.mine.adapter.AuctionFailAdapter;
import com.garsarix.ui.mine.viewmodel.AuctionFailViewModel;
import com.garsarix.ui.mine.viewmodel.MineViewModelFactory;
import com.garsarix.ui.store.activity.UploadImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布失败
 */
public class AuctionFailFragment extends BaseFragment<FragmentAuctionFailBinding, AuctionFailViewModel> {
    /**
     * Each request passes this value and then increments it, so it is 2 while a page-1 response is
     * handled and 3 or more for load-more responses.
     */
    private int mCurrentPage = 1;               //当前页码
    private AuctionFailAdapter mAdapter;
    private View mHeaderView;                   //头部
    private TextView mTvTotalSearch;            //搜索条数提示
    private boolean isLoad = false;
    /**
     * It is only updated from responses that contain items, so an empty page keeps the previous
     * uuid.
     */
    private String mLastId = "";                //最后一个id，上拉刷新时用
    private LinearLayout mLayoutTotal;          //头部布局
    private List<ProductListBean.Data> mList = new ArrayList<>();
    private String mKeywords = "";              //搜索的关键词

    //开始搜索，请求网络
    public void searchFail(String keywords) {
        // Old results are cleared before the request is made, so they disappear while the new
        // search is in flight.
        mCurrentPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mKeywords = keywords;
        viewModel.getAuctioningList("", 3, 1, mCurrentPage++, 20, mKeywords);
    }

    //关键词为空搜索全部
    public void deleteKeywords() {
        // With mKeywords empty, the next response that has items hides the total header.
        mCurrentPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mKeywords = "";
        viewModel.getAuctioningList("", 3, 1, mCurrentPage++, 20, mKeywords);
    }

    public static AuctionFailFragment newInstance() {
        Bundle args = new Bundle();
        AuctionFailFragment fragment = new AuctionFailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_auction_fail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public AuctionFailViewModel initViewModel() {
        MineViewModelFactory factory = MineViewModelFactory.getInstance(getActivity().getApplication());
        // The view model is scoped to the fragment, so delete state held in it outlives view
        // recreation.
        return ViewModelProviders.of(this, factory).get(AuctionFailViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The fragment's view is the lifecycle owner here, unlike the delete observer below, which
        // uses the fragment.
        viewModel.change.productFinish.observe(getViewLifecycleOwner(), value -> {
            // Example: a refresh sends page 1 and leaves 2, so the list is replaced and the
            // refresh indicator finishes. A load-more that sent 2 leaves 3 and falls through to
            // appending.
            if (mCurrentPage == 2) {
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            if (viewModel.productListBean.get().data != null && viewModel.productListBean.get().data.size() > 0) {
                for (int i = 0; i < viewModel.productListBean.get().data.size(); i++) {
                    // Only the final index assigns, so mLastId becomes the uuid of the last item
                    // in this response.
                    if (i == viewModel.productListBean.get().data.size() - 1) {
                        mLastId = viewModel.productListBean.get().data.get(i).uuid;
                    }
                }
                //搜索结果头部总数处理
                if (viewModel.productListBean.get().total > 0 && !TextUtils.isEmpty(mKeywords)){
                    // The header shows only for a positive total with a keyword set, and its count
                    // text is written only on the first page. A response with no items skips this
                    // block and leaves the header as it was.
                    mLayoutTotal.setVisibility(View.VISIBLE);
                    if (mCurrentPage == 2){
                        mTvTotalSearch.setText(viewModel.productListBean.get().total + "");
                    }
                }else {
                    mLayoutTotal.setVisibility(View.GONE);
                }
            }
            // A null data list adds nothing; an empty list adds nothing as well and leads to the
            // empty view below if mList is also empty.
            if (viewModel.productListBean.get().data != null) {
                mList.addAll(viewModel.productListBean.get().data);
            }
            //判断数据是否为空，展示空布局
            if (mList == null || mList.size() == 0) {
                // Load-more is turned off for an empty result, and the empty view's button opens
                // UploadImageActivity in publish mode.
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
                // Load-more is turned back on here, since an earlier empty result may have turned
                // it off.
                binding.mrlEmpty.hideAll(0, "");
                binding.refreshLayout.setEnableLoadMore(true);
                binding.llAuction.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            }
        });

        //删除拍品监听
        viewModel.change.deleteFinish.observe(this, value -> {
            // The check covers the deleteBean field itself; the position read from it is the one
            // passed to deleteProduct, and removeData drops that row without reloading the list.
            if (viewModel.deleteBean != null) {
                mAdapter.removeData(viewModel.deleteBean.get().position);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        //下拉刷新重新请求，上拉加载时带上最后一条id
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh sends an empty last id and page 1, so its response takes the replace branch.
            refreshLayout.setEnableRefresh(true);
            mCurrentPage = 1;
            viewModel.getAuctioningList("", 3, 1, mCurrentPage++, 20, mKeywords);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            // Load-more passes the last seen uuid along with the next page number.
            viewModel.getAuctioningList(mLastId, 3, 1, mCurrentPage++, 20, mKeywords);
        });
        // lazyLoad uses mAdapter, so initRecycler must have run before the first resume load.
        initRecycler();
        //发布拍品
        binding.sbPublish.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("publish_type", "publish_au");
            startActivity(UploadImageActivity.class, bundle);
        });
    }

    private void initRecycler() {
        binding.recyclerAuctioning.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) binding.recyclerAuctioning.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new AuctionFailAdapter(getActivity(), mList);
        binding.recyclerAuctioning.setAdapter(mAdapter);
        // Edit opens the upload screen; delete only asks the view model, and the list changes once
        // deleteFinish fires.
        mAdapter.setOnClickEditListener(new AuctionFailAdapter.OnClickEditListener() {
            @Override
            public void onClickEdit(int position, String goodsId) {
                Bundle bundle = new Bundle();
                bundle.putString("publish_type", "publish_au");
                bundle.putString("product_edit", "value_product_auc_create");
                // The uuid comes from mList at the given position; goodsId is not used for edit.
                bundle.putString("goods_uuid", mList.get(position).uuid);
                startActivity(UploadImageActivity.class, bundle);
            }

            @Override
            public void onClickDelete(int position, String goodsId) {
                // Deletion is asynchronous: the row stays visible until the deleteFinish observer
                // removes it at this position.
                viewModel.deleteProduct(position, goodsId);
            }
        });

        //设置头部
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_search_total, binding.refreshLayout, false);
        // The header is inflated unattached and then given to the adapter; the observer alone
        // changes its visibility and count.
        mLayoutTotal = mHeaderView.findViewById(R.id.ll_search_head);
        mTvTotalSearch = mHeaderView.findViewById(R.id.tv_total_search);
        mAdapter.addHeaderView(mHeaderView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 with the current keywords, which picks up items edited or
        // published in UploadImageActivity.
        lazyLoad();
        isLoad = true;
    }

    private void lazyLoad() {
        mCurrentPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        viewModel.getAuctioningList("", 3, 1, mCurrentPage++, 20, mKeywords);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoad = false;
    }
}
