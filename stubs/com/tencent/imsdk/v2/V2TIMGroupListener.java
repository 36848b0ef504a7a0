// Stand-in for the Tencent IM SDK's V2TIMGroupListener: members entering a group and changes of its info (main thread).
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMGroupListener {

    public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
    }

    public void onGroupInfoChanged(String groupID, List<V2TIMGroupChangeInfo> changeInfos) {
    }

    /** Groups are never dismissed in the stand-in; kept for the listeners that override it. */
    public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
    }

    /** Groups are never recycled in the stand-in; kept for the listeners that override it. */
    public void onGroupRecycled(String groupID, V2TIMGroupMemberInfo opUser) {
    }
}
