/*
 * Presents a two-column staggered grid, scrolling vertically, inside the
 * fragment_search_op_complex layout, with every cell inflated from item_search_auction.
 * initContentView hands the layout id to BaseFragment. initData then runs initRecycler, which sets
 * up the bound recycler and attaches an anonymous BaseRecyclerAdapter. The adapter reports ten
 * items and builds RecommendViewHolder cells whose bind step is empty, so they show only what the
 * layout itself contains.
 */
package com.garsarix.ui.goods.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.FragmentSearchOpComplexBinding;
import com.garsarix.ui.adapter.StaggeredDividerItemDecoration;
import com.garsarix.ui.adapter.base.BaseRecyclerAdapter;
import com.garsarix.ui.adapter.base.BaseViewHolder;

public class SEOPComplexFragment extends BaseFragment<FragmentSearchOpComplexBinding, BaseViewModel> {


    private BaseRecyclerAdapter mAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_search_op_complex;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    /**
     * initRecycler dereferences binding, so this must run only after the base class has set it.
     */
    @Override
    public void initData() {
        super.initData();

        initRecycler();
    }

    private void initRecycler() {

        binding.recyclerSearchOpComplex.setFocusableInTouchMode(true);
        binding.recyclerSearchOpComplex.setHasFixedSize(true);
        // The layout manager is set before the adapter, so the recycler knows how to arrange the
        // two columns once items arrive.
        binding.recyclerSearchOpComplex.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        binding.recyclerSearchOpComplex.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(),8,2));
        mAdapter = new BaseRecyclerAdapter() {

            @Override
            protected BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_search_auction, parent, false);
                return new RecommendViewHolder(view);
            }

            @Override
            protected int getDataCount() {
                return 10;
            }
        };
        binding.recyclerSearchOpComplex.setAdapter(mAdapter);

    }

    class RecommendViewHolder extends BaseViewHolder {

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Nothing is bound for any position, so a recycled cell keeps the inflated layout as it
         * was.
         */
        @Override
        public void onBindViewHolder(int position) {

        }
    }
}
