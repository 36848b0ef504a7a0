/*
 * Shows short toasts, handing each one to AsyncRun.run so callers need not be on the main thread.
 */
package com.garsarix.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.garsarix.base.BaseApplication;

/**
 * Short toasts on the application context; callable from any thread.
 */
public class ToastUtils {

    public static void showShort(String msg) {
        // Empty text is skipped, and nothing shows before the application instance exists.
        if (TextUtils.isEmpty(msg) || BaseApplication.getInstance() == null) {
            return;
        }
        AsyncRun.run(() -> Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show());
    }

    public static void showShort(int resId) {
        if (BaseApplication.getInstance() == null) {
            return;
        }
        showShort(BaseApplication.getInstance().getString(resId));
    }
}
