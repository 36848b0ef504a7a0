/*
 * Drives the NFT screens end to end under Robolectric against the backend that post() reaches.
 * Each test builds the screen a user starts on, then clicks rows, buttons and dialogs. It checks
 * the Intent that screen started, a toast, or server data read back with post. Screens are chained
 * by taking the Intent the previous activity started from its shadow and building the next
 * activity with it, so the extras flow exactly as in the app. The tests depend on server records
 * with ids such as N5001, H6001 and H6003.
 */
package com.garsarix.ui.nft.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;


import com.garsarix.R;
import com.google.android.material.tabs.TabLayout;
import com.garsarix.testing.AppTestBase;
import com.garsarix.ui.nft.fragment.NftMarketFragment;
import com.garsarix.ui.nft.fragment.NftMineTabFragment;
import com.garsarix.widget.NoScrollViewPager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;

/** NFT jobs, each from the screen its user starts it on. */
public class NftJobsTest extends AppTestBase {

    /**
     * Searches start from the decor view, so text in the whole window is found, not only in the
     * content layout.
     */
    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * The text is searched twice: once as the wait condition and once more to return the view
     * found after the condition held.
     */
    static TextView waitText(Activity a, String text) throws InterruptedException {
        waitUntil(() -> findText(root(a), text) != null);
        return findText(root(a), text);
    }

    /**
     * getNextStartedActivity removes the Intent from the shadow's queue, so a second call yields
     * the next one. Where a test only needs to know that something started, it uses
     * peekNextStartedActivity instead.
     */
    static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void homeListsNftsAndOpensDetail() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so the list
        // request fires before the text is awaited.
        NftActivity a = Robolectric.buildActivity(NftActivity.class).setup().get();
        TextView item = waitText(a, "青花瓶数字藏品");
        View row = item;
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent next = nextStarted(a);
        assertEquals(NftDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives the NFT id, not the title, under key_nft_detail.
        assertEquals("N5001", next.getStringExtra("key_nft_detail"));
    }

