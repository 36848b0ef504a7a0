/*
 * Exercises a seller's store settings, the two-step publishing flow (images and category, then
 * fixed price or auction), the video trimmer, and the public store pages under Robolectric. Tests
 * read activities' private fields by reflection, both to wait for asynchronous loads and to check
 * values such as uploaded URLs. Dialogs are found through the showing DialogFragments of the
 * activity's fragment manager. Results are checked on the server through call(), which turns
 * post's checked exceptions into AssertionError so it can run inside wait lambdas. Step two is
 * started from a hand-built Intent, and an @After hook replaces the default EventBus between
 * tests.
 */
package com.garsarix.ui.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.stubserver.StubServer;
import com.garsarix.testing.AppTestBase;
import com.garsarix.ui.widget.video.VideoTrimmerActivity;
import com.garsarix.ui.im.chat.ChatActivity;
import com.google.android.material.tabs.TabLayout;
import com.garsarix.ui.goods.activity.GoodsDetailAuctionActivity;
import com.garsarix.ui.goods.activity.GoodsDetailOpActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Own store, publishing and store pages. */
public class StoreJobsTest extends AppTestBase {

    /** The shop settings show the store's name, auth state and margin paid (or none), and share the store. */
    @Test
    public void shopSettingsShowTheStore() throws Exception {
        login(SELLER);
        StoreSetActivity a = Robolectric.buildActivity(StoreSetActivity.class).setup().get();
        // contentEquals compares the TextView's text with the expected string, so the wait ends
        // once the deposit line has loaded.
        waitUntil(() -> "1000元".contentEquals(text(a, R.id.tv_bzj)));
        assertEquals("藏古斋", text(a, R.id.tv_store_name));
        assertEquals("已认证", text(a, R.id.tv_store_auth));
        // The share button is clicked only after mShareUrl is set, so the click works with a
        // loaded URL.
        waitUntil(() -> field(a, "mShareUrl") != null);
        a.findViewById(R.id.sb_share).performClick();
        // dialog() waits for a showing DialogFragment before returning, so reaching this assertion
        // means the share dialog opened.
        assertTrue(dialog(a) != null);

        // A second seller covers the no-deposit label. The share dialog must still open for it.
        login("13800000005");   // M2003 has paid no shop deposit
        StoreSetActivity b = Robolectric.buildActivity(StoreSetActivity.class).setup().get();
        waitUntil(() -> "去缴纳".contentEquals(text(b, R.id.tv_bzj)) && field(b, "mShareUrl") != null);
        b.findViewById(R.id.sb_share).performClick();
        assertTrue(dialog(b) != null);
    }

