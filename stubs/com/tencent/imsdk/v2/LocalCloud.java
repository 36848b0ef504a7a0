// Part of the stand-in for the Tencent IM SDK: the in-memory IM service behind V2TIMManager (messages, conversations, unread counts, groups of one run).
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One user is logged in at a time ({@link #currentUser()}). A user who logged in and did not log out stays online,
 * as if on a device of their own, so one run can hold both ends of a chat. Listeners belong to the user logged in
 * when they were added; listeners added while nobody is logged in, or left by a user who logged out, belong to the
 * next user who logs in. Events reach the listeners of their user while that user is online; callbacks and events
 * run on the main thread. Groups come into being when first named and are open: their messages and events reach
 * every online user but the sender; the first user to name a group owns it.
 */
final class LocalCloud {

    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_MUTED = 10017;

    private static final LocalCloud INSTANCE = new LocalCloud();

    static LocalCloud get() {
        return INSTANCE;
    }

    private static final class Conversation {
        final String id;
        final int type;
        // Peer user ID for one-to-one conversations, group ID for group ones.
        final String target;
        int unread;
        boolean pinned;
        V2TIMMessage last;
        long order;

        Conversation(String id, int type, String target) {
            this.id = id;
            this.type = type;
            this.target = target;
        }
    }

    private static final class Group {
        final V2TIMGroupInfo info = new V2TIMGroupInfo();
        final Set<String> members = new LinkedHashSet<>();
        final Map<String, Long> mutedUntil = new HashMap<>();
        final List<V2TIMMessage> history = new ArrayList<>();
    }

    private static final class Registration {
        final Object listener;
        String owner;

        Registration(Object listener, String owner) {
            this.listener = listener;
            this.owner = owner;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private String current;
    private final Set<String> online = new LinkedHashSet<>();
    private final List<Registration> registrations = new ArrayList<>();
    // user -> conversation ID -> conversation
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    // user -> conversation ID -> last seq cleared from that user's history
    private final Map<String, Map<String, Long>> cleared = new HashMap<>();
    // user -> seqs of messages deleted from that user's history
    private final Map<String, Set<Long>> deleted = new HashMap<>();
    // "a|b" (sorted pair) -> one-to-one messages, oldest first
    private final Map<String, List<V2TIMMessage>> c2cMessages = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private long seq;

    private LocalCloud() {
    }

    // ---- login ----

    synchronized String currentUser() {
        return current;
    }

    void login(String userID, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        synchronized (this) {
            current = userID;
            online.add(userID);
            for (Registration r : registrations) {
                if (r.owner == null) {
                    r.owner = userID;
                }
            }
        }
        succeed(callback);
    }

    void logout(V2TIMCallback callback) {
        synchronized (this) {
            if (current != null) {
                online.remove(current);
                for (Registration r : registrations) {
                    if (current.equals(r.owner)) {
                        r.owner = null;
                    }
                }
                current = null;
            }
        }
        succeed(callback);
    }

    // ---- listeners ----

    synchronized void addListener(Object listener) {
        if (listener == null) {
            return;
        }
        for (Registration r : registrations) {
            if (r.listener == listener) {
                return;
            }
        }
        registrations.add(new Registration(listener, current));
    }

    synchronized void removeListener(Object listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            if (it.next().listener == listener) {
                it.remove();
            }
        }
    }

    /** One group listener per user: a new one replaces the one the logged-in user had. */
    synchronized void setGroupListener(V2TIMGroupListener listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration r = it.next();
            if (r.listener instanceof V2TIMGroupListener && TextUtils.equals(r.owner, current)) {
                it.remove();
            }
        }
        addListener(listener);
    }

    private <T> List<T> listenersOf(Class<T> type, String user) {
        List<T> out = new ArrayList<>();
        if (user == null || !online.contains(user)) {
            return out;
        }
        for (Registration r : registrations) {
            if (type.isInstance(r.listener) && user.equals(r.owner)) {
                out.add(type.cast(r.listener));
            }
        }
        return out;
    }

    // ---- messages ----

    V2TIMMessage createText(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text), null);
    }

    V2TIMMessage createCustom(byte[] data, String description) {
        return new V2TIMMessage(null, new V2TIMCustomElem(data, description));
    }

    /** Sends to the group when groupID is set, else to receiver. Returns the message ID, or null when it fails. */
    String send(V2TIMMessage msg, String receiver, String groupID, boolean onlineUserOnly,
                V2TIMOfflinePushInfo pushInfo, V2TIMValueCallback<V2TIMMessage> callback) {
        synchronized (this) {
            if (current == null) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return null;
            }
            if (msg == null || msg.msgID != null || (TextUtils.isEmpty(receiver) && TextUtils.isEmpty(groupID))) {
                fail(callback, ERR_INVALID_PARAMETERS, "invalid message or receiver");
                return null;
            }
            if (TextUtils.isEmpty(groupID)) {
                stamp(msg, pushInfo);
                msg.receiver = receiver;
                if (!onlineUserOnly) {
                    List<V2TIMMessage> list = c2cMessages.get(pairKey(current, receiver));
                    if (list == null) {
                        list = new ArrayList<>();
                        c2cMessages.put(pairKey(current, receiver), list);
                    }
                    list.add(msg);
                    touch(current, V2TIMConversation.V2TIM_C2C, receiver, msg, false);
                    if (!receiver.equals(current)) {
                        touch(receiver, V2TIMConversation.V2TIM_C2C, current, msg, true);
                    }
                }
                if (!receiver.equals(current)) {
                    deliver(receiver, msg);
                }
            } else {
                Group group = group(groupID);
                Long until = group.mutedUntil.get(current);
                boolean owner = current.equals(group.info.owner);
                if (!owner && (group.info.allMuted || (until != null && until > System.currentTimeMillis()))) {
                    fail(callback, ERR_MUTED, "muted in group " + groupID);
                    return null;
                }
                stamp(msg, pushInfo);
                msg.groupID = groupID;
                group.members.add(current);
                if (!onlineUserOnly) {
                    group.history.add(msg);
                    for (String member : group.members) {
                        touch(member, V2TIMConversation.V2TIM_GROUP, groupID, msg, !member.equals(current));
                    }
                }
                for (String user : online) {
                    if (!user.equals(current)) {
                        deliver(user, msg);
                    }
                }
            }
        }
        succeed(callback, msg);
        return msg.msgID;
    }

    private void stamp(V2TIMMessage msg, V2TIMOfflinePushInfo pushInfo) {
        msg.seq = ++seq;
        msg.msgID = current + "-" + msg.seq;
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.sender = current;
        msg.viewer = current;
        msg.offlinePushInfo = pushInfo;
    }

    private void deliver(String user, V2TIMMessage sent) {
        final V2TIMMessage msg = sent.viewedBy(user);
        final String text = msg.getTextElem() != null ? msg.getTextElem().getText() : null;
        final byte[] data = msg.getCustomElem() != null ? msg.getCustomElem().getData() : null;
        for (final V2TIMSimpleMsgListener l : listenersOf(V2TIMSimpleMsgListener.class, user)) {
            main.post(() -> {
                if (msg.groupID == null) {
                    V2TIMUserInfo sender = new V2TIMUserInfo(msg.sender);
                    if (text != null) {
                        l.onRecvC2CTextMessage(msg.msgID, sender, text);
                    } else if (msg.getCustomElem() != null) {
                        l.onRecvC2CCustomMessage(msg.msgID, sender, data);
                    }
                } else {
                    V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo(msg.sender);
                    if (text != null) {
                        l.onRecvGroupTextMessage(msg.msgID, msg.groupID, sender, text);
                    } else if (msg.getCustomElem() != null) {
                        l.onRecvGroupCustomMessage(msg.msgID, msg.groupID, sender, data);
                    }
                }
            });
        }
        for (final V2TIMAdvancedMsgListener l : listenersOf(V2TIMAdvancedMsgListener.class, user)) {
            main.post(() -> l.onRecvNewMessage(msg));
        }
    }

    void history(String userID, String groupID, int count, V2TIMMessage lastMsg,
                 V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (this) {
            if (current == null) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (TextUtils.isEmpty(userID) && TextUtils.isEmpty(groupID)) {
                fail(callback, ERR_INVALID_PARAMETERS, "no user or group ID");
                return;
            }
            List<V2TIMMessage> all;
            if (groupID != null) {
                Group group = groups.get(groupID);
                all = group == null ? null : group.history;
            } else {
                all = c2cMessages.get(pairKey(current, userID));
            }
            Long clearedSeq = userMap(cleared, current).get(conversationID(groupID != null
                    ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C, groupID != null ? groupID : userID));
            Set<Long> gone = deleted.get(current);
            if (all != null) {
                // Newest first, older than lastMsg when it is given.
                for (int i = all.size() - 1; i >= 0 && page.size() < count; i--) {
                    V2TIMMessage m = all.get(i);
                    if ((lastMsg != null && m.seq >= lastMsg.seq) || (clearedSeq != null && m.seq <= clearedSeq)
                            || (gone != null && gone.contains(m.seq))) {
                        continue;
                    }
                    page.add(m.viewedBy(current));
                }
            }
        }
        succeed(callback, page);
    }

    void deleteMessage(V2TIMMessage msg, V2TIMCallback callback) {
        synchronized (this) {
            if (current == null) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (msg == null || msg.msgID == null) {
                fail(callback, ERR_INVALID_PARAMETERS, "message was never sent");
                return;
            }
            Set<Long> gone = deleted.get(current);
            if (gone == null) {
                gone = new HashSet<>();
                deleted.put(current, gone);
            }
            gone.add(msg.seq);
        }
        succeed(callback);
    }

    // ---- conversations ----

    static String conversationID(int type, String target) {
        return (type == V2TIMConversation.V2TIM_GROUP ? "group_" : "c2c_") + target;
    }

    private static String pairKey(String a, String b) {
        return a.compareTo(b) <= 0 ? a + "|" + b : b + "|" + a;
    }

    private static <V> Map<String, V> userMap(Map<String, Map<String, V>> all, String user) {
        Map<String, V> map = all.get(user);
        if (map == null) {
            map = new HashMap<>();
            all.put(user, map);
        }
        return map;
    }

    /** Puts msg as the last message of user's conversation with target, creating it, and counts it unread. */
    private void touch(String user, int type, String target, V2TIMMessage msg, boolean unread) {
        Map<String, Conversation> map = userMap(conversations, user);
        String id = conversationID(type, target);
        Conversation c = map.get(id);
        boolean created = c == null;
        if (created) {
            c = new Conversation(id, type, target);
            map.put(id, c);
        }
        c.last = msg;
        c.order = msg.seq;
        if (unread) {
            c.unread++;
        }
        notifyConversation(user, c, created, unread);
    }

    private void notifyConversation(String user, Conversation c, final boolean created, boolean unreadChanged) {
        final List<V2TIMConversation> list = Collections.singletonList(snapshot(user, c));
        final long total = totalUnread(user);
        for (final V2TIMConversationListener l : listenersOf(V2TIMConversationListener.class, user)) {
            main.post(() -> {
                if (created) {
                    l.onNewConversation(list);
                } else {
                    l.onConversationChanged(list);
                }
            });
            if (unreadChanged) {
                main.post(() -> l.onTotalUnreadMessageCountChanged(total));
            }
        }
    }

    private V2TIMConversation snapshot(String user, Conversation c) {
        String groupType = null;
        if (c.type == V2TIMConversation.V2TIM_GROUP) {
            Group group = groups.get(c.target);
            if (group != null) {
                groupType = group.info.groupType;
            }
        }
        return new V2TIMConversation(c.id, c.type, c.type == V2TIMConversation.V2TIM_C2C ? c.target : null,
                c.type == V2TIMConversation.V2TIM_GROUP ? c.target : null, groupType, c.target, c.unread, c.pinned,
                c.last == null ? null : c.last.viewedBy(user));
    }

    private long totalUnread(String user) {
        long total = 0;
        Map<String, Conversation> map = conversations.get(user);
        if (map != null) {
            for (Conversation c : map.values()) {
                total += c.unread;
            }
        }
        return total;
    }

    void conversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> page = new ArrayList<>();
        synchronized (this) {
            if (current == null) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<Conversation> all = new ArrayList<>(userMap(conversations, current).values());
            // Pinned first, then the latest message first.
            Collections.sort(all, (a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.order, a.order));
            int from = (int) Math.max(0, nextSeq);
            for (int i = from; i < all.size() && page.size() < count; i++) {
                page.add(snapshot(current, all.get(i)));
            }
        }
        succeed(callback, new V2TIMConversationResult(page));
    }

    void totalUnreadCount(V2TIMValueCallback<Long> callback) {
        long total;
        synchronized (this) {
            if (current == null) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            total = totalUnread(current);
        }
        succeed(callback, total);
    }

    void markRead(String conversationID, V2TIMCallback callback) {
        synchronized (this) {
            if (current == null) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Conversation c = userMap(conversations, current).get(conversationID);
            if (c != null && c.unread > 0) {
                c.unread = 0;
                notifyConversation(current, c, false, true);
            }
        }
        succeed(callback);
    }

    /** Clears the logged-in user's history of a conversation; removes the conversation too when asked. */
    void clear(String conversationID, boolean removeConversation, V2TIMCallback callback) {
        synchronized (this) {
            if (current == null) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (TextUtils.isEmpty(conversationID)) {
                fail(callback, ERR_INVALID_PARAMETERS, "conversation ID is empty");
                return;
            }
            userMap(cleared, current).put(conversationID, seq);
            Map<String, Conversation> map = userMap(conversations, current);
            Conversation c = map.get(conversationID);
            if (c != null) {
                boolean hadUnread = c.unread > 0;
                c.unread = 0;
                c.last = null;
                if (removeConversation) {
                    map.remove(conversationID);
                    if (hadUnread) {
                        final long total = totalUnread(current);
                        for (final V2TIMConversationListener l : listenersOf(V2TIMConversationListener.class, current)) {
                            main.post(() -> l.onTotalUnreadMessageCountChanged(total));
                        }
                    }
                } else {
                    notifyConversation(current, c, false, hadUnread);
                }
            }
        }
        succeed(callback);
    }

    void pin(String conversationID, boolean pinned, V2TIMCallback callback) {
        synchronized (this) {
            if (current == null) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Conversation c = userMap(conversations, current).get(conversationID);
            if (c == null) {
                fail(callback, ERR_INVALID_PARAMETERS, "no conversation " + conversationID);
                return;
            }
            if (c.pinned != pinned) {
                c.pinned = pinned;
                notifyConversation(current, c, false, false);
            }
        }
        succeed(callback);
    }

    // ---- groups ----

    private Group group(String groupID) {
        Group group = groups.get(groupID);
        if (group == null) {
            group = new Group();
            group.info.groupID = groupID;
            group.info.groupType = "Public";
            group.info.owner = current;
            group.members.add(current);
            groups.put(groupID, group);
        }
        return group;
    }

    void groupsInfo(List<String> groupIDs, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> results = new ArrayList<>();
        synchronized (this) {
            if (current == null) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (groupIDs == null) {
                fail(callback, ERR_INVALID_PARAMETERS, "no group IDs");
                return;
            }
            for (String id : groupIDs) {
                if (TextUtils.isEmpty(id)) {
                    results.add(new V2TIMGroupInfoResult(ERR_GROUP_NOT_FOUND, null));
                } else {
                    results.add(new V2TIMGroupInfoResult(0, group(id).info.copy()));
                }
            }
        }
        succeed(callback, results);
    }

    /** Applies the fields set on info and tells every online user's group listener what changed. */
    void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        synchronized (this) {
            if (current == null) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (info == null || TextUtils.isEmpty(info.groupID)) {
                fail(callback, ERR_INVALID_PARAMETERS, "no group ID");
                return;
            }
            V2TIMGroupInfo stored = group(info.groupID).info;
            final List<V2TIMGroupChangeInfo> changes = new ArrayList<>();
            if ((info.modifyFlags & V2TIMGroupInfo.FLAG_ALL_MUTED) != 0 && info.allMuted != stored.allMuted) {
                stored.allMuted = info.allMuted;
                changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_SHUT_UP_ALL, null,
                        String.valueOf(info.allMuted)));
            }
            info.modifyFlags = 0;
            if (!changes.isEmpty()) {
                final String groupID = info.groupID;
                for (String user : online) {
                    for (final V2TIMGroupListener l : listenersOf(V2TIMGroupListener.class, user)) {
                        main.post(() -> l.onGroupInfoChanged(groupID, changes));
                    }
                }
            }
        }
        succeed(callback);
    }

    /** Mutes userID in the group for the given seconds; 0 lifts the mute. */
    void muteMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        synchronized (this) {
            if (current == null) {
                fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (TextUtils.isEmpty(groupID) || TextUtils.isEmpty(userID)) {
                fail(callback, ERR_INVALID_PARAMETERS, "no group or user ID");
                return;
            }
            Group group = group(groupID);
            if (seconds <= 0) {
                group.mutedUntil.remove(userID);
            } else {
                group.mutedUntil.put(userID, System.currentTimeMillis() + seconds * 1000L);
            }
        }
        succeed(callback);
    }

    // ---- callbacks on the main thread ----

    void succeed(final V2TIMCallback callback) {
        if (callback != null) {
            main.post(callback::onSuccess);
        }
    }

    <T> void succeed(final V2TIMValueCallback<T> callback, final T value) {
        if (callback != null) {
            main.post(() -> callback.onSuccess(value));
        }
    }

    void fail(final V2TIMCallback callback, final int code, final String desc) {
        if (callback != null) {
            main.post(() -> callback.onError(code, desc));
        }
    }

    void fail(final V2TIMValueCallback<?> callback, final int code, final String desc) {
        if (callback != null) {
            main.post(() -> callback.onError(code, desc));
        }
    }
}
