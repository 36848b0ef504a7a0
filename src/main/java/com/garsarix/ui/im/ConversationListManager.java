/*
 * Deletes and pins IM conversations through the SDK's conversation manager, reached through one
 * shared instance. Each method sends one asynchronous request and returns at once, and the result
 * arrives later on a V2TIMCallback. Deletion results are only logged, while pinning also passes
 * failures to an optional caller callback. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.garsarix.ui.im;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

public class ConversationListManager {

    private static final String TAG = "ConversationListManager";
    /**
     * Built eagerly when the class loads, so getInstance never returns null and needs no locking.
     */
    private static ConversationListManager instance = new ConversationListManager();

    public static ConversationListManager getInstance() {
        return instance;
    }

    /**
     * index appears only in the log line. conversation must not be null because its ID is read
     * directly. The caller is not told whether deletion worked.
     */
    public void deleteConversation(final int index, V2TIMConversation conversation) {
        TUIKitLog.i(TAG, "deleteConversation index:" + index + "|conversation:" + conversation);
        V2TIMManager.getConversationManager().deleteConversation(conversation.getConversationID(), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "deleteConversation error:" + code + ", desc:" + desc);
            }

            @Override
            public void onSuccess() {
                TUIKitLog.i(TAG, "deleteConversation success");
            }
        });
    }

    /**
     * Does the same deletion as deleteConversation but takes a raw conversation ID, so a caller
     * without a V2TIMConversation object can use it.
     */
    public void deleteSlideConversation(String conversationId) {
        TUIKitLog.i(TAG, "deleteConversation conversationId:" + conversationId);
        V2TIMManager.getConversationManager().deleteConversation(conversationId, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "deleteConversation error:" + code + ", desc:" + desc);
            }

            @Override
            public void onSuccess() {
                TUIKitLog.i(TAG, "deleteConversation success");
            }
        });
    }

    /**
     * Toggles the pin from the conversation's isPinned value at call time: a pinned conversation
     * is unpinned, and an unpinned one is pinned.
     */
    public void setConversationTop(V2TIMConversation conversation, final IUIKitCallBack callBack) {
        TUIKitLog.i(TAG, "setConversationTop|conversation:" + conversation);
        boolean isTop = !conversation.isPinned();
        V2TIMManager.getConversationManager().pinConversation(conversation.getConversationID(), isTop, new V2TIMCallback() {
            // Success is silent, so callBack only ever hears about failures.
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                // 设置失败
                TUIKitLog.e(TAG, "setConversationTop code:" + code + "|desc:" + desc);
                // With a null callBack, a failure is only logged.
                if (callBack != null) {
                    callBack.onError("setConversationTop", code, desc);
                }
            }
        });
    }

}
