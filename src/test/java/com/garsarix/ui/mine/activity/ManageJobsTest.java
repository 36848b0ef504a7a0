/*
 * Robolectric tests of the seller's listing management: running auctions, fixed-price items on and
 * off the shelf, and drafts. Each test logs in as the seller, builds the manage activity, and
 * reads each tab fragment's private row list through the reflective field helper, comparing sizes
 * and uuids. Changes made through the UI are confirmed by querying the backend with post. Editing
 * walks through UploadImageActivity and SetAuctionActivity by building each from the previous
 * activity's started intent. After each test, StoreJobsTest.resetEventBus is called.
 */
package com.garsarix.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.google.android.material.tabs.TabLayout;
import com.garsarix.testing.AppTestBase;
import com.garsarix.ui.store.activity.SetAuctionActivity;
import com.garsarix.ui.store.activity.StoreJobsTest;
import com.garsarix.ui.store.activity.UploadImageActivity;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Managing the seller's listings and drafts. */
public class ManageJobsTest extends AppTestBase {

    /** The auctioning tab lists the running auctions; a keyword narrows every tab. */
    @Test
    public void auctionListingsAndSearch() throws Exception {
        login(SELLER);
        ManageAuctionActivity a = Robolectric.buildActivity(ManageAuctionActivity.class).setup().get();
        Object auctioning = field(a, "mAuctioningFragment");
        // The seeded seller has two running auctions; the wait ends only when the fragment's list
        // holds exactly two.
        waitUntil(() -> list(auctioning).size() == 2);
        EditText search = a.findViewById(R.id.edt_op_search);
        search.setText("粉彩");
        // The search is fired through the IME search action, as the keyboard would, rather than
        // through a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list(auctioning).size() == 1);
        // The keyword leaves a single match, and its uuid identifies it as lot A4002.
        assertEquals("A4002", uuid(list(auctioning).get(0)));
    }

