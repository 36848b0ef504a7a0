package com.garsarix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garsarix.base.BaseApplication;

/**
 * The app's SharedPreferences (login token "X-TOKEN", channel "X-CHANNEL", user and live state).
 * A key that is absent reads as "" for strings and -1 for numbers without a default.
 */
public class SPUtils {

    private static final String SP_NAME = "garsarix_sp";

    private static volatile SPUtils INSTANCE;

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        if (INSTANCE == null) {
            synchronized (SPUtils.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SPUtils();
                }
            }
        }
        return INSTANCE;
    }

    // Looked up on each call, so it always belongs to the running application.
    private SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return sp().getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public void clear() {
        sp().edit().clear().apply();
    }
}
