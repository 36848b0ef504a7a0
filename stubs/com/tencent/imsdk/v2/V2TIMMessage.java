// Stand-in for the Tencent IM SDK's V2TIMMessage: a text or custom message, as seen by one user (isSelf, the one-to-one peer).
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;

    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    // Set when the message is sent.
    long seq;
    String msgID;
    long timestamp;
    String sender;
    String receiver;
    String groupID;
    V2TIMOfflinePushInfo offlinePushInfo;
    // The user this copy of the message is handed to.
    String viewer;

    V2TIMMessage(V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.textElem = textElem;
        this.customElem = customElem;
        this.elemType = textElem != null ? V2TIM_ELEM_TYPE_TEXT : customElem != null ? V2TIM_ELEM_TYPE_CUSTOM : V2TIM_ELEM_TYPE_NONE;
    }

    /** This message as handed to user. */
    V2TIMMessage viewedBy(String user) {
        V2TIMMessage copy = new V2TIMMessage(textElem, customElem);
        copy.seq = seq;
        copy.msgID = msgID;
        copy.timestamp = timestamp;
        copy.sender = sender;
        copy.receiver = receiver;
        copy.groupID = groupID;
        copy.offlinePushInfo = offlinePushInfo;
        copy.viewer = user;
        return copy;
    }

    public String getMsgID() {
        return msgID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(viewer);
    }

    /** The other party of a one-to-one message; null for group messages. */
    public String getUserID() {
        if (groupID != null) {
            return null;
        }
        return isSelf() ? receiver : sender;
    }

    public String getGroupID() {
        return groupID;
    }

    /** No profiles or friend remarks are kept, so these are empty. */
    public String getNickName() {
        return "";
    }

    public String getFriendRemark() {
        return "";
    }

    public String getFaceUrl() {
        return "";
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return offlinePushInfo;
    }

    /** A one-line description of the message, for logs. */
    public String getMessage() {
        return "msgID=" + msgID + ", sender=" + sender + (groupID != null ? ", groupID=" + groupID : ", receiver=" + receiver)
                + ", elemType=" + elemType + ", timestamp=" + timestamp;
    }
}
