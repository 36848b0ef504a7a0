// Stand-in for TUIKit's TUIKitListenerManager: where the app registers its chat and conversation controllers.
package com.tencent.qcloud.tim.uikit.base;

import java.util.ArrayList;
import java.util.List;

public class TUIKitListenerManager {

    private static final TUIKitListenerManager INSTANCE = new TUIKitListenerManager();

    private final List<TUIChatControllerListener> chatListeners = new ArrayList<>();
    private final List<TUIConversationControllerListener> conversationListeners = new ArrayList<>();

    public static TUIKitListenerManager getInstance() {
        return INSTANCE;
    }

    public void addChatListener(TUIChatControllerListener listener) {
        if (listener != null && !chatListeners.contains(listener)) {
            chatListeners.add(listener);
        }
    }

    public void addConversationListener(TUIConversationControllerListener listener) {
        if (listener != null && !conversationListeners.contains(listener)) {
            conversationListeners.add(listener);
        }
    }

    public List<TUIChatControllerListener> getChatListeners() {
        return chatListeners;
    }

    public List<TUIConversationControllerListener> getConversationListeners() {
        return conversationListeners;
    }
}
