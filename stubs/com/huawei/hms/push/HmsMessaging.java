// Stand-in for Huawei HMS's HmsMessaging: turning push on succeeds.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

/**
 * turnOnPush on the one instance always succeeds at once, without contacting HMS.
 */
public class HmsMessaging {

    private static HmsMessaging sInstance;

    public static synchronized HmsMessaging getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new HmsMessaging();
        }
        return sInstance;
    }

    public Task<Void> turnOnPush() {
        return new Task<>(null);
    }
}
