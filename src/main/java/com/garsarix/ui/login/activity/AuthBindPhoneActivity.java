/*
 * Lets the user bind a phone number during authorization, with a countdown on the get-code button.
 * The view model comes from the shared LoginViewModelFactory; when it fires sendCodeEvent,
 * countDownTimer disables the button for sixty seconds and re-enables it at the end. initData
 * wires the back arrow to finish, sets the title, hides the close icon and builds the agreement
 * line with two tappable protocol links. onDestroy cancels any running countdown.
 */
package com.garsarix.ui.login.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.ActivityAuthBindPhoneBinding;
import com.garsarix.ui.login.viewmodel.AuthBindPhoneViewModel;
import com.garsarix.ui.login.viewmodel.LoginViewModelFactory;
import com.garsarix.utils.LightSpanUtil;

public class AuthBindPhoneActivity  extends BaseActivity<ActivityAuthBindPhoneBinding,AuthBindPhoneViewModel> {
    private CountDownTimer mCountTimer;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_auth_bind_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public AuthBindPhoneViewModel initViewModel() {
        AuthBindPhoneViewModel viewModel = ViewModelProviders.of(this, LoginViewModelFactory.getInstance(
                this.getApplication())).get(AuthBindPhoneViewModel.class);
        return viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each event starts a new timer and replaces the reference held in mCountTimer.
        viewModel.uc.sendCodeEvent.observe(this, unused -> countDownTimer());
    }
    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView)findViewById(R.id.tv_title)).setText(R.string.auth_binding);
        findViewById(R.id.iv_close).setVisibility(View.GONE);
        setProtocol();
    }

    private void countDownTimer() {
        binding.tvGetCode.setEnabled(false);
        binding.tvGetCode.setTextColor(getResources().getColor(R.color.textColorVice));
        // Sixty seconds in one-second ticks; integer division drops the fraction, so 59400 ms left
        // shows 59秒.
        mCountTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetCode.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // At the end the button is usable again with its normal colour and label, so
                // another code can be requested.
                binding.tvGetCode.setEnabled(true);
                binding.tvGetCode.setTextColor(getResources().getColor(R.color.textColorDarkRed));
                binding.tvGetCode.setText("获取验证码");
            }
        };
        mCountTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from writing to the views after the activity is gone.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
        super.onDestroy();
    }

    private void setProtocol() {
        String protocolUrlUser = WebConfig.getProtocolUrl(getString(R.string.protocol_user));
        String protocolUrlUserPvt = WebConfig.getProtocolUrl(getString(R.string.protocol_user_pvt));

        // Clearing first keeps a repeat call from appending the agreement text twice.
        binding.tvAgree.setText("");
        // LinkMovementMethod lets the link spans receive taps; the transparent highlight hides the
        // tap background.
        binding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgree.setHighlightColor(Color.TRANSPARENT);
        binding.tvAgree.append("已阅读并同意");
        binding.tvAgree.append(LightSpanUtil.getLightString(this, "《博物用户协议》 ",
                protocolUrlUser, "博物用户协议", Color.parseColor("#3295FA")));
        binding.tvAgree.append(LightSpanUtil.getLightString(this, "《博物用户隐私政策》",
                protocolUrlUserPvt, "博物用户隐私政策", Color.parseColor("#3295FA")));
    }
}
