/*
 * Shows a merchant's comments as a paged list, with a header holding the average score, the
 * good-review rate and four filter tags (all, good, middle, bad). initData reads the merchant id,
 * asks the view model for the store detail and the first comment page, and wires pull-to-refresh
 * and load-more. Two LiveData observers then fill the header and append each returned page to
 * mList, which the adapter displays. mCurrentPage is post-incremented on every request, so it
 * always holds the next page to fetch. mType remembers the active filter so that refresh and
 * load-more reuse it.
 */
package com.garsarix.ui.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentStoreEvaBinding;
import com.garsarix.model.CommentBean;
import com.garsarix.ui.adapter.RecyclerViewDivider;
import com.garsarix.ui.store.adapter.StoreEvaAdapter;
import com.garsarix.ui.store.viewmodel.StoreEvaViewModel;
import com.garsarix.ui.store.viewmodel.StoreViewModelFactory;
import com.garsarix.widget.flow.FlowLayout;
import com.garsarix.widget.flow.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 店铺-评论
 */
public class StoreEvaFragment extends BaseFragment<FragmentStoreEvaBinding, StoreEvaViewModel> {

    private String mMerchantId;
    private List<CommentBean.Data> mList = new ArrayList<>();
    private StoreEvaAdapter mAdapter;
    /**
     * Next page to request; each getCommentList call passes it and then increments it, so once
     * page 1 has been requested it reads 2.
     */
    private int mCurrentPage = 1;
    /**
     * Score filter used only for the very first request in initData; -1 asks for all comments.
     */
    private int mScoreState = -1;
    private int mPageSize = 20;

    private View mHeader;
    private TextView tvScore;
    private TextView tvPraise;
    private TagFlowLayout flowLayout;

    /**
     * Tag labels in fixed order all, good, middle, bad; the click handler picks the filter by
     * matching the label text, not by index.
     */
    private List<String> mNumList = new ArrayList<>();
    private com.garsarix.widget.flow.TagAdapter mNumAdapter;
    /**
     * Index of the highlighted tag; the start value 0 matches the "all" tag, which is first in
     * mNumList.
     */
    private int mSelectPosition = 0;
    /**
     * Active filter passed as the score state on refresh and load-more: -1 all, 0 good, 1 middle,
     * 2 bad.
     */
    private int mType = -1;


