// Stand-in for the Tencent IM SDK's V2TIMUserInfo: the sender of a one-to-one message.
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {

    private final String userID;

    V2TIMUserInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    /** No profiles are kept, so the nickname and face URL are empty. */
    public String getNickName() {
        return "";
    }

    public String getFaceUrl() {
        return "";
    }
}
