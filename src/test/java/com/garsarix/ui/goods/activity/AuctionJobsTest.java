package com.garsarix.ui.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garsarix.R;
import com.garsarix.stubserver.StubServer;
import com.garsarix.testing.AppTestBase;
import com.garsarix.ui.goods.dialog.AuctionBidDialog;
import com.garsarix.ui.goods.dialog.AuctionRecordDialog;
import com.garsarix.ui.store.dialog.PayDialog;
import com.garsarix.ui.widget.view.AuctionCountDownTimerView;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AuctionJobsTest extends AppTestBase {

    static GoodsDetailAuctionActivity open(String uuid) {
        Intent i = new Intent().putExtra("goods_uuid", uuid);
        return Robolectric.buildActivity(GoodsDetailAuctionActivity.class, i).setup().get();
    }

    static <T extends Fragment> T shown(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    static String text(FragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the lot and bids one step up through its bid dialog, until the page shows that the user leads. */
    public static GoodsDetailAuctionActivity bidOnce(String uuid) throws Exception {
        GoodsDetailAuctionActivity a = open(uuid);
        View bid = a.findViewById(R.id.sb_confirm);
        waitUntil(() -> bid.isEnabled() && "出个价".equals(text(a, R.id.sb_confirm)));
        bid.performClick();
        waitUntil(() -> shown(a, AuctionBidDialog.class) != null && shown(a, AuctionBidDialog.class).getView() != null);
        shown(a, AuctionBidDialog.class).getView().findViewById(R.id.sb_confirm).performClick();
        waitUntil(() -> "已领先".equals(text(a, R.id.sb_confirm)));
        return a;
    }

    /** A buyer opens a lot, bids one step up through the bid dialog, then leads and sees the bid in the records. */
    @Test
    public void buyerBidsAndLeads() throws Exception {
        startAs(BUYER);
        GoodsDetailAuctionActivity a = bidOnce("A4001");
        assertEquals("清代青花碗", text(a, R.id.tv_goods_title));
        JsonObject last = post("auction/records", "{\"productId\":\"A4001\",\"pageNo\":1,\"pageSize\":10}")
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(11000, last.get("auctionPrice").getAsLong());

        a.findViewById(R.id.ll_all_record).performClick();
        waitUntil(() -> shown(a, AuctionRecordDialog.class) != null && shown(a, AuctionRecordDialog.class).getView() != null
                && "竞拍记录(1)".equals(((TextView) shown(a, AuctionRecordDialog.class).getView().findViewById(R.id.tv_auction_record)).getText().toString()));
    }

    /** A lot with a deposit asks for it first; WeChat Pay leaves it unpaid until the payment arrives. */
    @Test
    public void depositBeforeBidding() throws Exception {
        startAs(BUYER);
        GoodsDetailAuctionActivity a = open("A4002");
        View bid = a.findViewById(R.id.sb_confirm);
        waitUntil(() -> "民国粉彩瓶".equals(text(a, R.id.tv_goods_title)) && bid.isEnabled() && "出个价".equals(text(a, R.id.sb_confirm)));
        bid.performClick();
        waitUntil(() -> shown(a, PayDialog.class) != null && shown(a, PayDialog.class).getView() != null);
        assertEquals("50", ((TextView) shown(a, PayDialog.class).getView().findViewById(R.id.tv_margin)).getText().toString());
        shown(a, PayDialog.class).getView().findViewById(R.id.sb_pay).performClick();
        waitUntil(() -> StubServer.lastPayNo() != null);
        // Unpaid: the server still refuses the bid.
        assertEquals(1, post("auction/create", "{\"productId\":\"A4002\",\"auctionPrice\":500}").get("code").getAsInt());

        assertTrue(StubServer.setPaid(StubServer.lastPayNo()));
        weChatAnswers(BaseResp.ErrCode.ERR_OK, StubServer.lastPayNo());
        // The refreshed state no longer asks for the deposit: the button opens the bid dialog.
        waitUntil(() -> {
            bid.performClick();
            return shown(a, AuctionBidDialog.class) != null;
        });
    }

    /** A visitor is asked to log in; the seller of the lot only gets the share button, another merchant may bid. */
    @Test
    public void ownerCannotBidAndVisitorMustLogIn() throws Exception {
        GoodsDetailAuctionActivity visitor = open("A4001");
        waitUntil(() -> "清代青花碗".equals(text(visitor, R.id.tv_goods_title)));
        visitor.findViewById(R.id.sb_confirm).performClick();
        assertEquals(visitor.getString(R.string.login_first), ShadowToast.getTextOfLatestToast());

        startAs(SELLER);
        GoodsDetailAuctionActivity owner = open("A4001");
        waitUntil(() -> "分享邀请出价".equals(text(owner, R.id.sb_confirm)));
        assertEquals(View.GONE, owner.findViewById(R.id.rl_seller).getVisibility());

        // Another shop's lot: a merchant gets share and bid side by side.
        GoodsDetailAuctionActivity other = open("A4003");
        waitUntil(() -> other.findViewById(R.id.rl_seller).getVisibility() == View.VISIBLE && "出个价".equals(text(other, R.id.tv_right)));
        assertEquals(View.GONE, other.findViewById(R.id.sb_confirm).getVisibility());
    }

    /** A bid overtaken while the dialog was open is refused, and the backend's reason shows. */
    @Test
    public void overtakenBidShowsWhy() throws Exception {
        startAs(BUYER);
        GoodsDetailAuctionActivity a = open("A4001");
        View bid = a.findViewById(R.id.sb_confirm);
        waitUntil(() -> bid.isEnabled() && "出个价".equals(text(a, R.id.sb_confirm)));
        bid.performClick();
        waitUntil(() -> shown(a, AuctionBidDialog.class) != null && shown(a, AuctionBidDialog.class).getView() != null);
        login("13800000003");
        post("auction/create", "{\"productId\":\"A4001\",\"auctionPrice\":\"11000\"}");
        login(BUYER);
        shown(a, AuctionBidDialog.class).getView().findViewById(R.id.sb_confirm).performClick();
        waitUntil(() -> "出价不能低于￥120.00".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The lot countdown borrows from the tens: ten hours go on to 09:59:59, ten days to 09 days 23:59:59. */
    @Test
    public void countdownBorrowsFromTheTens() {
        AuctionCountDownTimerView v = new AuctionCountDownTimerView(RuntimeEnvironment.getApplication(), null);
        v.addTime(10 * 3600);
        v.countDown();
        assertEquals("00095959", digits(v));
        v.addTime(10 * 86400);
        v.countDown();
        assertEquals("09235959", digits(v));
    }

    static String digits(View v) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.tv_day_decade, R.id.tv_day_unit, R.id.tv_hour_decade, R.id.tv_hour_unit,
                R.id.tv_min_decade, R.id.tv_min_unit, R.id.tv_sec_decade, R.id.tv_sec_unit}) {
            s.append(((TextView) v.findViewById(id)).getText());
        }
        return s.toString();
    }
}
