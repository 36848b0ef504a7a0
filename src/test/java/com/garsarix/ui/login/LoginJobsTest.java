/*
 * Drives the login, phone-binding, logout and account-deletion screens end to end under
 * Robolectric against StubServer. It checks toasts, started intents and the token that SPUtils
 * keeps under "X-TOKEN". Most tests start logged out by removing that key. They walk a chain of
 * screens, building each next activity from the intent the previous one started. Before typing an
 * SMS code they wait for StubServer to record it. Toasts are read as the latest one, so each toast
 * assertion relies on the click just before it being the last thing to show a toast.
 */
package com.garsarix.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;


import com.garsarix.R;
import com.garsarix.stubserver.StubServer;
import com.garsarix.testing.AppTestBase;
import com.garsarix.ui.login.activity.AuthBindPhoneActivity;
import com.garsarix.ui.login.activity.BindInputCodeActivity;
import com.garsarix.ui.login.activity.BindInputPhoneActivity;
import com.garsarix.ui.login.activity.LoginInputCodeActivity;
import com.garsarix.ui.login.activity.LoginInputPhoneActivity;
import com.garsarix.ui.login.activity.LoginPhoneActivity;
import com.garsarix.ui.login.activity.LoginWXActivity;
import com.garsarix.ui.main.activity.MainActivity;
import com.garsarix.ui.mine.activity.AboutActivity;
import com.garsarix.ui.mine.activity.SettingActivity;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.app.LoginInterceptor;
import com.garsarix.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class LoginJobsTest extends AppTestBase {

    /**
     * The tests call isEmpty on this right after removing the key, so they rely on an absent key
     * reading as an empty string rather than null.
     */
    private static String token() {
        return SPUtils.getInstance().getString("X-TOKEN");
    }

    /**
     * The cast is unchecked: id must name an EditText in a's layout, or this throws.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * A gated tab of a logged-out user opens the one-key login, which finds no carrier number here and hands on
     * to the WeChat login page.
     */
    private static LoginWXActivity gatedTabToWeChatPage() throws Exception {
        // Removing the token makes the "我的" tab gated, so clicking it starts the one-key login
        // instead of switching pages.
        SPUtils.getInstance().remove("X-TOKEN");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work MainActivity posted during setup, so any screens it starts are queued now.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        clickTab(main, "我的");
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), opened.getComponent().getClassName());

        // The one-key screen is built from the intent it was started with, so it keeps that
        // intent's extras.
        LoginPhoneActivity oneKey = Robolectric.buildActivity(LoginPhoneActivity.class, opened).setup().get();
        // waitForStart is used because the hand-off to LoginWXActivity may come after setup
        // returns, behind other queued starts.
        Intent wx = waitForStart(LoginWXActivity.class);
        assertTrue(oneKey.isFinishing());
        return Robolectric.buildActivity(LoginWXActivity.class, wx).setup().get();
    }

    /** Gated tab → one-key → WeChat page → phone login; the agreement is checked, a wrong code refused, the right one logs in. */
    @Test
    public void smsLoginStoresToken() throws Exception {
        LoginWXActivity wx = gatedTabToWeChatPage();
        wx.findViewById(R.id.tv_login_phone).performClick();
        Intent opened = waitForStart(LoginInputPhoneActivity.class);

        LoginInputPhoneActivity phone = Robolectric.buildActivity(LoginInputPhoneActivity.class, opened).setup().get();
        type(phone, R.id.edt_phone, BUYER);
        // The first tap comes with the agreement box unchecked, so it must only raise a toast and
        // send nothing.
        phone.findViewById(R.id.tv_ver_code).performClick();
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) phone.findViewById(R.id.cb_phone_login)).setChecked(true);
        phone.findViewById(R.id.tv_ver_code).performClick();
        Intent next = waitForStart(LoginInputCodeActivity.class);

        LoginInputCodeActivity code = Robolectric.buildActivity(LoginInputCodeActivity.class, next).setup().get();
        // StubServer records the last code sent to each number; waiting here means the send
        // request has landed before a wrong code is chosen.
        waitUntil(() -> StubServer.lastSms(BUYER) != null);
        // Picks a code that is sure to differ from the one sent: "111111" when the sent code is
        // "000000", otherwise "000000". For example, a sent "482913" gives "000000". No button is
        // clicked, so the test relies on the code screen submitting as the field fills.
        type(code, R.id.ver_code, "000000".equals(StubServer.lastSms(BUYER)) ? "111111" : "000000");
        // Waits for a toast other than the "sent" notice, which is the rejection of the wrong
        // code; only after that does the empty-token check mean anything.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && !"发送已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(token().isEmpty());
        type(code, R.id.ver_code, StubServer.lastSms(BUYER));
        waitUntil(() -> !token().isEmpty());
        // Login is checked through the app's own LoginInterceptor as well as the raw key.
        assertTrue(LoginInterceptor.isLogin(code));
        assertTrue(wx.isFinishing() && phone.isFinishing());
        // With the new token, user/info must report BUYER's number, which shows the token belongs
        // to the account that logged in.
        assertEquals(BUYER, post("user/info", "{}").getAsJsonObject("data").get("mobile").getAsString());
    }

    /** Gated tab → WeChat page → SendAuth; WeChat's answer reaches WXEntryActivity, which logs in; a new user binds a phone. */
    @Test
    public void weChatLoginThenBindPhone() throws Exception {
        LoginWXActivity wx = gatedTabToWeChatPage();
        wx.findViewById(R.id.rl_login_wx).performClick();
        // The WeChat button checks the agreement too, with its own message.
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast());
        // Here the box is toggled by a click rather than setChecked, so its click handling runs.
        wx.findViewById(R.id.cb_phone_login).performClick();
        wx.findViewById(R.id.rl_login_wx).performClick();
        // With the box checked, the press gets past the agreement and stops at the missing WeChat
        // client in this environment. The test then delivers WeChat's answer directly.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // A successful SendAuth answer carries a code that the stub's WeChat auth accepts;
        // fromWeChat wraps it in the intent WeChat would send to WXEntryActivity.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, resp)).setup();
        // The token is stored before the bind screen is asked for, so a new WeChat user is logged
        // in even before a phone is bound.
        waitUntil(() -> !token().isEmpty());
        Intent bind = waitForStart(BindInputPhoneActivity.class);
        // The bind screen is started with key_from set to "weixin".
        assertEquals("weixin", bind.getStringExtra("key_from"));
        // The WeChat page left behind finishes once WXEntryActivity has logged in.
        assertTrue(wx.isFinishing());

        BindInputPhoneActivity phone = Robolectric.buildActivity(BindInputPhoneActivity.class, bind).setup().get();
        type(phone, R.id.edt_phone, "13900000009");
        ((CheckBox) phone.findViewById(R.id.cb_phone_login)).setChecked(true);
        phone.findViewById(R.id.tv_ver_code).performClick();
        // The code screen is built straight from the start that the get-code tap caused.
        BindInputCodeActivity code = Robolectric.buildActivity(BindInputCodeActivity.class,
                waitForStart(BindInputCodeActivity.class)).setup().get();
        waitUntil(() -> StubServer.lastSms("13900000009") != null);
        type(code, R.id.ver_code, StubServer.lastSms("13900000009"));
        waitUntil(() -> "手机号绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // After binding, the account reports both a bound phone and a WeChat authorisation, each
        // as 1.
        JsonObject status = post("user/status", "{}").getAsJsonObject("data");
        assertEquals(1, status.get("mobileStatus").getAsInt());
        assertEquals(1, status.get("wxAuthStatus").getAsInt());
    }

    /** A cancelled authorisation shows its message and logs nobody in. */
    @Test
    public void weChatCancelLogsNobodyIn() throws Exception {
        SPUtils.getInstance().remove("X-TOKEN");
        // No WeChat page is built; the cancel goes straight to WXEntryActivity.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, resp)).setup().get();
        // The toast is checked right after setup with no wait, so the cancel is handled during
        // setup itself.
        assertEquals("已取消微信授权", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        assertTrue(token().isEmpty());
    }

    /** Binding a phone on the account screen: the agreement and the code are checked, then the phone is bound. */
    @Test
    public void authBindPhoneChecksThenBinds() throws Exception {
        // Logs in through StubServer's WeChat auth endpoint without the UI and stores the returned
        // token, so the bind screen acts for a logged-in user.
        SPUtils.getInstance().put("X-TOKEN", post("auth/app/wx/auth", "{\"code\":\"wx-code-2\"}")
                .getAsJsonObject("data").get("token").getAsString());
        AuthBindPhoneActivity a = Robolectric.buildActivity(AuthBindPhoneActivity.class).setup().get();
        type(a, R.id.et_phone, "13900000008");
        a.findViewById(R.id.tv_get_code).performClick();
        // Compared through the string resource, so the test follows any change to the wording.
        assertEquals(a.getString(R.string.consent_agreement), ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.cb_phone_login).performClick();
        a.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> StubServer.lastSms("13900000008") != null);
        // Pressed before any code is entered, to reach the empty-code check.
        a.findViewById(R.id.sb_login).performClick();
        assertEquals(a.getString(R.string.empty_code), ShadowToast.getTextOfLatestToast());
        // The code field is found as the first child of the get-code button's parent, so
        // reordering that layout breaks this line.
        EditText code = (EditText) ((android.view.ViewGroup) a.findViewById(R.id.tv_get_code).getParent()).getChildAt(0);
        code.setText(StubServer.lastSms("13900000008"));
        a.findViewById(R.id.sb_login).performClick();
        waitUntil(() -> "手机号绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, post("user/status", "{}").getAsJsonObject("data").get("mobileStatus").getAsInt());
    }

    /** A bind request that the network fails takes the spinner down and leaves the screen open to try again. */
    @Test
    public void authBindPhoneNetworkErrorLeavesTheScreenOpen() throws Exception {
        AuthBindPhoneActivity a = Robolectric.buildActivity(AuthBindPhoneActivity.class).setup().get();
        type(a, R.id.et_phone, "13900000008");
        // The agreement and a code are both set so that the press passes the local checks and
        // reaches the network.
        a.findViewById(R.id.cb_phone_login).performClick();
        ((EditText) ((android.view.ViewGroup) a.findViewById(R.id.tv_get_code).getParent()).getChildAt(0)).setText("123456");
        // With StubServer stopped, the bind request fails at the network level.
        StubServer.stop();
        a.findViewById(R.id.sb_login).performClick();
        waitUntil(() -> a.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is the progress spinner shown for the request; it must be dismissed on
        // failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }

    /** Settings → log out → confirm clears the token and logs IM out. */
    @Test
    public void logoutClearsTokenAndIm() throws Exception {
        imLogin();
        // The IM user is the one imLogin logged in.
        assertEquals("u-test", V2TIMManager.getInstance().getLoginUser());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickTab(main, "我的");
        while (shadowOf(main).getNextStartedActivity() != null) ;
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.sb_log_out).performClick();
        // Tapping log out shows this confirm dialog; its positive button does the logout.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logout finishes asynchronously, so the test waits for both the token and the IM user to
        // clear.
        waitUntil(() -> token().isEmpty() && V2TIMManager.getInstance().getLoginUser() == null);
        assertTrue(setting.isFinishing());
        // the main screen goes back to its home tab without asking for a new login
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** About → delete account → confirm calls user/destroy; the old token no longer works. */
    @Test
    public void destroyAccountLogsOut() throws Exception {
        imLogin();
        // Kept so the test can show afterwards that the server no longer accepts it.
        String old = token();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.sb_log_out).performClick();
        // Lets the DialogFragment transaction commit, so the dialog is in the fragment list.
        shadowOf(Looper.getMainLooper()).idle();
        // The most recently added fragment is taken to be the confirm dialog.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                about.getSupportFragmentManager().getFragments().get(about.getSupportFragmentManager().getFragments().size() - 1);
        dialog.getDialog().findViewById(R.id.sb_red).performClick();
        waitUntil(() -> "账号已注销！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(token().isEmpty());
        waitUntil(() -> V2TIMManager.getInstance().getLoginUser() == null);
        // The old token is put back only to make one request with it; a non-zero code means the
        // server rejects it.
        SPUtils.getInstance().put("X-TOKEN", old);
        assertFalse(post("user/info", "{}").get("code").getAsInt() == 0);
    }

    private static void imLogin() throws Exception {
        // Logs BUYER into the app, then logs into IM as "u-test" with the sig "sig" and a null
        // callback.
        login(BUYER);
        com.tencent.qcloud.tim.uikit.TUIKit.login("u-test", "sig", null);
    }

    /** The next start of this screen; the main screen left behind may start login screens of its own meanwhile. */
    private static Intent waitForStart(Class<?> screen) throws InterruptedException {
        // A one-element array lets the lambda hand its result back.
        Intent[] out = new Intent[1];
        waitUntil(() -> {
            // Pops starts queued on the application until one targets screen; starts of other
            // screens are dropped for good. The out[0] check stops the loop at the first match, so
            // later starts stay queued.
            for (Intent i; out[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (screen.getName().equals(i.getComponent().getClassName())) out[0] = i;
            }
            return out[0] != null;
        });
        return out[0];
    }
}
