/*
 * Shows a protocol page in a WebView under a title bar. A progress bar follows page loading, and
 * the back key walks back through the WebView's history before it closes the activity.
 */
package com.garsarix.ui.web;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivityProtocolBinding;

/**
 * 协议页面：标题取 "protocol_name"，网页地址取 "protocol_url"
 */
public class ProtocolActivity extends BaseActivity<ActivityProtocolBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_protocol;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.tvTitle.setText(getIntent().getStringExtra("protocol_name"));
        binding.ivBack.setOnClickListener(view -> finish());

        // DOM storage is turned on for pages that rely on it; every other WebView setting stays at
        // its default.
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Any progress below 100 makes the bar visible again, so it reappears on each
                // later navigation and hides again once that load completes.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }
            }
        });
        String url = getIntent().getStringExtra("protocol_url");
        // Without a URL extra the WebView stays blank while the title bar still works.
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed as long as there is web history; only on the first page does the
        // default handling finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
