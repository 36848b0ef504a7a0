/*
 * Drives the phone-plus-SMS-code login screen through data binding. `phone` and `code` are two-way
 * bound fields, and the agreement checkbox is tracked as a toggled `SingleLiveEvent`. The send and
 * login commands check their inputs in a fixed order: phone first, then code for login, then
 * agreement. They call `send` or `login` only when every check passes. `send` fires
 * `sendCodeEvent` once the request ends, whether it succeeded or failed. `login` opens a dialog on
 * subscribe, then on success stores the token and phone, posts two EventBus events and closes the
 * screens.
 */
package com.garsarix.ui.login.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;
import com.garsarix.binding.command.BindingCommand;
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
import com.google.gson.JsonElement;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: This is login by message viewModel
 */
public class LoginMessageViewModel extends BaseViewModel<DataRepository> {

    //UI通信实体
    public UIChangeObservable uc = new UIChangeObservable();
    //手机号 databing
    public ObservableField<String> phone = new ObservableField<>("");
    //验证码 databing
    public ObservableField<String> code = new ObservableField<>("");
    //发送 databing
    public ObservableField<String> send = new ObservableField<>("");

    //checkBox点击事件
    public BindingCommand checkBoxCommand = new BindingCommand(() -> {
        // Same toggle as the other login screens: null or false becomes true, and true becomes
        // false.
        uc.pSwitchEvent.setValue(uc.pSwitchEvent.getValue() == null || !uc.pSwitchEvent.getValue());
    });

    //发送验证码点击事件
    public BindingCommand sendCommand = new BindingCommand(() -> {
        // The phone check comes first, so an empty phone with an unticked box shows only the
        // `empty_phone` toast.
        if (TextUtils.isEmpty(phone.get())) {
            Toast.makeText(getApplication(), R.string.empty_phone, Toast.LENGTH_SHORT).show();
            return;
        }
        // A null value, meaning the box was never tapped, counts as not agreed.
        if (uc.pSwitchEvent.getValue() != null && uc.pSwitchEvent.getValue()) {
            //发送验证码
            send();
        } else {
            Toast.makeText(getApplication(), R.string.consent_agreement, Toast.LENGTH_SHORT).show();
        }
    });

    //登录点击事件
    public BindingCommand loginCommand = new BindingCommand(() -> {
        // Checks run phone → code → agreement, and each failure returns after showing a single
        // toast.
        if (TextUtils.isEmpty(phone.get())) {
            Toast.makeText(getApplication(), R.string.empty_phone, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(code.get())) {
            Toast.makeText(getApplication(), R.string.empty_code, Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only with a non-empty phone and code; the agreement flag still has to be exactly
        // true.
        if (uc.pSwitchEvent.getValue() != null && uc.pSwitchEvent.getValue()) {
            //登录
            login();
        } else {
            Toast.makeText(getApplication(), R.string.consent_agreement, Toast.LENGTH_SHORT).show();
        }
    });

    /**
     * The repository becomes the `model` field used by both `send` and `login`.
     */
    public LoginMessageViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * 发送验证码
     */
    private void send() {
        Map<String, String> map = new HashMap<>();
        // The bound field is read when the request is built, so the body holds whatever the user
        // has typed at that moment.
        map.put("mobile", phone.get());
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
                        // Code 0 shows a success toast, and any other code shows the server's
                        // message; either way `onComplete` follows.
                        if (response.getCode() == 0) {
                            Toast.makeText(getApplication(), "发送成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplication(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path fires `sendCodeEvent` too, so the view's reaction to a
                        // finished send always runs once, whatever the outcome.
                        uc.sendCodeEvent.call();
                        Toast.makeText(getApplication(), R.string.network_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // `onComplete` runs after `onNext` regardless of the response code, so a
                        // rejected send still fires this event.
                        uc.sendCodeEvent.call();
                    }
                });
    }

    /**
     * 登录
     */
    private void login() {
        Map<String, String> map = new HashMap<>();
        // Both bound fields were checked non-empty by `loginCommand` before this point.
        map.put("mobile", phone.get());
        map.put("mtCode", code.get());
        //邀请用户id
        String inviteUserId = SPUtils.getInstance().getString("inviteUserId");
        // `isEmpty` treats null and "" alike, so an unset invite id adds no key.
        if (!TextUtils.isEmpty(inviteUserId)) {
            map.put("inviteUserId", inviteUserId);
        }
        //活动id
        String activityId = SPUtils.getInstance().getString("activityId");
        // The activity id follows the same rule and is sent only when non-empty.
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
                        // The dialog appears at subscription time, before the request goes out,
                        // and is dismissed in both `ApiObserver` callbacks.
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ApiObserver<LoginBean>() {
                    @Override
                    protected void onSuccess(LoginBean bean) {
                        dismissDialog();
                        SPUtils.getInstance().put("X-TOKEN", bean.token);
                        // The phone is read from the bound field when the response arrives, not
                        // copied when the request was sent.
                        SPUtils.getInstance().put("auth_phone", phone.get());
                        // Both events are posted before the screens close: first the native login
                        // event, then the one for the JS side.
                        EventBus.getDefault().post(new LoginSuccessEvent());
                        //同时给js传登陆状态
                        EventBus.getDefault().post(new JsForNativeLoginEvent());
                        finish();
                        // After this screen finishes, every activity held by `ActivityCollector`
                        // is closed too.
                        ActivityCollector.finishAll();
                    }

                    @Override
                    protected void onFailed(String message) {
                        // On failure only the toast and dialog change; the stored token is left as
                        // it was.
                        ToastUtils.showShort(message);
                        dismissDialog();
                    }
                });
    }

    //UI通信实体
    public class UIChangeObservable {
        //checkBox switch事件
        public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();
        //发送验证码事件
        public SingleLiveEvent sendCodeEvent = new SingleLiveEvent();
    }


}