    /**
     * Stores the merchant id in the arguments bundle, where initData reads it back under the same
     * key.
     */
    public static StoreEvaFragment newInstance(String merchantId) {
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", merchantId);
        StoreEvaFragment fragment = new StoreEvaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_store_eva;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public StoreEvaViewModel initViewModel() {
        StoreViewModelFactory factory = StoreViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(StoreEvaViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Header views stay null until initRecycler runs, so each write is guarded; the tag list
        // is cleared and rebuilt so a repeated detail result does not duplicate tags.
        viewModel.change.storeDetailFinish.observe(getViewLifecycleOwner(), item -> {
            if (viewModel.storeDetailBean.get().comments != null) {
                if (tvScore != null) {
                    tvScore.setText("" + viewModel.storeDetailBean.get().comments.avgScore);
                }
                if (tvPraise != null) {
                    tvPraise.setText(viewModel.storeDetailBean.get().comments.goodRate + "%");
                }

                mNumList.clear();
                // With totalNum 12 this gives "全部12"; these Chinese words are what the tag click
                // handler matches on.
                mNumList.add("全部" + viewModel.storeDetailBean.get().comments.totalNum);
                mNumList.add("好评 " + viewModel.storeDetailBean.get().comments.goodNum);
                mNumList.add("中评 " + viewModel.storeDetailBean.get().comments.middleNum);
                mNumList.add("差评 " + viewModel.storeDetailBean.get().comments.badNum);

                if (flowLayout != null) {
                    setCommentNum(mNumList);
                }
            }
        });

        viewModel.change.commentFinish.observe(getViewLifecycleOwner(), item -> {
            // Because the counter is incremented after each request, a value of 2 here means the
            // page just returned was page 1 (initial load, refresh or tag switch), so the old list
            // is replaced and the refresh indicator stops; any larger value came from load-more.
            if (mCurrentPage == 2) {
                mList.clear();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            if (viewModel.commentList.get() != null && viewModel.commentList.get().data != null && viewModel.commentList.get().data.size() > 0) {
                binding.mrlEmpty.hideAll(0, "");
                mList.addAll(viewModel.commentList.get().data);
                mAdapter.notifyDataSetChanged();
            } else {
                // The empty view appears only when nothing is shown at all; an empty later page
                // keeps the comments already listed.
                if (mList == null || mList.size() == 0) {
                    binding.mrlEmpty.showLoadEmpty(R.mipmap.ic_empty_common, "暂无评论");
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mMerchantId = getArguments().getString("merchantId");
        viewModel.getStoreDetail(mMerchantId);
        mCurrentPage = 1;
        // The first page uses mScoreState (-1, all) and leaves mCurrentPage at 2.
        viewModel.getCommentList(mMerchantId, mScoreState, mCurrentPage++, mPageSize);

        // Refresh restarts at page 1 with the current filter; with mType 1 it requests page 1 of
        // middle reviews and leaves mCurrentPage at 2.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);
            mCurrentPage = 1;
            if (mType == -1) {
                viewModel.getCommentList(mMerchantId, -1, mCurrentPage++, mPageSize);
            } else if (mType == 0) {
                viewModel.getCommentList(mMerchantId, 0, mCurrentPage++, mPageSize);
            } else if (mType == 1) {
                viewModel.getCommentList(mMerchantId, 1, mCurrentPage++, mPageSize);
            } else if (mType == 2) {
                viewModel.getCommentList(mMerchantId, 2, mCurrentPage++, mPageSize);
            }
        });
        // Load-more requests the stored next page without resetting it, e.g. page 2 after the
        // first load, leaving 3 for the next call.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(true);
            if (mType == -1) {
                viewModel.getCommentList(mMerchantId, -1, mCurrentPage++, mPageSize);
            } else if (mType == 0) {
                viewModel.getCommentList(mMerchantId, 0, mCurrentPage++, mPageSize);
            } else if (mType == 1) {
                viewModel.getCommentList(mMerchantId, 1, mCurrentPage++, mPageSize);
            } else if (mType == 2) {
                viewModel.getCommentList(mMerchantId, 2, mCurrentPage++, mPageSize);
            }
        });

        // The header views are created here, which is why the detail observer checks them for
        // null.
        initRecycler();
    }

    private void initRecycler() {
        binding.recyclerComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerComment.addItemDecoration(new RecyclerViewDivider(getActivity(),
                LinearLayoutManager.VERTICAL, 2, R.color.split_line));
        // The adapter holds mList itself, so clearing or appending to mList and then notifying is
        // how the list on screen changes.
        mAdapter = new StoreEvaAdapter(getActivity(), mList);
        binding.recyclerComment.setAdapter(mAdapter);

        // Inflated with mrlEmpty only for layout parameters and not attached, because the adapter
        // adds it as its header row.
        mHeader = LayoutInflater.from(getActivity()).inflate(R.layout.header_comment, binding.mrlEmpty, false);
        mAdapter.addHeaderView(mHeader);

        initHeaderView(mHeader);
    }

    private void initHeaderView(View view) {
        tvScore = view.findViewById(R.id.tv_score);
        tvPraise = view.findViewById(R.id.tv_praise);
        flowLayout = view.findViewById(R.id.tfl_comment);
    }

    private void setCommentNum(List<String> list) {
        // Each call creates a new tag adapter over the given list; getView colors the tag at
        // mSelectPosition as selected and every other tag as default.
        mNumAdapter = new com.garsarix.widget.flow.TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {

                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv_comment_num, flowLayout, false);
                tv.setText(s);
                if (mSelectPosition == position) {
                    tv.setTextColor(getResources().getColor(R.color.textColorDarkRed));
                    tv.setBackground(getResources().getDrawable(R.drawable.shape_item_pick));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.textColorDefault));
                    tv.setBackground(getResources().getDrawable(R.drawable.shape_search));
                }
                return tv;
            }
        };
        flowLayout.setAdapter(mNumAdapter);

        // Tapping a tag resets paging, empties the shown list and requests page 1 of the chosen
        // filter; commentFinish then sees mCurrentPage 2 and treats the result as a fresh list.
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            mSelectPosition = position;
            if (mNumList != null) {
                mCurrentPage = 1;
                mList.clear();
                if (mNumList.get(position).contains("全部")) {
                    mType = -1;
                    viewModel.getCommentList(mMerchantId, -1, mCurrentPage++, mPageSize);
                } else if (mNumList.get(position).contains("好评")) {
                    mType = 0;
                    viewModel.getCommentList(mMerchantId, 0, mCurrentPage++, mPageSize);
                } else if (mNumList.get(position).contains("中评")) {
                    mType = 1;
                    viewModel.getCommentList(mMerchantId, 1, mCurrentPage++, mPageSize);
                } else if (mNumList.get(position).contains("差评")) {
                    mType = 2;
                    viewModel.getCommentList(mMerchantId, 2, mCurrentPage++, mPageSize);
                }
            }
            // Re-renders the tags so the highlight moves to the tapped one.
            mNumAdapter.notifyDataChanged();
        });

    }

    @Override
    public void onDestroy() {
        // Stops any running refresh or load-more animation when the fragment is destroyed.
        super.onDestroy();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }
}
