/*
 * Robolectric tests of the in-app chat, run through the IM SDK. Messages are planted by logging in
 * as other users, and then the app's own screens are driven as the buyer or the seller. imSend,
 * imUnread, openChat and tapCard switch IM users, read the unread total through a callback, open a
 * one-to-one chat and click message cards, while find walks the visible view tree by exact text.
 * The IM login is one piece of state read through V2TIMManager.getInstance, so code that switches
 * users logs out first, and several tests log out at the end. Checks follow the started intents to
 * see which screen, goods id or H5 role a tap leads to.
 */
package com.garsarix.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garsarix.R;
import com.garsarix.testing.AppTestBase;
import com.garsarix.ui.goods.activity.GoodsDetailAuctionActivity;
import com.garsarix.ui.goods.activity.GoodsDetailOpActivity;
import com.garsarix.ui.im.activity.IMAuctionInfoActivity;
import com.garsarix.ui.im.activity.IMOfficialActivity;
import com.garsarix.ui.im.activity.IMTradeBuyerActivity;
import com.garsarix.ui.im.chat.ChatActivity;
import com.garsarix.ui.im.helper.CustomGoodsMessage;
import com.garsarix.ui.main.activity.MainActivity;
import com.garsarix.ui.store.activity.ReportTypeActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class IMJobsTest extends AppTestBase {

    /** Finds a shown view whose text is exactly the given one. */
    static TextView find(View v, String text) {
        // Invisible and gone views are skipped along with everything under them, so hidden copies
        // of a text are not matched.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the text whatever CharSequence type holds it, styled text
        // included.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        // Children are searched depth-first in order, so when a text occurs more than once the
        // first one found is returned.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Another user of this run sends to `to` from their own "device", then leaves the IM. */
    static void imSend(String from, String to, String text, String customJson) throws Exception {
        // Starts from a logged-out IM so that the message goes out as from, with the signature
        // sig- followed by the user id.
        TUIKit.logout(null);
        TUIKit.login(from, "sig-" + from, null);
        // A null customJson sends plain text. Otherwise the JSON's UTF-8 bytes become a custom
        // message with no description or extension.
        V2TIMMessage message = customJson == null ? V2TIMManager.getMessageManager().createTextMessage(text)
                : V2TIMManager.getMessageManager().createCustomMessage(customJson.getBytes(StandardCharsets.UTF_8), null, null);
        // The message goes one-to-one to user to, with no group, priority 0, not limited to online
        // users, no offline push info and no callback.
        V2TIMManager.getMessageManager().sendMessage(message, to, null, 0, false, null, null);
        // Logging out again leaves the next IM login to the app under test.
        TUIKit.logout(null);
        waitUntil(() -> true);
    }

    /** The app logs in to IM with im/identify; the Messages tab shows the unread count, the chat and the system channels, which open their screens. */
    @Test
    public void messagesTabShowsUnreadAndConversations() throws Exception {
        // Four senders each plant one message for 1001: a plain chat text and three custom
        // payloads, one for each system channel the test opens later.
        imSend("1002", "1001", "您好，瓶子还在", null);
        imSend("1666666661", "1001", null, "{\"title\":\"春拍开幕\",\"content\":\"本周六开拍\",\"_type\":1}");
        imSend("1777777771", "1001", null, "{\"title\":\"订单待付款\",\"content\":\"请尽快付款\",\"linkType\":21}");
        imSend("1999999991", "1001", null, "{\"title\":\"您已被超越\",\"content\":\"出价被超越\","
                + "\"ext\":{\"auc\":{\"id\":\"A4001\",\"name\":\"清代青花碗\",\"price\":\"120\"}}}");
        // Only now is the buyer logged in to the app; the wait below checks that IM is then logged
        // in as 1001.
        login(BUYER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> "1001".equals(V2TIMManager.getInstance().getLoginUser()));
        View root = main.getWindow().getDecorView();
        long unread = imUnread();
        // At least the four planted messages are unread. The count is read live, so more are
        // allowed.
        assertTrue(unread >= 4);
        // The unread total must appear somewhere in the visible UI as text.
        waitUntil(() -> find(root, String.valueOf(unread)) != null);

        View tab = find(root, "消息");
        while (!(tab instanceof BaseTabItem)) tab = (View) tab.getParent();
        tab.performClick();
        waitUntil(() -> find(root, "您好，瓶子还在") != null && find(root, "春拍开幕") != null
                && find(root, "订单待付款") != null && find(root, "您已被超越") != null);

        // Each channel row starts its own activity; the intent is taken from the main page's queue
        // and the activity is built from it.
        main.findViewById(R.id.rl_official).performClick();
        IMOfficialActivity official = Robolectric.buildActivity(IMOfficialActivity.class, next(main, IMOfficialActivity.class)).setup().get();
        waitUntil(() -> find(official.getWindow().getDecorView(), "本周六开拍") != null);
        long afterRead = imUnread();
        // Opening the official channel lowers the unread total below the first count, and the main
        // page then shows the new number.
        assertTrue(afterRead < unread);
        waitUntil(() -> find(root, String.valueOf(afterRead)) != null);

        main.findViewById(R.id.rl_trade).performClick();
        IMTradeBuyerActivity trade = Robolectric.buildActivity(IMTradeBuyerActivity.class, next(main, IMTradeBuyerActivity.class)).setup().get();
        // The trade channel renders the planted order message together with its action text.
        waitUntil(() -> find(trade.getWindow().getDecorView(), "去付款") != null);

        main.findViewById(R.id.rl_auction).performClick();
        IMAuctionInfoActivity auction = Robolectric.buildActivity(IMAuctionInfoActivity.class, next(main, IMAuctionInfoActivity.class)).setup().get();
        waitUntil(() -> find(auction.getWindow().getDecorView(), "清代青花碗") != null);
        View row = find(auction.getWindow().getDecorView(), "清代青花碗");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // The lot id A4001 from the ext.auc payload becomes the goods_uuid of the auction detail
        // page.
        assertEquals("A4001", next(auction, GoodsDetailAuctionActivity.class).getStringExtra("goods_uuid"));
    }

    /** The IM's total unread count for the user logged in. */
    static long imUnread() throws InterruptedException {
        // A one-element array lets the anonymous callback store the count; -1 means no answer has
        // come yet.
        long[] n = {-1};
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                n[0] = count;
            }

            // onError leaves -1 in place, so an error does not end the wait below.
            @Override
            public void onError(int code, String desc) {
            }
        });
        // Any count of zero or more from onSuccess ends the wait.
        waitUntil(() -> n[0] >= 0);
        return n[0];
    }

    /** The next screen started from the activity (from the application when null). */
    static Intent next(android.app.Activity from, Class<?> expected) {
        // A null from reads the application's queue, for starts whose activity the test does not
        // hold; otherwise the given activity's queue is read. The intent is consumed and its
        // target class is asserted.
        Intent i = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** A buyer chats with the seller from a goods page: the goods card is sent and drawn, text is sent, the seller reads both; taps open the goods and the report. */
    @Test
    public void chatFromGoodsPageSendsCard() throws Exception {
        // IM is logged out before startAs, so the chat must log in as the buyer itself.
        TUIKit.logout(null);
        startAs(BUYER);
        GoodsDetailOpActivity goods = Robolectric.buildActivity(GoodsDetailOpActivity.class,
                new Intent().putExtra("goods_uuid", "P3002")).setup().get();
        waitUntil(() -> find(goods.getWindow().getDecorView(), "粉彩花鸟盘") != null);
        // The second bottom button opens a dialog fragment whose red button starts the chat, and
        // that intent is read from the application's queue.
        goods.findViewById(R.id.ll_bottom_second).performClick();
        waitUntil(() -> dialog(goods) != null && dialog(goods).getView() != null);
        dialog(goods).getView().findViewById(R.id.sb_red).performClick();
        Intent chatIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chatIntent.getComponent().getClassName());

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        View root = chat.getWindow().getDecorView();
        // The chat is ready once IM is logged in as 1001 and the goods card is drawn.
        waitUntil(() -> "1001".equals(V2TIMManager.getInstance().getLoginUser()) && find(root, "粉彩花鸟盘") != null);
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        layout.getInputLayout().getInputText().setText("还能便宜吗");
        // The send button is found by its label; the typed text must then show in the message
        // list.
        find(root, "发送").performClick();
        waitUntil(() -> find(root, "还能便宜吗") != null);

        View card = find(root, "粉彩花鸟盘");
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        // The card's name is inside the card view, so the loop climbs to the ancestor that has the
        // click listener.
        card.performClick();
        Intent[] opened = new Intent[1];
        // The assignment inside the wait keeps the intent that ended it, because
        // getNextStartedActivity removes it from the queue.
        waitUntil(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(GoodsDetailOpActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("P3002", opened[0].getStringExtra("goods_uuid"));

        find(root, "+").performClick();
        find(root, "举报").performClick();
        // The report entry in the + menu starts the report type list from the chat activity
        // itself.
        assertEquals(ReportTypeActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        // the seller, on their own device, reads both messages
        TUIKit.logout(null);
        TUIKit.login("1002", "sig-1002", null);
        List<V2TIMMessage> got = new ArrayList<>();
        // Fetches up to 20 one-to-one messages with 1001, starting from the newest, since no last
        // message is given. The callback fills the list.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("1001", 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                got.addAll(list);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Both messages must arrive before any check; onError leaves the list as it is.
        waitUntil(() -> got.size() >= 2);
        // The text sent last comes first in this list and the card second, with custom data
        // holding productId P3002.
        assertEquals("还能便宜吗", got.get(0).getTextElem().getText());
        assertTrue(new String(got.get(1).getCustomElem().getData(), StandardCharsets.UTF_8).contains("\"productId\":\"P3002\""));
        TUIKit.logout(null);
    }

    /** An order card (sent from the H5 order page): each side opens the order page in its own role. */
    @Test
    public void orderCardOpensOrderPageInEachSidesRole() throws Exception {
        TUIKit.logout(null);
        login(BUYER);
        // The card is built directly, as the H5 order page passes it, with only the fields this
        // test needs; field names are used as declared.
        CustomGoodsMessage card = new CustomGoodsMessage();
        card._type = "orderCard";
        card._sender = "buyer";
        card.porductName = "订单里的瓶";
        card.orderNo = "O-77";
        card.orderSatusStr = "待发货";
        // The buyer opens a chat with 1002 that carries the card, then taps it by its product
        // name.
        tapCard(openChat("1002", card), "订单里的瓶");
        String buyerUrl = next(null, JsBridgeActivity.class).getStringExtra("h5_url");
        // The buyer's tap puts role buyer and order O-77 into the H5 URL.
        assertTrue(buyerUrl, buyerUrl.contains("userCurrentPosition=buyer&orderNo=O-77"));

        TUIKit.logout(null);
        login(SELLER);
        // The seller opens the chat with 1001 without a card and taps the card found there by the
        // same name.
        tapCard(openChat("1001", null), "订单里的瓶");
        String sellerUrl = next(null, JsBridgeActivity.class).getStringExtra("h5_url");
        // From the seller's side, the same card opens the order page with role merchant.
        assertTrue(sellerUrl, sellerUrl.contains("userCurrentPosition=merchant&orderNo=O-77"));
        TUIKit.logout(null);
    }

    /** A chat opened without a peer shows its message and closes. */
    @Test
    public void chatWithoutPeerCloses() {
        // With no chatInfo extra, the activity shows a toast and finishes during setup.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        assertEquals("会话不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(chat.isFinishing());
    }

    /** Opens the chat with the peer as the H5 page and the goods pages do; waits for the IM login. */
    static View openChat(String peer, CustomGoodsMessage card) throws Exception {
        // A one-to-one ChatInfo for the peer id goes under chatInfo, and goods_info is added only
        // when a card is given.
        ChatInfo info = new ChatInfo();
        info.setType(V2TIMConversation.V2TIM_C2C);
        info.setId(peer);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chatInfo", info);
        if (card != null) i.putExtra("goods_info", card);
        View root = Robolectric.buildActivity(ChatActivity.class, i).setup().get().getWindow().getDecorView();
        // Waits only for some IM user to be logged in, not for a particular one.
        waitUntil(() -> V2TIMManager.getInstance().getLoginUser() != null);
        return root;
    }

    /**
     * Assumes that some ancestor of the named view has a click listener; otherwise the climb fails
     * when it reaches the top of the tree.
     */
    static void tapCard(View root, String name) throws Exception {
        waitUntil(() -> find(root, name) != null);
        View card = find(root, name);
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        card.performClick();
    }

    /**
     * Returns the first DialogFragment attached, whatever its class, or null when there is none.
     */
    static DialogFragment dialog(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) return (DialogFragment) f;
        return null;
    }
}
