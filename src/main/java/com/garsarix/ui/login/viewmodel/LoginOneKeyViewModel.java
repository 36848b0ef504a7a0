/*
 * Exchanges a one-key login access token for the app's own login token, using `RequestManager`
 * instead of the Rx repository calls. A dialog is shown before the request and dismissed first
 * thing in both callbacks. The response is parsed with fastjson into `LoginWXBean`. It counts as a
 * login only when the bean is non-null, its code is 0, and it has `data` with a non-empty token.
 * On success it stores "X-TOKEN", posts both login events and closes all collected activities;
 * unlike the SMS flows, it saves no "auth_phone".
 */
package com.garsarix.ui.login.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.garsarix.base.BaseApplication;
import com.garsarix.base.BaseViewModel;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.request.RequestManager;
import com.garsarix.data.network.request.URLContentUtils;
import com.garsarix.eventbus.JsForNativeLoginEvent;
import com.garsarix.eventbus.LoginSuccessEvent;
import com.garsarix.model.LoginWXBean;
import com.garsarix.utils.ActivityCollector;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: This is one key login viewModel
 */
public class LoginOneKeyViewModel extends BaseViewModel<DataRepository> {

    /**
     * It holds no state of its own. The factory builds it with the shared repository.
     */
    public LoginOneKeyViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * 一键登录：用运营商 token 换取登录 token
     */
    public void loginByToken(String accessToken) {
        // Shown before the request is queued; both `onReqSuccess` and `onReqFailed` dismiss it
        // before doing anything else.
        showDialog("正在请求...");
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken);
        // The call is asynchronous and its result arrives only through the `ReqCallBack` below.
        RequestManager.getInstance(BaseApplication.getInstance()).requestAsyn(URLContentUtils.ONE_LOGIN, 1, params,
                new RequestManager.ReqCallBack<Object>() {
                    @Override
                    public void onReqSuccess(Object response) {
                        dismissDialog();
                        // A null response skips parsing and leaves `bean` null, which leads to the
                        // fallback toast.
                        LoginWXBean bean = response == null ? null : JSON.parseObject(response.toString(), LoginWXBean.class);
                        // All four checks must pass; for example code 0 with an empty token falls
                        // through to the else branch and shows `bean.message`.
                        if (bean != null && bean.code == 0 && bean.data != null && !TextUtils.isEmpty(bean.data.token)) {
                            SPUtils.getInstance().put("X-TOKEN", bean.data.token);
                            EventBus.getDefault().post(new LoginSuccessEvent());
                            EventBus.getDefault().post(new JsForNativeLoginEvent());
                            finish();
                            ActivityCollector.finishAll();
                        } else {
                            // The fixed fallback text is used only when there is no bean;
                            // otherwise the server's message is shown, even if it is null.
                            ToastUtils.showShort(bean == null ? "登录失败" : bean.message);
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // Transport failures show the error text from `RequestManager` and leave
                        // the stored token untouched.
                        dismissDialog();
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }
}
