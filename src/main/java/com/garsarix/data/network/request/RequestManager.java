/*
 * A lazily created singleton holds one OkHttp client. requestAsyn builds the request, adds the
 * token and channel headers from SPUtils when they are non-empty, and enqueues it. The OkHttp
 * callback reads the body on a worker thread and then posts one of onReqSuccess or onReqFailed to
 * the main looper. A 2xx status gives the body text. A transport error, a failed body read, or any
 * other status gives a failure message.
 */
package com.garsarix.data.network.request;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garsarix.base.BaseApplication;
import com.garsarix.config.NetConfig;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Second client beside Retrofit: sends a request to a path relative to NetConfig.getBaseUrl() and
 * hands the raw JSON body (a String) to the callback on the main thread.
 * Type 0 is a GET with the params as query; type 1 is a POST with the params as a JSON body.
 */
public class RequestManager {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Message passed to onReqFailed for transport and body-read errors; non-2xx responses get a
     * message with the status code instead.
     */
    private static final String FAILED = "网络请求失败，请稍后重试！";

    /**
     * volatile so the double-checked locking in getInstance hands a fully built client to other
     * threads.
     */
    private static volatile RequestManager mInstance;

    private final OkHttpClient mOkHttpClient;

    private RequestManager() {
        // This client has no interceptor, unlike the one in Injection, so requestAsyn adds the
        // headers itself.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    public static RequestManager getInstance(BaseApplication application) {
        if (mInstance == null) {
            synchronized (RequestManager.class) {
                if (mInstance == null) {
                    mInstance = new RequestManager();
                }
            }
        }
        return mInstance;
    }

    public <T> void requestAsyn(String actionUrl, int requestType, HashMap<String, ?> paramsMap, ReqCallBack<T> callBack) {
        Request.Builder builder;
        if (requestType == 0) {
            // HttpUrl.get throws IllegalArgumentException when the joined base and path are not a
            // valid http(s) URL. For example, "goods/list" with {page=2} becomes
            // <base>goods/list?page=2.
            HttpUrl.Builder url = HttpUrl.get(NetConfig.getBaseUrl() + actionUrl).newBuilder();
            if (paramsMap != null) {
                for (Map.Entry<String, ?> entry : paramsMap.entrySet()) {
                    // Null values are left out rather than being sent as the text "null"; other
                    // values go through String.valueOf.
                    if (entry.getValue() != null) {
                        url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            }
            builder = new Request.Builder().url(url.build()).get();
        } else {
            // Every type other than 0 is sent as a POST. A null map goes out as {}, and Gson's
            // defaults drop null map values.
            String json = new Gson().toJson(paramsMap == null ? new HashMap<String, Object>() : paramsMap);
            builder = new Request.Builder().url(NetConfig.getBaseUrl() + actionUrl)
                    .post(RequestBody.create(MEDIA_TYPE_JSON, json));
        }
        String token = SPUtils.getInstance().getString("X-TOKEN");
        if (!TextUtils.isEmpty(token)) {
            builder.header("X-TOKEN", token);
        }
        String channel = SPUtils.getInstance().getString("X-CHANNEL");
        if (!TextUtils.isEmpty(channel)) {
            builder.header("X-CHANNEL", channel);
        }
        // enqueue returns at once, and the callbacks below run on an OkHttp worker thread.
        mOkHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(actionUrl + " 请求失败: " + e);
                failedCallBack(FAILED, callBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // Reading the body can fail partway through; that case is reported like a
                    // transport failure and stops before the status check.
                    body = response.body() == null ? null : response.body().string();
                } catch (IOException e) {
                    LogUtils.e(actionUrl + " 请求失败: " + e);
                    failedCallBack(FAILED, callBack);
                    return;
                }
                // isSuccessful covers status 200 to 299. The body may still be null, and the code
                // inside the JSON is not checked here.
                if (response.isSuccessful()) {
                    successCallBack(body, callBack);
                } else {
                    LogUtils.e(actionUrl + " 服务器错误: " + response.code());
                    // For example, a 404 reaches the callback as 服务器错误(404).
                    failedCallBack("服务器错误(" + response.code() + ")", callBack);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> void successCallBack(String result, ReqCallBack<T> callBack) {
        // A Handler on the main looper is created for each call, so callers may touch views. A
        // null callBack is checked on the main thread and then skipped.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callBack != null) {
                // The cast is unchecked. T is erased, so the body reaches the callback as a String
                // whatever T was declared, and only a ReqCallBack<String> matches it.
                callBack.onReqSuccess((T) result);
            }
        });
    }

    private <T> void failedCallBack(String errorMsg, ReqCallBack<T> callBack) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callBack != null) {
                callBack.onReqFailed(errorMsg);
            }
        });
    }

    /**
     * Only one of the two methods is called per request, and always on the main thread.
     */
    public interface ReqCallBack<T> {
        /**
         * 响应成功: the raw JSON body
         */
        void onReqSuccess(T result);

        /**
         * 响应失败
         */
        void onReqFailed(String errorMsg);
    }
}
