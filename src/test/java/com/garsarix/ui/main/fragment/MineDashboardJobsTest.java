/*
 * Robolectric tests of the Mine tab in MainActivity, for a buyer and for a seller. Each test logs
 * in through the base class, creates backend data first (an order), then builds MainActivity so
 * the tab loads that data. mineTab switches the pager to the Mine page and waits for a view;
 * AuctionRecordJobsTest reuses it. Clicking an entry is checked by reading the next started intent
 * and its h5_url extra, which must carry the current token and role.
 */
package com.garsarix.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garsarix.R;
import com.garsarix.testing.AppTestBase;
import com.garsarix.ui.goods.activity.GoodsCheckoutJobsTest;
import com.garsarix.ui.main.activity.MainActivity;
import com.garsarix.utils.SPUtils;
import com.garsarix.ui.web.JsBridgeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MineDashboardJobsTest extends AppTestBase {

    /**
     * Shared helper that returns the view with the given id once the Mine page has produced it.
     * The page index 3 is fixed here, so reordering the pager's pages breaks every caller.
     */
    public static View mineTab(MainActivity main, int id) throws Exception {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        // Idling the main looper runs the work queued by the page change before the wait begins
        // polling for the view.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> main.findViewById(id) != null);
        return main.findViewById(id);
    }

    /**
     * Fails with ClassCastException if the id is not a TextView, and with NullPointerException if
     * it is absent under parent.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The buyer's Mine tab shows the profile and the unpaid order count; the entry opens the order page with token and status. */
    @Test
    public void buyerDashboardAndOrders() throws Exception {
        startAs(BUYER);
        // Read after startAs so the expected URL below carries the same token the app will send.
        String token = SPUtils.getInstance().getString("X-TOKEN");
        // The order is placed before MainActivity is built, so the unpaid badge already counts one
        // when the tab loads.
        GoodsCheckoutJobsTest.placeOrder();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View buyer = mineTab(main, R.id.layout_buyer);
        // Name and count arrive asynchronously, so both are awaited together before the badge's
        // visibility is checked.
        waitUntil(() -> "买家小王".equals(text(buyer, R.id.tv_buyer_name)) && "1".equals(text(buyer, R.id.rbv_seller1)));
        assertEquals(View.VISIBLE, buyer.findViewById(R.id.rbv_seller1).getVisibility());

        buyer.findViewById(R.id.ll_buyer_pending).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(JsBridgeActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("h5_url");
        // The URL is passed as the assertion message, so a failure prints what was actually
        // opened.
        assertTrue(url, url.contains("pages/order/list/index?token=" + token + "&userCurrentPosition=buyer&status=0"));
    }

    /** A merchant's Mine tab shows the shop and the count of its orders awaiting payment. */
    @Test
    public void merchantDashboard() throws Exception {
        startAs(BUYER);
        GoodsCheckoutJobsTest.placeOrder();
        // The order is placed as the buyer first, so the seller logged in here has one order
        // awaiting payment; login returns the token the URL must contain.
        String token = login(SELLER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main, R.id.ll_switch).performClick(); // 切换卖家
        View seller = main.findViewById(R.id.layout_seller);
        waitUntil(() -> seller.getVisibility() == View.VISIBLE);
        waitUntil(() -> "藏古斋".equals(text(seller, R.id.tv_store_name)) && "1".equals(text(seller, R.id.rbv_seller0)));
        // After the switch the buyer layout is gone, so only one role's dashboard is on screen.
        assertEquals(View.GONE, main.findViewById(R.id.layout_buyer).getVisibility());

        seller.findViewById(R.id.rl_open_store).performClick();
        String url = shadowOf(main).getNextStartedActivity().getStringExtra("h5_url");
        assertTrue(url, url.contains("pages/merchant/openStore/index?token=" + token + "&userCurrentPosition=merchant"));
    }
}
