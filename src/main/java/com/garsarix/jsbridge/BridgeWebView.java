/*
 * Wraps WebView so a page and native code can exchange JSON strings matched by callback id. After
 * each page finishes, and once a BaseJavascriptInterface is registered, BRIDGE_JS is injected
 * under that interface's name. It keeps the page's callbacks by id and routes each handler call to
 * the native object. A native handler answers either at once, through its return value, or later
 * through sendResponse, whose script must run on the main thread. The screen's own WebViewClient
 * is held aside and gets only the calls BridgeClient forwards.
 */
package com.garsarix.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a JS bridge. The page calls a handler of the interface object as
 * {@code window.<name>.<handler>(JSON.stringify(jsonString), callbackId)} (for example through
 * {@code WebViewJavascriptBridge.callHandler(handler, data, callback)}, which this view injects
 * when the page has no bridge of its own), and native code answers with
 * {@link #sendResponse(Object, String)}, which hands {@code {responseId, responseData}} to
 * {@code WebViewJavascriptBridge._handleMessageFromNative}.
 */
public class BridgeWebView extends WebView {

    /**
     * %s becomes the interface name. Data is encoded twice: {a:1} becomes the string '{"a":1}',
     * and JSON.stringify of that passes the quoted text "{\"a\":1}" to the handler. A non-null
     * return value is delivered to the callback at once.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},uid=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='cb_'+(++uid)+'_'+new Date().getTime();if(cb)cbs[id]=cb;"
            + "var s=typeof data==='string'?data:JSON.stringify(data===undefined?{}:data);"
            + "var r=window['%s'][name](JSON.stringify(s),id);"
            + "if(r!=null)window.WebViewJavascriptBridge._handleMessageFromNative({responseId:id,responseData:r});},"
            + "_handleMessageFromNative:function(m){if(typeof m==='string')m=JSON.parse(m);"
            + "var cb=cbs[m.responseId];if(!cb)return;delete cbs[m.responseId];var d=m.responseData;"
            + "try{d=JSON.parse(d);}catch(e){}cb(d);}};"
            + "var ev=document.createEvent('Events');ev.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(ev);})();";

    /**
     * Shared with the interface object through getCallbacks; response() removes an entry when the
     * page answers it, so each callback runs at most once.
     */
    private final Map<String, OnBridgeCallback> mCallbacks = new HashMap<>();
    private Gson mGson = new Gson();
    private String mBridgeName;
    private WebViewClient mClient;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.setWebViewClient(new BridgeClient());
    }

    public Map<String, OnBridgeCallback> getCallbacks() {
        return mCallbacks;
    }

    public void setGson(Gson gson) {
        mGson = gson;
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        if (object instanceof BaseJavascriptInterface) {
            // Only a bridge interface sets the name, and the last one added wins; other objects
            // are registered but get no injected script.
            mBridgeName = name;
        }
    }

    /**
     * The screen's client keeps getting its calls; the bridge script goes in after each page.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        // Not passed to super: BridgeClient, set in init, stays installed and forwards calls to
        // this client.
        mClient = client;
    }

    /**
     * 回复页面的请求；data 不是字符串时转成 JSON。
     */
    public void sendResponse(Object data, String callbackId) {
        // With no id the page has no callback to match, so nothing is sent.
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("responseId", callbackId);
        // Strings go through unchanged and anything else through Gson; JsonObject then escapes the
        // text, so responseData reaches the page as a string that its callback JSON.parses back.
        message.addProperty("responseData", data instanceof String ? (String) data : mGson.toJson(data));
        final String script = "javascript:if(window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleMessageFromNative)"
                + "WebViewJavascriptBridge._handleMessageFromNative(" + message + ");";
        // The page's handlers run on the JavaBridge thread; the WebView may only be used on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            post(() -> evaluateJavascript(script, null));
        }
    }

    /**
     * Overrides only five callbacks; any other WebViewClient callback runs WebViewClient's default
     * and never reaches mClient.
     */
    private class BridgeClient extends WebViewClient {

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return mClient != null ? mClient.shouldOverrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return mClient != null ? mClient.shouldOverrideUrlLoading(view, request) : super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return mClient != null ? mClient.shouldInterceptRequest(view, request) : super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (mClient != null) {
                mClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Injection is repeated for every finished page because a new document loses the old
            // window objects; the script returns early if a bridge already exists.
            if (mBridgeName != null) {
                view.evaluateJavascript(String.format(BRIDGE_JS, mBridgeName), null);
            }
            if (mClient != null) {
                mClient.onPageFinished(view, url);
            }
        }
    }

    /**
     * Base of the object the page calls; subclasses add the page's handlers.
     */
    public abstract static class BaseJavascriptInterface {

        private final Map<String, OnBridgeCallback> mCallbacks;

        public BaseJavascriptInterface(Map<String, OnBridgeCallback> callbacks) {
            mCallbacks = callbacks;
        }

        @JavascriptInterface
        public String send(String data, String callbackId) {
            // callbackId is dropped; the string returned here is the synchronous answer that
            // BRIDGE_JS hands to the page's callback.
            return send(data);
        }

        /**
         * 页面回复原生请求
         */
        @JavascriptInterface
        public void response(String data, String responseId) {
            // A null map or an empty id is ignored instead of looked up.
            if (mCallbacks == null || TextUtils.isEmpty(responseId)) {
                return;
            }
            OnBridgeCallback callback = mCallbacks.remove(responseId);
            if (callback != null) {
                callback.onCallBack(data);
            }
        }

        public abstract String send(String data);
    }
}
