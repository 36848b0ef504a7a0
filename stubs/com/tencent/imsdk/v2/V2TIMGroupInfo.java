// Stand-in for the Tencent IM SDK's V2TIMGroupInfo: a group's ID, type and mute-all state; setGroupInfo applies only the fields set on it.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {

    static final int FLAG_ALL_MUTED = 2;

    String groupID;
    String groupType;
    String owner;
    boolean allMuted;
    int modifyFlags;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public boolean isAllMuted() {
        return allMuted;
    }

    public void setAllMuted(boolean allMuted) {
        this.allMuted = allMuted;
        modifyFlags |= FLAG_ALL_MUTED;
    }

    V2TIMGroupInfo copy() {
        V2TIMGroupInfo c = new V2TIMGroupInfo();
        c.groupID = groupID;
        c.groupType = groupType;
        c.owner = owner;
        c.allMuted = allMuted;
        return c;
    }
}
