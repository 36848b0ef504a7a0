/*
 * Fills a two-column vertical staggered grid with ten cells from the item_search_auction layout.
 * initData, called by the base fragment, hands off to initRecycler. initRecycler sets up the
 * binding's RecyclerView and attaches an anonymous BaseRecyclerAdapter whose count is fixed and
 * whose only holder type is RecommendViewHolder. Unlike the complex and value pages, it reports
 * BR.viewModel as its binding variable, though its view model type is the plain BaseViewModel.
 */
package com.garsarix.ui.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.FragmentOnePieceSalesBinding;
import com.garsarix.ui.adapter.StaggeredDividerItemDecoration;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;

public class OnePieceSalesFragment extends BaseFragment<FragmentOnePieceSalesBinding, BaseViewModel> {

    private BaseRecyclerAdapter mAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_one_piece_sales;
    }

    @Override
    public int initVariableId() {
        // The base class receives the generated id of the layout's viewModel variable.
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // super.initData runs first so any base setup is done before the grid, which dereferences
        // binding.recyclerSales, is built.
        initRecycler();
    }

    private void initRecycler() {
        binding.recyclerSales.setFocusableInTouchMode(true);
        binding.recyclerSales.setHasFixedSize(true);
        // Two spans in vertical orientation give two columns that scroll downward.
        binding.recyclerSales.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerSales
                .addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), 8, 2));
        mAdapter = new BaseRecyclerAdapter() {
            @Override
            protected int getDataCount() {
                // The ten-item count does not come from any data source.
                return 10;
            }

            @Override
            protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_search_auction, parent, false);
                // viewType is ignored; every cell gets the same holder class.
                return new RecommendViewHolder(inflate);
            }
        };
        binding.recyclerSales.setAdapter(mAdapter);
    }

    class RecommendViewHolder extends BaseViewHolder {

        public RecommendViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindViewHolder(int normalPosition) {

        }
    }
}
