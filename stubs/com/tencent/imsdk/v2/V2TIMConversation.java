// Stand-in for the Tencent IM SDK's V2TIMConversation: a snapshot of one of the logged-in user's conversations.
package com.tencent.imsdk.v2;

public class V2TIMConversation {

    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final String conversationID;
    private final int type;
    private final String userID;
    private final String groupID;
    private final String groupType;
    private final String showName;
    private final int unreadCount;
    private final boolean pinned;
    private final V2TIMMessage lastMessage;

    V2TIMConversation(String conversationID, int type, String userID, String groupID, String groupType, String showName,
                      int unreadCount, boolean pinned, V2TIMMessage lastMessage) {
        this.conversationID = conversationID;
        this.type = type;
        this.userID = userID;
        this.groupID = groupID;
        this.groupType = groupType;
        this.showName = showName;
        this.unreadCount = unreadCount;
        this.pinned = pinned;
        this.lastMessage = lastMessage;
    }

    /** "c2c_" + user ID or "group_" + group ID. */
    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getShowName() {
        return showName;
    }

    /** No profiles are kept, so there is no face URL. */
    public String getFaceUrl() {
        return "";
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
