/*
 * Sends an SMS verification code and logs in with a phone number plus that code, both through the
 * repository's Rx calls. The caller passes the phone on every call, and the ViewModel keeps no
 * input state of its own. `send` posts only the mobile number and fires `ui.sendFinish` when the
 * server answers with code 0. `login` shows a loading dialog and builds a body that adds optional
 * invite and activity ids taken from `SPUtils`. On success it stores the token and phone, posts
 * two EventBus events, and closes the screens; on failure it closes the dialog and shows the
 * message.
 */
package com.garsarix.ui.login.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.data.network.ApiObserver;
import com.garsarix.eventbus.JsForNativeLoginEvent;
import com.garsarix.eventbus.LoginSuccessEvent;
import com.garsarix.http.BaseResponse;
import com.garsarix.model.LoginBean;
import com.garsarix.utils.ActivityCollector;
import com.garsarix.utils.NetworkUtil;
import com.garsarix.utils.RxUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.loading.LoadingDialogUtil;
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: This is login input message code viewModel
 */
public class LoginInputCodeViewModel extends BaseViewModel<DataRepository> {

    //UI通信实体
    public UIChangeObservable ui = new UIChangeObservable();

    /**
     * The repository given here becomes the `model` field that both requests go through.
     */
    public LoginInputCodeViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * 发送验证码
     */
    public void send(final String phone) {
        // The request body carries a single key, "mobile".
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        // `doOnSubscribe(this)` hands the subscription's Disposable to the ViewModel itself, which
        // BaseViewModel must accept as a Consumer for this to compile.
        model.sendPhoneCode(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<JsonElement>>() {
                    @Override
                    public void onNext(BaseResponse<JsonElement> response) {
                        // Only code 0 fires `sendFinish`; any other code shows the server's
                        // message and leaves the view without that event.
                        if (response.getCode() == 0) {
                            // Fired before the toast, so observers of `sendFinish` react as soon
                            // as the server confirms the send.
                            ui.sendFinish.call();
                            Toast.makeText(getApplication(), "发送已发送", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplication(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parsing error only shows a toast; `sendFinish` is not
                        // fired on this path.
                        Toast.makeText(getApplication(), R.string.network_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 登录
     */
    public void login(Context mContext, final String phone, String code) {
        // The dialog opens before the body is built and is closed in both `ApiObserver` callbacks.
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        // The verification code is sent under the key "mtCode" next to "mobile".
        map.put("mtCode", code);
        //邀请用户id
        String inviteUserId = SPUtils.getInstance().getString("inviteUserId");
        // `TextUtils.isEmpty` is true for both null and "", so a stored empty invite id leaves the
        // key out of the body entirely.
        if (!TextUtils.isEmpty(inviteUserId)) {
            map.put("inviteUserId", inviteUserId);
        }
        //活动id
        String activityId = SPUtils.getInstance().getString("activityId");
        // Same rule as the invite id: "activityId" is sent only when the stored value is
        // non-empty.
        if (!TextUtils.isEmpty(activityId)) {
            map.put("activityId", activityId);
        }
        model.loginByMessage(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new ApiObserver<LoginBean>() {
                    @Override
                    protected void onSuccess(LoginBean bean) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // The token goes under "X-TOKEN", and the phone saved is the `final`
                        // argument captured when `login` was called.
                        SPUtils.getInstance().put("X-TOKEN", bean.token);
                        SPUtils.getInstance().put("auth_phone", phone);
                        // `LoginSuccessEvent` is posted first, then `JsForNativeLoginEvent`, both
                        // before any screen is closed.
                        EventBus.getDefault().post(new LoginSuccessEvent());
                        //同时给js传登陆状态
                        EventBus.getDefault().post(new JsForNativeLoginEvent());
                        finish();
                        // After this screen finishes, `ActivityCollector.finishAll()` closes the
                        // remaining collected activities as well.
                        ActivityCollector.finishAll();
                    }

                    @Override
                    protected void onFailed(String message) {
                        // On failure the dialog is closed and the message shown; nothing is
                        // written to `SPUtils`.
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        ToastUtils.showShort(message);
                    }
                });
    }


    //UI通信实体
    public class UIChangeObservable {
        //发送成功事件
        public SingleLiveEvent sendFinish = new SingleLiveEvent();
    }
}
