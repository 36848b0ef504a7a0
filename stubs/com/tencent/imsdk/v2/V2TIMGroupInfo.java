// Stand-in for the Tencent IM SDK's V2TIMGroupInfo: a group's name, mute-all state and custom fields; setGroupInfo applies only the fields set on it.
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.Map;

public class V2TIMGroupInfo {

    static final int FLAG_NAME = 1;
    static final int FLAG_ALL_MUTED = 2;
    static final int FLAG_CUSTOM_INFO = 4;

    String groupID;
    String groupType;
    String groupName;
    String owner;
    boolean allMuted;
    Map<String, byte[]> customInfo = new HashMap<>();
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

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
        modifyFlags |= FLAG_NAME;
    }

    public String getOwner() {
        return owner;
    }

    public boolean isAllMuted() {
        return allMuted;
    }

    public void setAllMuted(boolean allMuted) {
        this.allMuted = allMuted;
        modifyFlags |= FLAG_ALL_MUTED;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(Map<String, byte[]> customInfo) {
        this.customInfo = customInfo == null ? new HashMap<>() : customInfo;
        modifyFlags |= FLAG_CUSTOM_INFO;
    }

    V2TIMGroupInfo copy() {
        V2TIMGroupInfo c = new V2TIMGroupInfo();
        c.groupID = groupID;
        c.groupType = groupType;
        c.groupName = groupName;
        c.owner = owner;
        c.allMuted = allMuted;
        c.customInfo = new HashMap<>(customInfo);
        return c;
    }
}
