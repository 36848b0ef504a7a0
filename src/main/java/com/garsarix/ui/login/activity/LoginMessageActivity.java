/*
 * Runs the login-by-message screen. The screen is bound to LoginMessageViewModel through
 * BR.viewModel. The back and close icons both finish the activity, and the agreement line is built
 * with two tappable protocol links. Each sendCodeEvent from the view model locks the get-code
 * button behind a 60-second countdown. The running timer is kept in a field so onDestroy can
 * cancel it.
 */
package com.garsarix.ui.login.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.ActivityLoginMessageBinding;
import com.garsarix.ui.login.viewmodel.LoginMessageViewModel;
import com.garsarix.ui.login.viewmodel.LoginViewModelFactory;
import com.garsarix.utils.LightSpanUtil;

public class LoginMessageActivity extends BaseActivity<ActivityLoginMessageBinding, LoginMessageViewModel> {

    private CountDownTimer mCountTimer;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_message;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LoginMessageViewModel initViewModel() {
        // The factory supplies the repository-backed view model, and the activity scope means the
        // same instance is returned after a configuration change.
        return ViewModelProviders.of(this, LoginViewModelFactory.getInstance(getApplication()))
                .get(LoginMessageViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.login_by_other_phone);
        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(v -> finish());
        setProtocol();
        // Every emission builds and starts a fresh timer, and the button stays disabled until that
        // timer's onFinish runs.
        viewModel.uc.sendCodeEvent.observe(this, o -> countDownTimer());
    }


    /**
     * 按键显示验证码每60秒弹起可重新获取
     */
    private void countDownTimer() {
        binding.tvGetCode.setEnabled(false);
        binding.tvGetCode.setTextColor(getResources().getColor(R.color.textColorVice));
        // The timer lasts 60000 ms and ticks every 1000 ms; onTick divides by 1000 with integer
        // truncation, so 59400 ms remaining shows as 59.
        mCountTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetCode.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                binding.tvGetCode.setEnabled(true);
                binding.tvGetCode.setTextColor(getResources().getColor(R.color.textColorDarkRed));
                binding.tvGetCode.setText("获取验证码");
            }
        };
        mCountTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any further onTick or onFinish from touching the binding after the
        // activity is gone.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
        super.onDestroy();
    }

    private void setProtocol() {
        String protocolUser = WebConfig.getProtocolUrl(getString(R.string.protocol_user));
        String protocolUserPrivate = WebConfig.getProtocolUrl(getString(R.string.protocol_user_pvt));
        // The text is cleared first so each call rebuilds the line instead of appending a second
        // copy.
        binding.tvAgree.setText("");
        // Clickable spans only receive taps when LinkMovementMethod is set, and the transparent
        // highlight hides the pressed-link background.
        binding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgree.setHighlightColor(Color.TRANSPARENT);
        binding.tvAgree.append("已阅读并同意");
        binding.tvAgree.append(LightSpanUtil.getLightString(this, "《博物用户协议》 ",
                protocolUser, "博物用户协议", Color.parseColor("#3295FA")));
        binding.tvAgree.append(LightSpanUtil.getLightString(this, "《博物用户隐私政策》", protocolUserPrivate,
                "博物用户隐私政策", Color.parseColor("#3295FA")));
    }

}
