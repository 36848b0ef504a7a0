/*
 * Shows a paged list of auction records fetched with getAuctionProduct(0, page, 20) and lets a row
 * be bid on through AuctionBidDialog. Results arrive through the recordFinish observer. It
 * replaces the list on the first page and appends on later ones, telling them apart by the
 * post-incremented mCurrentPager. A finished bid, signalled by createAucFinish, clears the list
 * and reloads from page 1. The adapter's timers are cancelled when the fragment is destroyed.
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
import com.garsarix.databinding.FragmentRecordAuctionAllBinding;
import com.garsarix.model.RecordAuctionInfo;
import com.garsarix.ui.goods.dialog.AuctionBidDialog;
import com.garsarix.ui.mine.adapter.RecordAuctionAdapter;
import com.garsarix.ui.mine.viewmodel.MineViewModelFactory;
import com.garsarix.ui.mine.viewmodel.RecordAuctionAllViewModel;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;

import java.util.ArrayList;
import java.util.List;

public class RecordAuctionAllFragment extends BaseFragment<FragmentRecordAuctionAllBinding, RecordAuctionAllViewModel> {

    private RecordAuctionAdapter mAdapter;
    private List<RecordAuctionInfo.Data.Datas> mList = new ArrayList<>();
    /**
     * Next page to request. It is 1 before any request and 2 once the first page has been asked
     * for.
     */
    private int mCurrentPager = 1;
    /**
     * Kept in a field so the price callback, which runs after the dialog is shown, can dismiss it.
     */
    private BaseAwesomeDialog mOneHandDialog;

    public static RecordAuctionAllFragment newInstance() {
        Bundle bundle = new Bundle();
        RecordAuctionAllFragment fragment = new RecordAuctionAllFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RecordAuctionAllViewModel initViewModel() {
        MineViewModelFactory factory = MineViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(RecordAuctionAllViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.change.recordFinish.observe(getActivity(), o -> {
            // A null result is ignored, so the list and the refresh indicators stay as they were.
            if (viewModel.recordInfo.get() != null) {
                // the page counter is advanced on request, so 2 means the first page has arrived
                if (mCurrentPager == 2) {
                    mList.clear();
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }

                // Rows are appended to the list the adapter holds, so a full adapter refresh
                // follows.
                mList.addAll(viewModel.recordInfo.get().data.data);
                mAdapter.notifyDataSetChanged();


            }
        });
        viewModel.change.createAucFinish.observe(getActivity(), o -> {
            // After a bid the list is emptied at once and page 1 is fetched again. The counter
            // moves to 2, so the response replaces rows rather than appending them.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            mCurrentPager = 1;
            viewModel.getAuctionProduct(0, mCurrentPager++, 20);
        });
    }


    @Override
    public void initData() {
        super.initData();
        // Page 1 is requested as soon as data setup starts, leaving the counter at 2.
        viewModel.getAuctionProduct(0, mCurrentPager++, 20);
        initRecycler();

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {

            // Refresh restarts at page 1 without clearing. Old rows stay until the observer sees
            // the counter at 2.
            mCurrentPager = 1;
            viewModel.getAuctionProduct(0, mCurrentPager++, 20);

        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more requests the counter's page and advances it, e.g. it asks for page 2 and
            // leaves 3.
            viewModel.getAuctionProduct(0, mCurrentPager++, 20);

        });
    }

    private void initRecycler() {
        binding.recyclerAuction.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RecordAuctionAdapter(getActivity(), mList);
        binding.recyclerAuction.setAdapter(mAdapter);

        mAdapter.setOnClickRedListener((uuid, lastPrice, bid, position) -> {
            // Opens the bid dialog with the row's last price and bid. The chosen price s is sent
            // with the row's uuid to createAuction, and the dialog is closed.
            mOneHandDialog= AuctionBidDialog.newInstance(lastPrice, bid).setOnClickAuctionPriceListener(s -> {
                viewModel.createAuction(uuid, s);
                mOneHandDialog.dismiss();
            }).setShowBottom(true).setOutCancel(false).show(getChildFragmentManager());


        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the adapter to cancel its timers when the fragment is destroyed.
        mAdapter.cancelAllTimers();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_record_auction_all;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
