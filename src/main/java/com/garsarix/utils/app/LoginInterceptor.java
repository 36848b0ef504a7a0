package com.garsarix.utils.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garsarix.ui.login.activity.LoginPhoneActivity;
import com.garsarix.utils.SPUtils;

/**
 * Login gate: a user is logged in while a login token ("X-TOKEN") is stored.
 */
public class LoginInterceptor {

    /**
     * True when logged in; otherwise opens the login screen and returns false, so the caller skips
     * the gated action.
     */
    public static boolean isLogin(Context context) {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("X-TOKEN"))) {
            return true;
        }
        login(context);
        return false;
    }

    /**
     * Opens the carrier one-key login, which leads on to the WeChat and SMS logins where no carrier
     * number is available. context may be the application context.
     */
    public static void login(Context context) {
        Intent intent = new Intent(context, LoginPhoneActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
