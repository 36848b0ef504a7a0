// Stand-in for the Tencent IM SDK's V2TIMOfflinePushManager: takes the vendor push token handed to IM (no pushes leave this machine).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {

    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        LocalCloud cloud = LocalCloud.get();
        if (cloud.currentUser() == null) {
            cloud.fail(callback, LocalCloud.ERR_NOT_LOGGED_IN, "not logged in");
        } else {
            cloud.succeed(callback);
        }
    }
}
