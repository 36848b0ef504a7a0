// Stand-in for TUIKit's ConversationLayout: title bar (id conversation_title) over the logged-in user's conversation list, kept up to date.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub builds its title bar and conversation list in code and fills the list straight from
 * the IM SDK, while TUIKit's ConversationLayout inflates its views from a layout resource and
 * loads conversations through its own conversation manager.
 */
public class ConversationLayout extends LinearLayout {

    private static final String TAG = "ConversationLayout";
    private static final String MODULE = "ConversationLayout";
    private static final int MAX_CONVERSATIONS = 1000;

    private final TitleBarLayout titleBar;
    private final ConversationListLayout conversationList;
    private boolean initialized;
    private boolean listening;

    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            loadConversations();
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            loadConversations();
        }
    };

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TUIKit.getAppContext() == null) {
            // The app's controllers build their rows with TUIKit's context; without an init, take this one.
            TUIKit.init(context, 0);
        }
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        // MessageFragment finds the title bar by this app resource id.
        int titleId = getResources().getIdentifier("conversation_title", "id", context.getPackageName());
        titleBar.setId(titleId != 0 ? titleId : generateViewId());
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        conversationList = new ConversationListLayout(context);
        conversationList.setBackgroundColor(Color.WHITE);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Loads the list and follows its changes from then on. */
    public void initDefault() {
        initialized = true;
        startListening();
        loadConversations();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    /** Shows or hides the search row at the top of the list (position 0). */
    public void showSearchBar(boolean show) {
        conversationList.setHeaderShown(show);
    }

    /** Pins an unpinned conversation and unpins a pinned one; callBack hears of failures only. */
    public void setConversationTop(ConversationInfo conversation, final IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().pinConversation(conversation.getConversationId(), !conversation.isTop(),
                new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callBack != null) {
                            callBack.onError(MODULE, code, desc);
                        }
                    }
                });
    }

    /** Deletes the conversation and its history (index is the list index, for logs). */
    public void deleteConversation(int index, ConversationInfo conversation) {
        // TUIKit removes the row at index from its list at once; this stub only asks the SDK, and
        // the row disappears when the reload after a successful delete redraws the list.
        V2TIMManager.getConversationManager().deleteConversation(conversation.getConversationId(), logOnly("delete " + index));
    }

    /** Empties the conversation's history and keeps the conversation. */
    public void clearConversationMessage(int index, ConversationInfo conversation) {
        V2TIMCallback callback = logOnly("clear " + index);
        if (conversation.isGroup()) {
            V2TIMManager.getMessageManager().clearGroupHistoryMessage(conversation.getId(), callback);
        } else {
            V2TIMManager.getMessageManager().clearC2CHistoryMessage(conversation.getId(), callback);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (initialized && !listening) {
            startListening();
            loadConversations();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (listening) {
            V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
            listening = false;
        }
        super.onDetachedFromWindow();
    }

    private void startListening() {
        if (!listening) {
            V2TIMManager.getConversationManager().addConversationListener(conversationListener);
            listening = true;
        }
    }

    private V2TIMCallback logOnly(final String what) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loadConversations();
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, what + " error " + code + ", " + desc);
            }
        };
    }

    private void loadConversations() {
        V2TIMManager.getConversationManager().getConversationList(0, MAX_CONVERSATIONS,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        List<ConversationInfo> infos = new ArrayList<>();
                        for (V2TIMConversation c : result.getConversationList()) {
                            infos.add(new ConversationInfo(c));
                        }
                        conversationList.setConversations(infos);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.e(TAG, "conversation list error " + code + ", " + desc);
                    }
                });
    }
}
