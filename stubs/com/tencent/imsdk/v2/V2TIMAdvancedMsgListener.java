// Stand-in for the Tencent IM SDK's V2TIMAdvancedMsgListener: whole messages received by the logged-in user (main thread).
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {

    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
