// Stand-in for Huawei's Task: an already finished call and its outcome.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Always finished on construction; each listener is posted to the main thread.
 */
public class Task<T> {

    private final Exception mException;

    public Task(Exception exception) {
        mException = exception;
    }

    public boolean isSuccessful() {
        return mException == null;
    }

    public Exception getException() {
        return mException;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
