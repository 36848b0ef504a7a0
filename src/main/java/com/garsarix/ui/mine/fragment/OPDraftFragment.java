/*
 * A fragment that only supplies its layout and binding variable id to BaseFragment, with a plain
 * BaseViewModel and no list or observer logic of its own.
 */
package com.garsarix.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.FragmentOpDraftBinding;

/**
 * @desc 一口价草稿
 */
public class OPDraftFragment extends BaseFragment<FragmentOpDraftBinding, BaseViewModel> {

    /**
     * Built with an empty argument bundle; this class reads no arguments.
     */
    public static OPDraftFragment newInstance() {
        Bundle bundle = new Bundle();
        OPDraftFragment fragment = new OPDraftFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout inflated by BaseFragment for this fragment.
        return R.layout.fragment_op_draft;
    }

    @Override
    public int initVariableId() {
        // Returns 0, where the other fragments here return BR.viewModel.
        return 0;
    }

}
