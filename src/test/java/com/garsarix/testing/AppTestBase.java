package com.garsarix.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.garsarix.R;

import com.garsarix.stubserver.StubServer;
import com.garsarix.ui.main.activity.MainActivity;
import com.garsarix.utils.ClickUtil;
import com.garsarix.utils.SPUtils;
import com.garsarix.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the job tests: the backend stand-in runs in-process on a free loopback port with fresh seed data,
 * and the app's base URL setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static final String BUYER = "13800000001";
    public static final String SELLER = "13800000002";

    private static int port;

    /** One port for the JVM (the app builds its Retrofit client once); each start seeds the data anew. */
    @BeforeClass
    public static void startBackend() throws Exception {
        port = StubServer.start(port);
        System.setProperty("garsarix.baseUrl", StubServer.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("garsarix.baseUrl");
        StubServer.stop();
    }

    @Before
    public void freshData() throws Exception {
        startBackend();
        allowClick();
        installProviders();
    }

    /**
     * As Android does when the app starts, the host creates the content providers the manifest declares. FileProvider
     * is left out: it keeps the folders of the first app that creates it for the whole JVM, and each test has new ones.
     */
    @SuppressWarnings("unchecked")
    public static void installProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            if (!p.name.equals(FileProvider.class.getName())) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(p.name)).create(p);
            }
        }
    }

    /** The double-tap guard is static: an earlier tap (of this test or the one before) must not swallow the next. */
    public static void allowClick() throws Exception {
        for (String name : new String[] {"lastClickTime", "lastButtonClickTime"}) {
            Field f = ClickUtil.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setLong(null, 0L);
        }
    }

    /** Logs in by SMS code on the backend and stores the token where the login screens store it. */
    public static String login(String mobile) throws Exception {
        post("auth/login/sendMtCode", "{\"mobile\":\"" + mobile + "\"}");
        JsonObject reply = post("auth/login/mobile",
                "{\"mobile\":\"" + mobile + "\",\"mtCode\":\"" + StubServer.lastSms(mobile) + "\"}");
        String token = reply.getAsJsonObject("data").get("token").getAsString();
        SPUtils.getInstance().put("X-TOKEN", token);
        return token;
    }

    /** Logs in and starts the main screen, whose user/info request stores who the user is (id and level). */
    public static MainActivity startAs(String mobile) throws Exception {
        login(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> !SPUtils.getInstance().getString("user_id").isEmpty() && SPUtils.getInstance().getInt("userLevel", -1) >= 0);
        return main;
    }

    /** WeChat's answer as the host delivers it to the app's entry activity (the intent that the SDK's handleIntent reads). */
    public static Intent fromWeChat(Class<?> entry, BaseResp resp) {
        Bundle b = new Bundle();
        resp.toBundle(b);
        String pkg = "com.tencent.mm";
        int sdk = 0x28000000;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), entry);
        i.putExtras(b);
        i.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        i.putExtra("_mmessage_sdkVersion", sdk);
        i.putExtra("_mmessage_appPackage", pkg);
        i.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, sdk, pkg));
        return i;
    }

    /** WeChat's answer to a payment, delivered to the app's pay entry activity as the host delivers it. */
    public static WXPayEntryActivity weChatAnswers(int errCode, String payNo) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = payNo;
        return Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, resp)).setup().get();
    }

    /** A request straight to the backend stand-in (JSON body), with the stored token. */
    public static JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        String token = SPUtils.getInstance().getString("X-TOKEN");
        if (token != null && !token.isEmpty()) c.setRequestProperty("X-TOKEN", token);
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Runs the main looper until the condition holds (requests run on Rx's io threads), at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            Thread.sleep(20);
        }
    }

    /** Taps a tab of the main screen's bottom bar by its title. */
    public static void clickTab(MainActivity main, String title) {
        View tab = findText(main.findViewById(R.id.page_bottom_tab), title);
        while (!tab.isClickable() && tab.getParent() instanceof View) tab = (View) tab.getParent();
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under v that shows exactly this text, or null. */
    public static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