    /** Editing a running auction goes through both publishing steps and updates it. */
    @Test
    public void editAuctionFromList() throws Exception {
        login(SELLER);
        ManageAuctionActivity m = Robolectric.buildActivity(ManageAuctionActivity.class).setup().get();
        RecyclerView rows = m.findViewById(R.id.recycler_auctioning);
        // Waiting for a row's button also waits for the RecyclerView to lay out, which happens
        // after the list data arrives.
        waitUntil(() -> rows.findViewById(R.id.sb_white) != null);
        // The uuid is captured before editing so the backend lookup afterwards targets the same
        // lot.
        String uuid = uuid(list(field(m, "mAuctioningFragment")).get(0));
        rows.findViewById(R.id.sb_white).performClick();
        // The edit screen is built from the intent the row click started, so it receives whatever
        // extras the list put in.
        UploadImageActivity u = Robolectric.buildActivity(UploadImageActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        waitUntil(() -> "清代青花碗".contentEquals(((EditText) u.findViewById(R.id.edt_goods_name)).getText())
                && "瓷器-青花瓷".contentEquals(((TextView) u.findViewById(R.id.tv_sort_name)).getText()));
        ((EditText) u.findViewById(R.id.edt_goods_name)).setText("清代青花大碗");
        u.findViewById(R.id.sb_next).performClick();
        // The lot opens with too few photos, so the first attempt to go on is refused with the
        // minimum-three toast.
        assertEquals("图片最少上传3张", ShadowToast.getTextOfLatestToast());
        // The upload helper is created asynchronously; tapping the upload tile before it exists
        // would not start the picker.
        waitUntil(() -> field(u, "mUploadHelper") != null);
        ((View) field(u, "mFooterPhotoView")).findViewById(R.id.iv_upload_image).performClick();
        StoreJobsTest.pick(u, 2);
        // Two picked images must bring the photo list to three, the minimum named in the toast.
        waitUntil(() -> ((List<?>) field(u, "mResultPhotoList")).size() == 3);
        u.findViewById(R.id.sb_next).performClick();

        SetAuctionActivity s = Robolectric.buildActivity(SetAuctionActivity.class, shadowOf(u).getNextStartedActivity()).setup().get();
        // The start price of 100 is loaded into step 2 from the lot being edited.
        waitUntil(() -> "100".contentEquals(((EditText) s.findViewById(R.id.edt_init_price)).getText()));
        ((EditText) s.findViewById(R.id.edt_mark_up)).setText("20");
        StoreJobsTest.chooseDeadline(s);
        allowClick();
        s.findViewById(R.id.sb_publish).performClick();
        // The activity finishing is the only sign here that the publish request completed.
        waitUntil(() -> s.isFinishing());
        JsonObject p = post("product/getMerInfo", "{\"uuid\":\"" + uuid + "\"}").getAsJsonObject("data");
        assertEquals("清代青花大碗", p.get("name").getAsString());
        // The mark-up typed as 20 is expected to read back from the backend as 2000.
        assertEquals(2000, p.getAsJsonObject("auction").get("markUp").getAsLong());
        // The lot stays published (status 1) after editing.
        assertEquals(1, p.get("publishStatus").getAsInt());
    }

    /** Taking an item off the shelf moves it to the off-shelf tab. */
    @Test
    public void takeFixedPriceItemOffShelf() throws Exception {
        login(SELLER);
        ManageOnePieceActivity a = Robolectric.buildActivity(ManageOnePieceActivity.class).setup().get();
        Object putOn = field(a, "mOPPutOnFragment");
        Object putDown = field(a, "mOPPutDownFragment");
        // Both the two rows in the on-shelf list and a laid-out row button are awaited, since data
        // and layout arrive separately.
        waitUntil(() -> list(putOn).size() == 2 && ((RecyclerView) a.findViewById(R.id.recycler_put_on)).findViewById(R.id.sb_white) != null);
        // The first row's uuid is kept before the click because that row leaves the list.
        String first = uuid(list(putOn).get(0));
        ((RecyclerView) a.findViewById(R.id.recycler_put_on)).findViewById(R.id.sb_white).performClick();
        waitUntil(() -> list(putOn).size() == 1);
        // The backend now reports the item as unpublished (status 0).
        assertEquals(0, post("product/getMerInfo", "{\"uuid\":\"" + first + "\"}").getAsJsonObject("data").get("publishStatus").getAsInt());
        ((TabLayout) a.findViewById(R.id.tab_order)).getTabAt(1).select();
        waitUntil(() -> list(putDown).size() == 1);
    }

    /** A server draft is listed in the draft tab and reopens step 1 with its content. */
    @Test
    public void draftReopensPublishing() throws Exception {
        login(SELLER);
        // The draft is created directly on the backend before the activity is built, so the draft
        // tab loads it on first selection.
        post("product/draft/create", "{\"productType\":0,\"name\":\"草稿笔洗\",\"categoryId\":11,"
                + "\"albumPics\":\"http://x/a.png,http://x/b.png,http://x/c.png\",\"mobileHtml\":\"笔洗\",\"price\":100}");
        ManageOnePieceActivity a = Robolectric.buildActivity(ManageOnePieceActivity.class).setup().get();
        Object drafts = field(a, "mDraftFragment");
        ((TabLayout) a.findViewById(R.id.tab_order)).getTabAt(2).select();
        waitUntil(() -> list(drafts).size() == 1 && ((RecyclerView) a.findViewById(R.id.recycler_draft)).findViewById(R.id.sb_red) != null);
        ((RecyclerView) a.findViewById(R.id.recycler_draft)).findViewById(R.id.sb_red).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UploadImageActivity.class.getName(), next.getComponent().getClassName());
        UploadImageActivity u = Robolectric.buildActivity(UploadImageActivity.class, next).setup().get();
        // The name is checked at once after setup, while description and category are awaited
        // because they fill in later.
        assertEquals("草稿笔洗", ((EditText) u.findViewById(R.id.edt_goods_name)).getText().toString());
        waitUntil(() -> "笔洗".contentEquals(((EditText) u.findViewById(R.id.edt_goods_desc)).getText())
                && "瓷器-青花瓷".contentEquals(((TextView) u.findViewById(R.id.tv_sort_name)).getText()));
    }

    @After
    public void freshEventBus() throws Exception {
        StoreJobsTest.resetEventBus();
    }

    /**
     * Reads a fragment's private mList by reflection; a fragment class without that field fails
     * the test.
     */
    static List<?> list(Object fragment) {
        return (List<?>) field(fragment, "mList");
    }

    /**
     * Reads a row's private uuid field by reflection.
     */
    static String uuid(Object row) {
        return (String) field(row, "uuid");
    }

    /**
     * getDeclaredField searches only the object's own class, not its superclasses, so an inherited
     * field fails here; any reflection failure becomes an AssertionError that fails the test.
     */
    static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
