/*
 * Shows a paged list of auction products from viewModel.getAuctioningList in a pull-to-refresh
 * RecyclerView, with an optional keyword filter and a header row that shows the search total.
 * Every request asks for 20 items. The productFinish observer merges each returned page into
 * mList, which the adapter shares by reference. Each request passes mCurrentPage++, so the
 * observer reads 2 as "page one was just answered" and replaces the list instead of appending to
 * it. Resuming, searching and clearing the keyword all restart from page one, and edit and delete
 * actions come from the adapter's listener.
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
import com.garsarix.databinding.FragmentAuctionUnsoldBinding;
import com.garsarix.model.ProductListBean;
import com.garsarix.ui.mine.adapter.AuctionUnsoldAdapter;
import com.garsarix.ui.mine.viewmodel.AuctionUnsoldViewModel;
import com.garsarix.ui.mine.viewmodel.MineViewModelFactory;
import com.garsarix.ui.store.activity.UploadImageActivity;

import java.util.ArrayList;
import java.util.List;

public class AuctionUnsoldFragment extends BaseFragment<FragmentAuctionUnsoldBinding, AuctionUnsoldViewModel> {

    /**
     * Next page to request. Each call site passes mCurrentPage++, so after a request it is one
     * past the page just asked for. For example, refresh sends page 1 and leaves 2, then load-more
     * sends 2 and leaves 3.
     */
    private int mCurrentPage = 1;//当前页
    private boolean isLoad = false;
    /**
     * uuid of the last item in the most recent non-empty page. Load-more passes it as the first
     * argument of getAuctioningList, while page-one loads pass an empty string.
     */
    private String mLastId = "";//最后一个产品id
    private AuctionUnsoldAdapter mAdapter;
    /**
     * Backing list handed to the adapter in initRecycler. It is changed in place and the adapter
     * notified; it is never replaced.
     */
    private List<ProductListBean.Data> mList = new ArrayList<>();
    private View mHeaderView;

    /**
     * Header views set in initRecycler. The productFinish observer uses them, so they must exist
     * before any list answer is handled.
     */
    private LinearLayout mLayoutTotal;
    private TextView mTvTotalSearch;
    /**
     * Current search term, kept across refresh, load-more and resume. Empty means no filter, and
     * then the total header is hidden.
     */
    private String mKeywords = "";

    public static AuctionUnsoldFragment newInstance() {
        Bundle bundle = new Bundle();
        AuctionUnsoldFragment fragment = new AuctionUnsoldFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //搜索未售拍品
    public void searchUnsold(String keywords) {
        // mAdapter must already exist from initRecycler. Clearing and notifying before the request
        // empties the screen at once.
        mCurrentPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mKeywords = keywords;
        // Requests page one with the new term and leaves mCurrentPage at 2, which is how the
        // observer knows to replace rather than append.
        viewModel.getAuctioningList("", 2, 1, mCurrentPage++, 20, mKeywords);
    }

    //删除关键字
    public void deleteKeywords() {
        // Same reset as searchUnsold but with an empty term, so the list returns to the unfiltered
        // first page. If any items come back, the observer hides the total header.
        mCurrentPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mKeywords = "";
        viewModel.getAuctioningList("", 2, 1, mCurrentPage++, 20, mKeywords);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_auction_unsold;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public AuctionUnsoldViewModel initViewModel() {
        // The factory-built view model is scoped to this fragment, so it outlives configuration
        // changes but is not shared with the activity.
        AuctionUnsoldViewModel viewModel = ViewModelProviders.of(this, MineViewModelFactory.getInstance(getActivity().getApplication())).get(AuctionUnsoldViewModel.class);
        return viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //监听获取未售拍品列表
        viewModel.change.productFinish.observe(getViewLifecycleOwner(), aVoid -> {
            // mCurrentPage == 2 means the answered request was page one (refresh, search, clear or
            // resume), so old rows are dropped and the refresh animation stopped. Any larger value
            // means a load-more answer that is appended.
            if (mCurrentPage == 2) {
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            if (viewModel.productListBean.get().data != null && viewModel.productListBean.get().data.size() > 0) {
                // The loop only acts on its final index, so mLastId ends up as the uuid of the
                // page's last item, e.g. index 19 of a full 20-item page.
                for (int i = 0; i < viewModel.productListBean.get().data.size(); i++) {
                    if (i == (viewModel.productListBean.get().data.size() - 1)) {
                        mLastId = viewModel.productListBean.get().data.get(i).uuid;
                    }
                }
                // The total is shown only for a keyword search with a positive total, and its
                // figure is written only on the page-one answer. A page with no items leaves the
                // header as it was.
                if (viewModel.productListBean.get().total > 0 && !TextUtils.isEmpty(mKeywords)) { //代表有搜索带关键字
                    mLayoutTotal.setVisibility(View.VISIBLE);
                    if (mCurrentPage == 2) {
                        mTvTotalSearch.setText(viewModel.productListBean.get().total + ""); //header显示搜索出的条数
                    }
                } else {
                    mLayoutTotal.setVisibility(View.GONE);
                }
            }
            // A null data list appends nothing, so existing rows stay in place.
            if (viewModel.productListBean.get().data != null) {
                mList.addAll(viewModel.productListBean.get().data);
            }
            // With no rows at all, load-more is disabled and the empty view offers a publish
            // button that opens UploadImageActivity in publish_au mode.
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
                // Re-enables the load-more that the empty branch may have turned off, then redraws
                // the adapter with the merged list.
                binding.mrlEmpty.hideAll(0, "");
                binding.refreshLayout.setEnableLoadMore(true);
                binding.llAuction.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            }
        });

        //监听删除商品状态
        viewModel.change.deleteFinish.observe(this, aVoid -> {
            // After viewModel.deleteProduct reports back, the row at the position recorded in
            // deleteBean is removed through the adapter instead of reloading the page.
            if (viewModel.deleteBean != null) {
                mAdapter.removeData(viewModel.deleteBean.get().position);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        initRecycler();

        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Pull-to-refresh restarts at page one with the current keywords. mList is cleared
            // only when the observer receives the answer, so old rows stay visible meanwhile.
            refreshlayout.setEnableRefresh(true);
            mCurrentPage = 1;
            viewModel.getAuctioningList("", 2, 1, mCurrentPage++, 20, mKeywords);
        });
        //上拉加载
        binding.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            refreshlayout.setEnableLoadMore(true);
            // Load-more sends the last seen uuid together with the next page number, then advances
            // mCurrentPage for the following call.
            viewModel.getAuctioningList(mLastId, 2, 1, mCurrentPage++, 20, mKeywords);
        });

        //去发布
        binding.sbPublish.setOnClickListener(view -> {
            // Opens UploadImageActivity with the same publish_au type the empty view uses.
            Bundle bundle = new Bundle();
            bundle.putString("publish_type", "publish_au");
            startActivity(UploadImageActivity.class, bundle);
        });
    }

    private void initRecycler() {
        binding.recyclerAuctioning.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) binding.recyclerAuctioning.getItemAnimator()).setSupportsChangeAnimations(false); //解决请求呈现闪烁
        // The adapter gets mList itself, so every clear and addAll on mList changes what it shows
        // once it is notified.
        mAdapter = new AuctionUnsoldAdapter(getActivity(), mList);
        binding.recyclerAuctioning.setAdapter(mAdapter);

        mAdapter.setOnClickEditListener(new AuctionUnsoldAdapter.OnClickEditListener() {
            @Override
            public void onClickEdit(int position, String id) {
                Bundle bundle = new Bundle();
                bundle.putString("publish_type", "publish_au");
                bundle.putString("product_edit", "edit_auction");
                // Edit mode is opened with publish_au, edit_auction and the uuid read from mList
                // at the clicked position.
                bundle.putString("goods_uuid", mList.get(position).uuid);
                startActivity(UploadImageActivity.class, bundle);
            }

            @Override
            public void onClickDelete(int position, String id) {
                // Delete goes through the view model. The row is removed later, in the
                // deleteFinish observer.
                viewModel.deleteProduct(position, id);
            }
        });

        // The total header is inflated against refreshLayout without attaching it, then handed to
        // the adapter as a header row.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_search_total, binding.refreshLayout, false);
        mLayoutTotal = mHeaderView.findViewById(R.id.ll_search_head); //header搜索
        mTvTotalSearch = mHeaderView.findViewById(R.id.tv_total_search); //header搜索
        mAdapter.addHeaderView(mHeaderView);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from UploadImageActivity, reloads page one, so changes
        // made there show up.
        lazyLoad();
        isLoad = true;
    }

    private void lazyLoad() {
        // Same full reset as searchUnsold, but it keeps the current keywords.
        mCurrentPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        viewModel.getAuctioningList("", 2, 1, mCurrentPage++, 20, mKeywords);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoad = false;
    }

}
