/*
 * Robolectric tests that act as the H5 page: they call the window.android object's methods
 * directly with the JSON text and callback id a page script would pass. They then check what the
 * bridge screen does in reply: the JavaScript it evaluates back, the activities it starts, toasts,
 * EventBus posts, and which URLs the WebView client loads or serves itself. Every test but the
 * last calls open() first, which fills the screen, web and page fields. Replies reach the page as
 * evaluated script that names the callback id, and lastJs reads only the most recent one. The last
 * test skips the bridge and drives the NFT detail share dialog through to the clipboard.
 */
package com.garsarix.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import com.garsarix.R;
import com.garsarix.eventbus.UserAuthEvent;
import com.garsarix.jsbridge.BridgeWebView;
import com.garsarix.stubserver.StubServer;
import com.garsarix.testing.AppTestBase;
import com.garsarix.ui.main.activity.MainActivity;
import com.garsarix.ui.nft.activity.NftDetailActivity;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.zxing.android.CaptureActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

/** H5 pages through the JS bridge, and sharing to WeChat from a page, as a page calls them. */
public class WebBridgeJobsTest extends AppTestBase {

    /**
     * Set by open(); they stay null in a test that never calls it, as the NFT share test does not.
     */
    private JsBridgeActivity screen;
    private BridgeWebView web;
    private JsInteration page;

    /**
     * Opens the bridge screen on a page of the H5 host, which the main screen's start stores, and takes the object the
     * page calls as window.android.
     */
    private void open() throws Exception {
        // Setup has to run first so that the H5 host is stored before the bridge screen reads it.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Polls because the stored value is not yet there when setup returns.
        waitUntil(() -> !SPUtils.getInstance().getString("base_h5_url").isEmpty());
        Intent in = new Intent(RuntimeEnvironment.getApplication(), JsBridgeActivity.class)
                .putExtra("h5_url", StubServer.baseUrl() + "h5/test.html");
        screen = Robolectric.buildActivity(JsBridgeActivity.class, in).setup().get();
        web = screen.findViewById(R.id.web_view);
        // Pins the page to the exact URL passed in, so later checks on the interface concern this
        // page.
        assertEquals(StubServer.baseUrl() + "h5/test.html", shadowOf(web).getLastLoadedUrl());
        // Tests call this object's methods directly, with the same string and callback id the
        // page's script would pass.
        page = (JsInteration) shadowOf(web).getJavascriptInterface("android");
    }

    /** What the page's bridge script hands over: JSON.stringify of the JSON text. */
    private static String arg(String json) {
        // Serialising a String with Gson quotes and escapes it, so {"a":1} becomes "{\"a\":1}",
        // the form the bridge methods parse.
        return new Gson().toJson(json);
    }

