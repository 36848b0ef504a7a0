// Stand-in for TUIKit's TUIKit entry class: keeps the app context and logs in and out of the IM stand-in.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {

    private static final String MODULE = "TUIKit";
    private static Context sAppContext;

    /** Call once from the application; sdkAppID is not needed by the in-memory IM. */
    public static void init(Context context, int sdkAppID) {
        sAppContext = context.getApplicationContext();
    }

    /** The application context given to init, or null before it. */
    public static Context getAppContext() {
        return sAppContext;
    }

    public static void login(String userID, String userSig, final IUIKitCallBack callBack) {
        V2TIMManager.getInstance().login(userID, userSig, forward(callBack));
    }

    public static void logout(final IUIKitCallBack callBack) {
        V2TIMManager.getInstance().logout(forward(callBack));
    }

    private static V2TIMCallback forward(final IUIKitCallBack callBack) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(MODULE, code, desc);
                }
            }
        };
    }
}
