/*
 * Shows a paged, refreshable list of auction records fetched with getAuctionProduct(2, page, 20).
 * The recordFinish observer replaces rows on the first page and appends on later ones, choosing by
 * the post-incremented mCurrentPager. It also ends the matching refresh or load-more indicator. No
 * click listener is set on the adapter, and its timers are cancelled in onDestroy.
 */
package com.garsarix.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentRecordAuctionHadBinding;
import com.garsarix.model.CountDownTimerBean;
import com.garsarix.model.RecordAuctionInfo;
import com.garsarix.ui.mine.adapter.RecordAuctionAdapter;
import com.garsarix.ui.mine.viewmodel.MineViewModelFactory;
import com.garsarix.ui.mine.viewmodel.RecordAuctionHadViewModel;

import java.util.ArrayList;
import java.util.List;

public class RecordAuctionHadFragment extends BaseFragment<FragmentRecordAuctionHadBinding, RecordAuctionHadViewModel> {

    private RecordAuctionAdapter mAdapter;
    /**
     * Shared with RecordAuctionAdapter; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<RecordAuctionInfo.Data.Datas> mList = new ArrayList<>();
    private List<CountDownTimerBean> mTimes = new ArrayList<>();
    /**
     * Next page to request. After a request for page n it holds n + 1, so 2 marks the first page.
     */
    private int mCurrentPager = 1;

    public static RecordAuctionHadFragment newInstance() {
        Bundle bundle = new Bundle();
        RecordAuctionHadFragment fragment = new RecordAuctionHadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RecordAuctionHadViewModel initViewModel() {
        MineViewModelFactory factory = MineViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(RecordAuctionHadViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.change.recordFinish.observe(getActivity(), o -> {
            // A null result is skipped, leaving the current rows and indicators unchanged.
            if (viewModel.recordInfo.get() != null) {
                // the page counter is advanced on request, so 2 means the first page has arrived
                if (mCurrentPager == 2) {
                    mList.clear();
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }

                // Later pages are appended after the rows already loaded, so the order of pages is
                // kept.
                mList.addAll(viewModel.recordInfo.get().data.data);
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        // Page 1 is requested before the listeners and adapter are set up, and the counter becomes
        // 2.
        viewModel.getAuctionProduct(2, mCurrentPager++, 20);
        // Refresh restarts at page 1 without clearing. The observer clears the rows when the reply
        // arrives with the counter at 2.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mCurrentPager = 1;
            viewModel.getAuctionProduct(2, mCurrentPager++, 20);

        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more requests the counter's page and advances it, e.g. it asks for page 3 and
            // leaves 4.
            viewModel.getAuctionProduct(2, mCurrentPager++, 20);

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
        // Asks the adapter to cancel its timers when the fragment is destroyed.
        mAdapter.cancelAllTimers();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_record_auction_had;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
