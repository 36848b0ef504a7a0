/*
 * Verification-code login screen. The phone number comes from key_input_phone, and a code is
 * requested on entry and again on each tap of the resend text. Each request goes through a 200L
 * RxTimerUtil timer before reaching viewModel.send. The view model's sendFinish event then starts
 * a 60-second countdown that disables the resend text. When the code input holds exactly six
 * characters, the view model logs in with the phone and code. Both timers are cancelled in
 * onDestroy.
 */
package com.garsarix.ui.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityLoginInputCodeBinding;
import com.garsarix.ui.login.viewmodel.LoginInputCodeViewModel;
import com.garsarix.ui.login.viewmodel.LoginViewModelFactory;
import com.garsarix.utils.RxTimerUtil;
import com.garsarix.utils.ToastUtils;

/**
 * 登录验证码页面：手机号取 "key_input_phone"，输满6位验证码即登录
 */
public class LoginInputCodeActivity extends BaseActivity<ActivityLoginInputCodeBinding, LoginInputCodeViewModel> {
    /**
     * Only the most recent send's timer is kept here, and that is the one cancelled in onDestroy.
     */
    private RxTimerUtil mRxTimerUtil;
    private CountDownTimer mCountTimer;
    private String mPhone;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_input_code;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LoginInputCodeViewModel initViewModel() {
        return ViewModelProviders.of(this, LoginViewModelFactory.getInstance(
                this.getApplication())).get(LoginInputCodeViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The countdown starts only when the view model reports a finished send, not at the moment
        // of the tap.
        viewModel.ui.sendFinish.observe(this, unused -> countDownTimer());
    }

    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("输入验证码");
        // With an empty number, no code is sent on entry and only a toast is shown. The resend tap
        // below still passes the same value.
        mPhone = getIntent().getStringExtra("key_input_phone");
        if (!TextUtils.isEmpty(mPhone)) {
            binding.tvLoginPhone.setText("已发送短信至“" + mPhone + "”");
            send(mPhone);
        } else {
            ToastUtils.showShort("手机号不能为空");
        }
        binding.tvGetCode.setOnClickListener(view -> send(mPhone));
        binding.verCode.setTextWatcher(s -> {
            // This runs on every change but logs in only at exactly six characters. Typing the
            // sixth digit triggers login, and deleting and retyping it triggers login again.
            if (!TextUtils.isEmpty(s) && s.length() == 6) {
                viewModel.login(LoginInputCodeActivity.this, mPhone, s);
            }
        });
    }

    private void send(String phone) {
        mRxTimerUtil = new RxTimerUtil();
        // A new RxTimerUtil is created per call, replacing the reference to the previous one.
        mRxTimerUtil.timer(200L, number -> viewModel.send(phone));
    }

    private void countDownTimer() {
        binding.tvGetCode.setEnabled(false);
        binding.tvGetCode.setTextColor(getResources().getColor(R.color.text_gary_5a));
        // The timer runs 60000 ms with a 1000 ms tick. The label uses integer division of the
        // remaining time, so 59400 ms left shows 59s后重新获取. onFinish re-enables the text and
        // restores its colour.
        mCountTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetCode.setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                binding.tvGetCode.setEnabled(true);
                binding.tvGetCode.setTextColor(getResources().getColor(R.color.text_black));
                binding.tvGetCode.setText("重新获取验证码");
            }
        };
        mCountTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either timer may still be null if no send was started or the view model never reported
        // one as finished.
        if (mRxTimerUtil != null) {
            mRxTimerUtil.cancel();
        }
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
    }
}