    private String lastJs() {
        // Only the latest evaluated script is kept, so after a second bridge call nothing of the
        // first can be checked; it is null before any script runs.
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void tokenAndVersionGoBackToThePageCallback() throws Exception {
        String token = login(BUYER);
        open();
        // getToken takes no data, so the first argument is empty and only the callback id matters.
        page.getToken("", "cb_1");
        assertTrue(lastJs(), lastJs().contains("\"responseId\":\"cb_1\"") && lastJs().contains(token));
        page.getAppVersion("", "cb_2");
        // The Java literal matches the text \"code\":0, because the reply's data is itself a JSON
        // string nested in the callback JSON, so its quotes arrive escaped.
        assertTrue(lastJs(), lastJs().contains("\"responseId\":\"cb_2\"") && lastJs().contains("\\\"code\\\":0"));
    }

    /** A site that a page leads to loads without window.android; a page of the H5 host has it again. */
    @Test
    public void bridgeStaysWithTheH5Host() throws Exception {
        open();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // True means the client took the navigation over and loaded the URL itself, which the next
        // line confirms.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://other.example/cashier"));
        assertEquals("https://other.example/cashier", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(web).getJavascriptInterface("android"));
        client.shouldOverrideUrlLoading(web, StubServer.baseUrl() + "h5/pages/order/list/index");
        // assertSame shows that the same object is added back, not a new one, so the page field
        // stays valid.
        assertSame(page, shadowOf(web).getJavascriptInterface("android"));
    }

    /** The page's scripts are served from the app's own preload folder, not from the shared one that any app may write. */
    @Test
    public void preloadedScriptsComeFromTheAppsOwnFolder() throws Exception {
        open();
        File shared = new File(Environment.getExternalStorageDirectory(), "garsarix/preloads/shared.js");
        File own = new File(screen.getExternalFilesDir(null), "garsarix/preloads/own.js");
        // The same script goes into both folders, so the only difference the client can see is the
        // folder.
        for (File f : new File[]{shared, own}) {
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), "var x = 1;".getBytes());
        }
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Null means the client does not serve the request, and the WebView fetches it over the
        // network.
        assertNull(client.shouldInterceptRequest(web, get(StubServer.baseUrl() + "h5/static/shared.js")));
        // The URL path is h5/static/ while the file sits under preloads/, so the lookup goes by
        // the file name alone.
        WebResourceResponse served = client.shouldInterceptRequest(web, get(StubServer.baseUrl() + "h5/static/own.js"));
        assertEquals("application/x-javascript", served.getMimeType());
    }

    /**
     * Only getUrl carries information; the request is a plain GET for a sub-resource with no
     * headers.
     */
    private static WebResourceRequest get(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void openNativePagesFromThePage() throws Exception {
        open();
        page.openNativePage(arg("{\"page\":\"/nft/detail\",\"params\":{\"uuid\":\"N5001\"}}"), "cb_1");
        // The NFT page is started during the call itself, so it is read without waiting.
        Intent nft = shadowOf(screen).getNextStartedActivity();
        assertEquals(NftDetailActivity.class.getName(), nft.getComponent().getClassName());
        assertEquals("N5001", nft.getStringExtra("key_nft_detail"));

        page.openNativePage(arg("{\"page\":\"/product/detail\",\"params\":{\"productId\":\"P3001\"}}"), "cb_2");
        // The goods page starts only later, unlike the NFT page, so the test polls for it.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent goods = shadowOf(screen).getNextStartedActivity();
        // The page's productId reaches the goods screen under the goods_uuid extra.
        assertEquals("P3001", goods.getStringExtra("goods_uuid"));
    }

    @Test
    public void scanCodeAnswersThePageWithTheCode() throws Exception {
        open();
        page.scanCode(arg("{}"), "cb_scan");
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Feeds back the result code and codedContent extra that the screen's result handling
        // reads; the screen then answers cb_scan with the code.
        shadowOf(screen).receiveResult(scan.intent, 520, new Intent().putExtra("codedContent", "QR-12345"));
        assertTrue(lastJs(), lastJs().contains("cb_scan") && lastJs().contains("QR-12345"));
    }

    /**
     * Counts UserAuthEvent posts on the default bus.
     */
    public static class AuthEvents {
        int count;

        @Subscribe
        public void on(UserAuthEvent e) {
            count++;
        }
    }

    @Test
    public void closeWebviewReportsAndRefreshesUserStatus() throws Exception {
        open();
        AuthEvents events = new AuthEvents();
        // Registered only after open(), so any posts during startup are not counted.
        EventBus.getDefault().register(events);
        try {
            page.closeWebview(arg("{\"close\":\"report\",\"refreshUserStatus\":true}"), "cb_c");
            // The screen finishes after the call returns, so the test polls for it.
            waitUntil(() -> screen.isFinishing());
            assertEquals("举报成功！", ShadowToast.getTextOfLatestToast());
            // Exactly one event shows that refreshUserStatus triggered a single refresh.
            assertEquals(1, events.count);
        } finally {
            // Unregistering in finally keeps the default bus from holding this subscriber into
            // later tests, even when an assertion fails.
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void sendImOpensChatWithOrderCard() throws Exception {
        open();
        String desc = "{\"_sender\":\"1001\",\"porductName\":\"青花瓶\",\"price\":990,\"orderNo\":\"O1\",\"orderSatus\":\"1\"}";
        // desc is a JSON string placed inside payload.description, so it is serialised here with
        // Gson and then once more by arg.
        String json = "{\"to\":\"1002\",\"offLineMsg\":\"订单咨询\",\"payload\":{\"description\":" + new Gson().toJson(desc) + "}}";
        page.callAppSendIm(arg(json), "cb_im");
        Application app = RuntimeEnvironment.getApplication();
        // The chat screen is started from the application context, not the bridge screen, so it is
        // read from the application's shadow.
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertTrue(chat.getComponent().getClassName().endsWith("ChatActivity"));
        assertTrue(lastJs(), lastJs().contains("cb_im"));
    }

    @Test
    public void shareToFriendHandsTheLinkToWeChat() throws Exception {
        open();
        String json = "{\"title\":\"青花瓶\",\"desc\":\"数字藏品\",\"link\":\"" + StubServer.baseUrl() + "h5/x\",\"imgUrl\":\"" + StubServer.baseUrl() + "img/n5001.png\"}";
        page.callAppShareToFriend(arg(json), "cb_share");
        // WeChat is not installed here, so the OpenSDK refuses and the page hears code 1
        waitUntil(() -> lastJs() != null && lastJs().contains("cb_share"));
        assertTrue(lastJs(), lastJs().contains("\\\"code\\\":1"));
    }

    @Test
    public void nftShareDialogTakesQrDataAndCopiesTheLink() throws Exception {
        login(BUYER);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), NftDetailActivity.class).putExtra("key_nft_detail", "N5001");
        NftDetailActivity detail = Robolectric.buildActivity(NftDetailActivity.class, in).setup().get();
        // A visible buying layout is the signal that the NFT details have loaded.
        waitUntil(() -> detail.findViewById(R.id.layout_buying).getVisibility() == android.view.View.VISIBLE);
        Thread.sleep(1000);
        detail.findViewById(R.id.iv_nft_share).performClick();
        // The dialog shows only after its share data arrives, so the test polls until the
        // copy-link row exists.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_copy_link) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the clip that the copy-link click placed on the clipboard.
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.startsWith(StubServer.baseUrl() + "h5/share?shareNo="));    // shareUrl of share/qrCode
    }
}
