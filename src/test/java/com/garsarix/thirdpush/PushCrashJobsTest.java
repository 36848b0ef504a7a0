package com.garsarix.thirdpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.garsarix.R;
import com.garsarix.crash.DefaultErrorActivity;
import com.garsarix.testing.AppTestBase;
import com.garsarix.thirdpush.notification.OffLineMsgClickHelper;
import com.garsarix.ui.goods.activity.GoodsDetailAuctionActivity;
import com.garsarix.ui.im.thirdpush.OfflineMessageDispatcher;
import com.garsarix.ui.login.activity.SplashActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.lang.reflect.Field;
import java.util.Collections;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J71 (push registration and push clicks) and J72 (the crash screen). */
public class PushCrashJobsTest extends AppTestBase {

    private static Intent nextFromApp() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    private static void set(Object target, String field, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    @Test
    public void j71XiaomiTokenGoesToTheTokenManagerAndClickOpensSplash() throws Exception {
        MiPushCommandMessage register = new MiPushCommandMessage();
        set(register, "command", "register");
        set(register, "commandArguments", Collections.singletonList("mi-reg-1"));
        MIMessageReceiver receiver = new MIMessageReceiver();
        Context context = RuntimeEnvironment.getApplication();
        receiver.onReceiveRegisterResult(context, register);
        Field token = ThirdPushTokenMgr.class.getDeclaredField("mThirdPushToken");
        token.setAccessible(true);
        assertEquals("mi-reg-1", token.get(ThirdPushTokenMgr.getInstance()));

        MiPushMessage click = new MiPushMessage();
        click.getExtra().put("ext", "{\"linkType\":0}");
        receiver.onNotificationMessageClicked(context, click);
        assertEquals(SplashActivity.class.getName(), nextFromApp().getComponent().getClassName());
    }

    @Test
    public void j71ImOfflineMessageOpensTheChat() {
        Intent push = new Intent().putExtra("ext", "{\"entity\":{\"sender\":\"1002\",\"chatType\":1,\"nickname\":\"藏古斋掌柜\"}}");
        OfflineMessageDispatcher.redirect(OfflineMessageDispatcher.parseOfflineMessage(push));
        ChatInfo chat = (ChatInfo) nextFromApp().getSerializableExtra("chatInfo");
        assertEquals("1002", chat.getId());
        assertEquals(1, chat.getType());
    }

    @Test
    public void j71LinkTypesOpenTheirTargets() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        OffLineMsgClickHelper helper = new OffLineMsgClickHelper(screen);
        helper.startTargetActivity("{\"linkType\":20,\"orderId\":\"O7001\"}");
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(JsBridgeActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("h5_url"), order.getStringExtra("h5_url").contains("pages/order/detail/index?") && order.getStringExtra("h5_url").contains("orderNo=O7001"));
        helper.startTargetActivity("{\"linkType\":30,\"aucId\":\"A4001\"}");
        Intent auction = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsDetailAuctionActivity.class.getName(), auction.getComponent().getClassName());
        assertEquals("A4001", auction.getStringExtra("goods_uuid"));
    }

    /** The intent CustomActivityOnCrash starts the error screen with. */
    private static Intent crashIntent(CaocConfig config) {
        return new Intent(RuntimeEnvironment.getApplication(), DefaultErrorActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", config)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom\n\tat x.Y.z(Y.java:1)");
    }

    @Test
    public void j72CrashScreenOffersRestartAndShowsAndCopiesDetails() {
        CaocConfig config = CaocConfig.Builder.create().errorActivity(DefaultErrorActivity.class)
                .restartActivity(SplashActivity.class).showErrorDetails(true).get();
        DefaultErrorActivity a = Robolectric.buildActivity(DefaultErrorActivity.class, crashIntent(config)).setup().get();
        Button restart = a.findViewById(R.id.customactivityoncrash_error_activity_restart_button);
        assertEquals(a.getString(R.string.customactivityoncrash_error_activity_restart_app), restart.getText().toString());

        a.findViewById(R.id.customactivityoncrash_error_activity_more_info_button).performClick();
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(details).getMessage().toString().contains("IllegalStateException: boom"));
        details.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("IllegalStateException: boom"));
        assertEquals(a.getString(R.string.customactivityoncrash_error_activity_error_details_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j72WithoutRestartTargetOrDetailsTheScreenOnlyCloses() {
        CaocConfig config = CaocConfig.Builder.create().errorActivity(DefaultErrorActivity.class)
                .restartActivity(null).showRestartButton(false).showErrorDetails(false).get();
        DefaultErrorActivity a = Robolectric.buildActivity(DefaultErrorActivity.class, crashIntent(config)).setup().get();
        Button close = a.findViewById(R.id.customactivityoncrash_error_activity_restart_button);
        assertEquals(a.getString(R.string.customactivityoncrash_error_activity_close_app), close.getText().toString());
        assertEquals(android.view.View.GONE, a.findViewById(R.id.customactivityoncrash_error_activity_more_info_button).getVisibility());
    }
}
