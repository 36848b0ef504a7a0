// Stand-in for the Tencent IM SDK's V2TIMGroupChangeInfo: one changed field of a group's info.
package com.tencent.imsdk.v2;

public class V2TIMGroupChangeInfo {

    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_SHUT_UP_ALL = 8;

    private final int type;
    private final String key;
    private final String value;

    V2TIMGroupChangeInfo(int type, String key, String value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
