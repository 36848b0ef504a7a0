/*
 * Shows a two-column vertical staggered grid of ten empty cells that reuse the item_search_auction
 * layout. initData builds the list after the base class's setup, and the holder binds no data, so
 * each cell shows only the layout's static content.
 */
package com.garsarix.ui.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.FragmentAuctionPieceBinding;
import com.garsarix.ui.adapter.StaggeredDividerItemDecoration;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;

public class AuctionPieceFragment extends BaseFragment<FragmentAuctionPieceBinding, BaseViewModel> {

    private BaseRecyclerAdapter mAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_auction_piece;
    }

    @Override
    public int initVariableId() {
        // Zero is returned as the variable id, so no view model is named for this binding here.
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        initRecycler();
    }

    private void initRecycler() {
        binding.recyclerPiece.setFocusableInTouchMode(true);
        // Marks the RecyclerView's own size as independent of adapter content.
        binding.recyclerPiece.setHasFixedSize(true);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerPiece.setLayoutManager(manager);
        // Item spacing is added here, and this method runs once from initData.
        binding.recyclerPiece.addItemDecoration(
                new StaggeredDividerItemDecoration(getActivity(), 8, 2));
        mAdapter = new BaseRecyclerAdapter() {
            @Override
            protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_search_auction, parent, false);
                return new RecommendViewHolder(view);
            }

            @Override
            protected int getDataCount() {
                // Always ten cells, with no data source behind them.
                return 10;
            }
        };
        binding.recyclerPiece.setAdapter(mAdapter);
    }


    class RecommendViewHolder extends BaseViewHolder {

        public RecommendViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindViewHolder(int position) {

        }
    }
}
