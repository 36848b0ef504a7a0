// Stand-in for TUIKit's MessageInfo: one message as the chat list shows it (type, sender, time, display text, the IM message).
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IBaseInfo;

public class MessageInfo implements IBaseInfo {

    public static final int MSG_TYPE_TEXT = 0x00;
    public static final int MSG_TYPE_CUSTOM = 0x80;

    private String id;
    private String fromUser;
    private boolean self;
    private boolean group;
    private long msgTime;
    private int msgType;
    private Object extra;
    private V2TIMMessage timMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    /** Seconds since the epoch. */
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /** The display text (the text of a text message, a label for other kinds). */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    /** Deletes the message from the logged-in user's history; an info without a sent message has nothing to delete. */
    public void remove() {
        if (timMessage != null && timMessage.getMsgID() != null) {
            V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(timMessage, null);
        }
    }
}
