/*
 * One-tap phone login. PhoneNumberAuthHelper is configured through OneKeyXmlConfig and asked for a
 * login token as soon as the screen starts. A success code with a token closes the auth page and
 * hands the token to the view model. A failure closes the auth page, opens LoginWXActivity and
 * finishes this screen. The screen registers with ActivityCollector. It also finishes when a
 * result with request code 1002 arrives while an X-TOKEN is stored.
 */
package com.garsarix.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityLoginPhoneBinding;
import com.garsarix.ui.login.config.OneKeyXmlConfig;
import com.garsarix.ui.login.viewmodel.LoginOneKeyViewModel;
import com.garsarix.ui.login.viewmodel.LoginViewModelFactory;
import com.garsarix.utils.ActivityCollector;
import com.garsarix.utils.SPUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ResultCode;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * 一键登录：本机号码授权后用运营商 token 登录；没有可用的本机号码时转到微信登录页面
 */
public class LoginPhoneActivity extends BaseActivity<ActivityLoginPhoneBinding, LoginOneKeyViewModel> {
    /**
     * Used from inside its own listener, so the field must be assigned before any callback uses
     * it.
     */
    private PhoneNumberAuthHelper mAuthHelper;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LoginOneKeyViewModel initViewModel() {
        return ViewModelProviders.of(this, LoginViewModelFactory.getInstance(
                this.getApplication())).get(LoginOneKeyViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        ActivityCollector.addActivity(this);
        mAuthHelper = PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                // 授权页唤起等状态也会回调这里，取到 token 才登录
                TokenRet tokenRet = TokenRet.fromJson(ret);
                // Only CODE_SUCCESS carries a usable token. Any other code reaching this callback
                // is ignored, and the auth page stays up.
                if (ResultCode.CODE_SUCCESS.equals(tokenRet.getCode())) {
                    mAuthHelper.quitLoginPage();
                    viewModel.loginByToken(tokenRet.getToken());
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                // On any failure this screen is replaced by LoginWXActivity rather than left open
                // behind it.
                mAuthHelper.quitLoginPage();
                startActivity(LoginWXActivity.class);
                finish();
            }
        });
        // The configuration is applied before getLoginToken, so the auth page opens with this
        // setup.
        new OneKeyXmlConfig(this, mAuthHelper).configAutHelper();
        mAuthHelper.getLoginToken(this, 5000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 其他手机号登录返回
        if (requestCode == 1002 && !TextUtils.isEmpty(SPUtils.getInstance().getString("X-TOKEN"))) {
            // A stored X-TOKEN means the other login path succeeded, so this screen has nothing
            // left to do.
            finish();
        }
    }
}
