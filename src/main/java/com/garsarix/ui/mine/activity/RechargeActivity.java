/*
 * Shows the account top-up screen: it supplies the layout, binds a RechargeViewModel built through
 * the shared MineViewModelFactory, and in initData makes the back arrow call finish() and sets the
 * title text.
 */
package com.garsarix.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityRechargeBinding;
import com.garsarix.ui.mine.viewmodel.MineViewModelFactory;
import com.garsarix.ui.mine.viewmodel.RechargeViewModel;

/**
 *
 *  账户充值页面
 */
public class RechargeActivity extends BaseActivity<ActivityRechargeBinding, RechargeViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_recharge;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public RechargeViewModel initViewModel() {
        MineViewModelFactory factory = MineViewModelFactory.getInstance(getApplication());
        // ViewModelProviders returns the instance scoped to this activity, so a rotation reuses
        // the same RechargeViewModel instead of asking the factory for a new one.
        return ViewModelProviders.of(this, factory).get(RechargeViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("账户充值");
    }
}
