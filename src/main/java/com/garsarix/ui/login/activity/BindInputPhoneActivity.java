/*
 * Collects the phone number to bind and opens BindInputCodeActivity with it once the number passes
 * a simple format check and the agreement box is ticked. The activity registers itself with
 * ActivityCollector. A key_from extra of "weixin" changes what leaving the screen does: the back
 * arrow or the back key clears SPUtils storage, posts "loginOut" on EventBus and logs out of
 * TUIKit, whose success callback posts ClearBwConversationListEvent. A clear icon drawn with an
 * asset font appears only while the phone field has text.
 */
package com.garsarix.ui.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.ActivityBindInputPhoneBinding;
import com.garsarix.eventbus.ClearBwConversationListEvent;
import com.garsarix.utils.ActivityCollector;
import com.garsarix.utils.LightSpanUtil;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.greenrobot.eventbus.EventBus;

public class BindInputPhoneActivity extends BaseActivity<ActivityBindInputPhoneBinding, BaseViewModel> {
    /**
     * Mirrors the agreement checkbox; it starts false, so the code screen stays blocked until the
     * user ticks the box.
     */
    private boolean isCheck = false;
    private Typeface mIconTypeface;
    private String mFrom;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_input_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
    @Override
    public void initData() {
        super.initData();
        ActivityCollector.addActivity(this);
        // The asset font supplies the glyph for the icon_qingkong string shown on tvClear.
        mIconTypeface = Typeface.createFromAsset(getAssets(), "fonts/iconfont.ttf");
        binding.tvClear.setTypeface(mIconTypeface);
        binding.tvClear.setText(R.string.icon_qingkong);
        // With a null extra, or any value other than "weixin", leaving the screen is a plain
        // finish.
        mFrom = getIntent().getStringExtra("key_from");
        binding.ivBack.setOnClickListener(view -> {
            // The back arrow in the weixin flow clears SPUtils storage. Like onBackPressed, it
            // posts "loginOut" and logs out of IM.
            if (!TextUtils.isEmpty(mFrom) && mFrom.equals("weixin")) {
                SPUtils.getInstance().clear();
                EventBus.getDefault().post("loginOut");
                logoutIM();
            }
            finish();
        });
        initView();
        setProtocol();
    }

    private void initView() {
        binding.cbPhoneLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCheck = true;
                } else {
                    isCheck = false;
                }
            }
        });
        binding.tvVerCode.setOnClickListener(view -> {
            String phone = binding.edtPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("手机号码不能为空");
                return;
            }
            // charAt(0) cannot fail here, because an empty trimmed number has already returned.
            String phonePre = String.valueOf(phone.charAt(0));
            // Only the length and the first character are checked: "12345678901" passes, while
            // "1234567890" or a number starting with 2 gets the format toast.
            if (phone.length() >= 11 && phonePre.equals("1")) {
                // The agreement is checked after the format, so a malformed number shows the
                // format toast whether or not the box is ticked.
                if (!isCheck) {
                    ToastUtils.showShort("请先阅读并同意协议");
                    return;
                }
                Intent intent = new Intent(BindInputPhoneActivity.this, BindInputCodeActivity.class);
                // The key must match the one BindInputCodeActivity reads in initData.
                intent.putExtra("key_input_phone", phone);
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
                if (s.length() == 0) {
                    // INVISIBLE rather than GONE keeps the icon's space, so the layout does not
                    // shift as text appears.
                    binding.tvClear.setVisibility(View.INVISIBLE);
                } else {
                    binding.tvClear.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.tvClear.setOnClickListener(v -> {
            binding.edtPhone.setText("");
            // Focus returns to the field so the user can type straight after clearing.
            binding.edtPhone.requestFocusFromTouch();
        });
    }
    private void setProtocol() {
        String protocolUrlUser = WebConfig.getProtocolUrl(getString(R.string.protocol_user));
        String protocolUrlUserPvt = WebConfig.getProtocolUrl(getString(R.string.protocol_user_pvt));

        // Starting from empty means the sentence is built once from its four appended pieces.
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
    @Override
    public void onBackPressed() {
        // The base call finishes the activity first; the weixin cleanup below still runs, because
        // finishing does not return from this method.
        super.onBackPressed();
        if (!TextUtils.isEmpty(mFrom) && mFrom.equals("weixin")) {
            SPUtils.getInstance().clear();
            EventBus.getDefault().post("loginOut");
            // 登出IM
            logoutIM();
            finish();
        }
    }

    // 登出即时通讯IM服务器
    private void logoutIM() {
        // SPUtils and "loginOut" are handled before this call, so local state is cleared even if
        // the IM logout fails.
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The conversation-list clear event is posted only after the IM logout succeeds.
                EventBus.getDefault().post(new ClearBwConversationListEvent());
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.remove();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // 登出IM失败
                LogUtils.i("IM logout errCode " + errCode + ", errMsg " + errMsg);
            }
        });
    }
}
