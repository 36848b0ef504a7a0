/*
 * Lists product drafts of one type, with paging, keyword search, pull-to-refresh, deletion and
 * links to the publishing screen. Every fetch goes through getProductDraftList with the current
 * type, keywords, page and a page size of 20. Results come back through the productDraftFinish
 * observer, which uses mCurrentPage to decide whether to replace or append rows. mList is shared
 * with ProductDraftAdapter, so it is changed in place and followed by adapter notifications.
 * onResume reloads from page 1 each time the fragment resumes.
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
import com.garsarix.databinding.FragmentProductDraftBinding;
import com.garsarix.model.ProductDraftListBean;
import com.garsarix.ui.mine.adapter.ProductDraftAdapter;
import com.garsarix.ui.mine.viewmodel.MineViewModelFactory;
import com.garsarix.ui.mine.viewmodel.ProductDraftViewModel;
import com.garsarix.ui.store.activity.UploadImageActivity;

import java.util.ArrayList;
import java.util.List;

public class ProductDraftFragment extends BaseFragment<FragmentProductDraftBinding, ProductDraftViewModel> {

    private ProductDraftAdapter mAdapter;
    private View mHeaderView;
    /**
     * Number of the next page to request. Each request passes mCurrentPage++, so once page 1 has
     * been asked for this holds 2.
     */
    private int mCurrentPage = 1;
    /**
     * Current search text; empty means no filter. The search-total header is only shown while this
     * is non-empty.
     */
    private String mKeywords = "";
    private int mPageSize = 20;
    private TextView mTvTotalSearch;
    private LinearLayout mLayoutTotal;
    /**
     * The same list instance the adapter was built with; it is never reassigned, only cleared and
     * refilled.
     */
    private List<ProductDraftListBean.Data> mList = new ArrayList<>();
    /**
     * Read from the "type" argument, default 0. 1 sends "publish_au" to UploadImageActivity and
     * any other value sends "publish_op".
     */
    private int mProductType;


    public static ProductDraftFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ProductDraftFragment fragment = new ProductDraftFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Starts a new search. The list is emptied and the adapter told at once so no stale rows stay
     * visible. Then page 1 is requested with the new keywords, and the counter moves to 2.
     */
    public void searchDraft(String keyWords) {
        mCurrentPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mKeywords = keyWords;
        viewModel.getProductDraftList(mProductType, mKeywords, mCurrentPage++, mPageSize);
    }

    /**
     * Same reset as searchDraft but with an empty keyword, which brings back the unfiltered list.
     */
    public void deleteKeywords() {
        mCurrentPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mKeywords = "";
        viewModel.getProductDraftList(mProductType, mKeywords, mCurrentPage++, mPageSize);

    }

    @Override
    public ProductDraftViewModel initViewModel() {
        MineViewModelFactory factory = MineViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(ProductDraftViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.change.productDraftFinish.observe(getActivity(), o -> {
            // the page counter is advanced on request, so 2 means the first page has arrived
            if (mCurrentPage == 2) {
                // Old rows are dropped here rather than when the request was sent. A
                // pull-to-refresh therefore keeps the old list on screen until the new page
                // arrives.
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                // Any later page ends only the load-more spinner and is appended. For example, the
                // counter is 3 after page 2 was requested.
                binding.refreshLayout.finishLoadMore();
            }

            // The header is only touched when this response has rows. It is shown when total > 0
            // and keywords are set, otherwise hidden.
            if (viewModel.productDraftList.get().data != null && viewModel.productDraftList.get().data.size() > 0) {
                if (viewModel.productDraftList.get().total > 0 && !TextUtils.isEmpty(mKeywords)) {

                    mLayoutTotal.setVisibility(View.VISIBLE);
                    // The total text is written only for the first page, so appending later pages
                    // leaves the shown count alone.
                    if (mCurrentPage == 2) {
                        mTvTotalSearch.setText(viewModel.productDraftList.get().total + "");
                    }
                } else {
                    mLayoutTotal.setVisibility(View.GONE);
                }
            }
            mList.addAll(viewModel.productDraftList.get().data);

            // Tests the accumulated list, not just this response, so an empty later page keeps the
            // existing rows.
            if (mList == null || mList.size() == 0) {
                mLayoutTotal.setVisibility(View.GONE);
                // With nothing to show, load-more is switched off and the empty view offers a
                // publish button.
                binding.refreshLayout.setEnableLoadMore(false);

                // Only types 0 and 1 set a button label here.
                if (mProductType == 0) {
                    binding.mrlEmpty.setEmptyButton(true, "发布一口价");
                } else if (mProductType == 1) {
                    binding.mrlEmpty.setEmptyButton(true, "发布拍品");
                }
                // The empty-view button opens UploadImageActivity with the same publish_type rule
                // as the publish button.
                binding.mrlEmpty.setOnCLickEmptyListener(() -> {
                    Bundle b = new Bundle();
                    if (mProductType == 1) {
                        b.putString("publish_type", "publish_au");
                    } else {
                        b.putString("publish_type", "publish_op");
                    }
                    startActivity(UploadImageActivity.class, b);
                });

                binding.mrlEmpty.showLoadEmpty(R.mipmap.ic_empty_common, "暂无草稿");
                binding.layout.setVisibility(View.GONE);


            } else {
                // Rows exist, so the empty view is hidden, the list is shown and load-more is
                // enabled again for the next page.
                binding.mrlEmpty.hideAll(0, "");
                binding.layout.setVisibility(View.VISIBLE);
                binding.refreshLayout.setEnableLoadMore(true);
                mAdapter.notifyDataSetChanged();
            }


        });
        viewModel.change.deleteDraftFinish.observe(getActivity(), o -> {
            // Removes the row at the position carried in deleteDraftBean. The delete click passes
            // the tapped position and uuid to deleteProductDraft.
            mAdapter.removeData(viewModel.deleteDraftBean.get().position);
        });
    }

    @Override
    public void initData() {
        super.initData();
        mProductType = getArguments().getInt("type", 0);
        initRecycler();

        // Pull-to-refresh resets the counter to 1 and requests page 1 with the current keywords.
        // The list is cleared only when the response arrives with the counter at 2.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mCurrentPage = 1;
            viewModel.getProductDraftList(mProductType, mKeywords, mCurrentPage++, mPageSize);

        });
        // Load-more asks for the page the counter points at and then advances it, e.g. it requests
        // page 2 and leaves 3.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            viewModel.getProductDraftList(mProductType, mKeywords, mCurrentPage++, mPageSize);
        });
    }

    private void initRecycler() {
        binding.recyclerDraft.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) binding.recyclerDraft.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new ProductDraftAdapter(getActivity(), mList);
        binding.recyclerDraft.setAdapter(mAdapter);

        // Inflated with refreshLayout only for layout params and not attached, because the adapter
        // adds it as a header row.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_search_total, binding.refreshLayout, false);
        mLayoutTotal = mHeaderView.findViewById(R.id.ll_search_head);
        mTvTotalSearch = mHeaderView.findViewById(R.id.tv_total_search);
        mAdapter.addHeaderView(mHeaderView);

        mAdapter.setClickDraftListener(new ProductDraftAdapter.OnClickDraftListener() {
            @Override
            public void onClickDelete(int position, String uuid) {
                viewModel.deleteProductDraft(position, uuid);
            }

            @Override
            public void onUpdateGoods(int position, String uuid, String text) {
                Bundle bundle = new Bundle();
                bundle.putString("key_from", "from_draft");
                bundle.putString("key_draft_uuid", uuid);
                bundle.putString("key_draft_text", text);
                if (mProductType == 1) {
                    bundle.putString("publish_type", "publish_au");
                } else {
                    bundle.putString("publish_type", "publish_op");
                }
                startActivity(UploadImageActivity.class, bundle);
            }
        });
        binding.sbPublish.setOnClickListener(v -> {
            Bundle b = new Bundle();
            if (mProductType == 1) {
                b.putString("publish_type", "publish_au");
            } else {
                b.putString("publish_type", "publish_op");
            }
            startActivity(UploadImageActivity.class, b);

        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, keeping the current keywords.
        lazyLoad();
    }

    private void lazyLoad() {
        // Same clear-and-fetch as searchDraft, but mKeywords is left unchanged.
        mCurrentPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        viewModel.getProductDraftList(mProductType, mKeywords, mCurrentPage++, mPageSize);

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_product_draft;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
