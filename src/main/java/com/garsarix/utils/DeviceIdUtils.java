package com.garsarix.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device id sent with version checks: ANDROID_ID, or a random id kept in SP when there is none.
 */
public class DeviceIdUtils {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = SPUtils.getInstance().getString("key_device_id");
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
        }
        return id;
    }
}
