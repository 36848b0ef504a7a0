// Stand-in for the Tencent IM SDK's V2TIMGroupManager: group info, changing it, and muting members, on the in-memory LocalCloud.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupManager {

    V2TIMGroupManager() {
    }

    /** Each result holds a copy of the group's info; a group not seen before comes into being, owned by the caller. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        LocalCloud.get().groupsInfo(groupIDList, callback);
    }

    /** Applies the fields set on info; every online user's group listener gets onGroupInfoChanged with the changes. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        LocalCloud.get().setGroupInfo(info, callback);
    }

    /** A muted member's group messages fail with code 10017 until the time runs out; 0 seconds lifts the mute. */
    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        LocalCloud.get().muteMember(groupID, userID, seconds, callback);
    }
}