    /** The view of the NFT home's tab page of this fragment class. */
    static View page(NftActivity home, Class<?> fragment) {
        // Only fragments held directly by the activity's manager are scanned, and the first one of
        // the class wins. Child fragments nested inside them are not searched.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return f.getView();
        }
        // A missing page fails the test with the fragment's name instead of returning null.
        throw new AssertionError(fragment.getSimpleName() + " not shown");
    }

    /**
     * Uses the same parent climb as the home test, so any text inside a clickable row can be
     * passed.
     */
    static void clickRow(TextView t) {
        View row = t;
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }

    /** Clicks a view of the dialog shown last (the app's dialogs are DialogFragments). */
    static void clickInDialog(int id) throws InterruptedException {
        // A DialogFragment shows only after its transaction runs, so the wait needs three things:
        // a dialog exists, it is showing, and it holds the id. Requiring the id keeps an earlier
        // dialog that is still on screen from being clicked.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    static void waitToast(String text) throws InterruptedException {
        // equals is called on the expected text, so a null latest toast gives false rather than
        // throwing.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The screens that show a single holding read its id from key_nft_user_id.
     */
    static Intent holding(Class<?> screen, String nftUserId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("key_nft_user_id", nftUserId);
    }

    static JsonObject holdingOnServer(String nftUserId) throws Exception {
        // The id is pasted into the JSON as it is, so it must not contain quotes or backslashes.
        return post("nft/holding/details/get", "{\"nftUserId\":\"" + nftUserId + "\"}");
    }

    @Test
    public void buyFirstSaleThroughCaptchaOpensPayPage() throws Exception {
        login(BUYER);
        // the NFT home stores whether orders need the captcha (nft/config/globalConfig, seed: 1)
        NftActivity home = Robolectric.buildActivity(NftActivity.class).setup().get();
        clickRow(waitText(home, "青花瓶数字藏品"));
        // Building from the Intent the home screen started gives the detail screen the same NFT id
        // extra that a real tap would.
        NftDetailActivity a = Robolectric.buildActivity(NftDetailActivity.class, nextStarted(home)).setup().get();
        // The buy bar becomes visible only once the detail has loaded, and clicking earlier would
        // hit a hidden view.
        waitUntil(() -> a.findViewById(R.id.layout_buying).getVisibility() == View.VISIBLE);
        Thread.sleep(1000);
        a.findViewById(R.id.tv_nft_buy).performClick();
        // The captcha is started for result, so its answer has to go back to the detail screen
        // through onActivityResult, handled below with receiveResult.
        ShadowActivity.IntentForResult captcha = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(NftCaptchaWebActivity.class.getName(), captcha.intent.getComponent().getClassName());

        // the captcha page answers through jsBridge.getData as the service's callback does
        NftCaptchaWebActivity c = Robolectric.buildActivity(NftCaptchaWebActivity.class, captcha.intent).setup().get();
        WebView web = c.findViewById(R.id.webview);
        assertEquals("file:///android_asset/TCaptcha.html", shadowOf(web).getLastLoadedUrl());
        assertNotNull(c.getAssets().open("TCaptcha.html"));
        // The object is the one the activity registered under the name the page's script calls, so
        // calling getData stands for the page's callback.
        NftCaptchaWebActivity.JsBridge bridge = (NftCaptchaWebActivity.JsBridge) shadowOf(web).getJavascriptInterface("jsBridge");
        // An empty answer must not pass: it shows the failure toast. Only the well-formed answer
        // with ret 0 that follows finishes the page.
        bridge.getData("");
        assertEquals("图形验证码调用失败！", ShadowToast.getTextOfLatestToast());
        bridge.getData("{\"ret\":0,\"ticket\":\"t-1\",\"randstr\":\"@r1\"}");
        assertTrue(c.isFinishing());
        // Activities built separately by Robolectric do not pass results to each other, so the
        // captcha's result code and Intent are handed to the detail screen by hand.
        shadowOf(a).receiveResult(captcha.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());

        // Peeking waits for the pay page without using up the Intent that nextStarted takes on the
        // next line.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        String url = nextStarted(a).getStringExtra("h5_url");
        // Amounts in the pay URL are in hundredths, as the resale case shows: 12.00 becomes
        // payAmount=1200.
        assertTrue(url, url.contains("pages/order/pay/index?") && url.contains("&payAmount=990&nftUuid=N5001&nfc=1"));
        // The order number must be filled in, neither empty nor the literal "null".
        assertTrue(url, !url.contains("orderNo=&") && !url.contains("orderNo=null"));
    }

    @Test
    public void buyOnResaleMarketOpensPayPage() throws Exception {
        login(BUYER);
        // key_entry is 1 here, and the pager is moved to page 1 without animation. The market
        // fragment then has a view before page() looks it up.
        NftActivity home = Robolectric.buildActivity(NftActivity.class, new Intent(RuntimeEnvironment.getApplication(), NftActivity.class).putExtra("key_entry", 1)).setup().get();
        ((NoScrollViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        View market = page(home, NftMarketFragment.class);
        waitUntil(() -> findText(market, "青花瓶数字藏品") != null);
        clickRow(findText(market, "青花瓶数字藏品"));
        Intent list = nextStarted(home);
        assertEquals(NftMarketListActivity.class.getName(), list.getComponent().getClassName());

        NftMarketListActivity a = Robolectric.buildActivity(NftMarketListActivity.class, list).setup().get();
        // The row is found by its serial text. Clicking it opens a confirm dialog rather than the
        // pay page directly.
        clickRow(waitText(a, "#0003"));     // 1003's listing at 12.00
        clickInDialog(R.id.tv_confirm);
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        String url = nextStarted(a).getStringExtra("h5_url");
        // The listing's 12.00 price appears as 1200 in hundredths.
        assertTrue(url, url.contains("&payAmount=1200&"));
    }

    @Test
    public void mineShowsHoldingsAndItemDetail() throws Exception {
        login(BUYER);
        // With key_entry 2 and key_from set as Mine's entry sends them, the home screen shows the
        // holdings tab.
        NftActivity home = Robolectric.buildActivity(NftActivity.class, new Intent(RuntimeEnvironment.getApplication(), NftActivity.class)
                .putExtra("key_from", "value_revise_mine").putExtra("key_entry", 2)).setup().get();   // Mine's NFT entry
        View mine = page(home, NftMineTabFragment.class);
        // The user header is awaited first, before the holdings list is searched inside the tab's
        // own view.
        waitText(home, "买家小王");
        waitUntil(() -> findText(mine, "青花瓶数字藏品") != null);
        clickRow(findText(mine, "青花瓶数字藏品"));
        Intent list = nextStarted(home);
        assertEquals(NftListActivity.class.getName(), list.getComponent().getClassName());
        NftListActivity l = Robolectric.buildActivity(NftListActivity.class, list).setup().get();
        // The list screen shows one row per held copy, told apart by serial, and a row opens that
        // copy's own detail.
        clickRow(waitText(l, "#0001"));
        Intent detail = nextStarted(l);
        assertEquals(NftMyDetailActivity.class.getName(), detail.getComponent().getClassName());
        NftMyDetailActivity d = Robolectric.buildActivity(NftMyDetailActivity.class, detail).setup().get();
        // The chain address line is the last part of the detail to load, so waiting for it checks
        // that the holding's details came back.
        waitText(d, "0x6a1f03c2（文昌链）");
    }

    /** The opening animation plays, then the prize the backend drew shows and leads on; a physical prize of the records is exchanged. */
    @Test
    public void openBlindBoxShowsThePrizeAndExchangesAPhysicalOne() throws Exception {
        login(BUYER);
        NftBlindBoxDetailActivity a = Robolectric.buildActivity(NftBlindBoxDetailActivity.class, holding(NftBlindBoxDetailActivity.class, "H6003")).setup().get();
        waitUntil(() -> a.findViewById(R.id.tv_open).hasOnClickListeners());   // set when the box's details arrive
        a.findViewById(R.id.tv_open).performClick();
        waitUntil(() -> {
            // Robolectric's main looper runs delayed posts only when its clock moves. Each check
            // therefore advances it 200 ms so that the animation's delayed step can run and show
            // the prize dialog.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));   // the GIF's play time
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_box_name) != null;
        });
        // The first log entry is taken as the draw just made, which holds only if the list is
        // newest first.
        JsonObject drawn = post("nft/blindBox/log/list", "{\"pageNo\":1,\"pageSize\":10}").getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("H6003", drawn.get("nftUserId").getAsString());
        int type = drawn.get("type").getAsInt();
        View prize = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(prize, drawn.getAsJsonObject("result").get("name").getAsString()));
        // The prize type picks the dialog's button. For example, type 3 clicks the exchange
        // button, and the next assertion expects the records screen. Type 0 opens the item's
        // detail.
        findText(prize, type == 0 ? "查看藏品" : type == 3 ? "去兑换" : "查看记录").performClick();
        Intent next = nextStarted(a);
        assertEquals((type == 0 ? NftMyDetailActivity.class : NftOpenBoxRecordActivity.class).getName(), next.getComponent().getClassName());
        // For a digital prize, the holding id passed on must exist on the server, which answers
        // with code 0.
        if (type == 0) assertEquals(0, holdingOnServer(next.getStringExtra("key_nft_user_id")).get("code").getAsInt());

        // The records screen is opened fresh whatever the draw was, so the exchange step needs an
        // exchangeable physical prize already in the records.
        NftOpenBoxRecordActivity r = Robolectric.buildActivity(NftOpenBoxRecordActivity.class).setup().get();
        clickRow(waitText(r, "立即兑换"));
        NftExchangeActivity e = Robolectric.buildActivity(NftExchangeActivity.class, nextStarted(r)).setup().get();
        waitText(e, "青花茶杯一对");
        fillReceiver(e);
        e.findViewById(R.id.tv_confirm).performClick();
        clickInDialog(R.id.tv_confirm);             // confirm the address
        waitToast("兑换成功");
        // After the exchange, the log must show an entry with exchangeFlag 1.
        assertTrue(post("nft/blindBox/log/list", "{\"pageNo\":1,\"pageSize\":10}").toString().contains("\"exchangeFlag\":1"));
    }

    /** Fills the exchange form: name, mobile, the region picker level by level, and the street. */
    static void fillReceiver(NftExchangeActivity a) throws Exception {
        ((EditText) a.findViewById(R.id.edt_name)).setText("王五");
        ((EditText) a.findViewById(R.id.edt_mobile)).setText("13800000001");
        Thread.sleep(1000);
        // ll_choice opens the region picker. It then offers one level at a time, each in the
        // latest dialog.
        a.findViewById(R.id.ll_choice).performClick();
        for (String place : new String[] {"浙江省", "杭州市", "西湖区"}) {
            // Each level's list loads after the previous click, so every place is awaited before
            // its row is clicked.
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), place) != null);
            clickRow(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), place));
        }
        ((EditText) a.findViewById(R.id.edt_address)).setText("文三路1号");
    }

    @Test
    public void resellNeedsTickAndPutsItemOnSale() throws Exception {
        login(BUYER);
        NftMineSaleActivity a = Robolectric.buildActivity(NftMineSaleActivity.class, holding(NftMineSaleActivity.class, "H6001")).setup().get();
        waitText(a, "青花瓶数字藏品");
        CheckBox tick = a.findViewById(R.id.cb_exp);
        EditText price = a.findViewById(R.id.edt_price);
        // The checks run in a fixed order: the tick first, then the price. With neither set, only
        // the tick toast appears.
        a.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请勾选说明", ShadowToast.getTextOfLatestToast());
        tick.setChecked(true);
        a.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        // The price is entered in yuan. The server then stores 1234 for 12.34, as the last
        // assertion checks.
        price.setText("12.34");
        a.findViewById(R.id.tv_confirm).performClick();
        clickInDialog(R.id.tv_confirm);
        // holdingOnServer throws a checked exception, which the wait condition cannot throw. A
        // failed read therefore counts as not yet on sale.
        waitUntil(() -> { try { return holdingOnServer("H6001").getAsJsonObject("data").getAsJsonObject("nftUser").get("saleStatus").getAsInt() == 1; } catch (Exception e) { return false; } });
        assertEquals(1234, holdingOnServer("H6001").getAsJsonObject("data").getAsJsonObject("nftUser").get("salePrice").getAsLong());
    }

    @Test
    public void pendingNftOrderListedAndPaid() throws Exception {
        login(BUYER);
        // The order is made directly on the server with fixed ticket values, so no captcha screen
        // is involved.
        JsonObject order = post("order/nft/createNftOrder", "{\"productId\":\"N5001\",\"randomStr\":\"r\",\"ticket\":\"t\"}");
        // data holds the new order number, which is then looked for as text in the order list.
        String orderNo = order.get("data").getAsString();
        NftOrderActivity a = Robolectric.buildActivity(NftOrderActivity.class).setup().get();
        TextView no = waitText(a, orderNo);
        // The climb stops at the first ancestor containing sb_pay, which is the card of this order
        // and not another order's card.
        View row = (View) no.getParent();
        while (row.findViewById(R.id.sb_pay) == null) row = (View) row.getParent();
        row.findViewById(R.id.sb_pay).performClick();
        String url = nextStarted(a).getStringExtra("h5_url");
        // Paying a pending order puts its number in front of the amount and NFT id in the pay URL.
        assertTrue(url, url.contains("orderNo=" + orderNo + "&payAmount=990&nftUuid=N5001"));
    }

    @Test
    public void giveToVerifiedUserAndRefuseUnknownNumber() throws Exception {
        // Logging this account in once makes it exist on the server. The second login makes BUYER
        // the active user again.
        login("13900000009");       // a new account, not real-name verified
        login(BUYER);
        NftPresentActivity a = Robolectric.buildActivity(NftPresentActivity.class, holding(NftPresentActivity.class, "H6001")).setup().get();
        waitText(a, "#0001");
        EditText phone = a.findViewById(R.id.edt_phone);
        // The phone checks run in order: empty, then malformed (seven digits), then unknown
        // account, then an account without real-name verification.
        a.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("1380000");
        a.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13899999999");
        a.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "对方账户不存在") != null);
        // The dismissed dialog stays the latest one, so the next wait looks for different text and
        // does not match it.
        ShadowDialog.getLatestDialog().dismiss();
        phone.setText("13900000009");
        a.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "对方尚未实名认证，无法转赠") != null);
        ShadowDialog.getLatestDialog().dismiss();

        // This number belongs to a verified account, so the give dialog with its tick box shows
        // instead of a refusal.
        phone.setText("13800000003");
        a.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.cb_give) != null);
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.cb_give)).setChecked(true);
        // The tick box is set first, and the confirm button of that same dialog is then clicked.
        clickInDialog(R.id.tv_confirm);
        waitToast("转赠成功");

        // The gift shows in the sender's circulation log
        NftCirculationActivity logs = Robolectric.buildActivity(NftCirculationActivity.class).setup().get();
        ((TabLayout) logs.findViewById(R.id.tab_order)).getTabAt(1).select();
        // The second tab of the circulation log lists outgoing transfers, where the gift must
        // appear.
        waitText(logs, "转出成功");
    }

    @Test
    public void exchangeForPhysicalItemChecksFieldsThenSends() throws Exception {
        login(BUYER);
        NftExchangeActivity a = Robolectric.buildActivity(NftExchangeActivity.class, holding(NftExchangeActivity.class, "H6001")).setup().get();
        waitText(a, "青花瓶数字藏品");
        // With an empty form, the name is reported first.
        a.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edt_name)).setText("王五");
        ((EditText) a.findViewById(R.id.edt_mobile)).setText("13800000001");
        a.findViewById(R.id.tv_confirm).performClick();
        // With name and mobile set, the missing region is the next thing reported.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        fillReceiver(a);
        a.findViewById(R.id.tv_confirm).performClick();
        clickInDialog(R.id.tv_confirm);             // confirm the address
        waitToast("兑换成功");
        // Exchanging H6001 leaves only one holding of type 0.
        assertEquals(1, post("nft/holdings/count", "{\"nftType\":0}").get("data").getAsInt());   // H6002 left
    }
}
