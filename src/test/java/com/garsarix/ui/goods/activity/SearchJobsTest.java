/*
 * Robolectric tests of searching. A keyword or hot tag entered on the search page starts the
 * result page, and each screen is followed through the intent it starts. The helpers lay out
 * RecyclerViews at a fixed size so rows exist, and they read started intents from the application
 * after running pending main-looper work, so a start from any activity is caught. The tests cover
 * the local history, including its order and duplicates, and the two result tabs with their
 * sorting, filtering and empty state.
 */
package com.garsarix.ui.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garsarix.R;
import com.garsarix.testing.AppTestBase;
import com.garsarix.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Search with hot keywords, local history and both result tabs.
 */
public class SearchJobsTest extends AppTestBase {

    /**
     * RecyclerView makes no holders until it is measured and laid out. The list is therefore
     * scrolled to the row and laid out at 1080 by 1920 pixels before the holder is looked up.
     */
    static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String name(RecyclerView list, int pos) {
        return ((TextView) row(list, pos).findViewById(R.id.tv_goods_name)).getText().toString();
    }

    /**
     * Clicks the row and returns the intent it started, or null when it started none.
     */
    static Intent tapRow(RecyclerView list, int pos) {
        row(list, pos).performClick();
        return started();
    }

    /**
     * Idling the main looper runs work posted by the click before the queue is read. The queue
     * belongs to the application, so it catches starts from any activity and returns null when
     * nothing was started.
     */
    static Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Each child of the flow layout is taken to be a TextView holding one keyword.
     */
    static String tag(ViewGroup flow, int i) {
        return ((TextView) flow.getChildAt(i)).getText().toString();
    }

