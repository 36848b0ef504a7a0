// Stand-in for TUIKit's ConversationInfo: one row of the conversation list (peer or group, title, unread count, pin, last message).
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class ConversationInfo {

    private final String conversationId;
    private final String id;
    private final boolean group;
    private final String groupType;
    private final String title;
    private final int unRead;
    private final boolean top;
    private final MessageInfo lastMessage;

    public ConversationInfo(V2TIMConversation conversation) {
        conversationId = conversation.getConversationID();
        group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        id = group ? conversation.getGroupID() : conversation.getUserID();
        groupType = conversation.getGroupType();
        title = conversation.getShowName();
        unRead = conversation.getUnreadCount();
        top = conversation.isPinned();
        lastMessage = MessageInfoUtil.createMessageInfo(conversation.getLastMessage());
    }

    public String getConversationId() {
        return conversationId;
    }

    /** The peer's user ID, or the group ID. */
    public String getId() {
        return id;
    }

    public boolean isGroup() {
        return group;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getTitle() {
        return title;
    }

    public int getUnRead() {
        return unRead;
    }

    public boolean isTop() {
        return top;
    }

    /** The last message, or null when the history is empty. */
    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    /** Drafts are not kept by the IM stand-in, so there is none. */
    public String getDraft() {
        return null;
    }
}
