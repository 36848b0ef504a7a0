/*
 * Shows a vertical list of fifty generated string rows through an OrderAdapter, which also
 * receives the user type passed to newInstance. newInstance stores that type in the arguments
 * bundle under "user_type". initData reads it back before it builds the list and adapter, so the
 * adapter gets the value that was put in the bundle.
 */
package com.garsarix.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.FragmentOrderPaymentBinding;
import com.garsarix.ui.mine.adapter.OrderAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderPaymentFragment extends BaseFragment<FragmentOrderPaymentBinding, BaseViewModel> {


    private OrderAdapter mAdapter;
    private List<String> mList;
    private String mUserType;

    /**
     * Create the fragment through this factory, not the constructor. initData calls getArguments()
     * with no null check and expects the "user_type" entry put here.
     */
    public static OrderPaymentFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("user_type", type);
        OrderPaymentFragment fragment = new OrderPaymentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        mUserType = getArguments().getString("user_type");
        initRecycler();
    }

    private void initRecycler() {

        mList = new ArrayList<>();
        // Rows are built locally, one for each index from 0 to 49; nothing is fetched.
        for (int i = 0; i < 50; i++) {
            mList.add("第" + i);
        }

        binding.recyclerOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new OrderAdapter(getActivity(), mUserType, mList);
        binding.recyclerOrder.setAdapter(mAdapter);
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_order_payment;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
