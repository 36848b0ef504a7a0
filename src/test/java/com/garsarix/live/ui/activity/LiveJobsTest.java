/*
 * Drives the live-streaming screens through Robolectric against the test server and the IM SDK,
 * then checks results both on screen and through server calls made with post(). Most tests begin
 * with openRoom(). It logs the anchor in on both sides, grants permissions, builds
 * LivePushActivity and waits for the room id, storing the screen in the activity field that later
 * steps read. start() records every built controller in started, so that destroyScreens() tears
 * each one down after the test. Dialog steps go through dialogView(), which looks only at the
 * latest dialog, and click(), which idles the main looper after each tap.
 */
package com.garsarix.live.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garsarix.R;
import com.garsarix.live.base.LiveConstants;
import com.garsarix.live.component.product.TopProductView;
import com.garsarix.live.model.entity.MsgProductInfo;
import com.garsarix.live.floatwindow.FloatWindowAnchorService;
import com.garsarix.testing.AppTestBase;
import com.garsarix.ui.main.activity.MainActivity;
import com.garsarix.ui.main.fragment.MineDashboardJobsTest;
import com.garsarix.ui.store.activity.StoreActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Live streaming: the Publish tab's live entry, the anchor's push screen as the H5 live entry opens it, the goods
 * centre and the store's live banner, against the backend stand-in and the IM stand-in.
 */
public class LiveJobsTest extends AppTestBase {

    /** The viewer who speaks in the room (seed user 1003). */
    private static final String VIEWER = "13800000003";
    /**
     * The viewer's IM identity, also sent as userIdentify when the blacklist is checked on the
     * server.
     */
    private static final String VIEWER_ID = "1003";

    /**
     * Set by openRoom and used by the room tests and by createRedPacket.
     */
    private LivePushActivity activity;
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Builds and shows the screen; it is destroyed after the test, so that it leaves no EventBus subscriber behind. */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    @After
    public void destroyScreens() {
        // Each controller is paused, stopped and destroyed in lifecycle order.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    /** Logs the anchor in (backend and IM), opens the push screen and waits out the countdown until the room shows. */
    private LivePushActivity openRoom() throws Exception {
        // The default anchor is SELLER with IM user 1002, whose room shows as R8001.
        return openRoom(SELLER, "1002", "R8001");
    }

    private LivePushActivity openRoom(String mobile, String userId, String roomId) throws Exception {
        login(mobile);
        // The IM login happens under the anchor's user id before the screen is built.
        V2TIMManager.getInstance().login(userId, "sig", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        activity = start(LivePushActivity.class, null);
        // Each poll advances the main looper by 500 ms so the countdown's delayed steps run; the
        // wait ends when tv_room_id reads ID followed by the room id, for example ID R8001.
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            TextView id = activity.findViewById(R.id.tv_room_id);
            return id != null && ("ID " + roomId).contentEquals(id.getText());
        });
        return activity;
    }

    private static View dialogView(int id) {
        // Only the most recent dialog is searched, so a view in an older dialog underneath is not
        // found here.
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? null : d.findViewById(id);
    }