    /** A new name and a logo uploaded to OSS are saved with merchant/modify; an empty name is refused; the region stays. */
    @Test
    public void furnishSavesNameAndLogo() throws Exception {
        login(SELLER);
        StoreSetFurnishActivity a = Robolectric.buildActivity(StoreSetFurnishActivity.class).setup().get();
        // The form is used only after three loads finish: the stored name, the upload helper the
        // logo pick needs, and the stored address.
        waitUntil(() -> "藏古斋".contentEquals(text(a, R.id.edt_store_name)) && field(a, "mUploadHelper") != null && field(a, "mAddress") != null);
        ((EditText) a.findViewById(R.id.edt_store_name)).setText(" ");
        // A name of a single space is refused like an empty one.
        a.findViewById(R.id.sb_confirm).performClick();
        assertEquals("商铺名称不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.edt_store_name)).setText("新藏古斋");
        a.findViewById(R.id.siv_logo).performClick();
        pick(a, 1);
        // String.valueOf turns a still-null logo into "null", which never contains the path part,
        // so the wait does not throw before the upload ends.
        waitUntil(() -> String.valueOf(field(a, "mShopLogo")).contains("/android/"));
        a.findViewById(R.id.sb_confirm).performClick();
        waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject info = call("merchant/info", "{}").getAsJsonObject("data");
        assertEquals("新藏古斋", info.get("shopName").getAsString());
        assertEquals(field(a, "mShopLogo"), info.get("shopLogo").getAsString());
        // The region is not touched, so the server must keep the stored district.
        assertEquals("东城区", info.get("district").getAsString());   // no region picked: the stored one stays
    }

    /** Step 1 refuses missing images, fewer than 3 images, a short name and no category, then goes on. */
    @Test
    public void publishStepOneChecksThenGoesOn() throws Exception {
        login(SELLER);
        Intent in = new Intent().putExtra("publish_type", "publish_op");
        UploadImageActivity a = Robolectric.buildActivity(UploadImageActivity.class, in).setup().get();
        // Step one is usable only after the uploader, the merchant id and a non-empty category
        // list are loaded.
        waitUntil(() -> field(a, "mUploadHelper") != null && field(a, "mMerchantId") != null
                && !((List<?>) field(a, "mGoodsSortBean")).isEmpty());
        EditText name = a.findViewById(R.id.edt_goods_name);
        // Two characters fail the 3-to-30 length rule. The six-character name on the next try
        // passes and reaches the category check.
        name.setText("青花");
        a.findViewById(R.id.sb_next).performClick();
        assertEquals("商品名称3-30个字", ShadowToast.getTextOfLatestToast());
        name.setText("青花山水笔筒");
        a.findViewById(R.id.sb_next).performClick();
        assertEquals("请选择商品分类", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.rl_sort).performClick();
        View sort = dialog(a);
        waitUntil(() -> sort.findViewById(R.id.tag_flow_sort) != null);
        ((ViewGroup) sort.findViewById(R.id.tag_flow_sort)).getChildAt(1).performClick();
        sort.findViewById(R.id.tv_confirm).performClick();
        assertEquals("瓷器-粉彩", text(a, R.id.tv_sort_name));
        a.findViewById(R.id.sb_next).performClick();
        // With name and category set, the missing images are reported next, and after two images
        // the minimum of three is reported.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        ((View) field(a, "mFooterPhotoView")).findViewById(R.id.iv_upload_image).performClick();
        pick(a, 2);
        // Each picked file is uploaded, and the list counts uploads done, so the wait is on the
        // count, not on the pick.
        waitUntil(() -> ((List<?>) field(a, "mResultPhotoList")).size() == 2);
        a.findViewById(R.id.sb_next).performClick();
        assertEquals("图片最少上传3张", ShadowToast.getTextOfLatestToast());
        ((View) field(a, "mFooterPhotoView")).findViewById(R.id.iv_upload_image).performClick();
        pick(a, 1);
        waitUntil(() -> ((List<?>) field(a, "mResultPhotoList")).size() == 3);
        a.findViewById(R.id.sb_next).performClick();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SetOnePieceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("categoryId", 0));
        // Step two gets the uploaded image URLs joined by commas. Three images give three URLs,
        // each starting with http rather than a local path.
        String[] pics = next.getStringExtra("product_pics").split(",");
        assertEquals(3, pics.length);
        assertTrue(pics[0].startsWith("http"));
    }

    /** A picked video goes through the trimmer and is uploaded to OSS. */
    @Test
    public void videoIsTrimmedAndUploaded() throws Exception {
        login(SELLER);
        Intent in = new Intent().putExtra("publish_type", "publish_op");
        UploadImageActivity a = Robolectric.buildActivity(UploadImageActivity.class, in).setup().get();
        waitUntil(() -> field(a, "mUploadHelper") != null);
        ((View) field(a, "mFooterVideoView")).findViewById(R.id.iv_upload_video).performClick();
        pick(a, 1);
        // Picking a video starts the trimmer for result instead of uploading at once.
        waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent trim = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(VideoTrimmerActivity.class.getName(), trim.getComponent().getClassName());
        // The trimmer is not run here. Its answer is built by handing the picked path back under
        // compress_video.
        Intent result = new Intent().putExtra("compress_video", trim.getStringExtra("key_video_trimmer"));
        // The result is given with code 1100, which this screen's handler accepts before uploading
        // the file.
        shadowOf(a).receiveResult(trim, 1100, result);
        waitUntil(() -> field(a, "mVideoUrl") != null && ((String) field(a, "mVideoUrl")).startsWith("http"));
    }

