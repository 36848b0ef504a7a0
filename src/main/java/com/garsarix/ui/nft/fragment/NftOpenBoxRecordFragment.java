/*
 * Lists the user's blind-box opening records in a vertical pull-to-refresh list, paged through
 * NftOpenBoxRecordViewModel.getOpenRecordList. The first resume after a view is created loads page
 * 1 through lazyLoad, and refresh and load-more send mCurrentPage and then increment it. The
 * openRecordFinish observer reads openRecord: a counter of 2 marks a first-page reply that empties
 * mList, and each reply's rows are appended. isLoad keeps later resumes of the same view from
 * reloading.
 */
package com.garsarix.ui.nft.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentNftOpenBoxRecordBinding;
import com.garsarix.model.NftOpenBoxRecordBean;
import com.garsarix.ui.nft.adapter.NftMineBoxRecordAdapter;
import com.garsarix.ui.nft.viewmodel.NftOpenBoxRecordViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.ui.widget.view.CustomDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 盲盒记录
 */
public class NftOpenBoxRecordFragment extends BaseFragment<FragmentNftOpenBoxRecordBinding, NftOpenBoxRecordViewModel> {
    private NftMineBoxRecordAdapter mAdapter;
    /**
     * Next page to request; a value of 2 tells the observer the reply belongs to page 1.
     */
    private int mCurrentPage = 1;
    /**
     * Set true after the first load and reset in onDestroyView, so each new view loads exactly
     * once on resume.
     */
    private boolean isLoad = false;
    private List<NftOpenBoxRecordBean.Data.DataDTO> mList = new ArrayList<>();


    public static NftOpenBoxRecordFragment newInstance() {
        Bundle bundle = new Bundle();
        NftOpenBoxRecordFragment fragment = new NftOpenBoxRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_nft_open_box_record;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NftOpenBoxRecordViewModel initViewModel() {
        return ViewModelProviders.of(this, NftViewModelFactory.getInstance(getActivity().getApplication())).get(NftOpenBoxRecordViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        initRecycler();
        // Refresh goes back to page 1; the post-increment sends 1 and stores 2.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(true);//启用刷新
            mCurrentPage = 1;
            viewModel.getOpenRecordList(mCurrentPage++);
        });
        // Sends the stored page and advances it, e.g. page 2 is sent and 3 stored.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {//加载更多
            refreshLayout.setEnableLoadMore(true);
            viewModel.getOpenRecordList(mCurrentPage++);
        });
    }

    private void initRecycler() {
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        //添加自定义分割线
        CustomDecoration divider = new CustomDecoration(getActivity(),0, 10,0,10);
        binding.recyclerList.addItemDecoration(divider);
        mAdapter = new NftMineBoxRecordAdapter(getActivity(), mList);
        binding.recyclerList.setAdapter(mAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // On a first-page reply (counter 2) old rows are removed and the adapter told at once
        // before new rows arrive; otherwise only the load-more animation is closed.
        viewModel.ui.openRecordFinish.observe(getViewLifecycleOwner(), item -> {
            //结束刷新动画
            //加载更多完成
            if (mCurrentPage == 2) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
            // With a null openRecord only the animations are stopped; the list, load-more flag and
            // empty view are left unchanged.
            if (viewModel.openRecord.get() != null) {
                if (viewModel.openRecord.get().data != null && viewModel.openRecord.get().data.size() > 0) {
                    mList.addAll(viewModel.openRecord.get().data);
                    mAdapter.notifyDataSetChanged();
                }
                if (!viewModel.openRecord.get().hasNext) {
                    binding.refreshLayout.setEnableLoadMore(false);
                } else {
                    binding.refreshLayout.setEnableLoadMore(true);
                }
                // Placed after the hasNext branch so that an empty list disables load-more
                // regardless of hasNext.
                if (mList == null || mList.size()==0) {//空列表显示
                    binding.refreshLayout.setEnableLoadMore(false);
                    binding.rlLayout.setEmptyButton(false, "");
                    binding.rlLayout.showLoadEmpty(R.mipmap.img_nft_order_empty, "暂无盲盒");
                } else {
                    binding.rlLayout.hideAll(0, "");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // isLoad makes this run once per view, not on every resume.
        if (!isLoad) {
            lazyLoad();
            isLoad = true;
        }
    }

    /**
     * 懒加载
     */
    private void lazyLoad() {
        // mList is cleared without notifying here; the adapter is refreshed when the page-1 reply
        // clears and refills it.
        mCurrentPage = 1;
        mList.clear();
        viewModel.getOpenRecordList(mCurrentPage++);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoad = false;
    }
}
