/*
 * Hosts an H5 page in a WebView and connects it to native features through a bridge object exposed
 * to page scripts as window.android. initData reads the intent extras and stores some URL
 * parameters in SPUtils. It then configures the WebView and its two clients and registers the
 * bridge handlers for scan, pay, image save, login and close. Each handler stores the JS callback
 * id in mCallBackId, and the reply arrives later through onActivityResult or an EventBus event,
 * where sendResponse uses that id. Navigation state in urlList and mPrevUrl is shared by the URL
 * override, the back key and both toolbar back buttons.
 */
package com.garsarix.ui.web;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.ActivityJsBridgeBinding;
import com.garsarix.eventbus.JsForNativeLoginEvent;
import com.garsarix.eventbus.LiveEndEvent;
import com.garsarix.eventbus.UserAuthEvent;
import com.garsarix.eventbus.WXPayResultEvent;
import com.garsarix.ui.main.activity.MainActivity;
import com.garsarix.ui.nft.activity.NftOrderActivity;
import com.garsarix.ui.web.bean.JsLoginBean;
import com.garsarix.ui.web.bean.ScanCodeBean;
import com.garsarix.ui.web.bean.WXH5ResultBean;
import com.garsarix.ui.web.bean.WXPayInfo;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.NetworkUrlUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.app.LoginInterceptor;
import com.garsarix.utils.imageload.GlideEngine;
import com.garsarix.utils.pay.WXPayTool;
import com.garsarix.utils.zxing.android.CaptureActivity;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DoubleChoiceTitleDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeActivity extends BaseActivity<ActivityJsBridgeBinding, BaseViewModel> {

    /**
     * Holds the hit-test extra of the long-pressed image; the dialog sets it on the UI thread and
     * the worker thread that decodes it reads it.
     */
    private String picUrl;
    /**
     * Callback id of the latest JS request; every handler overwrites it, so a reply goes to
     * whichever request came last.
     */
    private String mCallBackId;
    /**
     * Created in initData only after the first loadUrl has been issued; setBridgeFor attaches or
     * detaches this object.
     */
    private JsInteration mJsInteration;
    /**
     * Request code for the scanner screen started by scanCode.
     */
    private static final int REQUEST_CODE = 501;
    /**
     * Checked against the result code, not the request code, in onActivityResult.
     */
    private static final int SCAN_RESULT_CODE = 520;//自定义
    private String mUrl;
    private String mOrderNo;
    private String mFrom;
    private String mOutsideEntry;
    private String mFromSignWord;
    /**
     * Kept in a field so the dialog's own listener callbacks can dismiss it.
     */
    private BaseAwesomeDialog mOrderDialog;

    /**
     * Request code for pickFile's system picker; onActivityResult sends results with this code to
     * the pending upload callback.
     */
    int FILE_CHOOSER_REQUEST_CODE = 0;
    /**
     * Last non-empty URL seen by shouldOverrideUrlLoading.
     */
    private String mLatestUrl;
    /**
     * Compared with mLatestUrl to catch the same in-app URL requested twice in a row; back
     * navigation rewinds it from urlList.
     */
    private String mPrevUrl; //上一条
    /**
     * URLs this activity loaded itself for in-app pages; back navigation pops it in step with
     * goBack.
     */
    private ArrayList<String> urlList = new ArrayList<>();

    /**
     * Only pages of the H5 host get window.android; the change takes effect with the load that
     * follows.
     */
    private void setBridgeFor(WebView view, String url) {
        if (WebConfig.isH5Host(url)) {
            view.addJavascriptInterface(mJsInteration, "android");
        } else {
            view.removeJavascriptInterface("android");
        }
    }

    @Override
    protected boolean setImmersive() {
        return false;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_js_bridge;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        // Paired with unregister in onDestroy; the three @Subscribe methods receive pay results,
        // login completion and live-room end on the main thread.
        EventBus.getDefault().register(this);

        //动态打开web
        mUrl = getIntent().getStringExtra("h5_url");
        //下单后进入详情
        mOrderNo = getIntent().getStringExtra("key_create_order");
        //NFT首页过来
        mFrom = getIntent().getStringExtra("key_from");
        //是否外部入口
        mOutsideEntry = getIntent().getStringExtra("key_entry");
        //签到活动
        mFromSignWord=getIntent().getStringExtra("key_sign_word");

        //设置标题栏风格
        setTopTabTheme(mFrom);

        LogUtils.d("JsBridgeActivity H5 url: " + mUrl);

        //获取渠道编号
        if (!TextUtils.isEmpty(mUrl)) {
            // The channel parameter is saved as X-CHANNEL only when present, so a previously
            // stored value survives a URL that lacks it.
            String strChannel = NetworkUrlUtils.getValueByName(mUrl, "channel");
            if (!TextUtils.isEmpty(strChannel)) {
                SPUtils.getInstance().put("X-CHANNEL", strChannel);
            }

            //获取邀请码
            String inviteUserId = NetworkUrlUtils.getValueByName(mUrl, "inviteUserId");
            if (!TextUtils.isEmpty(inviteUserId)) {
                SPUtils.getInstance().put("inviteUserId", inviteUserId);
            }

            //活动id
            String activityId = NetworkUrlUtils.getValueByName(mUrl, "activityId");
            // activityId is stored only for outside-entry or sign-word launches; for example
            // ?activityId=7 with key_entry "value_entry" is saved, while the same URL without
            // either extra is not.
            if (!TextUtils.isEmpty(activityId) && ("value_entry".equals(mOutsideEntry)|| "value_sign_word".equals(mFromSignWord))) {
                SPUtils.getInstance().put("activityId", activityId);
            }

        }

        // The H5 page and the bridge scripts need DOM storage and JavaScript turned on.
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        String oldUA = binding.webView.getSettings().getUserAgentString();

        // The marker is appended directly to the default user agent with no separator, so page
        // scripts and servers can see it on every request.
        binding.webView.getSettings().setUserAgentString(oldUA + "androidbw");
        // This load starts before the WebViewClient, the WebChromeClient and the bridge object
        // below exist.
        binding.webView.loadUrl(mUrl);

        // For a non-empty URL there are three paths. Foreign URLs are loaded manually, or handed
        // to the system for non-http schemes. In-app URLs are loaded and pushed onto urlList. An
        // in-app URL that repeats mPrevUrl closes the activity instead.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                LogUtils.d("重定向 url: " + url);

                if (!TextUtils.isEmpty(url)) {

                    // Recorded before branching so the repeat check below compares this URL
                    // against the previous one.
                    mLatestUrl = url;
                    // Any URL that lacks the package's own name as a substring is treated as
                    // foreign.
                    if (!url.contains("garsarix")) {
                        //银行卡支付完成回来
                        if (url.startsWith("https://accpgw.lianlianpay.com/v1/txn/ebankpay-foward-return") && !TextUtils.isEmpty(mFrom)) {
                            if ("value_nft_from".equals(mFrom)) {
                                startActivity(NftOrderActivity.class);
                                finish();
                            }
                        }

                        // Non-http schemes go to whatever app handles ACTION_VIEW. If none does,
                        // the exception is swallowed, and the WebView still skips the URL because
                        // true is returned.
                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return true;
                        }

                        //网页中重定向
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", SPUtils.getInstance().getString("base_h5_url"));
                        setBridgeFor(view, url);
                        view.loadUrl(url, extraHeaders);
                        return true;
                    }

                    // A repeat of the previous in-app URL closes the activity rather than
                    // reloading it; for example A followed by A again finishes the screen, or
                    // returns to MainActivity for an outside entry.
                    if (!mLatestUrl.equals(mPrevUrl)) {
                        if (url.startsWith("https://accpgw.lianlianpay.com/v1/txn/ebankpay-foward-return")) {
                            // Returning false lets the WebView load this payment return URL
                            // itself, with no header, no bridge change and no urlList entry.
                            return false;
                        }

                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", SPUtils.getInstance().getString("base_h5_url"));
                        setBridgeFor(view, url);
                        view.loadUrl(url, extraHeaders);
                        mPrevUrl = url;
                        // Only in-app loads are pushed, so urlList does not count foreign
                        // redirects.
                        urlList.add(mPrevUrl);
                        return true;
                    } else {
                        closeActivity();
                    }

                }
                // Reached for empty URLs and after closeActivity; the default returns false, so
                // the WebView loads the URL itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Serves requests from the preloads directory. Any file whose name appears
                // anywhere in the request URL becomes the response, and the first match in
                // listFiles order wins. This callback runs off the UI thread.
                File cacheDir = new File(getExternalFilesDir(null).getAbsoluteFile() + "/garsarix/preloads/");
                if (cacheDir.exists()) {
                    File[] files = cacheDir.listFiles();
                    if (files != null && files.length > 0) {
                        for (int i = 0; i < files.length; i++) {
                            if (request.getUrl().toString().contains(files[i].getName())) {
                                String fName = files[i].getName();
                                String fPath = files[i].getAbsolutePath();
                                if (request.getUrl().toString().contains(fName)) {
                                    FileInputStream fis = null;
                                    try {
                                        fis = new FileInputStream(fPath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // A file that cannot be opened ends the search with null,
                                        // so the WebView fetches the resource normally and later
                                        // files are not tried.
                                        return null;
                                    }
                                    // The MIME type is chosen by substring of the file name, with
                                    // ".css" checked first; a name matching none of the three
                                    // keeps the empty type.
                                    String mimeType = "";
                                    if (fName.contains(".css")) {
                                        mimeType = "text/css";
                                    } else if (fName.contains(".js")) {
                                        mimeType = "application/x-javascript";
                                    } else if (fName.contains(".tff")) {
                                        mimeType = "application/x-kjx";
                                    }
                                    // The open stream is handed to the WebView, which reads the
                                    // response body from it.
                                    return new WebResourceResponse(mimeType, "UTF-8", fis);
                                }
                            }
                        }
                    }

                }
                // With no directory or no matching file, the request goes to the network as usual.
                return super.shouldInterceptRequest(view, request);
            }

        });


        // Mirrors the page title and load progress in the toolbar, and routes every file chooser
        // request to pickImage.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                binding.tvTitle.setText(title);

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // The bar hides only at exactly 100 and shows again for any lower value, as on the
                // next navigation.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }

            }

            // 旧版WebView的文件选择回调
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // None of these overloads is annotated @Override. All three funnel into the
                // one-argument form, which stores the single-Uri callback for pickImage to answer.
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                pickImage();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is stored before pickImage so the album result can answer it;
                // returning true tells the WebView the app will deliver the value. The accept
                // types in fileChooserParams are not consulted.
                mUploadMessageArray = filePathCallback;
                //使用Easyphoto调用
                pickImage();

                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }

        });

        // The bridge receives the WebView's callback table and the WebView itself; every handler
        // registration below depends on this object existing.
        mJsInteration = new JsInteration(this, binding.webView.getCallbacks(), binding.webView);
        // Applies to the initial URL, whose load was already requested above.
        setBridgeFor(binding.webView, mUrl);
        binding.webView.setGson(new Gson());

        // 注册js调用Native的接口
        scanCode();// js调用扫一扫
        wxPayApi(); //微信支付
        saveImage();  //保存图片到手机
        login(); // h5调用原生登录
        closeWebView();//关闭webview

        // Tapping the title pushes the stored token into the page again.
        binding.tvTitle.setOnClickListener(view -> {
            evaluateJS();

        });
    }

    /**
     * One of these is set per chooser request: the single-Uri form from the legacy path, or the
     * array form from onShowFileChooser. Each is nulled once answered so a later result cannot
     * call it twice.
     */
    ValueCallback<Uri> mUploadMessage;
    ValueCallback<Uri[]> mUploadMessageArray;

    /**
     * An alternative to pickImage using the system picker; its result returns through
     * FILE_CHOOSER_REQUEST_CODE in onActivityResult.
     */
    public void pickFile() {
        Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
        chooserIntent.setType("image/*");
        startActivityForResult(chooserIntent, FILE_CHOOSER_REQUEST_CODE);
    }

    /**
     * Opens the EasyPhotos album with up to 9 selections; the callback answers whichever upload
     * callback is pending.
     */
    public void pickImage() {
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.garsarix.fileprovider")
                .setCount(9)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // With neither callback pending, the result is dropped.
                        if (mUploadMessage == null && mUploadMessageArray == null) return;
                        // The single-Uri callback gets only the first photo; if 3 are selected,
                        // photos.get(0) is sent and the other two are ignored.
                        if (mUploadMessage != null && mUploadMessageArray == null) {
                            Uri result = photos.get(0).uri;
                            mUploadMessage.onReceiveValue(result);
                            mUploadMessage = null;
                        }
                        if (mUploadMessage == null && mUploadMessageArray != null) {
                            // The array callback receives every selected URI in list order.
                            Uri[] results = new Uri[photos.size()];
                            for (int i = 0; i < photos.size(); i++) {
                                results[i] = photos.get(i).uri;
                            }
                            mUploadMessageArray.onReceiveValue(results);
                            mUploadMessageArray = null;
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancel answers the pending callback with null, so the page's file input
                        // is released.
                        if (mUploadMessage == null && mUploadMessageArray == null) return;
                        if (mUploadMessage != null && mUploadMessageArray == null) {
                            mUploadMessage.onReceiveValue(null);
                            mUploadMessage = null;
                        }
                        if (mUploadMessage == null && mUploadMessageArray != null) {
                            mUploadMessageArray.onReceiveValue(null);
                            mUploadMessageArray = null;
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //获取单张图片
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (mUploadMessage == null && mUploadMessageArray == null) return;
            if (mUploadMessage != null && mUploadMessageArray == null) {
                // Null when the picker was cancelled or returned no data.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
            if (mUploadMessage == null && mUploadMessageArray != null) {
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                // With no result, the array callback is cleared without being called.
                if (result != null)
                    mUploadMessageArray.onReceiveValue(new Uri[]{result});
                mUploadMessageArray = null;
            }
        }

        // Either the scanner's request code or its result code leads here. The text in the
        // codedContent extra is sent with code 0 to the stored callback id.
        if (requestCode == REQUEST_CODE || resultCode == SCAN_RESULT_CODE) {
            // Leaving the scanner without data sends nothing to the page.
            if (null == intent) {
                return;
            }

            String code = intent.getStringExtra("codedContent");
            ScanCodeBean scanCodeBean = new ScanCodeBean();
            scanCodeBean.setCode(0);
            scanCodeBean.setData(code);
            binding.webView.sendResponse(scanCodeBean, mCallBackId);
        }

    }

    // js调用扫一扫
    private void scanCode() {
        // The request data is ignored; only the callback id is kept, for the reply built in
        // onActivityResult.
        mJsInteration.setOnScanCodeBack((data, callBackId) -> {
            mCallBackId = callBackId;

            Intent intent = new Intent(JsBridgeActivity.this, CaptureActivity.class);
            intent.putExtra("key_from", "js_activity");
            startActivityForResult(intent, REQUEST_CODE);
        });
    }

    //H5调用微信支付接口
    private void wxPayApi() {
        // Parses the JSON into WXPayInfo and passes its appPay fields to WXPayTool; the outcome
        // arrives later as a WXPayResultEvent. JSON without appPay throws on the first field read.
        mJsInteration.setOnWXPayCallBack((json, callBackId) -> {
            mCallBackId = callBackId;

            Gson gson = new Gson();
            WXPayInfo wxPayInfo = gson.fromJson(json, WXPayInfo.class);

            final String appId = wxPayInfo.appPay.appId;
            final String partnerId = wxPayInfo.appPay.partnerId;
            final String prepayId = wxPayInfo.appPay.prepayId;
            final String packageValue = wxPayInfo.appPay.packageValue;
            final String nonceStr = wxPayInfo.appPay.nonceStr;
            final String timeStamp = wxPayInfo.appPay.timeStamp;
            final String payNo = wxPayInfo.appPay.payNo;
            final String sign = wxPayInfo.appPay.sign;

            WXPayTool wxPayTool = new WXPayTool(this);
            wxPayTool.wxapi(appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, payNo, sign);

        });
    }

    //保存图片
    private void saveImage() {
        // A long press on an image asks for confirmation, then decodes the image's hit-test extra
        // on a background thread.
        binding.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Both accepted hit types carry the image source in getExtra.
                final WebView.HitTestResult hitTestResult = binding.webView.getHitTestResult();
                // 如果是图片类型或者是带有图片链接的类型
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 弹出保存图片的对话框
                    AlertDialog.Builder builder = new AlertDialog.Builder(JsBridgeActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //获取图片的路径
                            picUrl = hitTestResult.getExtra();

                            //在子线程中解码并保存图片
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    base64ToImage(picUrl);
                                }
                            }).start();

                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    // Returning true consumes the long press; other targets return false so
                    // default handling continues.
                    return true;
                }
                return false;
            }
        });
    }

    private void login() {
        // Starts native login; the token reaches the page when JsForNativeLoginEvent arrives.
        mJsInteration.setOnH5ForNativeLoginCallBack((data, callBackId) -> {
            LoginInterceptor.login(this);
            mCallBackId = callBackId;
        });
    }

    /**
     * 返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back keep their default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Going back in page history pops urlList in step and restores mPrevUrl to the entry below
        // the top. For [A,B,C], mPrevUrl becomes B and the list becomes [A,B]. With one entry,
        // mPrevUrl keeps its value and the list empties.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            if (urlList != null && urlList.size() > 0) {
                if (urlList.size() > 1) {
                    mPrevUrl = urlList.get(urlList.size() - 2);
                }
                urlList.remove(urlList.size() - 1);
            }
            return true;
        } else {
            //支付页面返回做处理
            if (!TextUtils.isEmpty(binding.webView.getUrl()) && binding.webView.getUrl().contains("pages/order/pay/index")) {
                // On the payment page the cancel-payment dialog is shown, and false is returned
                // instead of calling super.
                showPointDialog();
                return false;
            }

            //外部入口返回直接回到首页
            if (!TextUtils.isEmpty(mOutsideEntry) && "value_entry".equals(mOutsideEntry)) {
                // Outside-entry launches return to MainActivity rather than to whatever screen
                // lies below.
                startActivity(MainActivity.class);
                finish();
                return true;
            }

            return super.onKeyDown(keyCode, event);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayResultEvent event) {
        WXH5ResultBean wXH5ResultBean = new WXH5ResultBean();

        //将微信支付结果回传给H5
        if (event.code == 0) {
            // The page sees 0 for success; any nonzero pay code is reported as 1.
            wXH5ResultBean.setCode(0);
        } else {
            wXH5ResultBean.setCode(1);
        }
        binding.webView.sendResponse(wXH5ResultBean, mCallBackId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JsForNativeLoginEvent event) {
        // The token saved by the login flow is sent both as the reply to the stored callback and
        // through the page's getToken call in evaluateJS.
        String token = SPUtils.getInstance().getString("X-TOKEN");

        JsLoginBean jsLoginBean = new JsLoginBean();
        jsLoginBean.code = 0;
        jsLoginBean.data = token;

        binding.webView.sendResponse(jsLoginBean, mCallBackId);

        evaluateJS();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveEndEvent event) {  //直播间关闭
        // Tells the page through webviewShow that it is showing again.
        evaluateJSLiveEnd();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscriber is removed after the base teardown runs.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 将Base64字符串转换为图片文件并且保存
     * base64Str base64字符串
     */
    private void base64ToImage(String base64Str) {
        try {
            // Expects a data URI of the form shown beside the split, with the base64 payload as
            // the second part. A value with no comma throws on the index below, which the catch
            // reports as a failed save.
            String[] baseStr = base64Str.split(",");//data:image/jpeg;base64,

            if (null == baseStr) {
                return;
            }

            //将字符串转换为byte数组
            byte[] bytes = Base64.decode(baseStr[1], Base64.DEFAULT);

            //生成bitmap
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            //保存图片
            if (bitmap != null) {
                // Bytes that do not decode to a bitmap also count as a failed save.
                save2Album(bitmap);
            } else {
                ToastUtils.showShort("保存失败");
            }

        } catch (Exception e) {
            // The toast is posted to the UI thread because this code runs on the worker thread.
            runOnUiThread(() -> ToastUtils.showShort("保存失败"));
            e.printStackTrace();
        }
    }

    /**
     * 将图片保存到相册目录
     *
     * @param bitmap  image bitmap
     */
    private void save2Album(Bitmap bitmap) {

        // Saves into the Pictures folder at the root of external storage; mkdir creates only that
        // last directory level.
        File appDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The millisecond timestamp is the file name, so two saves in the same millisecond share
        // one name.
        String fileName = System.currentTimeMillis() + ".jpg";
        final File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // 100 is the highest JPEG quality; the finally block closes the stream even if
                // compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // Runs only after the stream has been closed without an exception.
            onSaveSuccess(file);

        } catch (IOException e) {
            JsBridgeActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort("保存失败");
                }
            });
            e.printStackTrace();
        }

    }

    private void onSaveSuccess(final File file) {
        // Switches to the UI thread to broadcast a media scan for the new file, so galleries pick
        // it up, and then shows the success toast.
        JsBridgeActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 最后通知图库更新
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                ToastUtils.showShort("保存成功");
            }
        });
    }


    private void closeWebView() {
        // Both branches close the activity; a refresh request first posts UserAuthEvent so
        // subscribers can react.
        mJsInteration.setOnCloseWebViewCallback(isRefresh -> {
            if (isRefresh) {
                EventBus.getDefault().post(new UserAuthEvent());
                closeActivity();
            } else {
                closeActivity();
            }
        });
    }

    /**
     * Builds {"token": ...} from X-TOKEN and calls the page's bwNativeCallJsSyncFn with 'getToken'
     * and that JSON text spliced inside single quotes. Posting to the WebView runs the call on the
     * UI thread.
     */
    private void evaluateJS() {
        String strToken = SPUtils.getInstance().getString("X-TOKEN");
        JSONObject tokenJson = new JSONObject();
        try {
            tokenJson.put("token", strToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String strTokenJson = tokenJson.toString();

        // The log line leaves out the token value.
        LogUtils.d("参数：javascript:bwNativeCallJsSyncFn('getToken', ...)");
        binding.webView.post(new Runnable() {
            @Override
            public void run() {
                //调用JS方法
                binding.webView.evaluateJavascript("javascript:bwNativeCallJsSyncFn('getToken','" + strTokenJson + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        //JS方法返回值
                        LogUtils.d("Android调用JS方法：" + s);
                    }
                });
            }
        });
    }

    /**
     * Same posting pattern as evaluateJS, with no payload.
     */
    private void evaluateJSLiveEnd() {
        binding.webView.post(new Runnable() {
            @Override
            public void run() {
                //调用JS方法
                binding.webView.evaluateJavascript("javascript:bwNativeCallJsSyncFn('webviewShow')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        //JS方法返回值
                        LogUtils.d("直播间关闭");
                    }
                });
            }
        });
    }


    /**
     * 显示取消支付提示弹窗
     */
    private void showPointDialog() {
        // The first button leaves payment: NFT launches go to NftOrderActivity, and others reopen
        // this activity on the buyer order detail for mOrderNo. The second button only dismisses
        // the dialog.
        mOrderDialog = DoubleChoiceTitleDialog.newInstance(0, "提示", getString(R.string.order_pay_desc), "残忍拒绝", "我再想想")
                .setDoubleChoiceTitleListener(new DoubleChoiceTitleDialog.OnDoubleChoiceTitleListener() {
                    @Override
                    public void onChooseCancel() {
                        mOrderDialog.dismiss();

                        //取消支付跳转到订单详情
                        Intent intent = new Intent(JsBridgeActivity.this, JsBridgeActivity.class);

                        if (!TextUtils.isEmpty(mFrom) && "value_nft_from".equals(mFrom)) {
                            startActivity(NftOrderActivity.class);
                            finish();
                        } else {
                            // The new intent carries only h5_url, so key_from, key_entry and the
                            // other extras are not passed on.
                            intent.putExtra("h5_url", WebConfig.getBuyerOrderDetail(WebConfig.USER_TYPE_BUYER, mOrderNo));

                            startActivity(intent);
                            finish();
                        }

                    }

                    @Override
                    public void onChooseConfirm() {
                        mOrderDialog.dismiss();
                    }
                })
                .setOutCancel(false);

        mOrderDialog.show(getSupportFragmentManager());
    }


    //设置顶部栏风格
    private void setTopTabTheme(String from) {
        // NFT launches get a black bar, a white title and the NFT back icon. No key_from gives the
        // white theme. Any other non-empty key_from leaves the layout as inflated, with no back
        // listener set.
        if (!TextUtils.isEmpty(from)) {

            if (from.equals("value_nft_from")) {
                ImmersionBar.with(this)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(false)//状态栏字体颜色
                        .statusBarColor(R.color.black_ntf_theme)
                        .init();

                binding.rlTopTab.setBackgroundColor(getResources().getColor(R.color.black_ntf_theme));
                binding.tvTitle.setTextColor(getResources().getColor(R.color.white));

                binding.ivBack.setVisibility(View.GONE);
                binding.ivNftBack.setVisibility(View.VISIBLE);

                binding.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_web_progress_blue));

                binding.ivNftBack.setOnClickListener(view -> {
                    finishActivity();
                });

            }

        } else {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)//状态栏字体颜色
                    .statusBarColor(R.color.white)
                    .init();

            binding.rlTopTab.setBackgroundColor(getResources().getColor(R.color.white));
            binding.tvTitle.setTextColor(getResources().getColor(R.color.black));

            binding.ivBack.setVisibility(View.VISIBLE);
            binding.ivNftBack.setVisibility(View.GONE);
            binding.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_web_progress));

            binding.ivBack.setOnClickListener(view -> {
                finishActivity();
            });
        }
    }

    /**
     * Toolbar back uses the same history rewind as onKeyDown. At the root, the payment page shows
     * the dialog, no entry finishes, and "value_entry" goes to MainActivity; any other entry value
     * does nothing.
     */
    private void finishActivity() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            if (urlList != null && urlList.size() > 0) {
                if (urlList.size() > 1) {
                    mPrevUrl = urlList.get(urlList.size() - 2);
                }
                urlList.remove(urlList.size() - 1);
            }
        } else {
            //支付页面返回做处理
            if (!TextUtils.isEmpty(binding.webView.getUrl()) && binding.webView.getUrl().contains("pages/order/pay/index")) {
                showPointDialog();
            } else {
                if (TextUtils.isEmpty(mOutsideEntry)) {
                    finish();
                } else {
                    if ("value_entry".equals(mOutsideEntry)) {
                        startActivity(MainActivity.class);
                        finish();
                    }
                }
            }
        }

    }

    /**
     * Finishes when there is no entry extra, and returns to MainActivity for "value_entry"; any
     * other entry value leaves the screen open.
     */
    private void closeActivity() {
        if (TextUtils.isEmpty(mOutsideEntry)) {
            finish();
        } else {
            if ("value_entry".equals(mOutsideEntry)) {
                startActivity(MainActivity.class);
                finish();
            }
        }
    }


}
