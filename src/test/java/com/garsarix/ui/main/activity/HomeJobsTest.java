/*
 * Exercises MainActivity's home tab and the screens it opens against data that StubServer returns:
 * the category browser, the self-operated list, master pages and customer service. RecyclerViews
 * get no real layout here, so tapRow and rowText force a 1080 by 1920 measure and layout before
 * they read a view holder. Each tap is checked by popping the next started intent with started,
 * which asserts its target. That intent is often passed to buildActivity to carry on. Lists are
 * awaited by item count because their data arrives asynchronously.
 */
package com.garsarix.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garsarix.R;
import com.garsarix.stubserver.StubServer;
import com.garsarix.testing.AppTestBase;
import com.garsarix.ui.goods.activity.GoodsDetailOpActivity;
import com.garsarix.ui.goods.activity.SearchResultActivity;
import com.garsarix.ui.im.chat.ChatActivity;
import com.garsarix.ui.nft.activity.NftDetailActivity;
import com.garsarix.ui.store.activity.MasterStoreActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The home feed, categories, self-operated goods, masters and customer service.
 */
public class HomeJobsTest extends AppTestBase {

    /** Lays the list out around adapter position pos and taps that row. */
    static void tapRow(RecyclerView list, int pos) {
        // The scroll comes before the forced layout so that the holder for pos is bound. Without
        // it findViewHolderForAdapterPosition returns null and the click throws.
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        // Runs the work the click posted, so any started intent is queued before the caller reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of view id in the row at adapter position pos, laid out. */
    static String rowText(RecyclerView list, int pos, int id) {
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    static Intent started(Class<?> screen) {
        // Pops exactly one start and asserts its class, so expected starts must be consumed in
        // order. If nothing was started, i is null and the next line throws.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A depth-first search that returns v itself if it has a click listener, otherwise the first
     * such descendant in child order, or null if there is none.
     */
    static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    @Test
    public void homeFeedAndItsTaps() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recycler_home);
        // header + the three goods with yanFlag 1, each of a store type the feed opens
        waitUntil(() -> grid.getAdapter().getItemCount() == 4);
        View sale = main.findViewById(R.id.rl_sale_nft);
        // The sale row is only shown once the NFT data has arrived.
        waitUntil(() -> sale.getVisibility() == View.VISIBLE);
        assertEquals("青花瓶数字藏品", text(main, R.id.tv_nft_goods));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_nft_in).getVisibility());
        assertEquals("新人活动", text(main, R.id.tv_nft_active));
        RecyclerView self = main.findViewById(R.id.recycler_self);
        waitUntil(() -> self.getAdapter().getItemCount() == 4);
        RecyclerView masters = main.findViewById(R.id.recycler_master);
        waitUntil(() -> masters.getAdapter().getItemCount() == 2);

        sale.performClick();
        assertEquals("N5001", started(NftDetailActivity.class).getStringExtra("key_nft_detail"));
        main.findViewById(R.id.iv_nft_bg).performClick();
        started(com.garsarix.ui.nft.activity.NftActivity.class);
        main.findViewById(R.id.rl_nft_active).performClick();
        // Only the prefix is checked, because the appended token varies.
        assertTrue(started(JsBridgeActivity.class).getStringExtra("h5_url")
                .startsWith(StubServer.baseUrl() + "h5/pages/active/newUserShare/index?activityId=1000009&token="));

        tapRow(grid, 0);
        // The banner's click listener sits on a nested view, which clickable finds.
        clickable(main.findViewById(R.id.banner_home)).performClick();
        // The banner start comes after an asynchronous step. peek waits for it without removing
        // it, so started can still check it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("P3002", started(GoodsDetailOpActivity.class).getStringExtra("goods_uuid"));

