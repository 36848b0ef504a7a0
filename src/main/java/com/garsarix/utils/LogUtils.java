package com.garsarix.utils;

import android.util.Log;

/**
 * Log lines of the app, all under one tag.
 */
public class LogUtils {

    private static final String TAG = "garsarix";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
