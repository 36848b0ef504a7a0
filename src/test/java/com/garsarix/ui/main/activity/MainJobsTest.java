package com.garsarix.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garsarix.R;
import com.garsarix.config.WebConfig;
import com.garsarix.ui.goods.activity.GoodsDetailAuctionActivity;
import com.garsarix.ui.goods.activity.GoodsDetailOpActivity;
import com.garsarix.ui.login.activity.SplashActivity;
import com.garsarix.ui.main.dialog.PrivacyPolicyDialog;
import com.garsarix.ui.main.dialog.SignWordDialog;
import com.garsarix.ui.main.dialog.UpgradeDialog;
import com.garsarix.ui.main.fragment.MineReviseFragment;
import com.garsarix.ui.store.activity.StoreActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.testing.AppTestBase;
import com.garsarix.utils.SPUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

/** Launch, the main shell, privacy, update, share password, deep links, buyer/seller switch. */
public class MainJobsTest extends AppTestBase {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Intent nextStarted() {
        // Pops the start, so each start can be read once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next activity the app starts and returns its intent. */
    private static Intent waitStarted() throws InterruptedException {
        Intent[] got = new Intent[1];
        // The assignment inside the lambda keeps the popped intent. It is the oldest queued start,
        // which is why callers drain the queue before the click they are checking.
        waitUntil(() -> (got[0] = nextStarted()) != null);
        return got[0];
    }

