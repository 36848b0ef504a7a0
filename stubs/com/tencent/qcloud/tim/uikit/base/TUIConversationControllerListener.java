// Stand-in for TUIKit's TUIConversationControllerListener: lets the app word the last-message preview of a conversation.
package com.tencent.qcloud.tim.uikit.base;

public interface TUIConversationControllerListener {

    /** The preview text for the info of a conversation's last message, or null to leave it to others. */
    CharSequence getConversationDisplayString(IBaseInfo baseInfo);
}
