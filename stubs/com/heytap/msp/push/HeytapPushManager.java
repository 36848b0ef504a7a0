// Stand-in for OPPO (heytap) push's HeytapPushManager: register answers with a registration id made on this device.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {

    private static final String REGISTER_ID = "oppo-" + UUID.randomUUID();

    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(0, REGISTER_ID));
        }
    }
}
