// Stand-in for Meizu push's PushManager: there is no Meizu push service here, so registering answers nothing.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {

    public static void register(Context context, String appId, String appKey) {
    }
}
