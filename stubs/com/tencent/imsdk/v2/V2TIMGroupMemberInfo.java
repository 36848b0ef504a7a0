// Stand-in for the Tencent IM SDK's V2TIMGroupMemberInfo: a group member (the sender of a group message, a member who entered).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {

    private final String userID;

    V2TIMGroupMemberInfo(String userID) {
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
