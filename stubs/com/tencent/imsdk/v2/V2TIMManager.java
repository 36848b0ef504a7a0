// Stand-in for the Tencent IM SDK's V2TIMManager: login, sending group custom messages, listeners and sub-managers over the in-memory LocalCloud.
package com.tencent.imsdk.v2;

public class V2TIMManager {

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    /** The user signature is not checked: there is no IM cloud here to check it against. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        LocalCloud.get().login(userID, callback);
    }

    public void logout(V2TIMCallback callback) {
        LocalCloud.get().logout(callback);
    }

    /** The logged-in user's ID, or null. */
    public String getLoginUser() {
        return LocalCloud.get().currentUser();
    }

    /** priority is accepted and has no effect. */
    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        LocalCloud cloud = LocalCloud.get();
        return cloud.send(cloud.createCustom(customData, null), null, groupID, false, null, callback);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        LocalCloud.get().addListener(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        LocalCloud.get().removeListener(listener);
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        LocalCloud.get().setGroupListener(listener);
    }
}