    private static void click(View v) {
        // performClick returns true only when a click listener ran, so tapping a view without a
        // listener fails the test; idling afterwards lets posted work finish.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The live icon of the Publish tab asks the server whether the anchor may go live and opens the H5 live entry with its status. */
    @Test
    public void liveIconChecksTheRoomThenOpensTheEntry() throws Exception {
        // SELLER may go live, so the entry page gets status 0.
        assertEquals("0", liveEntryStatus(SELLER));
    }

    /** A store without a live room is sent to the entry page that applies for one (status 4000008), and the status is kept. */
    @Test
    public void storeWithoutRoomGetsTheApplyStatus() throws Exception {
        // The apply status is also stored under key_live_status and read back with a default of 0.
        assertEquals("4000008", liveEntryStatus("13800000004"));
        assertEquals(4000008, SPUtils.getInstance().getInt("key_live_status", 0));
    }

    /**
     * Switches the mine tab to seller, moves the pager to page 1 and taps the live icon. It then
     * returns the status query parameter of the H5 URL that the started JsBridgeActivity receives;
     * for entry/index?status=0 it returns 0.
     */
    private String liveEntryStatus(String mobile) throws Exception {
        login(mobile);
        MainActivity main = start(MainActivity.class, null);
        MineDashboardJobsTest.mineTab(main, R.id.ll_switch).performClick(); // 切换卖家
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        click(main.findViewById(R.id.iv_live));
        // A one-element array lets the lambda keep the intent it fetched, since lambdas can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so the lambda stores the first non-null one
        // it sees.
        waitUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(JsBridgeActivity.class.getName(), next[0].getComponent().getClassName());
        String url = next[0].getStringExtra("h5_url");
        assertTrue(url.contains("pages/live/entry/index?"));
        return Uri.parse(url).getQueryParameter("status");
    }

    @Test
    public void anchorGoesLiveAndModeratesTheRoom() throws Exception {
        openRoom();
        assertEquals("藏古斋直播间", ((TextView) activity.findViewById(R.id.tv_anchor_name)).getText().toString());

        // a viewer speaks in the room's group
        String group = SPUtils.getInstance().getString("key_live_group_id");
        // The IM login is switched to the viewer to send into the group, then back to the anchor
        // so that the anchor's screen receives the message.
        V2TIMManager.getInstance().login(VIEWER_ID, "sig", null);
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("主播好"), null, group, 1, false, null, null);
        V2TIMManager.getInstance().login("1002", "sig", null);
        ListView list = (ListView) ((ViewGroup) activity.findViewById(R.id.chat_layout)).getChildAt(0);
        // Two rows are awaited, and the viewer's message is taken from position 1.
        waitUntil(() -> list.getAdapter().getCount() == 2);

        // the anchor picks the viewer and puts them on the blacklist
        View row = list.getAdapter().getView(1, null, list);
        click(row.findViewById(R.id.tv_send_message));
        // The label must read 加入黑名单 before it is tapped; after blacklisting, the same label reads
        // 移除黑名单, as checked further down.
        waitUntil(() -> dialogView(R.id.tv_black_list) != null && "加入黑名单".contentEquals(((TextView) dialogView(R.id.tv_black_list)).getText()));
        click(dialogView(R.id.tv_black_list));
        ((EditText) dialogView(R.id.edt_content)).setText("刷屏");
        click(dialogView(R.id.tv_confirm));
        waitUntil(() -> "已将该用户加入黑名单".equals(toast()));
        // The blacklist is confirmed on the server, not only through the toast.
        assertTrue(post("live/room/checkUserInBlacklist", "{\"roomId\":\"R8001\",\"userIdentify\":\"" + VIEWER_ID + "\"}").get("data").getAsBoolean());

        // tools: mute everyone
        click(activity.findViewById(R.id.rl_tools));
        click(dialogView(R.id.ll_tools_mute));
        click(dialogView(R.id.tv_confirm));
        waitUntil(() -> "已全员禁言".equals(toast()));
        click(activity.findViewById(R.id.rl_tools));
        click(dialogView(R.id.ll_tools_notice));
        click(dialogView(R.id.tv_confirm));
        waitUntil(() -> "已发送开播通知".equals(toast()));

        // The anchor sends the viewer an order of their own
        click(row.findViewById(R.id.tv_send_message));
        waitUntil(() -> "移除黑名单".contentEquals(((TextView) dialogView(R.id.tv_black_list)).getText()));
        click(dialogView(R.id.tv_bill));
        waitUntil(() -> dialogView(R.id.sb_create_order) != null);
        // The first send has no title and is refused with a toast.
        click(dialogView(R.id.sb_create_order));
        assertEquals("商品标题不能为空", toast());
        ((EditText) dialogView(R.id.edt_live_op_name)).setText("清代青花小碗");
        ((EditText) dialogView(R.id.edt_live_op_price)).setText("88.5");
        // a second tap while the first order is on its way sends nothing
        View send = dialogView(R.id.sb_create_order);
        send.performClick();
        send.performClick();
        waitUntil(() -> "订单已发送".equals(toast()));
        login(VIEWER);
        JsonArray orders = post("order/list", "{\"pageNo\":1,\"pageSize\":10}").getAsJsonObject("data").getAsJsonArray("data");
        // Exactly one order shows that the double tap sent only once.
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals("清代青花小碗", order.get("productName").getAsString());
        // Prices go to the server in hundredths: 88.5 becomes 8850.
        assertEquals(8850, order.get("productPrice").getAsLong());
    }

