/*
 * Phone entry step of login. The user types a number and ticks the agreement box. Tapping the code
 * text then validates the number and opens LoginInputCodeActivity with it under key_input_phone.
 * The checkbox state is mirrored into isCheck, which the tap handler reads. A clear button appears
 * while the field has text. The agreement line is built from clickable spans that link to the user
 * agreement and privacy policy pages.
 */
package com.garsarix.ui.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.ActivityLoginInputPhoneBinding;
import com.garsarix.utils.ActivityCollector;
import com.garsarix.utils.LightSpanUtil;
import com.garsarix.utils.ToastUtils;

/**
 * 其他手机号登录：输入手机号，同意协议后进入验证码页面
 */
public class LoginInputPhoneActivity extends BaseActivity<ActivityLoginInputPhoneBinding, BaseViewModel> {
    /**
     * Mirrors the agreement checkbox. It stays false until the user ticks the box.
     */
    private boolean isCheck = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_input_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The code screen closes every collected screen after a login.
        ActivityCollector.addActivity(this);
        binding.ivBack.setOnClickListener(view -> finish());
        initView();
        setProtocol();
    }

    private void initView() {
        binding.cbPhoneLogin.setOnCheckedChangeListener((buttonView, isChecked) -> isCheck = isChecked);
        binding.tvVerCode.setOnClickListener(view -> {
            String phone = binding.edtPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("手机号码不能为空");
                return;
            }
            // The number is trimmed first. The only checks are a length of at least 11 and a
            // leading 1: a 10-digit number starting with 1 fails, while 12 digits starting with 1
            // pass.
            String phonePre = String.valueOf(phone.charAt(0));
            if (phone.length() >= 11 && phonePre.equals("1")) {
                // Agreement is checked only after the number passes, so an invalid number shows
                // the format message first.
                if (!isCheck) {
                    ToastUtils.showShort("请先阅读并同意协议");
                    return;
                }
                Intent intent = new Intent(LoginInputPhoneActivity.this, LoginInputCodeActivity.class);
                intent.putExtra("key_input_phone", phone);
                // This screen stays open underneath, so backing out of the code screen returns to
                // the typed number.
                startActivity(intent);
            } else {
                ToastUtils.showShort("请输入正确的手机号码");
            }
        });
        binding.edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text. INVISIBLE keeps its space, so
                // the row does not shift as it appears.
                binding.tvClear.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // requestFocusFromTouch puts the cursor back into the emptied field so the user can retype
        // straight away.
        binding.tvClear.setOnClickListener(v -> {
            binding.edtPhone.setText("");
            binding.edtPhone.requestFocusFromTouch();
        });
    }

    private void setProtocol() {
        String protocolUrlUser = WebConfig.getProtocolUrl(getString(R.string.protocol_user));
        String protocolUrlUserPvt = WebConfig.getProtocolUrl(getString(R.string.protocol_user_pvt));

        // The text is reset before appending, so a repeated setProtocol call does not double the
        // line.
        binding.tvAgree.setText("");
        // LinkMovementMethod is what makes the link spans respond to taps, and the transparent
        // highlight hides the pressed-link background.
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