        tapRow(grid, 1);
        assertEquals("P3003", started(MasterWorksDetailActivity.class).getStringExtra("goods_uuid"));
        Thread.sleep(1000); // past the feed's double-tap guard
        tapRow(grid, 2);
        assertEquals("P3004", started(SelfEmployedDetailActivity.class).getStringExtra("goods_uuid"));
    }

    @Test
    public void categoriesToResults() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_sort).performClick();
        // The sort screen is built from the intent it was started with.
        SortActivity sort = Robolectric.buildActivity(SortActivity.class, started(SortActivity.class)).setup().get();
        RecyclerView left = sort.findViewById(R.id.recycler);
        // The left list holds the two top categories; the right list is filled once they arrive.
        waitUntil(() -> left.getAdapter() != null && left.getAdapter().getItemCount() == 2);
        RecyclerView right = sort.findViewById(R.id.rv);
        // two titles, each with its two children
        assertEquals(6, right.getAdapter().getItemCount());
        // The rows run title, child, child, title, child, child, so position 4 is the first child
        // of the second title, the category with id 21.
        tapRow(right, 4);
        Intent results = started(SearchResultActivity.class);
        assertEquals(21, results.getIntExtra("category_id", 0));

        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        RecyclerView op = result.findViewById(R.id.recycler_op);
        // The results list is awaited because its search runs after setup.
        waitUntil(() -> op.getAdapter().getItemCount() == 1);
    }

    @Test
    public void categoriesSayWhenTheRequestFails() throws Exception {
        // The server is stopped before the screen is built, so its first category request fails.
        StubServer.stop();
        Robolectric.buildActivity(SortActivity.class).setup();
        waitUntil(() -> "请求出错！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void selfOperatedGoodsOfACategory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView strip = main.findViewById(R.id.recycler_self);
        waitUntil(() -> strip.getAdapter().getItemCount() == 4);
        // Row 2 of the strip opens the list for the category titled "国画".
        tapRow(strip, 2);
        SelfEmployedListActivity a = Robolectric.buildActivity(SelfEmployedListActivity.class, started(SelfEmployedListActivity.class)).setup().get();
        assertEquals("国画", text(a, R.id.tv_title));
        RecyclerView list = a.findViewById(R.id.recycler_se);
        // best sellers first
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Under the default order, the first row is the best seller.
        assertEquals("陈大师山水国画", rowText(list, 0, R.id.tv_name));
        tapRow(list, 0);
        assertEquals("P3003", started(MasterWorksDetailActivity.class).getStringExtra("goods_uuid"));

        // Switches to newest first; the first row changes to the other work.
        a.findViewById(R.id.tv_latest).performClick();
        waitUntil(() -> "陈大师花鸟扇面".equals(rowText(list, 0, R.id.tv_name)));
        // the price tab: dearest first, and a second tap turns the order round
        a.findViewById(R.id.rl_price_sort).performClick();
        waitUntil(() -> "陈大师山水国画".equals(rowText(list, 0, R.id.tv_name)));
        a.findViewById(R.id.rl_price_sort).performClick();
        waitUntil(() -> "陈大师花鸟扇面".equals(rowText(list, 0, R.id.tv_name)));
    }

    @Test
    public void mastersToAMasterStore() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView masters = main.findViewById(R.id.recycler_master);
        waitUntil(() -> masters.getAdapter().getItemCount() == 2);
        tapRow(masters, 0);
        // The first master row carries the merchant id M2002.
        Intent pager = started(MasterViewPagerActivity.class);
        assertEquals("M2002", pager.getStringExtra("key_master_store"));

        MasterViewPagerActivity a = Robolectric.buildActivity(MasterViewPagerActivity.class, pager).setup().get();
        waitUntil(() -> "陈大师工作室".equals(text(a, R.id.tv_shop_name)));
        // The page counter shows one work.
        assertEquals("/1", text(a, R.id.tv_total));
        a.findViewById(R.id.ll_works).performClick();
        // The works button opens the master's store, passing the same id under another extra key.
        assertEquals("M2002", started(MasterStoreActivity.class).getStringExtra("key_merchant_id"));

        // the gallery form of the same list, which nothing in the app starts
        MasterGalleryActivity g = Robolectric.buildActivity(MasterGalleryActivity.class, pager).setup().get();
        waitUntil(() -> "陈大师工作室".equals(text(g, R.id.tv_shop_name)));
        g.findViewById(R.id.ll_works).performClick();
        assertEquals("M2002", started(MasterStoreActivity.class).getStringExtra("key_merchant_id"));
    }

    @Test
    public void customerServiceFromServiceTabAndMine() throws Exception {
        login(BUYER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Page 1 is set without animation. Its fragment view is created later, so the test waits
        // until the list exists.
        pager.setCurrentItem(1, false);
        waitUntil(() -> main.findViewById(R.id.recycler_service) != null);
        RecyclerView service = main.findViewById(R.id.recycler_service);
        // header + the one service desk
        waitUntil(() -> service.getAdapter().getItemCount() == 2);
        // Row 0 is the header, so row 1 is the service desk.
        tapRow(service, 1);
        ChatInfo desk = (ChatInfo) started(ChatActivity.class).getSerializableExtra("chatInfo");
        assertEquals("service_1", desk.getId());
        assertEquals("平台客服", desk.getChatName());

        // Page 3 holds the online-service entry of the mine tab.
        pager.setCurrentItem(3, false);
        waitUntil(() -> main.findViewById(R.id.rl_online_service) != null);
        main.findViewById(R.id.rl_online_service).performClick();
        // The desk lookup is asynchronous, so the test waits for the start before checking it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("service_1", ((ChatInfo) started(ChatActivity.class).getSerializableExtra("chatInfo")).getId());
    }
}
