/*
 * Robolectric test that a bid placed by the buyer shows up on the Mine tab's auction entry. It
 * places one bid on lot A4001 before building MainActivity and reuses
 * MineDashboardJobsTest.mineTab to reach the buyer layout. The entry click is then checked through
 * the started intent's h5_url.
 */
package com.garsarix.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.testing.AppTestBase;
import com.garsarix.ui.goods.activity.AuctionJobsTest;
import com.garsarix.ui.main.activity.MainActivity;
import com.garsarix.ui.main.fragment.MineDashboardJobsTest;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AuctionRecordJobsTest extends AppTestBase {

    /** After a bid on a lot, the buyer's Mine tab counts it under 拍卖, and the entry opens the H5 bid history. */
    @Test
    public void mineAuctionEntryOpensBidHistory() throws Exception {
        startAs(BUYER);
        // The bid must exist before MainActivity is built, because the count is loaded when the
        // tab first appears.
        AuctionJobsTest.bidOnce("A4001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The token saved by the login is read back so the expected URL matches what the app
        // sends.
        String token = SPUtils.getInstance().getString("X-TOKEN");
        View buyer = MineDashboardJobsTest.mineTab(main, R.id.layout_buyer);
        // contentEquals compares the CharSequence directly, so no toString is needed while
        // polling; a count other than one keeps the wait going.
        waitUntil(() -> "1".contentEquals(((TextView) buyer.findViewById(R.id.tv_buyer_auction)).getText()));
        buyer.findViewById(R.id.ll_buyer_auction).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(JsBridgeActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("h5_url");
        // The full URL is the assertion message, so a mismatch shows the page that was opened
        // instead.
        assertTrue(url, url.contains("pages/user/auctHistories/index?token=" + token + "&userCurrentPosition=buyer"));
    }
}
