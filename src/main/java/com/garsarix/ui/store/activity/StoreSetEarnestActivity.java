/*
 * Screen for paying a deposit: it sets a back arrow and title, builds a tappable agreement line,
 * and makes three payment rows act as a single choice. BaseActivity receives the layout and
 * binding variable from initContentView and initVariableId, and initData runs setPact and
 * choicePayWay once. The chosen payment method lives only in which checkbox image is shown; no
 * field records it.
 */
package com.garsarix.ui.store.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityStoreSetEarnestBinding;
import com.garsarix.ui.store.viewmodel.StoreSetEarnestViewModel;
import com.garsarix.widget.span.LightSpanString;

/**
 * description : 缴纳保证金界面
 */
public class StoreSetEarnestActivity extends BaseActivity<ActivityStoreSetEarnestBinding, StoreSetEarnestViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_store_set_earnest;
    }

    @Override
    public int initVariableId() {
        // Data-binding variable that the view model is assigned to in the layout.
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The back arrow just closes this screen.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("缴纳保证金");

        setPact();
        choicePayWay();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

    }

    private void setPact() {
        // Clearing first matters because every later step appends, so calling this again would
        // otherwise repeat the text.
        binding.tvProtocol.setText("");
        //设置可点击,否则点击不响应
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        //设置高亮色透明，否则点击会有背景色
        binding.tvProtocol.setHighlightColor(Color.TRANSPARENT);
        binding.tvProtocol.append("点击即表示同意");
        // Each agreement title goes in as its own styled span in the same blue. The spans only
        // react to taps because of the movement method set above.
        binding.tvProtocol.append(LightSpanString.getLightString(this, "《示例平台消费者保障服务协议》", "", "",
                Color.parseColor("#3295FA")));
        binding.tvProtocol.append(LightSpanString.getLightString(this, "《隐私保护政策》", "", "",
                Color.parseColor("#3295FA")));
    }

    /**
     * 选择支付方式
     */
    private void choicePayWay() {
        //微信
        binding.rlWechat.setOnClickListener(v -> {
            // Each row's listener checks its own icon and unchecks the other two, so exactly one
            // of rlWechat, rlAlipay and rlBalance looks selected after any tap.
            binding.ivPayWechat.setImageResource(R.mipmap.ic_checkbox_login);
            binding.ivPayAlipay.setImageResource(R.mipmap.ic_checkbox_no_login);
            binding.ivPayBalance.setImageResource(R.mipmap.ic_checkbox_no_login);
        });

        //支付宝
        binding.rlAlipay.setOnClickListener(v -> {
            binding.ivPayAlipay.setImageResource(R.mipmap.ic_checkbox_login);
            binding.ivPayWechat.setImageResource(R.mipmap.ic_checkbox_no_login);
            binding.ivPayBalance.setImageResource(R.mipmap.ic_checkbox_no_login);
        });

        //余额
        binding.rlBalance.setOnClickListener(v -> {
            binding.ivPayBalance.setImageResource(R.mipmap.ic_checkbox_login);
            binding.ivPayAlipay.setImageResource(R.mipmap.ic_checkbox_no_login);
            binding.ivPayWechat.setImageResource(R.mipmap.ic_checkbox_no_login);
        });
    }
}
