/*
 * Robolectric tests that walk the buying paths of the goods pages. Each test builds an activity
 * from an intent, drives it with clicks and typed text, and follows the intent it starts into the
 * next screen. The helpers open, shown, text and row find screens, dialog fragments and list rows.
 * settle and placeOrder chain the goods page, the quantity dialog and the settle page so that
 * other tests can reuse the purchase path. Results are also read back through post calls on paths
 * such as product/getInfo and order/list. Most clicks wait first for a label or list, because what
 * the tests check is filled in after setup returns.
 */
package com.garsarix.ui.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.testing.AppTestBase;
import com.garsarix.ui.goods.dialog.AddCartDialog;
import com.garsarix.ui.goods.dialog.CouponListDialog;
import com.garsarix.ui.goods.dialog.CouponReceiveListDialog;
import com.garsarix.ui.goods.dialog.RedPacketRuleDialog;
import com.garsarix.ui.goods.dialog.ShareProductDialog;
import com.garsarix.ui.main.activity.MasterWorksDetailActivity;
import com.garsarix.ui.main.activity.SelfEmployedDetailActivity;
import com.garsarix.ui.mine.dialog.ShareFirstDialog;
import com.garsarix.ui.store.activity.ReportActivity;
import com.garsarix.ui.store.activity.ReportTypeActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.widget.dialog.DoubleChoiceDialog;
import com.garsarix.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GoodsCheckoutJobsTest extends AppTestBase {

    /**
     * Builds the plain goods page with the uuid under the goods_uuid extra. setup drives it
     * through create, start and resume before the caller touches its views.
     */
    public static GoodsDetailOpActivity open(String uuid) {
        return Robolectric.buildActivity(GoodsDetailOpActivity.class, new Intent().putExtra("goods_uuid", uuid)).setup().get();
    }

    /**
     * Returns the first fragment of the given type in the support fragment manager, or null when
     * none is attached. A non-null result can still have no view yet, so callers also wait on
     * getView.
     */
    static <T extends Fragment> T shown(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /**
     * Casts the view with that id to TextView. A missing id gives a NullPointerException and a
     * view that is not a TextView gives a ClassCastException.
     */
    static CharSequence text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText();
    }

    /**
     * The same lookup inside a given view, used on dialog fragment views, which sit outside the
     * activity's own layout.
     */
    static CharSequence text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText();
    }

    /** Buy on the goods page: the quantity dialog takes the count and opens the settle page, which is returned. */
    public static OrderSettleOnePieceActivity settle(GoodsDetailOpActivity a, String count) throws Exception {
        // The click waits until the confirm button shows the same label the tests use to tell that
        // the goods page has loaded.
        waitUntil(() -> "立即购买".contentEquals(text(a, R.id.sb_confirm)));
        a.findViewById(R.id.sb_confirm).performClick();
        // The dialog fragment can be attached before its view is created, so both conditions are
        // checked before its fields are reached.
        waitUntil(() -> shown(a, AddCartDialog.class) != null && shown(a, AddCartDialog.class).getView() != null);
        View d = shown(a, AddCartDialog.class).getView();
        ((TextView) d.findViewById(R.id.edt_amount)).setText(count);
        // The dialog reads the typed amount when buy is clicked; purchaseChecks shows that it
        // rejects 0 and counts above stock with a toast.
        d.findViewById(R.id.sb_buy).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so a later call will
        // not see this one again.
        Intent settle = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderSettleOnePieceActivity.class.getName(), settle.getComponent().getClassName());
        // The settle page is built from the very intent the dialog started, so the extras it
        // carries reach the new activity.
        return Robolectric.buildActivity(OrderSettleOnePieceActivity.class, settle).setup().get();
    }

    /** One piece of P3002 bought (after startAs) on the goods page and settled with the default address; returns the cashier intent it opens. */
    public static Intent placeOrder() throws Exception {
        // Runs as whatever user the caller set with startAs; a fresh goods page is opened and one
        // piece is bought.
        OrderSettleOnePieceActivity s = settle(open("P3002"), "1");
        // The buy click waits for the receiver name of the default address; purchaseChecks shows
        // that buying without an address is refused.
        waitUntil(() -> "王先生".contentEquals(text(s, R.id.tv_user_name)));
        s.findViewById(R.id.sb_buy).performClick();
        // peek leaves the intent queued so that the get below can return it. The wait covers a
        // start that does not happen during the click itself.
        waitUntil(() -> shadowOf(s).peekNextStartedActivity() != null);
        return shadowOf(s).getNextStartedActivity();
    }

    /** Goods page, collect, buy through the quantity dialog, settle with the default address, then the H5 cashier. */
    @Test
    public void buyerCollectsAndChecksOut() throws Exception {
        // The buyer is set first, so the collect click and the order both run as that user.
        startAs(BUYER);
        GoodsDetailOpActivity a = open("P3002");
        waitUntil(() -> "粉彩花鸟盘".contentEquals(text(a, R.id.tv_goods_title)) && "立即购买".contentEquals(text(a, R.id.sb_confirm)));
        waitUntil(() -> a.findViewById(R.id.ll_collect) != null);
        a.findViewById(R.id.ll_collect).performClick();
        // String.equals is false for any CharSequence that is not a String, so the toast text is
        // turned into a String first. A missing toast becomes the text null and simply fails the
        // match.
        waitUntil(() -> "已收藏".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Reads the goods back through post and expects collectState 1, so the click changed
        // stored state and not only the toast.
        assertEquals(1, post("product/getInfo", "{\"uuid\":\"P3002\"}").getAsJsonObject("data").get("collectState").getAsInt());

        a.findViewById(R.id.iv_share).performClick();
        waitUntil(() -> shown(a, ShareProductDialog.class) != null && shown(a, ShareProductDialog.class).getView() != null);
        // The share dialog only has to appear; it is dismissed before the buy flow starts.
        shown(a, ShareProductDialog.class).dismiss();

        OrderSettleOnePieceActivity s = settle(a, "2");
        // 2 x 1200.00 + 10.00 freight
        waitUntil(() -> "￥2410".contentEquals(text(s, R.id.tv_bottom_total_price)) && "王先生".contentEquals(text(s, R.id.tv_user_name)));
        // The question icon opens the red packet rule dialog, whose rule text is compared in full.
        s.findViewById(R.id.iv_question_red).performClick();
        waitUntil(() -> shown(s, RedPacketRuleDialog.class) != null && shown(s, RedPacketRuleDialog.class).getView() != null);
        assertEquals("红包可抵扣订单金额的10%", text(shown(s, RedPacketRuleDialog.class).getView(), R.id.tv_rule).toString());
        s.findViewById(R.id.sb_buy).performClick();
        waitUntil(() -> shadowOf(s).peekNextStartedActivity() != null);
        // The settle page finishes itself when it hands over to the cashier.
        assertTrue(s.isFinishing());
        Intent cashier = shadowOf(s).getNextStartedActivity();
        assertEquals(JsBridgeActivity.class.getName(), cashier.getComponent().getClassName());
        // The order number arrives under key_create_order and must also appear in the cashier's
        // h5_url.
        String orderNo = cashier.getStringExtra("key_create_order");
        assertTrue(cashier.getStringExtra("h5_url").contains(orderNo));
        // The first entry on page 1 of the order list, with a page size of 10, must be the order
        // just placed, matched by uuid.
        JsonObject order = post("order/list", "{\"pageNo\":1,\"pageSize\":10}").getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(orderNo, order.get("uuid").getAsString());
    }

    /**
     * Waits until the list has an adapter, at least position+1 items and a bound holder at that
     * position. findViewHolderForAdapterPosition is null for rows not yet laid out, so the wait
     * covers that case too.
     */
    static View row(View parent, int recyclerId, int position) throws InterruptedException {
        RecyclerView r = parent.findViewById(recyclerId);
        waitUntil(() -> r.getAdapter() != null && r.getAdapter().getItemCount() > position && r.findViewHolderForAdapterPosition(position) != null);
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The coupon row of the goods page opens the shop's coupons; one is taken once, and checkout takes it off. */
    @Test
    public void takesShopCouponAndUsesItAtCheckout() throws Exception {
        startAs(BUYER);
        GoodsDetailOpActivity a = open("P3002");
        waitUntil(() -> a.findViewById(R.id.layout_coupon) != null && a.findViewById(R.id.layout_coupon).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.layout_coupon).performClick();
        waitUntil(() -> shown(a, CouponReceiveListDialog.class) != null && shown(a, CouponReceiveListDialog.class).getView() != null);
        View d = shown(a, CouponReceiveListDialog.class).getView();
        // Tapping row 0 takes that coupon, and the success toast follows the click.
        row(d, R.id.recycler_coupon, 0).performClick();
        waitUntil(() -> "领取成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A second tap on the same row gives a different toast, checked at once with no wait, so a
        // coupon is taken only once.
        row(d, R.id.recycler_coupon, 0).performClick();
        assertEquals("已领取", ShadowToast.getTextOfLatestToast());

        OrderSettleOnePieceActivity s = settle(a, "1");
        // One piece costs 1200 plus 10 freight, which gives 1210 before any coupon.
        waitUntil(() -> "￥1210".contentEquals(text(s, R.id.tv_bottom_total_price)));
        s.findViewById(R.id.rl_coupon).performClick();
        waitUntil(() -> shown(s, CouponListDialog.class) != null && shown(s, CouponListDialog.class).getView() != null);
        // Ticks the use box of the first of the user's coupons, the one just taken.
        row(shown(s, CouponListDialog.class).getView(), R.id.recycler_user_coupon, 0).findViewById(R.id.cb_use).performClick();
        // 1210 minus the 10 coupon gives 1200, and the discount line shows the same 10 with a
        // minus sign.
        waitUntil(() -> "￥1200".contentEquals(text(s, R.id.tv_bottom_total_price)));
        assertEquals("-￥10", text(s, R.id.tv_discount).toString());
    }

    /** A self-operated piece: buy opens the SKU dialog with the first stocked SKU, and checkout prices that SKU. */
    @Test
    public void selfOperatedSkuCheckout() throws Exception {
        startAs(BUYER);
        // The self-operated piece P3001 opens its own detail activity, not the plain goods page.
        SelfEmployedDetailActivity a = Robolectric.buildActivity(SelfEmployedDetailActivity.class,
                new Intent().putExtra("goods_uuid", "P3001")).setup().get();
        waitUntil(() -> "￥8800".contentEquals(text(a, R.id.tv_price)) && "立即购买".contentEquals(text(a, R.id.tv_confirm)));
        a.findViewById(R.id.iv_share).performClick();
        waitUntil(() -> shown(a, ShareFirstDialog.class) != null);
        shown(a, ShareFirstDialog.class).dismiss();
        a.findViewById(R.id.tv_confirm).performClick();
        // The SKU picker is a plain Dialog, not a fragment, so it is found through
        // ShadowDialog.getLatestDialog and not through shown.
        Dialog sku = ShadowDialog.getLatestDialog();
        assertTrue(sku.isShowing());
        // Confirming without changing the choice keeps the preselected SKU, which must reach the
        // settle intent as P3001-L under key_sku_code.
        sku.findViewById(R.id.tv_confirm).performClick();
        Intent settle = shadowOf(a).getNextStartedActivity();
        assertEquals("P3001-L", settle.getStringExtra("key_sku_code"));
        OrderSettleOnePieceActivity s = Robolectric.buildActivity(OrderSettleOnePieceActivity.class, settle).setup().get();
        // The settle total equals the detail price of 8800 with nothing added, and the SKU line is
        // visible.
        waitUntil(() -> "￥8800".contentEquals(text(s, R.id.tv_bottom_total_price)));
        assertEquals(View.VISIBLE, s.findViewById(R.id.tv_sku).getVisibility());
    }

    /** A master's work: follow the master, a piece without SKUs says so, report opens the H5 report page. */
    @Test
    public void masterWorksFollowAndReport() throws Exception {
        startAs(BUYER);
        MasterWorksDetailActivity a = Robolectric.buildActivity(MasterWorksDetailActivity.class,
                new Intent().putExtra("goods_uuid", "P3003")).setup().get();
        // the follow button's listener comes with the store's details (its text shows from the layout before them)
        waitUntil(() -> "立即购买".contentEquals(text(a, R.id.tv_buy)) && a.findViewById(R.id.ll_follow) != null
                && a.findViewById(R.id.ll_follow).hasOnClickListeners() && "关注".contentEquals(text(a, R.id.tv_follow)));
        // The follow label changes after the click, and the wait allows for that to happen later.
        a.findViewById(R.id.ll_follow).performClick();
        waitUntil(() -> "已关注".contentEquals(text(a, R.id.tv_follow)));
        // P3003 has no SKUs, so buy only shows a toast, which is checked at once.
        a.findViewById(R.id.tv_buy).performClick();
        assertEquals("当前商品暂无规格可选", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.ll_report).performClick();
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(JsBridgeActivity.class.getName(), report.getComponent().getClassName());
        // The report URL embeds the X-TOKEN value stored in SPUtils and the product id, so this
        // check depends on the token saved when the user logged in.
        assertTrue(report.getStringExtra("h5_url").contains("pages/other/goodsReport/index?token=" + SPUtils.getInstance().getString("X-TOKEN") + "&productId=P3003"));
    }

    /** Buying rules: a visitor is asked to log in; at checkout the buy button needs an address, and the quantity dialog the stock. */
    @Test
    public void purchaseChecks() throws Exception {
        // No startAs yet, so the page opens as a visitor and the buy click is refused with a login
        // toast.
        GoodsDetailOpActivity a = open("P3002");
        waitUntil(() -> "粉彩花鸟盘".contentEquals(text(a, R.id.tv_goods_title)) && "立即购买".contentEquals(text(a, R.id.sb_confirm)));
        a.findViewById(R.id.sb_confirm).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        startAs(BUYER);
        // Deleting address D1 leaves the buyer with no address for the settle page to use, so the
        // page shows its add-address path.
        post("user/address/delete", "{\"addressNo\":\"D1\"}");
        GoodsDetailOpActivity b = open("P3002");
        // Also waiting for the coupon layout makes sure more of the page has loaded than the
        // button label.
        waitUntil(() -> "立即购买".contentEquals(text(b, R.id.sb_confirm)) && b.findViewById(R.id.layout_coupon) != null);
        b.findViewById(R.id.sb_confirm).performClick();
        waitUntil(() -> shown(b, AddCartDialog.class) != null && shown(b, AddCartDialog.class).getView() != null);
        View d = shown(b, AddCartDialog.class).getView();
        ((TextView) d.findViewById(R.id.edt_amount)).setText("11");
        // 11 is above the stock of P3002, 0 is not a valid count and 1 passes; each toast is
        // checked straight after its click.
        d.findViewById(R.id.sb_buy).performClick();
        assertEquals("商品库存不足", ShadowToast.getTextOfLatestToast());
        ((TextView) d.findViewById(R.id.edt_amount)).setText("0");
        d.findViewById(R.id.sb_buy).performClick();
        assertEquals("请输入正确的购买数量", ShadowToast.getTextOfLatestToast());
        ((TextView) d.findViewById(R.id.edt_amount)).setText("1");
        d.findViewById(R.id.sb_buy).performClick();
        // The settle page is built from the intent the dialog started, as settle does, but without
        // the class check.
        OrderSettleOnePieceActivity s = Robolectric.buildActivity(OrderSettleOnePieceActivity.class, shadowOf(b).getNextStartedActivity()).setup().get();
        // 1 × 1200 + 10 freight gives 1210 again.
        waitUntil(() -> "￥1210".contentEquals(text(s, R.id.tv_bottom_total_price)));
        assertEquals(View.VISIBLE, s.findViewById(R.id.tv_add_address).getVisibility());
        s.findViewById(R.id.sb_buy).performClick();
        // With no address set, buy is refused with a toast.
        assertEquals("请设置收货地址", ShadowToast.getTextOfLatestToast());
        // A new address is created through post; its number comes back as the data string.
        String addressNo = post("user/address/create", "{\"name\":\"李女士\",\"mobile\":\"13800000009\",\"province\":\"浙江省\","
                + "\"city\":\"杭州市\",\"district\":\"上城区\",\"detailAddress\":\"解放路2号\"}").get("data").getAsString();
        s.findViewById(R.id.ll_set_address).performClick();
        Intent choose = shadowOf(s).getNextStartedActivity();
        // receiveResult hands the settle page a reply to the chooser intent, with result code 130
        // and the new addressNo. The page then shows the new receiver.
        shadowOf(s).receiveResult(choose, 130, new Intent().putExtra("addressNo", addressNo));
        waitUntil(() -> "李女士".contentEquals(text(s, R.id.tv_user_name)));
    }

    /** A complaint about a merchant from chat: pick a type, confirm, and both screens close. */
    @Test
    public void complainAboutMerchant() throws Exception {
        startAs(BUYER);
        // The type list is built with no extras; its third report row leads to ReportActivity.
        ReportTypeActivity types = Robolectric.buildActivity(ReportTypeActivity.class).setup().get();
        types.findViewById(R.id.rl_report3).performClick();
        Intent next = shadowOf(types).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, next).setup().get();
        // Confirming opens a two-choice dialog fragment, and the complaint is sent from that
        // dialog's confirm button.
        report.findViewById(R.id.sb_confirm).performClick();
        waitUntil(() -> shown(report, DoubleChoiceDialog.class) != null && shown(report, DoubleChoiceDialog.class).getView() != null);
        shown(report, DoubleChoiceDialog.class).getView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("投诉成功，等待平台反馈", ShadowToast.getTextOfLatestToast());
        // After success, both the report screen and the type list it came from finish.
        assertTrue(report.isFinishing() && types.isFinishing());
    }
}
