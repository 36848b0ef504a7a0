/*
 * Applies fixed text sizes, a rounded avatar and visible unread dots to the conversation list of a
 * given layout. The single static method is used without an instance.
 */
package com.garsarix.ui.im.helper;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

public class ConversationLayoutHelper {

    public ConversationLayoutHelper() {
    }

    /**
     * 自定义ConversationListLayout，设置会话列表的文字大小、头像圆角和未读标记。
     */
    public static void customizeConversation(final ConversationLayout layout) {
        ConversationListLayout listLayout = layout.getConversationList();

        listLayout.setItemTopTextSize(16);
        listLayout.setItemBottomTextSize(12);
        listLayout.setItemDateTextSize(10);
        // The radius of 50 is given in dp and converted to pixels for the current screen.
        listLayout.setItemAvatarRadius(ScreenUtil.getPxByDp(50));
        listLayout.disableItemUnreadDot(false);

    }
}
