// Stand-in for the Tencent IM SDK's V2TIMMessageManager: creating and sending messages, new-message listeners, history, read marks, clearing.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageManager {

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        return LocalCloud.get().createText(text);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        return LocalCloud.get().createCustom(data, description);
    }

    /**
     * Sends to groupID when it is set, else to receiver. With onlineUserOnly the message reaches online listeners
     * only and is kept in no history or conversation. priority has no effect.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMValueCallback<V2TIMMessage> callback) {
        return LocalCloud.get().send(message, receiver, groupID, onlineUserOnly, offlinePushInfo, callback);
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        LocalCloud.get().addListener(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        LocalCloud.get().removeListener(listener);
    }

    /** Up to count messages with userID, newest first; with lastMsg, only those older than it. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        LocalCloud.get().history(userID, null, count, lastMsg, callback);
    }

    /** Up to count messages of the group, newest first; with lastMsg, only those older than it. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        LocalCloud.get().history(null, groupID, count, lastMsg, callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        LocalCloud.get().markRead(LocalCloud.conversationID(V2TIMConversation.V2TIM_C2C, userID), callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        LocalCloud.get().markRead(LocalCloud.conversationID(V2TIMConversation.V2TIM_GROUP, groupID), callback);
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        LocalCloud.get().clear(LocalCloud.conversationID(V2TIMConversation.V2TIM_C2C, userID), false, callback);
    }

    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) {
        LocalCloud.get().clear(LocalCloud.conversationID(V2TIMConversation.V2TIM_GROUP, groupID), false, callback);
    }

    /** Removes the message from the logged-in user's history only. */
    public void deleteMessageFromLocalStorage(V2TIMMessage msg, V2TIMCallback callback) {
        LocalCloud.get().deleteMessage(msg, callback);
    }
}
