/*
 * Shows the wallet screen in one of two modes chosen by the identity intent extra, and opens
 * BalanceActivity from the balance row.
 */
package com.garsarix.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivityWalletBinding;

/**
 *
 *  我的钱包页面 （账号安全）
 */
public class WalletActivity extends BaseActivity<ActivityWalletBinding, BaseViewModel> {
    private String mUserType;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_wallet;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        mUserType = getIntent().getStringExtra("identity");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("我的钱包");

        initView();
    }

    private void initView() {
        // Only the exact string buyer gives the buyer layout, which hides the store settings row
        // and offers real-name verification. Any other value, including a missing extra (null),
        // shows the store-security variant.
        if ("buyer".equals(mUserType)) {
            binding.llStoreSetting.setVisibility(View.GONE);
            binding.tvSafeTitle.setText("账户安全");
            binding.ivAuth.setImageResource(R.mipmap.ic_real_name_auth);
            binding.tvAuth.setText("实名认证");
        } else {
            binding.llStoreSetting.setVisibility(View.VISIBLE);
            binding.tvSafeTitle.setText("店铺安全");
            binding.ivAuth.setImageResource(R.mipmap.ic_wallet_dprz);
            binding.tvAuth.setText("店铺认证");
        }

        // 余额
        binding.rlBalance.setOnClickListener(v -> {
            // Uses the base class's Class-based startActivity and passes no extras to
            // BalanceActivity.
            startActivity(BalanceActivity.class);
        });
    }
}
