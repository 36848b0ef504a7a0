/*
 * Provides the layout and binding variable for the earnest-money screen; initData adds nothing
 * beyond the base setup.
 */
package com.garsarix.ui.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivityEarnestMoneyBinding;

/**
 * 类说明：保证金
 */

public class EarnestMoneyActivity extends BaseActivity<ActivityEarnestMoneyBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_earnest_money;
    }

    /**
     * 初始化ViewModel的id
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
    }

    private void initRecycler() {
        // Gives the earnest list a vertical linear layout; no adapter is attached here.
        binding.recyclerEarnest.setLayoutManager(new LinearLayoutManager(this));
    }
}
