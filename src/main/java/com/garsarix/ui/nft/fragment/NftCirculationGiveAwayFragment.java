/*
 * Lists give-away records in a single-column pull-to-refresh list, loaded page by page from
 * NftCircGiveAwayViewModel with a fixed log type of 0. Each request, whether from refresh,
 * load-more or the first onResume, sends the current page and then increments mCurrentPage. The
 * giveFinish observer uses that counter to decide between replacing and appending rows in mList,
 * the list the adapter reads.
 */
package com.garsarix.ui.nft.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentCircGiveAwayBinding;
import com.garsarix.model.NftCirculationBean;
import com.garsarix.ui.nft.adapter.NftCircGiveAdapter;
import com.garsarix.ui.nft.viewmodel.NftCircGiveAwayViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.ui.widget.view.CustomDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NftCirculationGiveAwayFragment extends BaseFragment<FragmentCircGiveAwayBinding, NftCircGiveAwayViewModel> {
    /**
     * Next page to request; after page 1 goes out it reads 2, which the observer treats as a
     * first-page reply.
     */
    private int mCurrentPage = 1;
    /**
     * Sent unchanged with every request; nothing in this fragment alters it.
     */
    private int mLogType = 0;
    /**
     * Set after the first onResume load and reset in onDestroyView, so each new view loads page 1
     * once.
     */
    private boolean isLoad = false;
    private NftCircGiveAdapter mAdapter;
    /**
     * Shared with the adapter, so it is only cleared and appended to in place.
     */
    private List<NftCirculationBean.Data.DataDTO> mList = new ArrayList<>();

    public NftCirculationGiveAwayFragment() {
    }

    public static NftCirculationGiveAwayFragment newInstance() {
        Bundle args = new Bundle();
        NftCirculationGiveAwayFragment fragment = new NftCirculationGiveAwayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_circ_give_away;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NftCircGiveAwayViewModel initViewModel() {
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(NftCircGiveAwayViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();

        initRecycler();

        binding.refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            refreshlayout.setEnableRefresh(true);
            mCurrentPage = 1;
            // Restarts at page 1 and leaves the counter at 2 for the observer.
            viewModel.getGiveList(mCurrentPage++, mLogType);
        });
        //加载更多
        binding.refreshLayout.setOnLoadMoreListener((RefreshLayout refreshlayout) -> {
            refreshlayout.setEnableLoadMore(true);
            // Continues from the counter: after pages 1 and 2 it is 3, so this sends page 3 and
            // leaves 4.
            viewModel.getGiveList(mCurrentPage++, mLogType);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.ui.giveFinish.observe(getViewLifecycleOwner(), o -> {
            // A counter of 2 marks a page-1 reply, so stale rows are cleared before merging; any
            // other value means load-more, and rows are appended.
            if (mCurrentPage == 2) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }

            // A null result only stops the spinner; the rows and the empty view stay untouched.
            if (viewModel.giveList.get() != null) {

                //添加新数据
                if (viewModel.giveList.get().data != null && viewModel.giveList.get().data.size() > 0) {
                    mList.addAll(viewModel.giveList.get().data);
                    mAdapter.notifyDataSetChanged();
                }
                if (viewModel.giveList.get().hasNext) {
                    binding.refreshLayout.setEnableLoadMore(true);
                } else {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
                // Checked after merging, so an empty first page shows the placeholder and disables
                // load-more even when hasNext was true.
                if (mList == null || mList.size() == 0) {
                    binding.refreshLayout.setEnableLoadMore(false);
                    binding.rlLayout.setEmptyButton(false, "");
                    binding.rlLayout.showLoadEmpty(R.mipmap.img_nft_record_empty, "暂无记录");
                } else {
                    binding.rlLayout.hideAll(0, "");
                }
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerList.setLayoutManager(layoutManager);
        CustomDecoration decoration = new CustomDecoration(getActivity(), 0, 10, 0, 10);
        binding.recyclerList.addItemDecoration(decoration);
        mAdapter = new NftCircGiveAdapter(getActivity(), mList);
        binding.recyclerList.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            lazyLoad();
            isLoad = true;
        }
    }

    private void lazyLoad() {
        mCurrentPage = 1;
        mList.clear();
        // The post-increment leaves the counter at 2, so the reply is handled on the refresh path.
        viewModel.getGiveList(mCurrentPage++, mLogType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment and its list survive a destroyed view, so this forces a reload on the next
        // onResume.
        isLoad = false;
    }
}
