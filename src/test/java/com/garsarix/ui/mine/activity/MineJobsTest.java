/*
 * Robolectric tests of the buyer's settings and profile screens and of the merchant's address and
 * approval entries. Screens are chained: an action on one activity is followed by started, which
 * checks the next started intent and builds that activity from it. Results from a child activity
 * started for result are handed back with receiveResult, because the two activities are built
 * separately. Dialog fragments are found through shown, and the effect of each change is confirmed
 * by querying the backend with post or by reading toasts.
 */
package com.garsarix.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garsarix.R;
import com.garsarix.testing.AppTestBase;
import com.garsarix.ui.main.dialog.UpgradeDialog;
import com.garsarix.ui.store.activity.StoreSetActivity;
import com.garsarix.ui.store.activity.StoreSetFurnishActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.ui.web.ProtocolActivity;
import com.garsarix.ui.widget.view.PickerAddressDialog;
import com.garsarix.widget.dialog.base.DoubleChoiceBottomDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MineJobsTest extends AppTestBase {

    /**
     * getNextStartedActivity removes the intent it returns, so each started activity can be taken
     * only once, in start order.
     */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** A row of the settings list: 1 profile, 2 addresses, 3 account security, 4 notifications, 7 about. */
    static View row(SettingActivity settings, int index) {
        // Rows are found as siblings of rl_cache, so the indices hold only while the cache row
        // shares that parent and the row order does not change.
        return ((ViewGroup) settings.findViewById(R.id.rl_cache).getParent()).getChildAt(index);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Fragment shown(FragmentActivity a, Class<?> type) {
        // Returns the first fragment of the given type whose view exists, so a dialog that has
        // been added but not yet created is skipped; if there is none, it returns null.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) return f;
        return null;
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Picks the first region the picker offers (the seed's 浙江省杭州市西湖区). */
    static void pickRegion(AddAddressActivity add) throws Exception {
        add.findViewById(R.id.rl_picker_address).performClick();
        waitUntil(() -> shown(add, PickerAddressDialog.class) != null);
        // Confirming without scrolling accepts the picker's initial selection.
        shown(add, PickerAddressDialog.class).getView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("浙江省杭州市西湖区", text(add, R.id.tv_picker_address));
    }

    /** Settings → addresses → add one with the region picker; empty fields are named first. */
    @Test
    public void addAddressFromSettings() throws Exception {
        login(BUYER);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        row(settings, 2).performClick();
        AddressActivity list = started(settings, AddressActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_address);
        // The seeded buyer has one address, so the list must show exactly one row.
        waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("王先生", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());

        list.findViewById(R.id.sb_add_address).performClick();
        AddAddressActivity add = started(list, AddAddressActivity.class);
        // With every field empty, the contact name is the first one reported.
        add.findViewById(R.id.sb_confirm).performClick();
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_name, "李女士");
        // A seven-digit phone number is rejected before the detail address or region is checked.
        type(add, R.id.edt_phone, "1380000");
        add.findViewById(R.id.sb_confirm).performClick();
        assertEquals("请正确填写手机号码", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_phone, "13800000009");
        type(add, R.id.edt_detail_address, "文一路2号");
        // With name, an eleven-digit phone and detail filled in, the missing region is the last
        // thing reported.
        add.findViewById(R.id.sb_confirm).performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        pickRegion(add);
        add.findViewById(R.id.sb_confirm).performClick();
        // The screen finishing marks a successful save; a rejected form stays open and the wait
        // times out.
        waitUntil(add::isFinishing);

        JsonArray all = post("user/address/list", "{}").getAsJsonArray("data");
        assertEquals(2, all.size());
        // The backend appends the new address after the seeded one, so it is at index 1.
        JsonObject added = all.get(1).getAsJsonObject();
        assertEquals("李女士", added.get("name").getAsString());
        assertEquals("西湖区", added.get("district").getAsString());
    }

    /** Addresses from checkout: tapping a row chooses it; a newly added address goes straight back to the order. */
    @Test
    public void chooseAddressForOrder() throws Exception {
        login(BUYER);
        // The key_from extra opens the list in choosing mode, where a row tap returns the address
        // instead of editing it.
        Intent choose = new Intent().putExtra("key_from", "from_op_order");
        AddressActivity pick = Robolectric.buildActivity(AddressActivity.class, choose).setup().get();
        RecyclerView rows = pick.findViewById(R.id.recycler_address);
        waitUntil(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        assertTrue(pick.isFinishing());
        // Result code 130 means an existing row was chosen, and the extra carries the seeded
        // address number D1.
        assertEquals(130, shadowOf(pick).getResultCode());
        assertEquals("D1", shadowOf(pick).getResultIntent().getStringExtra("addressNo"));

        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, choose).setup().get();
        list.findViewById(R.id.sb_add_address).performClick();
        // In choosing mode the form is started for result, so the intent is taken from the
        // for-result queue rather than through started.
        Intent request = shadowOf(list).getNextStartedActivityForResult().intent;
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, request).setup().get();
        type(add, R.id.edt_name, "李女士");
        type(add, R.id.edt_phone, "13800000009");
        type(add, R.id.edt_detail_address, "文一路2号");
        pickRegion(add);
        add.findViewById(R.id.sb_confirm).performClick();
        waitUntil(add::isFinishing);
        // The child's result code and intent are passed back by hand; the list then finishes
        // itself with code 131 and the new address number.
        shadowOf(list).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertTrue(list.isFinishing());
        assertEquals(131, shadowOf(list).getResultCode());
        // The new address is at index 1, after the seeded one, and its number must match the one
        // the list returned.
        String added = post("user/address/list", "{}").getAsJsonArray("data").get(1).getAsJsonObject().get("addressNo").getAsString();
        assertEquals(added, shadowOf(list).getResultIntent().getStringExtra("addressNo"));
    }

    /** Default and delete on the list reach the backend. */
    @Test
    public void setDefaultAndDeleteAddress() throws Exception {
        login(BUYER);
        // A second, non-default address is created on the backend before the list is built, so two
        // rows appear.
        post("user/address/create", "{\"province\":\"北京市\",\"city\":\"北京市\",\"district\":\"东城区\",\"detailAddress\":\"长安街1号\","
                + "\"mobile\":\"13800000009\",\"name\":\"赵先生\",\"isDefault\":false}");
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_address);
        waitUntil(() -> rows.getChildCount() == 2);
        // Making the second row the default is confirmed by the toast and then by the backend
        // flag.
        rows.getChildAt(1).findViewById(R.id.iv_default).performClick();
        waitUntil(() -> "设置为默认地址".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject second = post("user/address/list", "{}").getAsJsonArray("data").get(1).getAsJsonObject();
        assertTrue(second.get("isDefault").getAsBoolean());

        // Deleting the first row leaves one address on the backend.
        rows.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> "地址已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, post("user/address/list", "{}").getAsJsonArray("data").size());
    }

    /** The shop's return address is shown, edited through the address form in return mode, and shown anew. */
    @Test
    public void merchantReturnAddress() throws Exception {
        login(SELLER);
        StoreSetFurnishActivity shop = Robolectric.buildActivity(StoreSetFurnishActivity.class).setup().get();
        // The shop screen loads the return address asynchronously; only its ending is checked,
        // since the region comes before it.
        waitUntil(() -> text(shop, R.id.tv_return_address).endsWith("琉璃厂东街1号"));
        shop.findViewById(R.id.tv_return_address).performClick();
        AddAddressActivity add = started(shop, AddAddressActivity.class);
        // In return-address mode the default-address switch is hidden.
        assertEquals(View.GONE, add.findViewById(R.id.rl_default_address).getVisibility());
        // The form opens prefilled with the current return detail.
        waitUntil(() -> "琉璃厂东街1号".equals(text(add, R.id.edt_detail_address)));
        type(add, R.id.edt_name, "掌柜");
        type(add, R.id.edt_detail_address, "琉璃厂8号");
        pickRegion(add);
        add.findViewById(R.id.sb_confirm).performClick();
        // The shop label is rebuilt from the picked region followed by the new detail, so both the
        // close and the refresh are awaited.
        waitUntil(() -> add.isFinishing() && "浙江省杭州市西湖区琉璃厂8号".equals(text(shop, R.id.tv_return_address)));
        assertEquals("掌柜", post("merchant/address/return/get", "{}").getAsJsonObject("data").get("name").getAsString());
    }

    /** The profile shows the user; a new nickname reaches the backend, an empty one is refused. */
    @Test
    public void changeNickname() throws Exception {
        login(BUYER);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        row(settings, 1).performClick();
        UserInfoActivity info = started(settings, UserInfoActivity.class);
        waitUntil(() -> "买家小王".equals(text(info, R.id.tv_nickname)));
        info.findViewById(R.id.tv_nickname).performClick();
        waitUntil(() -> shown(info, com.garsarix.ui.mine.dialog.ModifyNameDialog.class) != null);
        View dialog = shown(info, com.garsarix.ui.mine.dialog.ModifyNameDialog.class).getView();
        // Saving with an empty name is refused with a toast and sends nothing.
        dialog.findViewById(R.id.sb_red).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edt_name)).setText("收藏家老王");
        dialog.findViewById(R.id.sb_red).performClick();
        waitUntil(() -> "昵称设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new nickname is read back from user/info to prove it reached the backend.
        assertEquals("收藏家老王", post("user/info", "{}").getAsJsonObject("data").get("nickName").getAsString());
    }

    /** A picked photo goes to OSS (the stand-in) and becomes the avatar. */
    @Test
    public void changeAvatar() throws Exception {
        login(BUYER);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // mUploadHelper is private and set asynchronously, so it is read by reflection and awaited
        // before the avatar is tapped.
        Field helper = UserInfoActivity.class.getDeclaredField("mUploadHelper");
        helper.setAccessible(true);
        waitUntil(() -> {
            try {
                return helper.get(info) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        info.findViewById(R.id.ll_user_avatar).performClick();
        Intent request = shadowOf(info).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 PNG is written to a temp file so the picker result points to a real,
            // decodable image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picked photo is delivered as a RESULT_OK answer to the intent the avatar tap
        // started.
        shadowOf(info).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil(() -> "头像设置成功".equals(ShadowToast.getTextOfLatestToast()));
        String headImg = post("user/info", "{}").getAsJsonObject("data").get("headImg").getAsString();
        // The URL saved as headImg must answer HTTP 200, so the file was actually stored and not
        // only named.
        HttpURLConnection stored = (HttpURLConnection) new URL(headImg).openConnection();
        assertEquals(200, stored.getResponseCode());
    }

    /** Settings clear the cache and open notifications, account security and About, with the version check and the agreements. */
    @Test
    public void settingsCacheNotificationsAgreements() throws Exception {
        login(BUYER);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        // 4096 bytes in the cache directory make the size label show a value in KB.
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The size label is the first child of the cache row.
        TextView size = (TextView) ((ViewGroup) settings.findViewById(R.id.rl_cache)).getChildAt(0);
        waitUntil(() -> size.getText().toString().endsWith("KB"));
        settings.findViewById(R.id.rl_cache).performClick();
        assertEquals("缓存清除", ShadowToast.getTextOfLatestToast());
        // After clearing, the label reads 0 and the file is deleted.
        waitUntil(() -> "0".equals(size.getText().toString()));
        assertFalse(cached.exists());

        // Row 4 opens notifications as a native activity, while row 3 opens account security as an
        // H5 page.
        row(settings, 4).performClick();
        started(settings, SetNotificationActivity.class);

        row(settings, 3).performClick();
        Intent security = shadowOf(settings).getNextStartedActivity();
        assertEquals(JsBridgeActivity.class.getName(), security.getComponent().getClassName());
        assertTrue(security.getStringExtra("h5_url").contains("pages/system/accountSecurity/index?token="));

        row(settings, 7).performClick();
        AboutActivity about = started(settings, AboutActivity.class);
        // 3.0.0 here, 3.0.1 on the backend: the version row offers the upgrade.
        about.findViewById(R.id.rl_version).performClick();
        waitUntil(() -> shown(about, UpgradeDialog.class) != null);
        // The privacy link opens ProtocolActivity, whose title names the privacy policy.
        about.findViewById(R.id.rl_pvt).performClick();
        ProtocolActivity protocol = started(about, ProtocolActivity.class);
        assertEquals("隐私政策", text(protocol, R.id.tv_title));
    }

    /** For a user not yet verified as merchant, the shop's auth entry leads, by the personal choice, to the merchant approval page with the token. */
    @Test
    public void merchantApprovalEntry() throws Exception {
        String token = login(BUYER);
        StoreSetActivity shop = Robolectric.buildActivity(StoreSetActivity.class).setup().get();
        // The entry answers once merchant/status reports the shop unverified (authStatus 0).
        waitUntil(() -> {
            // The click is repeated on each poll because the entry ignores taps until the shop's
            // status has loaded.
            shop.findViewById(R.id.ll_auth_user).performClick();
            return shown(shop, DoubleChoiceBottomDialog.class) != null;
        });
        // rl_first is the personal option of the two-choice dialog.
        shown(shop, DoubleChoiceBottomDialog.class).getView().findViewById(R.id.rl_first).performClick();
        Intent page = shadowOf(shop).getNextStartedActivity();
        assertEquals(JsBridgeActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("h5_url").contains("pages/merchant/storeApprove/index?token=" + token));
    }

    /** Real-name commit stays off until name, an 18-character ID and a bank number of 15+ are in. */
    @Test
    public void realNameFormChecks() throws Exception {
        login(BUYER);
        AuthRealNameActivity a = Robolectric.buildActivity(AuthRealNameActivity.class).setup().get();
        View commit = a.findViewById(R.id.sb_commit);
        type(a, R.id.edt_real_name, "王小明");
        // A 17-character ID keeps commit disabled even though the name and a 15-digit bank number
        // are filled.
        type(a, R.id.edt_id, "33010619900101123");
        type(a, R.id.edt_bank_num, "622202100000000");
        assertFalse(commit.isEnabled());
        type(a, R.id.edt_id, "330106199001011234");
        // An 18-character ID enables commit; the state is re-checked as each field changes, right
        // after each setText.
        assertTrue(commit.isEnabled());
        // Fourteen bank digits disable commit again, which makes 15 the lower bound.
        type(a, R.id.edt_bank_num, "62220210000000");
        assertFalse(commit.isEnabled());
        type(a, R.id.edt_bank_num, "6222021000000000");
        commit.performClick();
        // With 16 bank digits the commit goes through and opens the confirmation dialog.
        waitUntil(() -> shown(a, com.garsarix.ui.mine.dialog.AuthInfoDialog.class) != null);
    }
}
