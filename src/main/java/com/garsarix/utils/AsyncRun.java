package com.garsarix.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread, e.g. UI updates from upload and download callbacks.
 */
public class AsyncRun {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void run(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sHandler.post(runnable);
        }
    }
}
