/*
 * Exercises third-party push handling and the crash screen against the in-process backend that the
 * base class starts. The Xiaomi receiver is called directly with a register result and a click.
 * Push clicks and IM notifications go through MainActivity started with an intent. The test then
 * drains the application's queue of started activities until one of the expected targets appears.
 * IM messages come from a second user logged in through TUIKit, after which the app's user is
 * logged back in.
 */
package com.garsarix.thirdpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.garsarix.R;
import com.garsarix.crash.DefaultErrorActivity;
import com.garsarix.testing.AppTestBase;
import com.garsarix.ui.goods.activity.GoodsDetailAuctionActivity;
import com.garsarix.ui.im.chat.ChatActivity;
import com.garsarix.ui.login.activity.SplashActivity;
import com.garsarix.ui.main.activity.MainActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.lang.reflect.Field;
import java.util.Collections;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Push registration and push clicks, and the crash screen. */
public class PushCrashJobsTest extends AppTestBase {

    /**
     * Each call pops one intent from the application's shadow queue of started activities, so
     * repeated calls walk forward and a consumed intent is gone; it returns null once the queue is
     * empty.
     */
    private static Intent nextFromApp() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * getDeclaredField only looks at the target's own class, so a field declared in a superclass
     * would throw NoSuchFieldException.
     */
    private static void set(Object target, String field, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    @Test
    public void xiaomiTokenGoesToTheTokenManagerAndClickOpensSplash() throws Exception {
        // The message is filled through reflection with a "register" command and a one-element
        // argument list; the receiver's register handler must pass that single argument on as the
        // push token.
        MiPushCommandMessage register = new MiPushCommandMessage();
        set(register, "command", "register");
        set(register, "commandArguments", Collections.singletonList("mi-reg-1"));
        MIMessageReceiver receiver = new MIMessageReceiver();
        Context context = RuntimeEnvironment.getApplication();
        receiver.onReceiveRegisterResult(context, register);
        // The token manager keeps the token in a private field, so it is read from the singleton
        // through reflection.
        Field token = ThirdPushTokenMgr.class.getDeclaredField("mThirdPushToken");
        token.setAccessible(true);
        assertEquals("mi-reg-1", token.get(ThirdPushTokenMgr.getInstance()));

        MiPushMessage click = new MiPushMessage();
        // A click whose "ext" carries linkType 0 must lead to SplashActivity as the next activity
        // the app starts.
        click.getExtra().put("ext", "{\"linkType\":0}");
        receiver.onNotificationMessageClicked(context, click);
        assertEquals(SplashActivity.class.getName(), nextFromApp().getComponent().getClassName());
    }

    /** A push click as the host delivers it: the main screen with the push's "ext"; the app logs in to IM and hands it on. */
    private static Intent pushClick(String ext) throws Exception {
        // Storing the buyer's token first lets MainActivity, started with the push "ext", log in
        // to IM before it hands the push on.
        login(BUYER);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("ext", ext);
        Robolectric.buildActivity(MainActivity.class, push).setup();
        return startedOf(ChatActivity.class, JsBridgeActivity.class, GoodsDetailAuctionActivity.class);
    }

    /** The next activity started of one of these classes (others the app starts on the way are skipped). */
    private static Intent startedOf(Class<?>... classes) throws InterruptedException {
        // A one-element array lets the lambda record the match, since a captured local must be
        // effectively final.
        Intent[] got = new Intent[1];
        waitUntil(() -> {
            // The loop stops on a match or an empty queue. Intents that match none of the classes
            // are dropped, so a later call never sees them. On an empty queue, waitUntil idles the
            // looper and polls again until a match or its 10 s limit.
            for (Intent i; got[0] == null && (i = nextFromApp()) != null; ) {
                for (Class<?> c : classes) if (c.getName().equals(i.getComponent().getClassName())) got[0] = i;
            }
            return got[0] != null;
        });
        return got[0];
    }

    @Test
    public void pushClicksOpenTheChatOrTheNoticeTarget() throws Exception {
        // A chat push must open ChatActivity whose ChatInfo id equals the sender, here 1002.
        Intent chat = pushClick("{\"entity\":{\"sender\":\"1002\",\"chatType\":1,\"nickname\":\"藏古斋掌柜\"}}");
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());

        // linkType 20 must become an H5 order-detail URL whose orderNo is the push's orderId.
        Intent order = pushClick("{\"linkType\":20,\"orderId\":\"O7001\"}");
        assertEquals(JsBridgeActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("h5_url"), order.getStringExtra("h5_url").contains("pages/order/detail/index?") && order.getStringExtra("h5_url").contains("orderNo=O7001"));

        // linkType 30 must open the auction page with the push's aucId as goods_uuid.
        Intent auction = pushClick("{\"linkType\":30,\"aucId\":\"A4001\"}");
        assertEquals(GoodsDetailAuctionActivity.class.getName(), auction.getComponent().getClassName());
        assertEquals("A4001", auction.getStringExtra("goods_uuid"));
    }

