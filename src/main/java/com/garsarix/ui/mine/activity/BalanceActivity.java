/*
 * Shows the account balance screen with a title and back button, and its recharge button opens
 * RechargeActivity.
 */
package com.garsarix.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivityBalanceBinding;

/**
 * 类说明：账户余额
 */

public class BalanceActivity extends BaseActivity<ActivityBalanceBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_balance;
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
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("账户余额");
        // Starts recharge without finishing, so back returns to this screen.
        binding.sbRecharge.setOnClickListener(view -> {
            //立即充值
            startActivity(RechargeActivity.class);
        });
    }
}