    /** A fixed-price lot is created in the room and put on the shelf; an empty title is refused. */
    @Test
    public void liveGoodsCreatedAndOnTheShelf() throws Exception {
        openRoom();
        click(activity.findViewById(R.id.sb_goods_manage));
        waitUntil(() -> dialogView(R.id.sb_create) != null);
        click(dialogView(R.id.sb_create));
        waitUntil(() -> dialogView(R.id.sb_create_op) != null);
        click(dialogView(R.id.sb_create_op));
        // Without a title the lot is refused, before price and stock are filled in.
        assertEquals("商品标题不能为空", toast());
        ((EditText) dialogView(R.id.edt_live_op_name)).setText("粉彩花鸟盘");
        ((EditText) dialogView(R.id.edt_live_op_price)).setText("120");
        ((EditText) dialogView(R.id.edt_live_op_stock)).setText("3");
        Thread.sleep(1000);
        click(dialogView(R.id.sb_create_op));
        waitUntil(() -> "秒杀商品发布成功".equals(toast()));

        click(activity.findViewById(R.id.sb_goods_manage));
        // Reopening goods management lists the created lot, and the manage button's label carries
        // the count, here 1.
        waitUntil(() -> {
            RecyclerView list = (RecyclerView) dialogView(R.id.recycler_live_op);
            return list != null && list.getAdapter().getItemCount() == 1;
        });
        waitUntil(() -> "商品管理(1)".contentEquals(((TextView) activity.findViewById(R.id.sb_goods_manage)).getText()));

        // off the shelf again
        RecyclerView list = (RecyclerView) dialogView(R.id.recycler_live_op);
        // Waits until the RecyclerView has laid out row 0 before its button is tapped.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        Thread.sleep(1000);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sb_white));
        waitUntil(() -> "商品已下架".equals(toast()));
        // After the off-shelf tap, the list is empty and the server's secKill count for R8001 is
        // 0.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, post("live/product/prodNum", "{\"roomId\":\"R8001\"}").getAsJsonObject("data").get("secKill").getAsInt());
    }

