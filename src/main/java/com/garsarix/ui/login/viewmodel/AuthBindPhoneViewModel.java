/*
 * Backs the phone-binding screen. Two-way bound phone and code fields feed two commands, and the
 * agreement checkbox state lives in uc.pSwitchEvent. sendCommand and loginCommand check for an
 * empty phone first, then an empty code (login only), and then require the agreement to be ticked.
 * Only after those checks do they call the repository. Sending a code fires uc.sendCodeEvent once
 * the request ends, so the view can lock its resend button. Binding stores the phone under
 * auth_phone on success and closes the screen after any server reply.
 */
package com.garsarix.ui.login.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;
import com.garsarix.binding.command.BindingCommand;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.http.BaseResponse;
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

/**
 * 绑定手机号
 */
public class AuthBindPhoneViewModel extends BaseViewModel<DataRepository> {

    /**
     * Events observed by the view; SingleLiveEvent values are consumed by the observing screen.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    //手机号
    public ObservableField<String> phone = new ObservableField<>("");
    //验证码
    public ObservableField<String> code = new ObservableField<>("");

    public ObservableField<String> send = new ObservableField<>("");

    public AuthBindPhoneViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    public class UIChangeObservable {

        //用户协议勾选状态
        public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();
        /**
         * Raw-typed event with no payload; only its firing matters, from onComplete or onError of
         * send.
         */
        public SingleLiveEvent sendCodeEvent = new SingleLiveEvent<>();

    }

    /**
     * Checkbox
     */
    public BindingCommand checkBoxCommand = new BindingCommand(() -> {
        // The tap toggles the stored state, and null counts as unchecked: the first tap gives
        // true, then true becomes false and false becomes true.
        uc.pSwitchEvent.setValue(uc.pSwitchEvent.getValue() == null || !uc.pSwitchEvent.getValue());
    });

    public BindingCommand sendCommand = new BindingCommand(() -> {
        if (TextUtils.isEmpty(phone.get())) {
            Toast.makeText(getApplication(), R.string.empty_phone, Toast.LENGTH_SHORT).show();
        } else if (uc.pSwitchEvent.getValue() != null && uc.pSwitchEvent.getValue()) {
            send();
        } else {
            Toast.makeText(getApplication(), R.string.consent_agreement, Toast.LENGTH_SHORT).show();
        }
    });

    /**
     * The checks run in this order: phone, code, then agreement, so a user missing several inputs
     * only sees the first message.
     */
    public BindingCommand loginCommand = new BindingCommand(() -> {
        if (TextUtils.isEmpty(phone.get())) {
            Toast.makeText(getApplication(), R.string.empty_phone, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(code.get())) {
            Toast.makeText(getApplication(), R.string.empty_code, Toast.LENGTH_SHORT).show();
        } else if (uc.pSwitchEvent.getValue() != null && uc.pSwitchEvent.getValue()) {
            authBindMobile();
        } else {
            Toast.makeText(getApplication(), R.string.consent_agreement, Toast.LENGTH_SHORT).show();
        }
    });

    private void send() {
        Map<String, String> map = new HashMap<>();
        // The phone is sent as entered, since the only local check is that it is not empty.
        map.put("mobile", phone.get());
        model.sendAuthBindPhoneCode(NetworkUtil.mapToBody(map))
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
                    public void onNext(BaseResponse<JsonElement> bcResultBeen) {
                        // Code 0 means the code was sent; any other code shows the server's
                        // message. Either way the countdown starts later, in onComplete, rather
                        // than here.
                        if (bcResultBeen.getCode() == 0) {
                            Toast.makeText(getApplication(), "发送成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplication(), bcResultBeen.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error still fires the countdown event, so the button stays
                        // locked for the full timer even though nothing was sent.
                        uc.sendCodeEvent.call();
                        Toast.makeText(getApplication(), R.string.network_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        uc.sendCodeEvent.call();
                    }
                });
    }

    private void authBindMobile() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone.get());
        map.put("mtCode", code.get());
        // Referral fields are read from SPUtils and included only when non-empty, so the request
        // carries two to four keys.
        String inviteUserId = SPUtils.getInstance().getString("inviteUserId");
        if (!TextUtils.isEmpty(inviteUserId)) {
            map.put("inviteUserId", inviteUserId);
        }
        String activityId = SPUtils.getInstance().getString("activityId");
        if (!TextUtils.isEmpty(activityId)) {
            map.put("activityId", activityId);
        }

        model.authBindMobile(NetworkUtil.mapToBody(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The progress dialog appears on subscription; in this method only onError
                        // dismisses it.
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<JsonElement>>() {
                    @Override
                    public void onNext(BaseResponse<JsonElement> bcResultBeen) {
                        if (bcResultBeen.getCode() == 0) {
                            // A successful bind records the phone under auth_phone for later reads
                            // through SPUtils.
                            SPUtils.getInstance().put("auth_phone", phone.get());
                            ToastUtils.showShort("手机号绑定成功");
                        } else {
                            Toast.makeText(getApplication(), bcResultBeen.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                        // The view model finishes the screen whether the server accepted or
                        // rejected the bind, so a rejection shows its message and leaves.
                        finish();

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(R.string.network_error);
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
