/*
 * Collects a real name, ID number and bank card number, and enables the commit button only while
 * all three look complete. The activity itself is the TextWatcher for all three fields, so every
 * edit re-runs the check in afterTextChanged. Pressing commit shows AuthInfoDialog, which is kept
 * so that onDestroy can dismiss it.
 */
package com.garsarix.ui.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityAuthRealNameBinding;
import com.garsarix.ui.mine.dialog.AuthInfoDialog;
import com.garsarix.ui.mine.viewmodel.AuthRealNameViewModel;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;

/**
 * 类说明：实名认证
 */

public class AuthRealNameActivity extends BaseActivity<ActivityAuthRealNameBinding, AuthRealNameViewModel> implements TextWatcher {

    /**
     * Holds the last dialog shown by commit; it stays null until the button is first pressed.
     */
    private BaseAwesomeDialog mAuthDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_auth_real_name;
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
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("实名认证");
        initView();
    }

    private void initView() {
        binding.sbCommit.setOnClickListener(view -> {
            // setOutCancel(false) keeps the dialog open when the user touches outside it.
            mAuthDialog = AuthInfoDialog.newInstance()
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        });
        // Registering one watcher on every field means any field's change re-evaluates all three.
        binding.edtRealName.addTextChangedListener(this);
        binding.edtId.addTextChangedListener(this);
        binding.edtBankNum.addTextChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only dismisses if commit was ever pressed.
        if (mAuthDialog != null) {
            mAuthDialog.dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Inputs are trimmed, so surrounding spaces don't count toward the length checks.
        String realName = binding.edtRealName.getText().toString().trim();
        String idNum = binding.edtId.getText().toString().trim();
        String bankNum = binding.edtBankNum.getText().toString().trim();
        binding.tvBankName.getText().toString();
        // The ID must be exactly 18 characters and the card at least 15. For example, a
        // 17-character ID or a 14-digit card keeps the button disabled.
        if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idNum) && idNum.length() == 18 &&
                !TextUtils.isEmpty(bankNum) && bankNum.length() >= 15) {
            binding.sbCommit.setEnabled(true);
        } else {
            binding.sbCommit.setEnabled(false);
        }
    }

}
