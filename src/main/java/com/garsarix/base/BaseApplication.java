package com.garsarix.base;

import android.app.Application;

/**
 * Application of the base module: holds the running instance for code that has no context of its own.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
