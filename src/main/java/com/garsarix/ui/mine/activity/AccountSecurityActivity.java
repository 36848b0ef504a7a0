/*
 * Shows the account security screen with a title, a back button and one row that opens
 * AuthRealNameActivity.
 */
package com.garsarix.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivityAccountSecurityBinding;

/**
 * Uses the plain BaseViewModel and does not override initViewModel.
 */
public class AccountSecurityActivity extends BaseActivity<ActivityAccountSecurityBinding, BaseViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_account_security;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("账号安全");

        initView();

    }

    private void initView() {
        binding.rlPersonalAuth.setOnClickListener(v -> startActivity(AuthRealNameActivity.class));

    }
}
