// Stand-in for TUIKit's ChatLayout: a chat screen body (title bar, message list, input) for one ChatInfo, on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IBaseAction;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {

    private static final String TAG = "ChatLayout";
    private static final int PAGE_SIZE = 20;

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private final List<MessageInfo> pending = new ArrayList<>();
    private ChatInfo chatInfo;
    private boolean initialized;
    private boolean listening;
    private boolean loading;
    private boolean noMoreHistory;

    /**
     * Only new messages are handled here, so a revoked message or a read receipt changes nothing
     * in the list; TUIKit's chat also follows revokes.
     */
    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (isOfThisChat(msg)) {
                messageLayout.addMessage(MessageInfoUtil.createMessageInfo(msg));
                markRead();
            }
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TUIKit.getAppContext() == null) {
            // The app's controllers build their rows with TUIKit's context; without an init, take this one.
            TUIKit.init(context, 0);
        }
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        titleBar = new TitleBarLayout(context);
        titleBar.setBackgroundColor(Color.WHITE);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
                    loadOlderMessages();
                }
            }
        });
    }

    /** Wires the input to sending and adds the input actions the app's chat controllers register. */
    public void initDefault() {
        if (initialized) {
            return;
        }
        initialized = true;
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getChatListeners()) {
            List<IBaseAction> actions = listener.onRegisterMoreActions();
            if (actions == null) {
                continue;
            }
            for (IBaseAction action : actions) {
                if (action instanceof InputMoreActionUnit) {
                    inputLayout.addAction((InputMoreActionUnit) action);
                }
            }
        }
    }

    /** Opens the chat: title, draft, the latest messages (marked read) and new ones as they come. */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        if (info == null) {
            return;
        }
        titleBar.setTitle(TextUtils.isEmpty(info.getChatName()) ? info.getId() : info.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        if (!TextUtils.isEmpty(info.getDraft())) {
            inputLayout.getInputText().setText(info.getDraft());
        }
        messageLayout.clearMessages();
        noMoreHistory = false;
        startListening();
        loadOlderMessages();
        markRead();
        List<MessageInfo> queued = new ArrayList<>(pending);
        pending.clear();
        for (MessageInfo msg : queued) {
            sendMessage(msg, false);
        }
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /**
     * Sends to this chat and shows the message once sent; a failure is toasted. Messages sent before setChatInfo wait
     * for it. retry has no use here: the stand-in never leaves a message half sent.
     */
    public void sendMessage(MessageInfo msg, boolean retry) {
        if (msg == null || msg.getTimMessage() == null) {
            return;
        }
        if (chatInfo == null) {
            pending.add(msg);
            return;
        }
        boolean group = isGroup();
        // The message is added to the list only when onSuccess arrives, and nothing is shown while
        // it is sending; TUIKit's chat adds it at once with a sending status and marks it failed
        // on error.
        V2TIMManager.getMessageManager().sendMessage(msg.getTimMessage(), group ? null : chatInfo.getId(),
                group ? chatInfo.getId() : null, 0, false, null, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        messageLayout.addMessage(MessageInfoUtil.createMessageInfo(sent));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.e(TAG, "sendMessage error " + code + ", " + desc);
                        ToastUtil.toastLongMessage("发送失败 code = " + code + ", desc = " + desc);
                    }
                });
    }

    /** Stops taking new messages (also done when the layout leaves the window). */
    public void exitChat() {
        if (listening) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
            listening = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (chatInfo != null) {
            startListening();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        exitChat();
        super.onDetachedFromWindow();
    }

    private void startListening() {
        if (!listening) {
            V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
            listening = true;
        }
    }

    private boolean isGroup() {
        return chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    private boolean isOfThisChat(V2TIMMessage msg) {
        if (chatInfo == null || msg == null) {
            return false;
        }
        return isGroup() ? TextUtils.equals(chatInfo.getId(), msg.getGroupID())
                : TextUtils.isEmpty(msg.getGroupID()) && TextUtils.equals(chatInfo.getId(), msg.getUserID());
    }

    private void loadOlderMessages() {
        if (chatInfo == null || loading || noMoreHistory) {
            return;
        }
        loading = true;
        MessageInfo oldest = messageLayout.getFirstMessage();
        V2TIMMessage last = oldest == null ? null : oldest.getTimMessage();
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                loading = false;
                noMoreHistory = list.size() < PAGE_SIZE;
                List<MessageInfo> older = new ArrayList<>();
                // The list comes newest first.
                for (int i = list.size() - 1; i >= 0; i--) {
                    older.add(MessageInfoUtil.createMessageInfo(list.get(i)));
                }
                messageLayout.addOlderMessages(older);
            }

            @Override
            public void onError(int code, String desc) {
                loading = false;
                TUIKitLog.e(TAG, "history error " + code + ", " + desc);
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), PAGE_SIZE, last, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE_SIZE, last, callback);
        }
    }

    private void markRead() {
        V2TIMCallback callback = new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "mark read error " + code + ", " + desc);
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), callback);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), callback);
        }
    }
}
