/*
 * Shows the authentication agreement line: initData builds the protocol text by clearing the
 * TextView and then appending a plain lead-in followed by three highlighted agreement titles.
 */
package com.garsarix.ui.store.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivitySetAuthBinding;
import com.garsarix.widget.span.LightSpanString;

/**
 * 店铺认证
 */

public class StoreSetAuthActivity extends BaseActivity<ActivitySetAuthBinding, BaseViewModel> {
    @Override
    public void initData() {
        super.initData();

        setPact();
    }

    /**
     * 隐私协议
     */
    private void setPact() {
        // The view is cleared first because every later step appends to whatever text it already
        // holds.
        binding.tvProtocol.setText("");
        //设置TextView可以响应点击事件
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        //响应点击事件的时候的背景颜色
        binding.tvProtocol.setHighlightColor(Color.TRANSPARENT);
        binding.tvProtocol.append("点击即表示同意");
        // LightSpanString builds each title with the same #3295FA colour and empty extra
        // arguments, and the three titles are appended in reading order after the lead-in.
        binding.tvProtocol.append(LightSpanString.getLightString(StoreSetAuthActivity.this,
                "《博物有道认证增值服务协议》、", "", "", Color.parseColor("#3295FA")));
        binding.tvProtocol.append(LightSpanString.getLightString(StoreSetAuthActivity.this, "《卖家入驻协议》、",
                "", "", Color.parseColor("#3295FA")));
        binding.tvProtocol.append(LightSpanString.getLightString(StoreSetAuthActivity.this,
                "《个人信息使用授权书》", "", "", Color.parseColor("#3295FA")));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_set_auth;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
