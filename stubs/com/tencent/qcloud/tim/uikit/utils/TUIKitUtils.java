// Stand-in for TUIKit's TUIKitUtils: whether a received message should raise a notification.
package com.tencent.qcloud.tim.uikit.utils;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TUIKitUtils {

    /** No notification for nothing, or for the logged-in user's own messages. */
    public static boolean ignoreNotification(V2TIMMessage message) {
        return message == null || message.isSelf();
    }
}
