package com.tencent.imsdk.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The IM stand-in the chat jobs rest on: delivery between the users of one run, history, unread counts, group mutes. */
@RunWith(RobolectricTestRunner.class)
public class V2TIMManagerTest {

    private final V2TIMManager im = V2TIMManager.getInstance();

    private static <T> List<T> await(List<T> got) {
        shadowOf(Looper.getMainLooper()).idle();
        return got;
    }

    private static <T> V2TIMValueCallback<T> into(final List<T> got) {
        return new V2TIMValueCallback<T>() {
            @Override
            public void onSuccess(T t) {
                got.add(t);
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(code + " " + desc);
            }
        };
    }

    private static V2TIMCallback codes(final List<Integer> got) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                got.add(0);
            }

            @Override
            public void onError(int code, String desc) {
                got.add(code);
            }
        };
    }

    private long totalUnread() {
        List<Long> total = new ArrayList<>();
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(into(total));
        return await(total).get(0);
    }

    @Test
    public void c2cMessageReachesPeerListenersHistoryAndUnreadUntilMarkedRead() {
        final List<String> received = new ArrayList<>();
        im.login("buyer-1", "sig", null);
        im.addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                received.add(sender.getUserID() + ":" + text);
            }

            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                received.add(sender.getUserID() + ":" + new String(customData, StandardCharsets.UTF_8));
            }
        });
        // The seller logs in on the same run; the buyer stays online.
        im.login("seller-1", "sig", null);
        List<V2TIMMessage> sent = new ArrayList<>();
        im.sendC2CTextMessage("hello", "buyer-1", into(sent));
        V2TIMMessage card = V2TIMManager.getMessageManager().createCustomMessage(
                "{\"_type\":\"productCard\"}".getBytes(StandardCharsets.UTF_8), "card", null);
        V2TIMManager.getMessageManager().sendMessage(card, "buyer-1", null, 0, false, null, into(sent));
        assertEquals(2, await(sent).size());
        assertEquals(0, totalUnread());
        assertEquals("[seller-1:hello, seller-1:{\"_type\":\"productCard\"}]", received.toString());

        im.login("buyer-1", "sig", null);
        List<V2TIMConversationResult> page = new ArrayList<>();
        V2TIMManager.getConversationManager().getConversationList(0, 10, into(page));
        V2TIMConversation conversation = await(page).get(0).getConversationList().get(0);
        assertEquals("c2c_seller-1", conversation.getConversationID());
        assertEquals(2, conversation.getUnreadCount());
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, conversation.getLastMessage().getElemType());
        assertEquals(2, totalUnread());

        List<List<V2TIMMessage>> history = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("seller-1", 1, null, into(history));
        V2TIMMessage newest = await(history).get(0).get(0);
        assertEquals("card", newest.getCustomElem().getDescription());
        assertFalse(newest.isSelf());
        assertEquals("seller-1", newest.getUserID());
        // Paging goes on from the last message of the previous page.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("seller-1", 20, newest, into(history));
        assertEquals("hello", await(history).get(1).get(0).getTextElem().getText());
        assertEquals(1, history.get(1).size());

        List<Integer> marked = new ArrayList<>();
        V2TIMManager.getMessageManager().markC2CMessageAsRead("seller-1", codes(marked));
        assertEquals("[0]", await(marked).toString());
        assertEquals(0, totalUnread());
    }

    @Test
    public void mutedMemberCannotSendToGroupUntilUnmuted() {
        final List<String> received = new ArrayList<>();
        im.login("anchor-2", "sig", null);
        List<List<V2TIMGroupInfoResult>> info = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        ids.add("room-2");
        V2TIMManager.getGroupManager().getGroupsInfo(ids, into(info));
        assertEquals("anchor-2", await(info).get(0).get(0).getGroupInfo().getOwner());
        im.addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                received.add(groupID + ":" + sender.getUserID() + ":" + text);
            }
        });
        List<Integer> codes = new ArrayList<>();
        V2TIMManager.getGroupManager().muteGroupMember("room-2", "viewer-2", 604800, codes(codes));

        im.login("viewer-2", "sig", null);
        List<V2TIMMessage> sent = new ArrayList<>();
        im.sendGroupTextMessage("spam", "room-2", 1, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage m) {
                sent.add(m);
            }

            @Override
            public void onError(int code, String desc) {
                codes.add(code);
            }
        });
        assertEquals("[0, 10017]", await(codes).toString());
        assertTrue(sent.isEmpty());
        assertTrue(received.isEmpty());

        im.login("anchor-2", "sig", null);
        V2TIMManager.getGroupManager().muteGroupMember("room-2", "viewer-2", 0, null);
        im.login("viewer-2", "sig", null);
        im.sendGroupTextMessage("hi", "room-2", 1, into(sent));
        assertEquals(1, await(sent).size());
        assertEquals("[room-2:viewer-2:hi]", received.toString());
    }
}
