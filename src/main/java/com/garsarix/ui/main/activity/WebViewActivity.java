/*
 * Loads the URL passed in the "banner" Intent extra into an AgentWeb view that fills
 * binding.llLayout, with its default progress indicator. No view-model logic is used beyond the
 * base class.
 */
package com.garsarix.ui.main.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivityWebViewBinding;
import com.just.agentweb.AgentWeb;

public class WebViewActivity extends BaseActivity<ActivityWebViewBinding, BaseViewModel> {

    private AgentWeb mAgentWeb;
    private String mUrl;

    @Override
    public void initData() {
        super.initData();
        // Read once here; loading starts at go(mUrl), and the value is passed through without a
        // null or format check.
        mUrl = getIntent().getStringExtra("banner");
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.llLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件。
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(mUrl);

    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }
}
