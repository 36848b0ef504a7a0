/*
 * Receives the WeChat SDK's callbacks for this app and turns a successful authorization into a
 * login. onCreate and onNewIntent hand each incoming intent to the SDK, which calls back onReq or
 * onResp. An auth response with ERR_OK sends its code to loginByWX. That method stores the
 * returned token, posts two login events and then calls checkMobile to fetch the user's status.
 * Every callback path ends in finish(), and only a user whose mobileStatus is 0 is sent on to
 * BindInputPhoneActivity.
 */
package com.garsarix.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garsarix.base.BaseApplication;
import com.garsarix.data.network.request.RequestManager;
import com.garsarix.data.network.request.URLContentUtils;
import com.garsarix.eventbus.JsForNativeLoginEvent;
import com.garsarix.eventbus.LoginSuccessEvent;
import com.garsarix.model.LoginWXBean;
import com.garsarix.model.UserStatusBean;
import com.garsarix.ui.login.activity.BindInputPhoneActivity;
import com.garsarix.utils.ActivityCollector;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录回调：用授权 code 换取登录 token，未绑定手机号时转到绑定手机号
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate; onNewIntent reuses the same instance when the activity receives a further
     * intent.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        // When the SDK reports that it could not handle the intent, the activity closes at once
        // instead of waiting for a callback.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent() calls see this one rather than the
        // intent that first created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not acted on; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            // Share results need nothing more here.
            finish();
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The cast is sound only because the type check above limited this path to SendAuth
            // responses.
            loginByWX(((SendAuth.Resp) resp).code);
        } else {
            // User cancellation gets its own message; every other error code, denial included,
            // shares the generic failure text.
            ToastUtils.showShort(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信授权" : "微信授权失败");
            finish();
        }
    }

    private void loginByWX(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        RequestManager.getInstance(BaseApplication.getInstance()).requestAsyn(URLContentUtils.WEIXIN, 1, params,
                new RequestManager.ReqCallBack<Object>() {
                    @Override
                    public void onReqSuccess(Object response) {
                        // A null response is treated like an unparsable one: bean stays null, and
                        // the else branch shows the fixed login-failed text.
                        LoginWXBean bean = response == null ? null : JSON.parseObject(response.toString(), LoginWXBean.class);
                        // Login counts as done only when the envelope code is 0 and a non-empty
                        // token is present; a code of 0 with an empty token still falls to the
                        // failure branch.
                        if (bean != null && bean.code == 0 && bean.data != null && !TextUtils.isEmpty(bean.data.token)) {
                            // The token is saved under X-TOKEN before the events are posted, so it
                            // is already stored when they go out and when checkMobile makes its
                            // request.
                            SPUtils.getInstance().put("X-TOKEN", bean.data.token);
                            EventBus.getDefault().post(new LoginSuccessEvent());
                            EventBus.getDefault().post(new JsForNativeLoginEvent());
                            checkMobile();
                        } else {
                            ToastUtils.showShort(bean == null ? "登录失败" : bean.message);
                            finish();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // Transport failures show RequestManager's message and close without
                        // retrying.
                        ToastUtils.showShort(errorMsg);
                        finish();
                    }
                });
    }

    // 未绑定手机号时转到绑定手机号，否则关闭登录页面
    private void checkMobile() {
        RequestManager.getInstance(BaseApplication.getInstance()).requestAsyn(URLContentUtils.USER_STATUS, 0, null,
                new RequestManager.ReqCallBack<Object>() {
                    @Override
                    public void onReqSuccess(Object response) {
                        UserStatusBean bean = response == null ? null : JSON.parseObject(response.toString(), UserStatusBean.class);
                        // finishAll runs whatever the status outcome, and before the bind screen
                        // is started.
                        ActivityCollector.finishAll();
                        // A parse failure, a non-zero code or missing data skips the bind screen,
                        // just as a bound number does.
                        if (bean != null && bean.code == 0 && bean.data != null && bean.data.mobileStatus == 0) {
                            Intent intent = new Intent(WXEntryActivity.this, BindInputPhoneActivity.class);
                            // The extra key_from=weixin marks where the bind request came from.
                            intent.putExtra("key_from", "weixin");
                            startActivity(intent);
                        }
                        finish();
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // A failed status request still closes the collected screens and this one,
                        // leaving the user logged in without the mobile check.
                        ActivityCollector.finishAll();
                        finish();
                    }
                });
    }
}
