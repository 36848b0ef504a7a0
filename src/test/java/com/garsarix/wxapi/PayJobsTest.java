/*
 * Robolectric tests of paying: an order placed through the goods pages and paid from the H5
 * cashier via android.pay, a cancelled payment, a balance recharge, and the Mine tab's wallet
 * links. weChatAnswers from the test base stands in for WeChat's reply and returns the result page
 * it opens. Orders and balances change only when the test calls StubServer.setPaid, so each flow
 * checks the server state both before and after that call. The static helpers turn the ordering,
 * bridge call and result reading into single steps.
 */
package com.garsarix.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.garsarix.R;
import com.garsarix.stubserver.StubServer;
import com.garsarix.testing.AppTestBase;
import com.garsarix.ui.goods.activity.GoodsCheckoutJobsTest;
import com.garsarix.ui.main.activity.MainActivity;
import com.garsarix.ui.mine.activity.BalanceActivity;
import com.garsarix.ui.mine.activity.RechargeActivity;
import com.garsarix.ui.mine.activity.WalletActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.ui.web.JsInteration;
import com.garsarix.widget.dialog.base.DoubleChoiceTitleDialog;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PayJobsTest extends AppTestBase {

    /**
     * Takes the first entry of the buyer's first page of ten orders; it throws if the list is
     * empty, since get(0) has no element.
     */
    static JsonObject firstOrder() throws Exception {
        return post("order/list", "{\"pageNo\":1,\"pageSize\":10}").getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /**
     * Wraps the text in quotes and escapes only double quotes, so {"a":"b"} becomes
     * "{\"a\":\"b\"}"; unlike Gson it leaves backslashes and newlines as they are, so the input
     * must contain neither.
     */
    static String bridgeCall(String json) {
        return "\"" + json.replace("\"", "\\\"") + "\"";
    }

    /** The H5 cashier of an order the buyer placed through the goods and settle pages, opened as the settle page opens it. */
    static JsBridgeActivity cashier() throws Exception {
        startAs(BUYER);
        // placeOrder returns the intent that carries the new order's number under
        // key_create_order, which the tests read back from the screen.
        return Robolectric.buildActivity(JsBridgeActivity.class, GoodsCheckoutJobsTest.placeOrder()).setup().get();
    }

    static void payOnPage(WebView web, String orderNo, String callbackId) {
        JsInteration android = (JsInteration) shadowOf(web).getJavascriptInterface("android");
        // Only payNo varies: it is the order number, the same one later passed to weChatAnswers.
        android.pay(bridgeCall("{\"appPay\":{\"appId\":\"wx-stub\",\"prepayId\":\"wx1\",\"payNo\":\"" + orderNo + "\"}}"), callbackId);
    }

    static String result(WXPayEntryActivity page) {
        // The result page shows its outcome text in tv_pay_type.
        return ((TextView) page.findViewById(R.id.tv_pay_type)).getText().toString();
    }

    /**
     * The H5 cashier calls android.pay; WeChat's answer opens the result page, which shows success, hands the
     * result back to the cashier and closes (it stays only for the settle page's own payments); the order is paid only by
     * the billing service.
     */
    @Test
    public void cashierPaysThroughWeChat() throws Exception {
        JsBridgeActivity page = cashier();
        String orderNo = page.getIntent().getStringExtra("key_create_order");
        WebView web = page.findViewById(R.id.web_view);
        payOnPage(web, orderNo, "cb-pay");
        // Calling pay on the page does not mark the order paid by itself.
        assertEquals(0, firstOrder().get("paid").getAsInt());
        // setPaid returns true the first time a number is marked paid; the recharge test shows
        // that a second call gives false.
        assertTrue(StubServer.setPaid(orderNo));
        WXPayEntryActivity entry = weChatAnswers(BaseResp.ErrCode.ERR_OK, orderNo);
        assertEquals("支付成功", result(entry));
        assertTrue(entry.isFinishing());
        // The result goes back to the cashier through its own WebView, under the callback id given
        // to pay.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("cb-pay"));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\\\"code\\\":0"));
        assertEquals(1, firstOrder().get("paid").getAsInt());
    }

    /** A cancelled payment shows as failed and is reported to the page; leaving the cashier asks first, then shows the unpaid order. */
    @Test
    public void cancelledPaymentLeavesOrderUnpaid() throws Exception {
        JsBridgeActivity page = cashier();
        String orderNo = page.getIntent().getStringExtra("key_create_order");
        WebView web = page.findViewById(R.id.web_view);
        payOnPage(web, orderNo, "cb-cancel");
        // A user cancel gives the failed text, and the page gets code 1 instead of 0.
        assertEquals("支付失败", result(weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, orderNo)));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("cb-cancel"));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\\\"code\\\":1"));
        assertEquals(0, firstOrder().get("paid").getAsInt());

        page.findViewById(R.id.iv_back).performClick();
        // The dialog is a fragment, so the test waits until it is attached and its view exists.
        waitUntil(() -> shown(page, DoubleChoiceTitleDialog.class) != null && shown(page, DoubleChoiceTitleDialog.class).getView() != null);
        shown(page, DoubleChoiceTitleDialog.class).getView().findViewById(R.id.sb_cancel).performClick();
        // Choosing cancel opens the order's H5 page, with the order number in its URL, and closes
        // the cashier.
        assertTrue(shadowOf(page).getNextStartedActivity().getStringExtra("h5_url").contains("orderNo=" + orderNo));
        assertTrue(page.isFinishing());
    }

    /**
     * Returns the first fragment of the given type that the activity's fragment manager holds, or
     * null; fragments nested inside other fragments are not searched.
     */
    static <T extends Fragment> T shown(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Wallet → balance → recharge asks WeChat Pay; the balance grows only once the billing service reports it paid. */
    @Test
    public void rechargeFromBalance() throws Exception {
        login(BUYER);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        wallet.findViewById(R.id.rl_balance).performClick();
        Intent toBalance = shadowOf(wallet).getNextStartedActivity();
        assertEquals(BalanceActivity.class.getName(), toBalance.getComponent().getClassName());
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class, toBalance).setup().get();
        balance.findViewById(R.id.sb_recharge).performClick();
        Intent next = shadowOf(balance).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, next).setup().get();
        // the recharge button: bound to rechargeClick, it has no id
        ((android.view.ViewGroup) ((android.view.ViewGroup) recharge.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // The pay number is known only once the recharge request has reached the server.
        waitUntil(() -> StubServer.lastPayNo() != null);
        String payNo = StubServer.lastPayNo();
        // A communication error comes first, and the balance must not change after it.
        weChatAnswers(BaseResp.ErrCode.ERR_COMM, payNo);
        assertEquals(500000, post("user/capital/info", "{}").getAsJsonObject("data").get("availableAmount").getAsLong());
        assertTrue(StubServer.setPaid(payNo));
        weChatAnswers(BaseResp.ErrCode.ERR_OK, payNo);
        // The balance grows by exactly 1, from 500000 to 500001, once the number is marked paid
        // and WeChat answers OK.
        assertEquals(500001, post("user/capital/info", "{}").getAsJsonObject("data").get("availableAmount").getAsLong());
        // The number is already paid, so a second setPaid returns false.
        assertFalse(StubServer.setPaid(payNo));
    }

    /** The buyer's wallet and coupon / red packet entries of the Mine tab open their H5 pages with the login token. */
    @Test
    public void walletEntriesFromMineTab() throws Exception {
        String token = login(BUYER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Jumps to the last page without smooth scrolling; that page holds the wallet entries.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        // The page's views exist only after the pager has created them, so the test polls.
        waitUntil(() -> main.findViewById(R.id.ll_buyer_wallet) != null);
        main.findViewById(R.id.ll_buyer_wallet).performClick();
        // The login token travels in the H5 URL's query.
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("h5_url").contains("pages/user/index/wallet/index?token=" + token));
        main.findViewById(R.id.ll_buyer_red).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("h5_url").contains("pages/user/couponCenter/index?token=" + token));
    }
}
