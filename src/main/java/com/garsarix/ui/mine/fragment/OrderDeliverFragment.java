/*
 * Shows a vertical list of fifty locally built strings, each "第" followed by an index from 0 to
 * 49, through an OrderAdapter that is also given the user_type argument. No data is requested from
 * a view model. initData reads the argument and then builds the list and adapter.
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
import com.garsarix.databinding.FragmentOrderDeliverBinding;
import com.garsarix.ui.mine.adapter.OrderAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderDeliverFragment extends BaseFragment<FragmentOrderDeliverBinding, BaseViewModel> {
    private OrderAdapter mAdapter;
    /**
     * Allocated in initRecycler, so each initData call replaces both the list and the adapter.
     */
    private List<String> mList;
    private String mUserType;
    /**
     * This is the method shown that puts user_type into the arguments. initData calls
     * getArguments() without a null check, so the fragment must be created here.
     */
    public static OrderDeliverFragment newInstance(String userType){
        Bundle bundle = new Bundle();
        bundle.putString("user_type",userType);
        OrderDeliverFragment fragment = new OrderDeliverFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_order_deliver;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Read before initRecycler because the adapter takes the user type in its constructor.
        mUserType = getArguments().getString("user_type");
        initRecycler();
    }
    private void initRecycler() {
        mList = new ArrayList<>();
        // Fills indices 0 to 49, so the list ends with "第49".
        for (int i = 0; i < 50; i++) {
            mList.add("第" + i);
        }
        binding.recyclerOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new OrderAdapter(getActivity(),mUserType, mList);
        binding.recyclerOrder.setAdapter(mAdapter);
    }
}
