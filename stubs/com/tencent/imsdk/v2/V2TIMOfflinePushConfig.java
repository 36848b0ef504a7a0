// Stand-in for the Tencent IM SDK's V2TIMOfflinePushConfig: a vendor push token handed to the IM; with no push service here nothing is kept of it.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {

    public V2TIMOfflinePushConfig(long businessID, String token) {
    }
}
