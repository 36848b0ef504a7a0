// Stand-in for TUIKit's ChatInfo: which chat to open (type 1 one-to-one, 2 group; peer or group ID; name; draft), passed in intents.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class ChatInfo implements Serializable {

    private int type = 1;
    private String id;
    private String chatName;
    private String groupType;
    private String draft;

    /** 1 (V2TIMConversation.V2TIM_C2C) or 2 (V2TIMConversation.V2TIM_GROUP). */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    /** Text left in the input box, shown again when the chat opens. */
    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }
}
