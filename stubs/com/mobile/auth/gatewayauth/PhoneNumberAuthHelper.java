// Stand-in for the carrier one-key login's PhoneNumberAuthHelper: no carrier gives a phone number here, so asking for a login token always fails and users log in another way.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {

    private final TokenResultListener mListener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        mListener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    /** Answers on the main thread, as a failed token with the reason in its JSON. */
    public void getLoginToken(Context context, int timeout) {
        new Handler(Looper.getMainLooper()).post(() ->
                mListener.onTokenFailed("{\"code\":\"600007\",\"msg\":\"未检测到可用的本机号码\"}"));
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void quitLoginPage() {
    }
}
