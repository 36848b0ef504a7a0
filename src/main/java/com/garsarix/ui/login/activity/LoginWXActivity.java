/*
 * Login screen that registers with ActivityCollector like the other login screens. Close finishes
 * it, and the phone text opens LoginInputPhoneActivity. setProtocol builds the agreement line with
 * the same clickable user agreement and privacy policy links as the phone entry screen.
 */
package com.garsarix.ui.login.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.ActivityLoginWxBinding;
import com.garsarix.ui.login.viewmodel.LoginByWXViewModel;
import com.garsarix.utils.ActivityCollector;
import com.garsarix.utils.LightSpanUtil;

/**
 * 微信登录页面：授权结果由 wxapi.WXEntryActivity 接收，也可改用手机号登录
 */
public class LoginWXActivity extends BaseActivity<ActivityLoginWxBinding, LoginByWXViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_wx;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Closed with the other login screens once a login succeeds.
        ActivityCollector.addActivity(this);
        binding.tvClose.setOnClickListener(v -> finish());
        // The phone screen is started on top of this one, so backing out of it returns here.
        binding.tvLoginPhone.setOnClickListener(v -> startActivity(LoginInputPhoneActivity.class));
        setProtocol();
    }

    private void setProtocol() {
        String protocolUrlUser = WebConfig.getProtocolUrl(getString(R.string.protocol_user));
        String protocolUrlUserPvt = WebConfig.getProtocolUrl(getString(R.string.protocol_user_pvt));

        // Clearing before the appends keeps a repeated call from doubling the text.
        // LinkMovementMethod lets the link spans take taps.
        binding.tvAgree.setText("");
        binding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgree.setHighlightColor(Color.TRANSPARENT);
        binding.tvAgree.append("已阅读并同意");
        binding.tvAgree.append(LightSpanUtil.getLightString(this, "《博物用户协议》 ",
                protocolUrlUser, "博物用户协议", Color.parseColor("#1A1A1A")));
        binding.tvAgree.append(" 和 ");
        binding.tvAgree.append(LightSpanUtil.getLightString(this, "《博物用户隐私政策》",
                protocolUrlUserPvt, "博物用户隐私政策", Color.parseColor("#1A1A1A")));
    }
}
