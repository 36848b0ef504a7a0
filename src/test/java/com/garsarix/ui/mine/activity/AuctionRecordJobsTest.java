package com.garsarix.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garsarix.R;
import com.garsarix.testing.AppTestBase;
import com.garsarix.ui.goods.dialog.AuctionBidDialog;
import com.garsarix.ui.mine.fragment.RecordAuctionAllFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AuctionRecordJobsTest extends AppTestBase {

    static final String OTHER_BUYER = "13800000003";

    static String firstRowButton(RecyclerView list) {
        if (list.getChildCount() == 0) return null;
        View row = list.getChildAt(0);
        View red = row.findViewById(R.id.sb_red);
        return red.getVisibility() == View.VISIBLE ? "red:" + ((TextView) red).getText()
                : "white:" + ((TextView) row.findViewById(R.id.sb_white)).getText();
    }

    /** J27: an outbid lot shows in "all" with a re-bid button; one more step makes the user lead again. */
    @Test
    public void outbidBuyerBidsAgainFromHistory() throws Exception {
        login(BUYER);
        post("auction/create", "{\"productId\":\"A4001\",\"auctionPrice\":\"10000\"}");
        login(OTHER_BUYER);
        post("auction/create", "{\"productId\":\"A4001\",\"auctionPrice\":\"11000\"}");
        login(BUYER);

        RecordAuctionActivity a = Robolectric.buildActivity(RecordAuctionActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(2);
        RecordAuctionAllFragment all = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof RecordAuctionAllFragment) all = (RecordAuctionAllFragment) f;
        RecyclerView list = all.getView().findViewById(R.id.recycler_auction);
        waitUntil(() -> "red:加一手".equals(firstRowButton(list)));
        assertEquals("清代青花碗", ((TextView) list.getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.sb_red).performClick();
        RecordAuctionAllFragment host = all;
        waitUntil(() -> !host.getChildFragmentManager().getFragments().isEmpty()
                && host.getChildFragmentManager().getFragments().get(0).getView() != null);
        AuctionBidDialog bid = (AuctionBidDialog) host.getChildFragmentManager().getFragments().get(0);
        bid.getView().findViewById(R.id.sb_confirm).performClick();
        waitUntil(() -> "white:已领先".equals(firstRowButton(list)));
        assertEquals("120", ((TextView) list.getChildAt(0).findViewById(R.id.tv_last_price)).getText().toString());
    }
}
