/*
 * Asks for the SMS code sent to the number passed in key_input_phone and binds that number once
 * six characters are entered. On start, the code is requested through send, which waits on an
 * RxTimerUtil timer before calling viewModel.send; the get-code button requests it again. When the
 * view model fires sendFinish, the button is locked for a sixty-second countdown. onDestroy
 * cancels both timers.
 */
package com.garsarix.ui.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityBindInputCodeBinding;
import com.garsarix.ui.login.viewmodel.BindInputCodeViewModel;
import com.garsarix.ui.login.viewmodel.LoginViewModelFactory;
import com.garsarix.utils.RxTimerUtil;
import com.garsarix.utils.ToastUtils;

public class BindInputCodeActivity extends BaseActivity<ActivityBindInputCodeBinding, BindInputCodeViewModel> {
    private RxTimerUtil mRxTimerUtil;
    private CountDownTimer mCountTimer;
    private String mPhone;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_input_code;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public BindInputCodeViewModel initViewModel() {
        BindInputCodeViewModel viewModel = ViewModelProviders.of(this, LoginViewModelFactory.getInstance(
                this.getApplication())).get(BindInputCodeViewModel.class);
        return viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.ui.sendFinish.observe(this, unused -> countDownTimer());

    }

    @Override
    public void initData() {
        super.initData();
        mPhone = getIntent().getStringExtra("key_input_phone");
        // With no number, only a toast appears and no code is requested, but the get-code button
        // is still wired to send.
        if (!TextUtils.isEmpty(mPhone)) {
            binding.tvLoginPhone.setText("已发送短信至“" + mPhone + "”");
            send(mPhone);
        } else {
            ToastUtils.showShort("手机号不能为空");
        }
        binding.tvGetCode.setOnClickListener(view -> {
            send(mPhone);
        });
        checkCode();
    }

    private void send(String phone) {
        // A new timer replaces the field on every send, so onDestroy can cancel only the most
        // recent one.
        mRxTimerUtil = new RxTimerUtil();
        mRxTimerUtil.timer(200L, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                viewModel.send(phone);
            }
        });
    }

    private void countDownTimer() {
        binding.tvGetCode.setEnabled(false);
        binding.tvGetCode.setTextColor(getResources().getColor(R.color.text_gary_5a));
        mCountTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left; for example, 42700 ms gives 42s后重新获取.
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

    private void checkCode() {
        binding.verCode.setTextWatcher(s -> {
            if (TextUtils.isEmpty(s)) {
            } else {
                // Only input of exactly six characters submits; each edit that brings the length
                // back to six submits again.
                if (s.length()==6){
                    // mPhone is the number read from the intent in initData before this watcher is
                    // attached.
                    viewModel.authBindMobile(BindInputCodeActivity.this, mPhone, s);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending send or a countdown tick from reaching the view model or the
        // views after destruction.
        if (mRxTimerUtil != null){
            mRxTimerUtil.cancel();
        }
        if (mCountTimer != null){
            mCountTimer.cancel();
        }
    }
}
