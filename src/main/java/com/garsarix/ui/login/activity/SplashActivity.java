/*
 * Shows the splash layout with a tinted status bar and writes 1 under key_store_audit_statue in
 * SPUtils. After a 3-second RxJava timer it starts MainActivity and finishes itself, and onDestroy
 * disposes that timer if the splash closes earlier. getAuditStatus queries the audit endpoint with
 * OkHttp and parses the reply with fastjson. It stores the returned status, then routes through
 * jumpToMain, which waits another 3 seconds before the same navigation.
 */
package com.garsarix.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.garsarix.R;
import com.garsarix.model.AuditBean;
import com.garsarix.ui.main.activity.MainActivity;
import com.garsarix.utils.SPUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 启动页
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Base address of the audit query; the app version is appended as the value of the version
     * parameter.
     */
    private String mAuditStatusUrl = "https://alpha.museum-app.example/app/version/android/auditStatus?version=";

    /**
     * Kept from onSubscribe so onDestroy can dispose the pending timer before it completes.
     */
    private Disposable mSplashTimerDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ImmersionBar.with(this).statusBarColorInt(getResources().getColor(R.color.white2)).init();

        SPUtils.getInstance().put("key_store_audit_statue", 1);
        // Observable.timer emits a single value after 3 seconds and then completes; navigation is
        // driven by onComplete, so onNext ignores the value.
        Observable.timer(3, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                mSplashTimerDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing the timer prevents onComplete from starting MainActivity after the splash has
        // been destroyed.
        if (mSplashTimerDisposable != null) {
            mSplashTimerDisposable.dispose();
        }
        super.onDestroy();
    }

    private void getAuditStatus() {
        // The version is concatenated directly, giving a query string ending in version=3.0.0.
        String mAuditUrl = mAuditStatusUrl + "3.0.0";

        OkHttpClient mClient = new OkHttpClient();
        //创建一个Request
        final Request request = new Request.Builder()
                .url(mAuditUrl)
                .get()
                .build();
        //创建一个Call
        final Call call = mClient.newCall(request);
        //发送请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed call is only logged, and this path never navigates.
                Log.d("App audit status", "onFailure: ");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read once as a string and mapped onto AuditBean.
                AuditBean auditBean = JSON.parseObject(response.body().string(), AuditBean.class);
                // The status is stored and navigation happens only when the bean, its data and
                // code 0 are all present; an auditStatus other than 0 or 1 keeps the previous
                // stored value but still navigates.
                if (auditBean != null && auditBean.data != null && auditBean.code == 0) {
                    if (auditBean.data.auditStatus == 0) {
                        SPUtils.getInstance().put("key_store_audit_statue", 0);
                    } else if (auditBean.data.auditStatus == 1) {
                        SPUtils.getInstance().put("key_store_audit_statue", 1);
                    }
                    jumpToMain();
                }
            }
        });
    }

    private void jumpToMain() {
        // This delay runs after the network reply, so this path reaches MainActivity about 3
        // seconds after the response arrives.
        Observable.timer(3, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Long aLong) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

}
