// Stand-in for the one-key login SDK's ReflectionUtils: finds the running Application.
package com.mobile.auth.gatewayauth.utils;

import android.app.Application;

public class ReflectionUtils {

    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
