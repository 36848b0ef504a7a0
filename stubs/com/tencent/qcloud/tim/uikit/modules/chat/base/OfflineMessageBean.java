// Stand-in for TUIKit's OfflineMessageBean: what a tapped offline push says about its chat (kind, sender, text, time).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class OfflineMessageBean {

    /** 1 one-to-one, 2 group (as ChatInfo's type). */
    public int chatType = 1;
    /** Peer user ID, or group ID for group chats. */
    public String sender = "";
    public String nickname = "";
    public String content = "";
    /** Seconds since the epoch. */
    public long sendTime;
}
