/*
 * Shows a captcha page from the app's assets in a WebView and waits for the page's script to
 * report the outcome as JSON through the bridge object named "jsBridge". A result with ret 0
 * returns randstr and ticket to the caller under result code 1113 and closes the screen. A result
 * with ret 2 closes the screen without setting a result, and an empty result only shows a toast.
 */
package com.garsarix.ui.nft.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garsarix.R;
import com.garsarix.model.CaptchaBean;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.ToastUtils;
import com.google.gson.Gson;

public class NftCaptchaWebActivity extends Activity {

    private WebView webView;
    private WebSettings webSettings;
    //回调
    private static final int RESULT_CODE = 1113;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nft_captcha_web);
        webView = findViewById(R.id.webview);
        initView();
    }

    private void initView() {
        //透明背景
        webView.setBackgroundColor(0);
        //设置自适应屏幕
        //两者合用
        webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Caching is turned off so the captcha page and its scripts are fetched fresh each time.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded inside this WebView, and returning true keeps it from
                // opening in an external browser.
                view.loadUrl(url);
                return true;
            }
        });
        webSettings.setJavaScriptEnabled(true);

        //js方法映射
        webView.addJavascriptInterface(new JsBridge(), "jsBridge");
        // The page loads only after the bridge is registered, so its script can call
        // jsBridge.getData.
        webView.loadUrl("file:///android_asset/TCaptcha.html");
    }

    public class JsBridge{

        /**
         * Called by the page's JavaScript on a WebView thread rather than the UI thread.
         */
        @JavascriptInterface
        public void getData(String result) {
            LogUtils.i("图形验证码回调结果："+result);
            // A null or empty result keeps the screen open after showing the toast.
            if (TextUtils.isEmpty(result)) {
                ToastUtils.showShort("图形验证码调用失败！");
                return;
            }
            //{"ret":0,"ticket":"<ticket>","randstr":"<randstr>"}
            Gson gson = new Gson();
            CaptchaBean captchaBean = gson.fromJson(result, CaptchaBean.class);
            if (captchaBean != null) {
                // Any ret value other than 0 or 2 is ignored and the screen stays open.
                if (captchaBean.ret == 0) {
                    Intent intent=new Intent();
                    intent.putExtra("randstr", captchaBean.randstr);
                    intent.putExtra("ticket", captchaBean.ticket);
                    // The caller must check for 1113, because RESULT_OK is not used.
                    setResult(RESULT_CODE,intent);
                    finish();
                } else if (captchaBean.ret == 2) {// 用户主动关闭验证码
                    finish();
                }
            }
        }
    }


}
