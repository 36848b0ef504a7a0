// Stand-in for vivo push's PushClient: turning push on succeeds and gives a registration id made on this device.
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushClient {

    private static PushClient sInstance;
    private final String mRegId = "vivo-" + UUID.randomUUID();

    public static synchronized PushClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushClient();
        }
        return sInstance;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(0));
        }
    }

    public String getRegId() {
        return mRegId;
    }
}
