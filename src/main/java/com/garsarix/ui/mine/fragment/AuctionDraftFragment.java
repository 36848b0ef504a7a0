/*
 * Shows an auction draft list in a RecyclerView backed by AuctionManageAdapter. mList starts
 * empty, and nothing in this class adds to it or requests data. The fragment uses the plain
 * BaseViewModel and does not override initViewModel.
 */
package com.garsarix.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.FragmentAuctionDraftBinding;
import com.garsarix.model.ProductListBean;
import com.garsarix.ui.mine.adapter.AuctionManageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿箱
 */
public class AuctionDraftFragment extends BaseFragment<FragmentAuctionDraftBinding, BaseViewModel> {
    private AuctionManageAdapter mAdapter;
    private List<ProductListBean.Data> mList = new ArrayList<>();

    public static AuctionDraftFragment newInstance() {
        Bundle args = new Bundle();
        AuctionDraftFragment fragment = new AuctionDraftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_auction_draft;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.recyclerAuctioning.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given mList, which no code in this class fills, so the list has no rows
        // of its own.
        mAdapter = new AuctionManageAdapter(getActivity(), mList);
        binding.recyclerAuctioning.setAdapter(mAdapter);
    }
}
