/*
 * Shows a paged list of auction records, twenty per page, with pull-to-refresh and load-more, fed
 * by RecordAuctioningViewModel. initData requests the first page and installs the refresh and
 * load-more listeners. Each request post-increments mCurrentPager, so the counter always holds the
 * next page to ask for. When the view model fires recordFinish, the observer reads that counter to
 * decide whether to replace or append to mList. mList is shared with the adapter and updated in
 * place. The adapter's timers are cancelled when the fragment is destroyed.
 */
package com.garsarix.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentRecordAuctioningBinding;
import com.garsarix.model.RecordAuctionInfo;
import com.garsarix.ui.mine.adapter.RecordAuctionAdapter;
import com.garsarix.ui.mine.viewmodel.MineViewModelFactory;
import com.garsarix.ui.mine.viewmodel.RecordAuctioningViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍卖记录--出价中
 */
public class RecordAuctioningFragment extends BaseFragment<FragmentRecordAuctioningBinding, RecordAuctioningViewModel> {
    private RecordAuctionAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter in initRecycler, so it is cleared and
     * refilled in place and never replaced.
     */
    private List<RecordAuctionInfo.Data.Datas> mList = new ArrayList<>();
    /**
     * Next page number to request; after each call it sits one past the page just requested.
     */
    private int mCurrentPager = 1;

    /**
     * Arguments are an empty Bundle; the fragment needs no parameters.
     */
    public static RecordAuctioningFragment newInstance() {
        Bundle args = new Bundle();
        RecordAuctioningFragment fragment = new RecordAuctioningFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_record_auctioning;
    }

    /**
     * 绑定初始化viewModel
     */
    @Override
    public RecordAuctioningViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        RecordAuctioningViewModel mRecordViewModel = ViewModelProviders.of(this, MineViewModelFactory.getInstance(getActivity().getApplication())).get(RecordAuctioningViewModel.class);
        return mRecordViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Example: the first load requests page 1 and leaves the counter at 2, so the list is
        // cleared and the refresh spinner finished. A load-more then requests page 2 and leaves 3,
        // so rows are appended and load-more is finished.
        viewModel.change.recordFinish.observe(getActivity(), o -> {
            if (viewModel.recordInfo.get() != null) {
                // 页码已自增，为 2 表示刚加载的是第一页
                if (mCurrentPager == 2) {
                    mList.clear();
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                // Appends the rows of the latest response; when recordInfo is null the observer
                // does nothing, not even stopping the refresh or load-more indicator.
                mList.addAll(viewModel.recordInfo.get().data.data);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Page size is 20; post-increment sends the current page and advances the counter in one
        // step.
        viewModel.getAuctionProduct(1, mCurrentPager++, 20);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting before the post-increment requests page 1 and leaves the counter at 2,
            // which the observer treats as a refresh and so clears the old rows.
            mCurrentPager = 1;
            viewModel.getAuctionProduct(1, mCurrentPager++, 20);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Requests whatever page the counter holds, which is one past the last page requested.
            viewModel.getAuctionProduct(1, mCurrentPager++, 20);
        });
        initRecycler();
    }

    private void initRecycler() {
        binding.recyclerAuction.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RecordAuctionAdapter(getActivity(), mList);
        binding.recyclerAuction.setAdapter(mAdapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timers held by the adapter when the fragment goes away.
        mAdapter.cancelAllTimers();
    }

    /**
     * 指定 View & ViewModel的变量id
     */
    @Override
    public int initVariableId() {
        // Binding variable id under which the view model is exposed to the layout.
        return BR.viewModel;
    }
}
