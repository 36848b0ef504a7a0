// Stand-in for Huawei HMS's HmsInstanceId: gives a push token made on this device.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {

    private static HmsInstanceId sInstance;
    private final String mToken = "huawei-" + UUID.randomUUID();

    public static synchronized HmsInstanceId getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new HmsInstanceId();
        }
        return sInstance;
    }

    public String getToken(String appId, String scope) throws ApiException {
        return mToken;
    }
}