    /** Another IM user sends to the app's user from their own "device", with the calls the app's chat makes. */
    private static void imSend(String from, String to, String text) {
        // Logging in as the sender lets the message leave from that user; logging back in as the
        // recipient restores the app's own IM session so the message arrives there.
        TUIKit.login(from, "sig-" + from, null);
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage(text), to, null, 0, false, null, null);
        TUIKit.login(to, "sig-" + to, null);
    }

    @Test
    public void imMessageInTheBackgroundPostsANotificationThatOpensTheChat() throws Exception {
        login(BUYER);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The test only sends once the IM session is logged in as 1001, the recipient used below.
        waitUntil(() -> "1001".equals(V2TIMManager.getInstance().getLoginUser()));
        NotificationManager notices = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        imSend("1002", "1001", "在前台不提示");
        // A condition that holds at once makes waitUntil idle the main looper a single time, so
        // the foreground message is handled before the check that no notification was posted.
        waitUntil(() -> true);
        assertEquals(0, shadowOf(notices).size());

        // Pausing and stopping puts the main screen in the background, where the next message must
        // post exactly one notification.
        main.pause().stop();
        imSend("1002", "1001", "您好，瓶子还在");
        waitUntil(() -> shadowOf(notices).size() == 1);
        Notification notice = shadowOf(notices).getAllNotifications().get(0);
        assertEquals("您好，瓶子还在", shadowOf(notice).getContentText().toString());
        assertEquals(0, notice.getTimeoutAfter());    // a chat message stays; only a call's ringing times out

        // Starting MainActivity with the intent saved in the notification's PendingIntent replays
        // a tap, which must lead on to ChatActivity for sender 1002.
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        Intent chat = startedOf(ChatActivity.class);
        assertEquals("1002", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
    }

    /** The intent CustomActivityOnCrash starts the error screen with. */
    private static Intent crashIntent(CaocConfig config) {
        // The extras are keyed as the library reads them; "IllegalStateException: boom" in the
        // fixed stack trace is later searched for in both the dialog and the clipboard.
        return new Intent(RuntimeEnvironment.getApplication(), DefaultErrorActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", config)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom\n\tat x.Y.z(Y.java:1)");
    }

    @Test
    public void theAppsCrashHandlerOpensTheErrorScreenWithItsConfig() {
        // The app must have installed the library's handler as the default, recognised by its
        // package prefix.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("cat.ereza.customactivityoncrash"));
        CaocConfig config = CustomActivityOnCrash.getConfig();
        assertEquals(DefaultErrorActivity.class, config.getErrorActivityClass());
        DefaultErrorActivity a = Robolectric.buildActivity(DefaultErrorActivity.class, crashIntent(config)).setup().get();

        a.findViewById(R.id.customactivityoncrash_error_activity_more_info_button).performClick();
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(details).getMessage().toString().contains("IllegalStateException: boom"));
        // The neutral button copies the details and shows a toast; idling the looper runs any
        // posted work before the clipboard and toast are checked.
        details.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("IllegalStateException: boom"));
        assertEquals(a.getString(R.string.customactivityoncrash_error_activity_error_details_copied), ShadowToast.getTextOfLatestToast());
    }
}
