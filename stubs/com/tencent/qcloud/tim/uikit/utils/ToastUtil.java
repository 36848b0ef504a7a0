// Stand-in for TUIKit's ToastUtil: toasts from any thread through the TUIKit app context.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * Only the long toast exists in this stub; TUIKit's ToastUtil also offers toastShortMessage.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(final String message, final int duration) {
        final Context context = TUIKit.getAppContext();
        if (context == null) {
            TUIKitLog.e("ToastUtil", "no app context for toast: " + message);
            return;
        }
        MAIN.post(() -> Toast.makeText(context, message, duration).show());
    }
}
