// Stand-in for AgentWeb: puts a WebView (JavaScript on, links kept inside) with a thin progress bar into the parent the app gives.
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The indicator bar is 3dp high and hides once progress reaches 100. Unlike AgentWeb, there is no
 * download handling, file chooser or JavaScript bridge.
 */
public class AgentWeb {

    private final WebView mWebView;

    private AgentWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params, boolean indicator) {
        FrameLayout frame = new FrameLayout(activity);
        mWebView = new WebView(activity);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        frame.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (indicator) {
            ProgressBar progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            progress.setMax(100);
            int height = Math.round(3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progress.setProgress(newProgress);
                    progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        }
        parent.addView(frame, params);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        if (url != null) {
            mWebView.loadUrl(url);
        }
        return this;
    }

    public static class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mParams;
        private boolean mIndicator;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            mParent = parent;
            mParams = params;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            mIndicator = true;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(mActivity, mParent, mParams, mIndicator);
        }
    }
}
