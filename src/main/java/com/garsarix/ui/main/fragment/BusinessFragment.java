/*
 * Shows the business tab by giving BaseFragment the fragment_business layout and the BR.viewModel
 * binding variable id, and adds no behavior of its own.
 */
package com.garsarix.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;

public class BusinessFragment extends BaseFragment {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_business;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
