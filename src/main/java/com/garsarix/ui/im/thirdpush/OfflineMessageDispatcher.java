/*
 * Turns the extras of a tapped notification into an OfflineMessageBean and opens the matching
 * ChatActivity. parseOfflineMessage tries a serialized ChatInfo first, then the JSON ext string.
 * redirect rebuilds a ChatInfo from the bean and starts the chat screen from the application
 * context. redirect dereferences its bean, so it may only be called with a non-null result. A null
 * return covers three cases: no chat data, bad data, and an ext already handed to
 * OffLineMsgClickHelper.
 */
package com.garsarix.ui.im.thirdpush;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garsarix.app.AppApplication;
import com.garsarix.thirdpush.notification.OffLineMsgClickHelper;
import com.garsarix.ui.im.chat.ChatActivity;
import com.garsarix.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

/**
 * 点开聊天通知后打开对应的会话。通知可以来自本地的 MessageNotification（"chatInfo"），
 * 也可以来自 IM 离线推送（"ext" 里的 {"entity": {...}}）；"ext" 里没有 entity 的是应用自己的通知，
 * 交给 OffLineMsgClickHelper。
 */
public class OfflineMessageDispatcher {

    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        if (intent == null) {
            return null;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return null;
        }
        // A ChatInfo extra takes precedence. When one is present, ext is never read, even if the
        // ChatInfo has no id.
        Object chat = bundle.getSerializable("chatInfo");
        if (chat instanceof ChatInfo) {
            ChatInfo chatInfo = (ChatInfo) chat;
            if (TextUtils.isEmpty(chatInfo.getId())) {
                return null;
            }
            OfflineMessageBean bean = new OfflineMessageBean();
            bean.chatType = chatInfo.getType();
            bean.sender = chatInfo.getId();
            // A null chat name becomes an empty string, so the bean always carries a nickname.
            bean.nickname = chatInfo.getChatName() == null ? "" : chatInfo.getChatName();
            return bean;
        }
        String ext = bundle.getString("ext");
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            // Malformed JSON throws and is caught below, which returns null. A JSON null literal
            // yields a null container instead.
            JsonObject container = new Gson().fromJson(ext, JsonObject.class);
            if (container == null) {
                return null;
            }
            if (!container.has("entity")) {
                // 应用自己的通知（linkType 等）：打开目标页面，首页留在其下
                intent.removeExtra("ext");
                // The wrapper adds FLAG_ACTIVITY_NEW_TASK to every start, which Android needs when
                // an activity is started from the application context rather than an activity.
                new OffLineMsgClickHelper(new ContextWrapper(AppApplication.getInstance()) {
                    @Override
                    public void startActivity(Intent target) {
                        super.startActivity(target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }).startTargetActivity(ext);
                return null;
            }
            OfflineMessageBean bean = new Gson().fromJson(container.get("entity"), OfflineMessageBean.class);
            // An entity without a sender cannot name a conversation, so it is treated like no
            // message at all.
            return bean == null || TextUtils.isEmpty(bean.sender) ? null : bean;
        } catch (Exception e) {
            LogUtils.e("离线推送 parse ext failed: " + e);
            return null;
        }
    }

    /**
     * The bean must be non-null. Its chatType, sender and nickname become the type, id and name
     * that ChatActivity reads back from the chatInfo extra.
     */
    public static void redirect(OfflineMessageBean bean) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(bean.chatType);
        chatInfo.setId(bean.sender);
        chatInfo.setChatName(bean.nickname);
        Intent intent = new Intent(AppApplication.getInstance(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // NEW_TASK is needed because the start goes through the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppApplication.getInstance().startActivity(intent);
    }
}
