/*
 * Declares the payment-password screen as a raw BaseActivity that only supplies its layout and
 * returns 0 as its binding variable id.
 */
package com.garsarix.ui.mine.activity;

import android.os.Bundle;

import com.garsarix.R;
import com.garsarix.base.BaseActivity;

/**
 *
 *  设置支付密码页面
 */
public class SetPayPwdActivity extends BaseActivity {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    public int initVariableId() {
        return 0;
    }
}