    /**
     * The main page's search box starts the search page, which is built from that intent. The wait
     * for exactly four hot tags makes sure the hot list has loaded before a test uses it.
     */
    static SearchActivity openSearch() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started()).setup().get();
        ViewGroup hot = search.findViewById(R.id.tfl_search_hot);
        waitUntil(() -> hot.getChildCount() == 4);
        return search;
    }

    static SearchResultActivity results(Intent i) {
        return Robolectric.buildActivity(SearchResultActivity.class, i).setup().get();
    }

    @Test
    public void searchGoods() throws Exception {
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.edit_search)).setText("粉彩");
        search.findViewById(R.id.tv_search).performClick();
        // The keyword travels under search_keyword, and the search page records it as its only
        // history tag.
        Intent r = started();
        assertEquals(SearchResultActivity.class.getName(), r.getComponent().getClassName());
        assertEquals("粉彩", r.getStringExtra("search_keyword"));
        ViewGroup history = search.findViewById(R.id.rl_search_history);
        waitUntil(() -> history.getChildCount() == 1 && "粉彩".equals(tag(history, 0)));

        // the fixed-price tab shows first
        SearchResultActivity result = results(r);
        RecyclerView op = result.findViewById(R.id.recycler_op);
        // This keyword has exactly one fixed-price match.
        waitUntil(() -> op.getAdapter().getItemCount() == 1);
        assertEquals("粉彩花鸟盘", name(op, 0));
        // A fixed-price row opens the plain goods page for P3002.
        Intent d = tapRow(op, 0);
        assertEquals(GoodsDetailOpActivity.class.getName(), d.getComponent().getClassName());
        assertEquals("P3002", d.getStringExtra("goods_uuid"));

        ((ViewPager) result.findViewById(R.id.vp_result)).setCurrentItem(0, false);
        // Page 0 of the pager, just selected without animation, holds the auction list, which has
        // one lot for the keyword.
        RecyclerView auc = result.findViewById(R.id.recycler_auction);
        waitUntil(() -> auc.getAdapter().getItemCount() == 1);
        assertEquals("民国粉彩瓶", name(auc, 0));
        // An auction row opens the auction detail page instead, here for A4002.
        d = tapRow(auc, 0);
        assertEquals(GoodsDetailAuctionActivity.class.getName(), d.getComponent().getClassName());
        assertEquals("A4002", d.getStringExtra("goods_uuid"));

        result.findViewById(R.id.tv_search).performClick();
        // Searching from the result page starts a screen marked with key_from search_result.
        assertEquals("search_result", started().getStringExtra("key_from"));
    }

    @Test
    public void historyKeepsEachKeywordOnceNewestFirstUntilCleared() throws Exception {
        SearchActivity search = openSearch();
        ViewGroup hot = search.findViewById(R.id.tfl_search_hot);
        ViewGroup history = search.findViewById(R.id.rl_search_history);
        // an empty field searches nothing
        search.findViewById(R.id.tv_search).performClick();
        // With the field empty nothing is started, so started returns null.
        assertNull(started());

        hot.getChildAt(0).performClick();
        // Hot tag 0 searches its own keyword directly.
        assertEquals("青花", started().getStringExtra("search_keyword"));
        ((EditText) search.findViewById(R.id.edit_search)).setText("粉彩");
        search.findViewById(R.id.tv_search).performClick();
        started();
        // Each search puts its keyword at position 0 of the history.
        waitUntil(() -> history.getChildCount() == 2 && "粉彩".equals(tag(history, 0)));
        hot.getChildAt(0).performClick();
        started();
        // Searching the hot keyword again moves it back to the front without adding a third tag,
        // so each keyword is kept once.
        waitUntil(() -> history.getChildCount() == 2 && "青花".equals(tag(history, 0)));

        // a history tag searches again
        history.getChildAt(1).performClick();
        // Position 1 now holds the typed keyword, and tapping it searches that keyword again.
        assertEquals("粉彩", started().getStringExtra("search_keyword"));

        search.findViewById(R.id.iv_delete).performClick();
        // The delete icon asks for confirmation in a framework AlertDialog, and the history is
        // cleared from its positive button.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> history.getChildCount() == 0);
    }

    @Test
    public void resultTabsSortFilterAndShowEmpty() throws Exception {
        // The result page can also open for category 1 with no keyword; that category has two
        // fixed-price items.
        Intent byCategory = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("category_id", 1);
        SearchResultActivity result = results(byCategory);
        RecyclerView op = result.findViewById(R.id.recycler_op);
        waitUntil(() -> op.getAdapter().getItemCount() == 2);
        // price: cheapest first, then the other way round
        result.findViewById(R.id.rb_price).performClick();
        waitUntil(() -> op.getAdapter().getItemCount() == 2 && "粉彩花鸟盘".equals(name(op, 0)));
        // The first price tap sorts one way and a second tap reverses the order, so the top row
        // swaps between the two items.
        result.findViewById(R.id.rb_price).performClick();
        waitUntil(() -> op.getAdapter().getItemCount() == 2 && "青花缠枝莲纹瓶".equals(name(op, 0)));

        ((ViewPager) result.findViewById(R.id.vp_result)).setCurrentItem(0, false);
        RecyclerView auc = result.findViewById(R.id.recycler_auction);
        waitUntil(() -> auc.getAdapter().getItemCount() == 2);
        // zero premium: lots starting at 0 only
        result.findViewById(R.id.rb_zero).performClick();
        // Of the two lots, only one starts at 0.
        waitUntil(() -> auc.getAdapter().getItemCount() == 1 && "民国粉彩瓶".equals(name(auc, 0)));

        SearchResultActivity none = results(new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("search_keyword", "无此商品"));
        RecyclerView empty = none.findViewById(R.id.recycler_op);
        // The empty-state view sits two levels above the fixed-price list, so it is looked up from
        // that ancestor.
        View layoutEmpty = (View) empty.getParent().getParent();
        waitUntil(() -> layoutEmpty.findViewById(R.id.widget_tv_empty) != null
                && layoutEmpty.findViewById(R.id.widget_tv_empty).getVisibility() == View.VISIBLE);
        // With no match, the empty view shows its placeholder text.
        assertEquals("暂无数据", ((TextView) layoutEmpty.findViewById(R.id.widget_tv_empty)).getText().toString());
    }
}