    /**
     * Polls a's fragments for an instance of type whose dialog exists and is showing. If more than
     * one matches, the last in the list wins.
     */
    private static <T extends DialogFragment> T waitDialog(FragmentActivity a, Class<T> type) throws InterruptedException {
        Object[] got = new Object[1];
        waitUntil(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    got[0] = f;
                }
            }
            return got[0] != null;
        });
        return type.cast(got[0]);
    }

    private static View view(DialogFragment d, int id) {
        // Looks inside the dialog's window, where the dialog's buttons live, rather than in the
        // fragment's view.
        return d.getDialog().findViewById(id);
    }

    private static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launchOpensMainAfterSplash() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = waitStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        waitUntil(splash::isFinishing);   // the timer's thread finishes it right after the start
        // Before handing on, the splash stores 1 under key_store_audit_statue.
        assertEquals(1, SPUtils.getInstance().getInt("key_store_audit_statue"));
    }

    @Test
    public void mainShellSyncsAtStartAndLogsIntoIm() throws Exception {
        login(BUYER);
        MainActivity main = startMain();
        // All four values are filled asynchronously, so the test waits for every one before
        // checking the others.
        waitUntil(() -> "1001".equals(V2TIMManager.getInstance().getLoginUser())
                && !SPUtils.getInstance().getString("base_h5_url").isEmpty()
                && !SPUtils.getInstance().getString("oss_domain").isEmpty()
                && "1001".equals(SPUtils.getInstance().getString("user_id")));
        assertEquals("1001", SPUtils.getInstance().getString("identifier"));
        assertTrue(SPUtils.getInstance().getString("base_h5_url").endsWith("h5/"));
        // A logged-in buyer's bottom bar shows these three tabs.
        for (String tab : new String[]{"服务", "消息", "我的"}) {
            assertNotNull(tab, findText(main.findViewById(R.id.page_bottom_tab), tab));
        }
    }

    @Test
    public void gatedTabAsksForLoginAndStaleTokenIsDropped() throws Exception {
        // The start-of-session sync finds this token rejected and clears it.
        SPUtils.getInstance().put("X-TOKEN", "stale");
        MainActivity main = startMain();
        waitUntil(() -> SPUtils.getInstance().getString("X-TOKEN").isEmpty());
        while (nextStarted() != null) ;
        clickTab(main, "消息");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A gated tab does not switch pages; the pager stays on page 0 and a login screen is
        // started instead.
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertNotNull(nextStarted());
    }

    @Test
    public void privacyConfirmGrantsPermissionsAndStoresDeviceId() throws Exception {
        // Granted up front, so confirming privacy needs no permission prompt and the device id can
        // be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        MainActivity main = startMain();
        PrivacyPolicyDialog dialog = waitDialog(main, PrivacyPolicyDialog.class);
        view(dialog, R.id.sb_confirm).performClick();
        waitUntil(() -> !SPUtils.getInstance().getString("key_device_id").isEmpty());
        // first_open turns true only on confirm; the refusal test checks that it stays false.
        assertTrue(SPUtils.getInstance().getBoolean("first_open", false));
    }

    @Test
    public void privacyRefusedLeavesTheApp() throws Exception {
        MainActivity main = startMain();
        PrivacyPolicyDialog dialog = waitDialog(main, PrivacyPolicyDialog.class);
        view(dialog, R.id.tv_out).performClick();
        assertTrue(main.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("first_open", false));
    }

    @Test
    public void updateDownloadsTheServedApkAndOpensTheInstaller() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = startMain();
        UpgradeDialog dialog = waitDialog(main, UpgradeDialog.class);
        // The version and notes come from the update data that StubServer serves.
        assertEquals("3.0.1", ((TextView) view(dialog, R.id.tv_version)).getText().toString());
        assertEquals("修复已知问题", ((TextView) view(dialog, R.id.tv_desc)).getText().toString());
        while (nextStarted() != null) ;
        view(dialog, R.id.tv_confirm).performClick();

        // The host's download service: fetch what was asked for from the stand-in into the destination.
        ShadowDownloadManager dm = shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
        waitUntil(() -> dm.getRequestCount() == 1);
        DownloadManager.Request request = null;
        // The request id is not known, so the test scans upward from 0 until it finds a recorded
        // request.
        for (long id = 0; request == null; id++) request = dm.getRequest(id);
        Uri source = shadowOf(request).getUri();
        File target = new File(shadowOf(request).getDestination().getPath());
        assertTrue(target.getPath().endsWith("/garsarix.apk"));
        // Fetches the served file from the requested source and writes it where the app asked.
        try (InputStream in = new URL(source.toString()).openStream()) {
            Files.write(target.toPath(), in.readAllBytes());
        }
        // The installer start is awaited right after this, so the app reacts to the request being
        // marked successful.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        Intent install = waitStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(target.length() > 0);
    }

    @Test
    public void pastedSharePasswordOpensTheSharedGoods() throws Exception {
        login(BUYER);
        // Asks the server for a share number for goods P3001, share type 3.
        String shareNo = post("share/link", "{\"targetId\":\"P3001\",\"shareType\":3}")
                .getAsJsonObject("data").get("shareNo").getAsString();
        // The number is wrapped in other text, as a copied share looks; the main screen reads the
        // clipboard after privacy is confirmed.
        clip("【分享】" + shareNo + " 复制打开App查看");
        MainActivity main = startMain();
        // The password dialog only appears after the privacy dialog is confirmed.
        view(waitDialog(main, PrivacyPolicyDialog.class), R.id.sb_confirm).performClick();
        SignWordDialog dialog = waitDialog(main, SignWordDialog.class);
        assertEquals("青花缠枝莲纹瓶", ((TextView) view(dialog, R.id.tv_name)).getText().toString());
        while (nextStarted() != null) ;
        view(dialog, R.id.sb_confirm).performClick();
        Intent goods = waitStarted();
        assertEquals(GoodsDetailOpActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("P3001", goods.getStringExtra("goods_uuid"));
    }

    @Test
    public void unknownPasswordShowsNothing() throws Exception {
        clip("随便复制的一段话");
        MainActivity main = startMain();
        view(waitDialog(main, PrivacyPolicyDialog.class), R.id.sb_confirm).performClick();
        // A fixed wait and an idle give any clipboard lookup time to finish before the absence of
        // the dialog is checked.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof SignWordDialog);
        }
    }

    @Test
    public void deepLinkThroughTheIntentFilterOpensTheStore() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bwyd://pages/store/index?merchantId=M2001&channel=c9"));
        // The manifest's intent filter must route the bwyd link to EntryActivity.
        assertEquals(EntryActivity.class.getName(),
                app().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // buildActivity needs an explicit component, so the resolved class is set on the link.
        link.setClassName(app(), EntryActivity.class.getName());
        Activity entry = Robolectric.buildActivity(EntryActivity.class, link).setup().get();
        Intent store = waitStarted();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("M2001", store.getStringExtra("merchant_no"));
        // The link's channel parameter is kept as X-CHANNEL.
        assertEquals("c9", SPUtils.getInstance().getString("X-CHANNEL"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void goodsLinkOpensTheGoodsOfItsKind() throws Exception {
        // The link carries only productId; the auction detail screen is chosen by the goods' kind,
        // not by the link path.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bwyd://pages/goods/goodsDetail/index?productId=A4001"));
        Robolectric.buildActivity(EntryActivity.class, link).setup();
        Intent goods = waitStarted();
        assertEquals(GoodsDetailAuctionActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("A4001", goods.getStringExtra("goods_uuid"));
    }

    /** A web link opens its page on the bridge screen; only a page of the H5 host gets the login token. */
    @Test
    public void webLinkTakesTheTokenOnlyToTheH5Host() throws Exception {
        String token = login(BUYER);
        String own = WebConfig.getBaseUrl() + "pages/active/index?activityId=7";
        Robolectric.buildActivity(EntryActivity.class, webLink(own)).setup();
        Intent page = waitStarted();
        assertEquals(JsBridgeActivity.class.getName(), page.getComponent().getClassName());
        // The token is appended with "&" because the page URL already has a query.
        assertEquals(own + "&token=" + token, page.getStringExtra("h5_url"));

        Robolectric.buildActivity(EntryActivity.class, webLink("https://other.example/pages/active/index?activityId=7")).setup();
        assertEquals("https://other.example/pages/active/index?activityId=7", waitStarted().getStringExtra("h5_url"));
    }

    private static Intent webLink(String url) {
        // The target is encoded into the url parameter, so its own "?" and "&" survive.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("bwyd://webview/index?url=" + Uri.encode(url)));
    }

    @Test
    public void nftDetailLinkNeedsLogin() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bwyd://native/nft/detail?uuid=N5001"));
        Robolectric.buildActivity(EntryActivity.class, link).setup();
        // Logged out, the link starts MainActivity rather than the NFT detail.
        assertEquals(MainActivity.class.getName(), waitStarted().getComponent().getClassName());
    }

    @Test
    public void sellerSwitchesBetweenBuyerAndSeller() throws Exception {
        login(SELLER);
        MainActivity main = startMain();
        clickTab(main, "我的");
        // The mine tab's fragment is found by type among MainActivity's fragments.
        MineReviseFragment mine = (MineReviseFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineReviseFragment).findFirst().get();
        View switchRow = mine.getView().findViewById(R.id.ll_switch);
        // The switch row only becomes visible once the seller's info has loaded.
        waitUntil(() -> switchRow.getVisibility() == View.VISIBLE);
        switchRow.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // In user_type 1 the bottom bar shows "发布" and drops "服务".
        assertEquals(1, SPUtils.getInstance().getInt("user_type", 0));
        assertNotNull(findText(main.findViewById(R.id.page_bottom_tab), "发布"));
        assertNull(findText(main.findViewById(R.id.page_bottom_tab), "服务"));

        // The fragment's view is looked up again after the switch, waiting until it shows the
        // switch-back label.
        waitUntil(() -> mine.getView() != null && findText(mine.getView(), "切换买家") != null);
        mine.getView().findViewById(R.id.ll_switch).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Switching back stores 0, and the "服务" tab returns.
        assertEquals(0, SPUtils.getInstance().getInt("user_type", 1));
        assertNotNull(findText(main.findViewById(R.id.page_bottom_tab), "服务"));
    }

    @Test
    public void buyerHasNoSwitch() throws Exception {
        login(BUYER);
        MainActivity main = startMain();
        clickTab(main, "我的");
        MineReviseFragment mine = (MineReviseFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineReviseFragment).findFirst().get();
        // Waits for the buyer's name, so the info has loaded before the hidden switch row is
        // checked.
        waitUntil(() -> findText(mine.getView(), "买家小王") != null);
        assertEquals(View.GONE, mine.getView().findViewById(R.id.ll_switch).getVisibility());
    }

    private static void clip(String text) {
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("t", text));
    }
}
