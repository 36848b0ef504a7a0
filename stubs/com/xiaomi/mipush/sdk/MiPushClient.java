// Stand-in for Xiaomi MiPush's MiPushClient: there is no Xiaomi push service here, so registering answers nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
