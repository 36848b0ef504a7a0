// Stand-in for the Tencent IM SDK's V2TIMConversationManager: the logged-in user's conversations, pins, deletes, unread total and listeners.
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    /** Pinned conversations first, then by latest message; nextSeq is the index to start from (0 for the first page). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        LocalCloud.get().conversationList(nextSeq, count, callback);
    }

    /** Removes the conversation and its history for the logged-in user. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        LocalCloud.get().clear(conversationID, true, callback);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        LocalCloud.get().pin(conversationID, isPinned, callback);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        LocalCloud.get().totalUnreadCount(callback);
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        LocalCloud.get().addListener(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        LocalCloud.get().removeListener(listener);
    }
}
