/*
 * Sends binding codes and performs the phone bind for a screen that supplies phone and code
 * itself, with no local validation. send posts the phone and fires ui.sendFinish only when the
 * server returns code 0. authBindMobile opens a LoadingDialogUtil dialog on the given context and
 * adds optional referral fields from SPUtils. It closes the dialog on error or completion. After
 * any server reply it finishes the screen and calls ActivityCollector.finishAll, so the binding
 * flow exits together.
 */
package com.garsarix.ui.login.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.garsarix.R;
import com.garsarix.base.BaseViewModel;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.garsarix.http.BaseResponse;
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

public class BindInputCodeViewModel extends BaseViewModel<DataRepository> {

    public BindInputCodeViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    public UIChangeObservable ui = new UIChangeObservable();

    public class UIChangeObservable {
        /**
         * Fired only on a code-0 reply, so the caller can start its resend countdown only after a
         * confirmed send.
         */
        public SingleLiveEvent sendFinish = new SingleLiveEvent();
    }

    /**
     * The phone arrives as given; emptiness or format must be checked by the caller.
     */
    public void send(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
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
                        if (bcResultBeen.getCode() == 0) {
                            ui.sendFinish.call();
                            Toast.makeText(getApplication(), "发送已发送", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplication(), bcResultBeen.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error sendFinish is not fired, so the caller's resend
                        // control stays as it was.
                        Toast.makeText(getApplication(), R.string.network_error, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void authBindMobile(Context context, String phone, String code) {
        // The dialog is shown before the request is built and is closed in onError or onComplete,
        // whichever ends the stream.
        LoadingDialogUtil.getInstance().showLoadingDialog(context);

        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("mtCode", code);
        // inviteUserId and activityId are added only when present in SPUtils, so the body has two
        // to four fields.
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
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<JsonElement>>() {
                    @Override
                    public void onNext(BaseResponse<JsonElement> bcResultBeen) {
                        if (bcResultBeen.getCode() == 0) {
                            // The phone parameter is captured by the observer, which works because
                            // it is never reassigned.
                            SPUtils.getInstance().put("auth_phone", phone);
                            ToastUtils.showShort("手机号绑定成功");
                        } else {
                            Toast.makeText(getApplication(), bcResultBeen.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        // finish runs for success and rejection alike, so a rejected bind shows
                        // the server message and still leaves.
                        finish();
                        // After finishing this screen, every activity ActivityCollector tracks is
                        // closed as well.
                        ActivityCollector.finishAll();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        Toast.makeText(getApplication(), R.string.network_error, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                    }
                });
    }

}
