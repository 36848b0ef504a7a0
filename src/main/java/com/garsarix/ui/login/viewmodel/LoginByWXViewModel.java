/*
 * Gates a WeChat authorization request behind an agreement checkbox. The checkbox command flips
 * `uc.pSwitchEvent`, and the login command reads that same value, going on to `loginByWX` only
 * when it is true. `loginByWX` registers the app id with the WeChat SDK, checks that the client is
 * installed, and sends a `SendAuth` request. The reply to that request is not read anywhere in
 * this class.
 */
package com.garsarix.ui.login.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.garsarix.base.BaseViewModel;
import com.garsarix.binding.command.BindingAction;
import com.garsarix.binding.command.BindingCommand;
import com.garsarix.bus.event.SingleLiveEvent;
import com.garsarix.data.DataRepository;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Description: This is login by WX viewModel
 */
public class LoginByWXViewModel extends BaseViewModel<DataRepository> {

    /**
     * Reassigned on every login click, so it always holds the API object from the most recent
     * attempt.
     */
    private IWXAPI api;

    //UI通信实体
    public UIChangeObservable uc = new UIChangeObservable();

    //checkBox点击事件
    public BindingCommand checkboxCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Null counts as false, so the first tap yields true; later taps alternate: null →
            // true → false → true.
            uc.pSwitchEvent.setValue(uc.pSwitchEvent.getValue() == null || !uc.pSwitchEvent.getValue());
        }
    });

    //微信登录点击事件
    public BindingCommand loginWXOnclickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A never-tapped checkbox leaves the value null, which is treated the same as not
            // agreed.
            if (uc.pSwitchEvent.getValue() != null && uc.pSwitchEvent.getValue()) {
                //登录
                loginByWX();
            } else {
                Toast.makeText(getApplication(), "请先同意协议", Toast.LENGTH_SHORT).show();
            }
        }
    });

    public LoginByWXViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 微信登录
     */
    private void loginByWX() {
        //步骤二：通过WXAPIFactory工厂获取IWXApI的示例
        String APP_ID = "YOUR_WECHAT_APP_ID";
        // A fresh `IWXAPI` is built and registered on each click rather than once per ViewModel.
        api = WXAPIFactory.createWXAPI(getApplication(), APP_ID, false);
        //步骤三：将应用的appId注册到微信
        api.registerApp(APP_ID);
        // With no WeChat client installed, only a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(getApplication(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            //步骤四：发送授权登录消息
            SendAuth.Req req = new SendAuth.Req();
            // `snsapi_userinfo` is the WeChat scope that asks to read the user's profile, not only
            // their identity.
            req.scope = "snsapi_userinfo";
            // WeChat echoes this state string back with its authorization response.
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        }
    }


    //UI通信实体
    public class UIChangeObservable {
        //checkBox switch事件
        public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();
    }

}