    /** An auction lot created in the room starts its auction once it is on the shelf; a lot needs its mark-up. */
    @Test
    public void liveAuctionLotStartsOnTheShelf() throws Exception {
        openRoom();
        click(activity.findViewById(R.id.sb_goods_manage));
        waitUntil(() -> dialogView(R.id.recycler_live_auc) != null);
        // Each page of the pager can have its own sb_create; the loop takes the one in the page
        // that contains recycler_live_auc, whereas dialogView would return whichever match comes
        // first.
        ViewGroup pages = (ViewGroup) dialogView(R.id.vp_live_goods);
        View create = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).findViewById(R.id.recycler_live_auc) != null) create = pages.getChildAt(i).findViewById(R.id.sb_create);
        }
        click(create);
        waitUntil(() -> dialogView(R.id.sb_create_auc) != null);
        ((EditText) dialogView(R.id.edt_live_auc_name)).setText("紫砂壶");
        ((EditText) dialogView(R.id.edt_live_auc_init_price)).setText("100");
        Thread.sleep(1000);
        click(dialogView(R.id.sb_create_auc));
        // The first try has no mark-up filled in and is refused with a toast.
        assertEquals("商品起拍价不能为0", toast());
        ((EditText) dialogView(R.id.edt_live_auc_mark_up)).setText("10");
        Thread.sleep(1000);
        click(dialogView(R.id.sb_create_auc));
        waitUntil(() -> "拍卖商品发布成功".equals(toast()));

        JsonObject lot = post("live/product/pageList", "{\"productType\":1,\"pageNo\":1,\"pageSize\":10}")
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("紫砂壶", lot.get("name").getAsString());
        JsonObject auction = lot.getAsJsonObject("auction");
        assertEquals(0, auction.get("status").getAsInt());
        // Amounts come back in hundredths: start price 100 gives 10000 and mark-up 10 gives 1000,
        // while (endTime - startTime) / 1000 gives a 60-second auction.
        assertEquals(10000, auction.get("initPrice").getAsLong());
        assertEquals(1000, auction.get("markUp").getAsLong());
        assertEquals(60, (auction.get("endTime").getAsLong() - auction.get("startTime").getAsLong()) / 1000);
    }

    /** A tap on the pinned product's cover hands its image to the preview listener. */
    @Test
    public void pinnedProductCoverGoesToThePreview() throws Exception {
        openRoom();
        TopProductView top = activity.findViewById(R.id.top_product_view);
        List<String> previews = new ArrayList<>();
        // previews collects every URL the listener is given, so the final check also shows it
        // fired exactly once.
        top.setPreviewImageListener(previews::add);
        // A pinned product with top set to 1 is built directly from JSON rather than arriving over
        // IM.
        MsgProductInfo pinned = new Gson().fromJson("{\"uuid\":\"P1\",\"name\":\"粉彩花鸟盘\",\"icon\":\"https://img.example/p1.png\","
                + "\"pt\":0,\"price\":12000,\"top\":1,\"ps\":1}", MsgProductInfo.class);
        top.setTopData(activity, pinned, null);
        click(top.findViewById(R.id.iv_cover));
        assertEquals(List.of("https://img.example/p1.png"), previews);
    }

    /** The room is shared, shrinks to the floating window, and ends with its statistics. */
    @Test
    public void shareFloatAndEndTheLive() throws Exception {
        openRoom();
        click(activity.findViewById(R.id.rl_share));
        // The friend button is tapped only once it has a click listener.
        waitUntil(() -> dialogView(R.id.ll_wechat_friend) != null && dialogView(R.id.ll_wechat_friend).hasOnClickListeners());
        assertEquals("明清瓷器专场", ((TextView) dialogView(R.id.tv_live_title)).getText().toString());
        click(dialogView(R.id.ll_wechat_friend));
        // The share leaves a value starting with miniProgram under key_live_share_mini.
        waitUntil(() -> SPUtils.getInstance().getString("key_live_share_mini").startsWith("miniProgram"));

        // floating window: without the overlay permission the anchor is asked to grant it
        click(activity.findViewById(R.id.rl_tools));
        click(dialogView(R.id.ll_tools_chat));
        assertEquals("直播小窗需要在应用设置中开启悬浮窗权限，是否前往开启权限？", ((TextView) dialogView(R.id.tv_title)).getText().toString());
        // Declining with tv_back leaves the room as it was, so the next tap can be retried with
        // the permission granted.
        click(dialogView(R.id.tv_back));
        // With overlay drawing allowed, a bind to FloatWindowAnchorService is wired to a service
        // built here that returns its AnchorBinder, so the second tap can bind.
        ShadowSettings.setCanDrawOverlays(true);
        Intent bind = new Intent(activity, FloatWindowAnchorService.class);
        FloatWindowAnchorService service = Robolectric.buildService(FloatWindowAnchorService.class, bind).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(activity, FloatWindowAnchorService.class), service.new AnchorBinder());
        click(activity.findViewById(R.id.rl_tools));
        click(dialogView(R.id.ll_tools_chat));
        // The tap bound exactly one connection.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        // onBind is called on the built service directly.
        service.onBind(bind);
        assertTrue(LiveConstants.isShowFloatWindow);
        // Shrinking to the window sets isShowFloatWindow and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        service.onDestroy();

        // end
        click(activity.findViewById(R.id.rl_close));
        waitUntil(() -> dialogView(R.id.sb_end) != null);
        // The end dialog shows the anchor's name before sb_end is tapped.
        assertEquals("藏古斋直播间", ((TextView) dialogView(R.id.tv_anchor_name)).getText().toString());
        click(dialogView(R.id.sb_end));
        waitUntil(() -> activity.isFinishing());
        // Ending clears the living room for merchant M2001 on the server, so data comes back as
        // JSON null.
        assertTrue(post("live/room/getLivingByMerchantId", "{\"merchantId\":\"M2001\"}").get("data").isJsonNull());
    }

    /** Types a six-digit pay password on the pay dialog's keypad. */
    private static void typePassword(String digits) {
        GridView pad = (GridView) dialogView(R.id.gv_pass);
        for (char c : digits.toCharArray()) {
            int d = c - '0';
            click(pad.getAdapter().getView(d == 0 ? 10 : d - 1, null, pad).findViewById(R.id.btNumber));
        }
    }

    /** Opens the red-packet button's create dialog and asks for 2 packets of 5 yuan each, up to the pay password. */
    private void createRedPacket() throws InterruptedException {
        // The dialog shown before the tap is remembered, so the wait needs a newer one and not a
        // create dialog still open from earlier.
        Dialog shown = ShadowDialog.getLatestDialog();
        click(activity.findViewById(R.id.rl_red_packet));
        waitUntil(() -> ShadowDialog.getLatestDialog() != shown && dialogView(R.id.edt_red_price) != null);
        ((EditText) dialogView(R.id.edt_count)).setText("2");
        ((EditText) dialogView(R.id.edt_red_price)).setText("5");
        click(dialogView(R.id.sb_red));
        // Returns with the pay dialog's keypad on screen; the caller types the password.
        waitUntil(() -> dialogView(R.id.gv_pass) != null);
    }

    /** A red packet is created from the balance and paid with the pay password (a wrong one is refused), and listed in the history. */
    @Test
    public void redPacketPaidWithThePayPassword() throws Exception {
        openRoom();
        // a lucky packet can't be paid before its count is given
        click(activity.findViewById(R.id.rl_red_packet));
        waitUntil(() -> dialogView(R.id.edt_red_price) != null);
        ((EditText) dialogView(R.id.edt_red_price)).setText("5");
        // With the lucky type chosen and no count, the pay button is disabled; the common type is
        // picked again before closing.
        dialogView(R.id.rb_luck).performClick();
        assertFalse(dialogView(R.id.sb_red).isEnabled());
        dialogView(R.id.rb_common).performClick();
        click(dialogView(R.id.iv_close));
        Thread.sleep(1000);
        createRedPacket();
        // The pay dialog is on top, so the create dialog with the balance line is second from last
        // among shown dialogs; the balance reads ￥1000.
        assertEquals("￥1000", ((TextView) ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2)
                .findViewById(R.id.tv_balance)).getText().toString());
        typePassword("111111");
        waitUntil(() -> "支付密码错误".equals(toast()));

        // history: the packet is listed, still unpaid
        Dialog create = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
        click(dialogView(R.id.iv_close));
        // sb_white on the create dialog opens the red-packet history.
        click(create.findViewById(R.id.sb_white));
        waitUntil(() -> dialogView(R.id.recycler) != null && ((RecyclerView) dialogView(R.id.recycler)).getAdapter().getItemCount() == 1);
        RecyclerView history = (RecyclerView) dialogView(R.id.recycler);
        waitUntil(() -> history.findViewHolderForAdapterPosition(0) != null);
        assertEquals("普通红包", ((TextView) history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_rp_type)).getText().toString());

        Thread.sleep(1000);
        createRedPacket();
        typePassword("123456");
        // The correct password closes the pay dialog.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Two packets of 5 cost 1000 in hundredths, so the balance of ￥1000, that is 100000, drops
        // to 99000.
        assertEquals(99000, post("user/capital/info", "{}").getAsJsonObject("data").get("availableAmount").getAsLong());

        // the packet now runs in the room: the button shows who received it
        Thread.sleep(1000);
        click(activity.findViewById(R.id.rl_red_packet));
        waitUntil(() -> dialogView(R.id.recycler_receive) != null && dialogView(R.id.tv_count) != null
                && "0/2".contentEquals(((TextView) dialogView(R.id.tv_count)).getText()));
        assertEquals("10分钟", ((TextView) dialogView(R.id.tv_valid)).getText().toString());
    }

    /** An anchor without a pay password, whose current packet was created but not paid, is sent to the H5 page that sets one. */
    @Test
    public void redPacketAsksAnAnchorWithoutPayPasswordToSetOne() throws Exception {
        // An anchor without a pay password: IM user 1005 with room R8003.
        openRoom("13800000005", "1005", "R8003");
        // The packet is created on the server directly and left unpaid.
        post("red/packet/merchant/create", "{\"redPacketAmount\":1000,\"redPacketCount\":2,\"type\":1,\"amountStrategy\":2}");
        ShadowSettings.setCanDrawOverlays(true);
        Intent bind = new Intent(activity, FloatWindowAnchorService.class);
        FloatWindowAnchorService service = Robolectric.buildService(FloatWindowAnchorService.class, bind).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(activity, FloatWindowAnchorService.class), service.new AnchorBinder());
        click(activity.findViewById(R.id.rl_red_packet));
        waitUntil(() -> {
            // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below
            // can still read its URL.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && JsBridgeActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("h5_url").contains("pages/user/index/setPayPassword/index"));
    }

    /** The goods centre creates a fixed-price lot with a picked cover, uploaded to OSS; the cover is required. */
    @Test
    public void goodsCentreCreatesALotWithACover() throws Exception {
        login(SELLER);
        LiveCenterGoodsActivity centre = start(LiveCenterGoodsActivity.class, null);
        click(centre.findViewById(R.id.sb_create));
        Intent create = shadowOf(centre).getNextStartedActivity();
        assertEquals(CenterCreateGoodsActivity.class.getName(), create.getComponent().getClassName());
        CenterCreateGoodsActivity page = start(CenterCreateGoodsActivity.class, create);
        ((EditText) page.findViewById(R.id.edt_live_op_name)).setText("青花缠枝莲纹罐");
        ((EditText) page.findViewById(R.id.edt_live_op_price)).setText("300");
        ((EditText) page.findViewById(R.id.edt_live_op_stock)).setText("1");
        click(page.findViewById(R.id.sb_create_op));
        assertEquals("商品封面不能为空", toast());

        // An 8x8 PNG written to the cache directory serves as the picked cover.
        File picture = new File(page.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pick waits until a bucket name has been stored under key_live_bucket_name.
        waitUntil(() -> SPUtils.getInstance().getString("key_live_bucket_name") != null);
        click(page.findViewById(R.id.iv_op_cover));
        // The picker intent is answered with RESULT_OK and the file's Uri, as a gallery app would
        // answer it.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The delete icon becomes visible once the cover is set; the next create tap then finishes
        // the page.
        waitUntil(() -> page.findViewById(R.id.iv_delete_op_cover).getVisibility() == View.VISIBLE);
        click(page.findViewById(R.id.sb_create_op));
        waitUntil(page::isFinishing);

        JsonObject lot = post("live/product/pageList", "{\"productType\":0,\"pageNo\":1,\"pageSize\":10}")
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("青花缠枝莲纹罐", lot.get("name").getAsString());
        // 300 is stored as 30000, in hundredths.
        assertEquals(30000, lot.get("price").getAsLong());
        assertTrue(lot.get("icon").getAsString().length() > 0);
    }

    /** While the anchor is on air, the store page shows the live banner that opens the room in the WeChat mini program. */
    @Test
    public void viewerSeesTheLiveOnTheStorePage() throws Exception {
        login(SELLER);
        // The seller's room goes on air through the server before the buyer opens the store page.
        post("live/room/readyToPush", "{}");
        login(BUYER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("merchant_no", "M2001");
        StoreActivity store = start(StoreActivity.class, intent);
        waitUntil(() -> store.findViewById(R.id.sb_watch).getVisibility() == View.VISIBLE);
        assertEquals("明清瓷器专场", ((TextView) store.findViewById(R.id.tv_live_title)).getText().toString());
        // Nobody watches yet, so the audience count reads 0.
        assertEquals("0人观看", ((TextView) store.findViewById(R.id.tv_audi_count)).getText().toString());
        click(store.findViewById(R.id.sb_watch));
    }

    /** When the push connection drops, the anchor is offered to reconnect or end; ending closes the live on the server. */
    @Test
    public void droppedPushOffersToEndTheLive() throws Exception {
        openRoom();
        // The private mLivePusher field is read by reflection to confirm the stream is pushing,
        // with isPushing returning 1.
        Field pusherField = LivePushActivity.class.getDeclaredField("mLivePusher");
        pusherField.setAccessible(true);
        V2TXLivePusher pusher = (V2TXLivePusher) pusherField.get(activity);
        assertEquals(1, pusher.isPushing());
        // what LiteAV reports when the stream drops
        Field observerField = pusher.getClass().getDeclaredField("mObserver");
        observerField.setAccessible(true);
        ((V2TXLivePusherObserver) observerField.get(pusher)).onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected, "disconnected", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("系统检测直播异常，是否刷新重连？", ((TextView) dialogView(R.id.tv_desc)).getText().toString());
        // sb_cancel on the reconnect dialog ends the live instead of reconnecting.
        click(dialogView(R.id.sb_cancel));
        waitUntil(() -> activity.isFinishing());
        assertTrue(post("live/room/getLivingByMerchantId", "{\"merchantId\":\"M2001\"}").get("data").isJsonNull());
    }
}