    /** The trimmer hands a video whose path holds spaces to the encoder whole, and returns the encoded file. */
    @Test
    public void trimmerTakesAPathWithSpaces() throws Exception {
        // The temp file's prefix ends in a space, so its path holds a space for the trimmer to
        // keep intact.
        File video = File.createTempFile("my clip ", ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{1, 2, 3});
        }
        Intent in = new Intent().putExtra("key_video_trimmer", video.getPath());
        VideoTrimmerActivity t = Robolectric.buildActivity(VideoTrimmerActivity.class, in).setup().get();
        t.findViewById(R.id.tv_confirm).performClick();
        waitUntil(t::isFinishing);
        // The returned file must exist and be 3 bytes long, like the input.
        assertEquals(3, new File(shadowOf(t).getResultIntent().getStringExtra("compress_video")).length());
    }

    /** A seller without a return address must complete it before publishing, or leave. */
    @Test
    public void publishNeedsReturnAddress() throws Exception {
        // This account has no return address, so the screen opens with a dialog straight away.
        login("13800000004");
        Intent in = new Intent().putExtra("publish_type", "publish_au");
        UploadImageActivity a = Robolectric.buildActivity(UploadImageActivity.class, in).setup().get();
        // Confirming sends the seller to the store furnishing screen.
        dialog(a).findViewById(R.id.sb_confirm).performClick();
        assertEquals(StoreSetFurnishActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        UploadImageActivity b = Robolectric.buildActivity(UploadImageActivity.class, in).setup().get();
        // A second screen is needed because the first one has already used its dialog. Cancelling
        // closes it.
        dialog(b).findViewById(R.id.sb_cancel).performClick();
        assertTrue(b.isFinishing());
    }

    /** A fixed-price item is created and published and its detail page opens; price rules are checked. */
    @Test
    public void publishFixedPrice() throws Exception {
        login(SELLER);
        SetOnePieceActivity a = Robolectric.buildActivity(SetOnePieceActivity.class, stepOne("publish_op")).setup().get();
        // The service text fills in once the screen's data has loaded, and publishing before that
        // would check incomplete data.
        waitUntil(() -> !"".contentEquals(text(a, R.id.tv_service)));
        ((EditText) a.findViewById(R.id.edt_price)).setText("120");
        ((EditText) a.findViewById(R.id.edt_original_price)).setText("100");
        ((EditText) a.findViewById(R.id.edt_stock)).setText("2");
        allowClick();
        a.findViewById(R.id.sb_publish).performClick();
        // The price checks run in order: a sale price above the original price is refused first,
        // then a zero price.
        assertEquals("售价不能大于原价", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edt_original_price)).setText("150");
        ((EditText) a.findViewById(R.id.edt_price)).setText("0.0");
        allowClick();
        a.findViewById(R.id.sb_publish).performClick();
        assertEquals("售价不能为0", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edt_price)).setText("120");
        allowClick();
        a.findViewById(R.id.sb_publish).performClick();
        // A successful publish closes the screen and opens the item's detail with its uuid.
        waitUntil(() -> a.isFinishing());
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailOpActivity.class.getName(), detail.getComponent().getClassName());
        String body = "{\"uuid\":\"" + detail.getStringExtra("goods_uuid") + "\"}";
        // the publish request may still be on its way when the screen closes
        waitUntil(() -> merInfo(body).get("publishStatus").getAsInt() == 1);
        JsonObject p = merInfo(body);
        assertEquals("青花山水笔筒", p.get("name").getAsString());
        // 120 yuan is stored as 12000 in hundredths.
        assertEquals(12000, p.get("price").getAsLong());
    }

    /** Saving a draft sends it to the server draft box. */
    @Test
    public void fixedPriceDraftIsSaved() throws Exception {
        login(SELLER);
        SetOnePieceActivity a = Robolectric.buildActivity(SetOnePieceActivity.class, stepOne("publish_op")).setup().get();
        ((EditText) a.findViewById(R.id.edt_price)).setText("88");
        // Saving a draft asks for confirmation in a dialog before the draft is sent.
        a.findViewById(R.id.sb_save).performClick();
        dialog(a).findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "草稿保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Fixed-price drafts are listed under productType 0.
        JsonObject drafts = call("product/draft/pageList", "{\"productType\":0,\"pageNum\":1,\"pageSize\":20}");
        assertTrue(drafts.toString().contains("青花山水笔筒"));
    }

    /** An auction needs a mark-up and a deadline; then it is created and published. */
    @Test
    public void publishAuction() throws Exception {
        login(SELLER);
        SetAuctionActivity a = Robolectric.buildActivity(SetAuctionActivity.class, stepOne("publish_au")).setup().get();
        ((EditText) a.findViewById(R.id.edt_init_price)).setText("100");
        allowClick();
        a.findViewById(R.id.sb_publish).performClick();
        // With only a starting price, the zero mark-up is refused first, then the missing
        // deadline.
        assertEquals("加价幅度不能为0", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edt_mark_up)).setText("10");
        allowClick();
        a.findViewById(R.id.sb_publish).performClick();
        assertEquals("请选择截拍时间", ShadowToast.getTextOfLatestToast());

        // A deadline is chosen, and the starting price gets a fractional value to test its
        // conversion.
        chooseDeadline(a);
        ((EditText) a.findViewById(R.id.edt_init_price)).setText("100.5");
        allowClick();
        a.findViewById(R.id.sb_publish).performClick();
        waitUntil(() -> a.isFinishing());
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailAuctionActivity.class.getName(), detail.getComponent().getClassName());
        JsonObject p = call("product/getMerInfo", "{\"uuid\":\"" + detail.getStringExtra("goods_uuid") + "\"}")
                .getAsJsonObject("data");
        // Auctions are stored with productType 1.
        assertEquals(1, p.get("productType").getAsInt());
        // 10 yuan of mark-up becomes 1000, and a 100.5 start becomes 10050 in hundredths.
        assertEquals(1000, p.getAsJsonObject("auction").get("markUp").getAsLong());
        assertEquals(10050, p.getAsJsonObject("auction").get("initPrice").getAsLong());
    }

    /** A seller without the shop deposit pays it before the auction goes live. */
    @Test
    public void auctionWaitsForSellerDeposit() throws Exception {
        // This seller has paid no deposit, so publishing opens a pay dialog instead of going live.
        login("13800000005");
        SetAuctionActivity a = Robolectric.buildActivity(SetAuctionActivity.class, stepOne("publish_au")).setup().get();
        ((EditText) a.findViewById(R.id.edt_mark_up)).setText("10");
        chooseDeadline(a);
        allowClick();
        a.findViewById(R.id.sb_publish).performClick();
        dialog(a).findViewById(R.id.sb_pay).performClick();
        // A pay number on the stub server shows that the deposit payment was requested.
        waitUntil(() -> StubServer.lastPayNo() != null);
        // The product is created before payment, and its id is kept in mCreateProductId.
        String uuid = (String) field(a, "mCreateProductId");
        // Until the deposit is paid, the product stays unpublished with publishStatus 0.
        assertEquals(0, call("product/getMerInfo", "{\"uuid\":\"" + uuid + "\"}").getAsJsonObject("data").get("publishStatus").getAsInt());
        // A cancelled payment answer shows a failure dialog. Confirming it leaves the screen open
        // so the seller can retry.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, StubServer.lastPayNo());
        assertEquals("发布失败", text(dialog(a), R.id.tv_title));
        dialog(a).findViewById(R.id.sb_confirm).performClick();
        assertTrue(!a.isFinishing());

        // The server side is marked paid before the success answer, so the app's payment check
        // then passes.
        assertTrue(StubServer.setPaid(StubServer.lastPayNo()));
        weChatAnswers(BaseResp.ErrCode.ERR_OK, StubServer.lastPayNo());
        assertTrue(a.isFinishing());
        assertEquals(GoodsDetailAuctionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Once the deposit is paid, the same product becomes published.
        assertEquals(1, call("product/getMerInfo", "{\"uuid\":\"" + uuid + "\"}").getAsJsonObject("data").get("publishStatus").getAsInt());
    }

    /** A buyer visits a store, sees its name and follows it. */
    @Test
    public void visitStoreAndFollow() throws Exception {
        login(BUYER);
        Intent in = new Intent().putExtra("merchant_no", "M2001");
        StoreActivity a = Robolectric.buildActivity(StoreActivity.class, in).setup().get();
        waitUntil(() -> "藏古斋".contentEquals(text(a, R.id.tv_store_name)));
        assertEquals("+关注", text(a, R.id.sb_follow));
        // mFragments holds the tab pages in tab order. Each page is checked through its own mList.
        List<?> tabs = (List<?>) field(a, "mFragments");
        waitUntil(() -> ((List<?>) field(tabs.get(0), "mList")).size() == 3);
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(2).select();
        waitUntil(() -> ((List<?>) field(tabs.get(2), "mList")).size() == 2);
        a.findViewById(R.id.sb_follow).performClick();
        // The chat button is used only after the store's IM identity has loaded along with the
        // follow state.
        waitUntil(() -> "已关注".contentEquals(text(a, R.id.sb_follow)) && field(a, "mImIdentify") != null);
        a.findViewById(R.id.ll_chat).performClick();
        // The chat screen is started through the application context, so the Intent is read from
        // the application's shadow, not the activity's.
        Intent chat = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    /** The store profile shows the store and its reviews. */
    @Test
    public void storeProfileShowsReviews() throws Exception {
        login(BUYER);
        Intent in = new Intent().putExtra("merchant_no", "M2001");
        StoreImpressionActivity a = Robolectric.buildActivity(StoreImpressionActivity.class, in).setup().get();
        waitUntil(() -> "藏古斋".contentEquals(text(a, R.id.tv_store_name)));
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The reviews tab is the second fragment, and its list fills after the tab is selected.
        Object reviews = ((List<?>) field(a, "mFragments")).get(1);
        waitUntil(() -> ((List<?>) field(reviews, "mList")).size() == 2);
    }

    /** A master's store shows the master's name. */
    @Test
    public void masterStoreShowsMaster() throws Exception {
        login(BUYER);
        Intent in = new Intent().putExtra("key_merchant_id", "M2002");
        MasterStoreActivity a = Robolectric.buildActivity(MasterStoreActivity.class, in).setup().get();
        waitUntil(() -> "陈大师工作室".contentEquals(text(a, R.id.tv_name)));
        // The works list lives in the worksFragment field, and its results are read from
        // mSearchList.
        Object works = field(a, "worksFragment");
        waitUntil(() -> ((List<?>) field(works, "mSearchList")).size() == 1);
    }

    // ---- helpers ----

    /** The screens of a test stay alive: a fresh event bus keeps them from answering later tests' events. */
    @After
    public void freshEventBus() throws Exception {
        // The bus is replaced after every test, whatever the test did.
        resetEventBus();
    }

    /**
     * Nulls the private static default instance by reflection. The next EventBus.getDefault() then
     * builds a new bus without the subscribers old screens registered.
     */
    public static void resetEventBus() throws Exception {
        Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Picks tomorrow's first hour in the deadline dialog. */
    public static void chooseDeadline(SetAuctionActivity a) throws Exception {
        a.findViewById(R.id.tv_date).performClick();
        View deadline = dialog(a);
        // Child 1 is the second day in the list. Only laid-out rows are children of the
        // RecyclerView, so the row must be on screen.
        RecyclerView days = deadline.findViewById(R.id.recycler_date);
        days.getChildAt(1).performClick();
        // The times list appears only after a day is picked, so the wait looks for a shown list
        // with at least one row.
        waitUntil(() -> {
            RecyclerView times = visibleTimes(deadline);
            return times != null && times.getChildCount() > 0;
        });
        visibleTimes(deadline).getChildAt(0).performClick();
        // The deadline field must be set, which confirms that the time click was handled.
        assertNotNull(field(a, "mDeadline"));
    }

    /**
     * Gives step two the extras that step one would pass: the name, category 12, three image URLs,
     * the merchant and its shipping values.
     */
    static Intent stepOne(String type) {
        return new Intent().putExtra("publish_type", type).putExtra("create_name", "青花山水笔筒")
                .putExtra("categoryId", 12).putExtra("mobile_html", "清代笔筒")
                .putExtra("product_pics", "http://x/a.png,http://x/b.png,http://x/c.png")
                .putExtra("merchant_no", "M2001").putExtra("category_name", "瓷器-粉彩")
                .putExtra("sort_dist", "5").putExtra("sort_default_dist", "5");
    }

    /**
     * post throws checked exceptions. Turning them into AssertionError lets call run inside wait
     * lambdas and field initialisers.
     */
    static JsonObject call(String path, String json) {
        try {
            return post(path, json);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
     * missing.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * getDeclaredField looks only at the object's own class, so a field declared in a superclass
     * is not found and fails the test.
     */
    public static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of the dialog shown last. */
    public static View dialog(FragmentActivity a) throws Exception {
        // The wait needs a showing DialogFragment. Once it holds, the dialog's decor view is
        // returned so any of its views can be found.
        waitUntil(() -> top(a) != null);
        return top(a).getDialog().getWindow().getDecorView();
    }

    /**
     * Keeps the last showing DialogFragment in the manager's list order. Dialogs held by child
     * fragments' managers are not seen.
     */
    private static DialogFragment top(FragmentActivity a) {
        DialogFragment last = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) last = (DialogFragment) f;
        }
        return last;
    }

    private static RecyclerView visibleTimes(View root) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        // Times are found by the ":" in their text. The first shown match whose parent or
        // grandparent is a RecyclerView gives the times list.
        root.findViewsWithText(out, ":", View.FIND_VIEWS_WITH_TEXT);
        for (View v : out) {
            if (v.isShown() && v.getParent() instanceof RecyclerView) return (RecyclerView) v.getParent();
            if (v.isShown() && v.getParent().getParent() instanceof RecyclerView) return (RecyclerView) v.getParent().getParent();
        }
        return null;
    }

    /** Answers the picker the stand-in EasyPhotos opened with n fresh PNG files. */
    public static void pick(Activity a, int n) throws Exception {
        // The pending for-result Intent is taken, so the answer goes back with the picker's own
        // request code.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("pick", ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Each file is a real 8 by 8 PNG, so any code decoding the picked image gets valid
                // data.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(f));
            // The first item creates the ClipData and later items are added to it. With n of 0,
            // the answer carries no clip data.
            if (clip == null) clip = new ClipData("pick", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // The picker's answer is given as RESULT_OK with the files as clip items.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, data);
    }

    /**
     * The product's fields are read from the data object of getMerInfo, for the uuid in the body.
     */
    private static JsonObject merInfo(String body) {
        return call("product/getMerInfo", body).getAsJsonObject("data");
    }
}
