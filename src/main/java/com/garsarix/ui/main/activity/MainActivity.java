/*
 * Hosts the app's four-page bottom-tab shell and drives start-up work from view-model results.
 * initData reads the user type, builds the pages and their matching tabs, then asks the view model
 * for upgrade info, user status, IM identity, global config and the base H5 URL. Each answer
 * arrives through an observer set up in initViewObservable. The IM identity observer logs into
 * Tencent Cloud IM, and a successful login registers vendor offline push and loads the unread
 * count. The H5 URL observer either shows the privacy dialog or reads the clipboard for a share
 * token, which can open a dialog, a floating icon, a goods page or a web page, while login events
 * and the user-type switch callback reshape pages and tabs in place.
 */
package com.garsarix.ui.main.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.app.AppApplication;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityMainBinding;
import com.garsarix.eventbus.LoginSuccessEvent;
import com.garsarix.eventbus.LogoutEvent;
import com.garsarix.model.ShareTokenBean;
import com.garsarix.thirdpush.OPPOPushImpl;
import com.garsarix.thirdpush.ThirdPushTokenMgr;
import com.garsarix.ui.im.thirdpush.OfflineMessageDispatcher;
import com.garsarix.ui.main.adapter.MainPagerAdapter;
import com.garsarix.ui.main.dialog.PrivacyPolicyDialog;
import com.garsarix.ui.main.dialog.SignWordDialog;
import com.garsarix.ui.main.dialog.UpgradeDialog;
import com.garsarix.ui.main.fragment.HomeFragment;
import com.garsarix.ui.main.fragment.HomeReviseFragment;
import com.garsarix.ui.main.fragment.IMFragment;
import com.garsarix.ui.main.fragment.MineFragment;
import com.garsarix.ui.main.fragment.MineReviseFragment;
import com.garsarix.ui.main.fragment.PublishFragment;
import com.garsarix.ui.main.fragment.ServiceFragment;
import com.garsarix.ui.main.fragment.SortFragment;
import com.garsarix.ui.main.view.ImageTabBottomItem;
import com.garsarix.ui.main.view.TabBottomItem;
import com.garsarix.ui.main.viewmodel.MainViewModel;
import com.garsarix.ui.main.viewmodel.MainViewModelFactory;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.AppUtils;
import com.garsarix.utils.AsyncRun;
import com.garsarix.utils.BrandUtil;
import com.garsarix.utils.ClipboardUtils;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.DeviceIdUtils;
import com.garsarix.utils.DownloadManagerUtil;
import com.garsarix.utils.GoodsDetailUtil;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.NetworkUrlUtils;
import com.garsarix.utils.RomUtil;
import com.garsarix.utils.RxTimerUtil;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.app.LoginInterceptor;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DoubleChoiceTitleDialog;
import com.heytap.msp.push.HeytapPushManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.meizu.cloud.pushsdk.PushManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the mine page's switch callback, so page 1 and tab 1 can swap between publish and
 * service without recreating the activity.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> implements MineReviseFragment.CallBackSwitchUser {
    /**
     * Holds the shown upgrade dialog so the click listener and the permission observer can both
     * dismiss the same instance.
     */
    BaseAwesomeDialog mUpdateDialog;
    private BaseAwesomeDialog mPrivacyDialog;
    private BaseAwesomeDialog mRedDialog;
    private BaseAwesomeDialog mSignWordDialog;
    private BaseAwesomeDialog mPointDialog;

    /**
     * Page list handed to MainPagerAdapter; its order must match the tab order built in
     * initBottomTab, since the tab bar and pager are paired by index.
     */
    private List<Fragment> mFragments;

    private IMFragment messageFragment;
    private HomeFragment homeFragment;
    private HomeReviseFragment homeReviseFragment;

    private PublishFragment publishFragment;
    private SortFragment sortFragment;
    private ServiceFragment serviceFragment;

    private MineFragment mineFragment;
    private MineReviseFragment mineReviseFragment;

    private BaseTabItem mHomeTab;
    private BaseTabItem mPublishTab;
    private BaseTabItem mSortTab;
    private BaseTabItem mMessageTab;
    private BaseTabItem mMineTab;

    private MainPagerAdapter mAdapter;
    private NavigationController navigationController;
    /**
     * Time of the last back press that only showed the exit hint; exitApp measures the next press
     * against it.
     */
    private long mFirstTime;
    private ProgressDialog progressDialog;
    private String mFrom;

    /**
     * Read from the user_type preference in initData; 1 selects the publish page and tab at index
     * 1, any other value the service page and tab.
     */
    private int mUserType = 0;
    /**
     * Compared with the title of tab 1 in the tab listener to decide whether that tab needs login;
     * the values equal the labels given to mPublishTab and mSortTab.
     */
    private String titlePublish = "发布";
    private String titleService = "服务";

    private boolean mIsFirstOpenRed;
    /**
     * Interval from the first red packet, passed to DateUtil.getRedPacketEnd when the stored end
     * time has already passed.
     */
    private int mInrTime;
    private String mRedUuid;
    /**
     * Copied from the first_open preference on each H5 URL result; it is not updated when the
     * privacy dialog is accepted, and onResume reads it to decide on a clipboard recheck.
     */
    private boolean mFirstOpen;
    /**
     * Set in onPause and cleared in onResume once a recheck is scheduled, so only a resume that
     * follows a pause can trigger one.
     */
    private boolean isPause = false;
    /**
     * Tencent Cloud IM credentials from the identity result, also saved to preferences under
     * identifier and im_sign.
     */
    private String mImSign;
    private String mImIdentitier;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MainViewModel initViewModel() {
        MainViewModelFactory factory = MainViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(MainViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Fires after getIMIdentity, which runs at start-up and again on LoginSuccessEvent; the
        // credentials are saved before login, so they are kept even if the login fails.
        viewModel.change.imIdentityFinish.observe(this, o -> {
            mImIdentitier = viewModel.imIdentityBean.get().data.identifier;
            mImSign = viewModel.imIdentityBean.get().data.imSign;
            SPUtils.getInstance().put("identifier", mImIdentitier);
            SPUtils.getInstance().put("im_sign", mImSign);
            loginIm(mImIdentitier, mImSign);
        });

        viewModel.change.updateFinish.observe(this, o -> {
            // A result with no data ends here and shows no dialog.
            if (viewModel.updateBean.get().data == null) {
                return;
            }

            // Level 0 shows nothing; any other level builds an UpgradeDialog that an outside touch
            // cannot cancel.
            if (viewModel.updateBean.get().data.upgradeLevel != 0) {
                mUpdateDialog = UpgradeDialog.newInstance(viewModel.updateBean.get())
                        .setOnClickUpdateListener(apkUrl -> {
                            // An empty APK URL only closes the dialog; otherwise write-storage
                            // permission is requested first, and the download starts only after it
                            // is granted.
                            if (TextUtils.isEmpty(apkUrl)) {
                                mUpdateDialog.dismiss();
                                return;
                            }

                            RxPermissions rxPermissions = new RxPermissions(this);
                            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(new Observer<Boolean>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(Boolean granted) {
                                            // Only a grant dismisses the dialog and downloads; a
                                            // refusal leaves the dialog open so the user can tap
                                            // again.
                                            if (granted) {
                                                mUpdateDialog.dismiss();
                                                downLoad(apkUrl);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onComplete() {

                                        }

                                    });
                        })
                        .setOutCancel(false)
                        .show(getSupportFragmentManager());
            }
        });

        viewModel.change.h5UrlFinish.observe(this, o -> {
            // Reads the stored flag on every H5 URL result, which arrives at start-up and after
            // each login.
            mFirstOpen = SPUtils.getInstance().getBoolean("first_open", false);
            // On first open the privacy dialog is shown and its confirm button reads the clipboard
            // itself; on later opens the clipboard is read at once.
            if (!mFirstOpen) {
                showPrivacyDialog();
            } else {
                // 读取剪贴板内容
                getClipboardContent();
            }
        });

        viewModel.change.shareTokenFinish.observe(this, o -> {
            // Result of getShareToken for the clipboard text; only code 0 with non-null data is
            // acted on, and any other result changes nothing.
            ShareTokenBean bean = viewModel.shareTokenBean.get();
            // Read before the branch because the web route passes it, together with the share URL,
            // to StringUtils.getH5NoUserTypeUrl.
            String token = SPUtils.getInstance().getString("X-TOKEN");
            if (bean != null && bean.code == 0 && bean.data != null) {
                // 删除剪贴板内容
                ClipboardUtils.clearClipboard(this);

                // A sign-word dialog still showing from an earlier token is closed before the new
                // result is handled, so this path does not stack two of them.
                if (mSignWordDialog != null && mSignWordDialog.isAdded() && mSignWordDialog.isVisible()) {
                    mSignWordDialog.dismiss();
                }

                // Icon, URL and share type are saved under the key_home_sign keys whichever branch
                // follows.
                SPUtils.getInstance().put("key_home_sign_icon", bean.data.icon);
                SPUtils.getInstance().put("key_home_sign_url", bean.data.shareUrl);
                SPUtils.getInstance().put("key_home_sign_type", bean.data.shareType);

                // isShowPop 1 shows the sign-word dialog, whose buttons place the floating icon;
                // any other value places the icon at once and opens the link, unless the URL is
                // empty.
                if (bean.data.isShowPop == 1) {
                    showSignWordDialog(bean);
                } else {
                    if (TextUtils.isEmpty(bean.data.shareUrl)) {
                        return;
                    }

                    showFloatShareToken(bean);
                    // Goods-detail links open natively: productId, activityId and channel come
                    // from the URL query, channel is saved as X-CHANNEL only when present, and
                    // GoodsDetailUtil loads the product; other links open in JsBridgeActivity.
                    if (bean.data.shareUrl.contains("pages/goods/goodsDetail/index")) {
                        String productId = NetworkUrlUtils.getValueByName(bean.data.shareUrl, "productId");
                        String activityId = NetworkUrlUtils.getValueByName(bean.data.shareUrl, "activityId");
                        String channel = NetworkUrlUtils.getValueByName(bean.data.shareUrl, "channel");
                        if (!TextUtils.isEmpty(channel)) {
                            SPUtils.getInstance().put("X-CHANNEL", channel);
                        }

                        GoodsDetailUtil.getProductInfo(this, productId, activityId);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("h5_url", StringUtils.getH5NoUserTypeUrl(bean.data.shareUrl, token));
                        // A URL that contains nft also marks the web page as opened from the nft
                        // source.
                        if (bean.data.shareUrl.contains("nft")) {
                            bundle.putString("key_from", "value_nft_from");
                        }
                        startActivity(JsBridgeActivity.class, bundle);
                    }
                }
            }
        });

        viewModel.change.redPacketFinish.observe(this, o -> {
            // Only the first red packet is used; a null or empty list leaves the stored uuid and
            // end time untouched.
            if (viewModel.redPacket.get() != null && viewModel.redPacket.get().size() > 0) {
                mInrTime = viewModel.redPacket.get().get(0).inrTime;
                mRedUuid = viewModel.redPacket.get().get(0).uuid;
                SPUtils.getInstance().put("key_red_uuid", mRedUuid);

                long currentTime = System.currentTimeMillis();
                long mRedEndTime = SPUtils.getInstance().getLong("key_red_end_time");
                // Example: a stored end 1000 ms before now gives a duration of -1000, so with
                // inrTime 30 the end is replaced by DateUtil.getRedPacketEnd(30); an end still in
                // the future is kept, so a running countdown is not restarted.
                long duration = mRedEndTime - currentTime;
                if (mInrTime > 0 && duration < 0) {
                    // 更新新的结束时间
                    long endTime = DateUtil.getRedPacketEnd(mInrTime);
                    SPUtils.getInstance().put("key_red_end_time", endTime);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy; the three onMessageEvent handlers depend
        // on this registration.
        EventBus.getDefault().register(this);
        // Must be read before initFragment and initBottomTab, since both branch on it when
        // building page 1 and tab 1.
        mUserType = SPUtils.getInstance().getInt("user_type", 0);
        initFragment();
        initBottomTab();

        // Start-up requests; their answers come back through the observers set up in
        // initViewObservable.
        upgradeVersion();
        viewModel.getUserStatus();
        viewModel.getIMIdentity();
        viewModel.getGlobalConfig();
        viewModel.getBaseH5Url();
    }

    private void initFragment() {
        mFragments = new ArrayList<>();
        homeFragment = new HomeFragment();
        homeReviseFragment = new HomeReviseFragment();


        publishFragment = new PublishFragment();
        sortFragment = new SortFragment();
        serviceFragment = new ServiceFragment();

        messageFragment = new IMFragment();

        mineFragment = new MineFragment();
        mineReviseFragment = new MineReviseFragment();

        // Pages go in tab order: home, then publish or service depending on mUserType, then
        // messages, then mine.
        mFragments.add(homeReviseFragment);
        if (mUserType == 1) {
            mFragments.add(publishFragment);
        } else {
            mFragments.add(serviceFragment);
        }


        mFragments.add(messageFragment);
        mFragments.add(mineReviseFragment);

        mAdapter = new MainPagerAdapter(getSupportFragmentManager(), mFragments);
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setNoScroll(true);
        binding.viewPager.setAdapter(mAdapter);
        binding.viewPager.setCurrentItem(0, false);

        // 未读消息监听器
        messageFragment.setOnUnreadMessageCountListener(count -> {
            // The message page reports its unread count as a long; it is narrowed to int for the
            // badge on the message tab.
            int num = new Long(count).intValue();
            mMessageTab.setMessageNumber(num);
        });
    }

    private void initBottomTab() {
        // The home tab is icon-only; the other tabs carry a label and use text_black as their
        // checked text colour.
        mHomeTab = newImageItem(R.mipmap.ic_tab_unselected_home, R.mipmap.ic_tab_selected_home);
        // The publish and service labels must equal titlePublish and titleService, because the
        // selection listener compares tab 1's title against those fields.
        mPublishTab = newItem(R.mipmap.ic_tab_unselected_publish, R.mipmap.ic_tab_selected_publish, "发布", getResources().getColor(R.color.text_black));
        mSortTab = newItem(R.mipmap.ic_tab_unselected_classify, R.mipmap.ic_tab_selected_classify, "服务", getResources().getColor(R.color.text_black));
        mMessageTab = newItem(R.mipmap.ic_tab_unselected_message, R.mipmap.ic_tab_selected_message, "消息", getResources().getColor(R.color.text_black));
        mMineTab = newItem(R.mipmap.ic_tab_unselected_mine, R.mipmap.ic_tab_selected_mine, "我的", getResources().getColor(R.color.text_black));

        // Both layouts have four tabs in the same order as mFragments; they differ only at index
        // 1.
        if (mUserType == 1) {
            navigationController = binding.pageBottomTab.custom()
                    .addItem(mHomeTab)
                    .addItem(mPublishTab)
                    .addItem(mMessageTab)
                    .addItem(mMineTab)
                    .build();
        } else {
            navigationController = binding.pageBottomTab.custom()
                    .addItem(mHomeTab)
                    .addItem(mSortTab)
                    .addItem(mMessageTab)
                    .addItem(mMineTab)
                    .build();
        }

        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Login gate: tabs 2 and 3, and tab 1 when its title is the publish or service
                // label, send a logged-out user back to page 0. Example: selecting index 3 while
                // LoginInterceptor.isLogin returns false moves the pager back to 0.
                String titleType = navigationController.getItemTitle(1);
                if (index == 2 || index == 3 || (index == 1 && (titleService.equals(titleType) || titlePublish.equals(titleType)))) {
                    if (!LoginInterceptor.isLogin(MainActivity.this)) {
                        binding.viewPager.setCurrentItem(0, false);
                    }
                }
            }

            @Override
            public void onRepeat(int index) {

            }
        });
        // Binds the tab bar to the pager by index, which is why tab order and page order must
        // match.
        navigationController.setupWithViewPager(binding.viewPager);
    }

    /**
     * Builds a labelled tab with text_black50 text when unchecked and the given colour when
     * checked.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text, int color) {
        TabBottomItem normalItemView = new TabBottomItem(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(getResources().getColor(R.color.text_black50));
        normalItemView.setTextCheckedColor(color);
        return normalItemView;
    }

    /**
     * Builds an icon-only tab with no label, used for home.
     */
    private BaseTabItem newImageItem(int drawable, int checkedDrawable) {
        ImageTabBottomItem normalItemView = new ImageTabBottomItem(this);
        normalItemView.initialize(drawable, checkedDrawable);
        return normalItemView;
    }

    /**
     * Runs after the privacy terms are accepted and asks for camera, storage and phone-state
     * access; the device id is fetched and saved as key_device_id only when all four are granted,
     * so a partial grant or a denial leaves it unset.
     */
    private void initPermissions() {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // 获取设备号
                            String deviceId = DeviceIdUtils.getDeviceId(MainActivity.this);
                            SPUtils.getInstance().put("key_device_id", deviceId);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and never reaches the default handling; exitApp decides whether to
        // finish.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //点击返回键后退出app
                long DOUBLE_CLICK_INTERVAL_MILLIS = 2000L;
                exitApp(DOUBLE_CLICK_INTERVAL_MILLIS);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitApp(long interval) {
        //判断当前点击的时间-两次点击空间的时间（用当前时间运算）
        if (System.currentTimeMillis() - mFirstTime >= interval) {
            ToastUtils.showShort("再按一次退出应用");
            //如果大于两次点击间隔时间，
            //两次点击时间间隔超过了预先设置的时间间隔，提示用户需要是否退出应用
            //为了方便下次计算两次时间的差值，需要把当前时间值赋给全局变量
            mFirstTime = System.currentTimeMillis();
        } else {
            //小于两次点击间隔时间，退出应用
            SPUtils.getInstance().remove("inviteUserId");
            SPUtils.getInstance().remove("X-CHANNEL");
            SPUtils.getInstance().remove("activityId");
            finish();
        }
    }

    @Override
    public void callBackSwitch(int userType) {
        // 重置发布按钮
        if (userType == 1) {
            // Saves the new type so the next launch builds the same layout, then swaps the adapter
            // page and the tab at index 1 to match it.
            SPUtils.getInstance().put("user_type", 1);

            mAdapter.replaceFragment(1, new PublishFragment());
            // 删除第1个tab
            navigationController.removeItem(1);
            // 在第1处添加tab
            navigationController.addCustomItem(1, mPublishTab);
        } else {
            SPUtils.getInstance().put("user_type", 0);

            mAdapter.replaceFragment(1, new ServiceFragment());
            // 删除第1个tab
            navigationController.removeItem(1);
            // 在第1处添加tab
            navigationController.addCustomItem(1, mSortTab);
        }

        for (int i=0; i< navigationController.getItemCount(); i++) {
            LogUtils.d("切换 navigationController：" + navigationController.getItemTitle(i));
        }

        // If more than four tabs remain after the remove and insert, index 2 is dropped; index 3,
        // the mine tab in the four-tab layout, is then selected.
        if (navigationController.getItemCount() > 4) {
            navigationController.removeItem(2);
        }
        navigationController.setSelect(3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String string) {
        // A plain string event of loginOut shows a toast and returns to the home page; other
        // strings are ignored.
        if ("loginOut".equals(string)) {
            ToastUtils.showShort("退出登录");
            binding.viewPager.setCurrentItem(0);
        }
    }

    /**
     * 登录成功 获取用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessEvent event) {
        // Reloading the IM identity logs into IM again through the identity observer, and
        // reloading the base H5 URL rechecks the clipboard through its observer.
        viewModel.getUserInfo();
        viewModel.getIMIdentity();

        viewModel.getBaseH5Url();
    }

    /**
     * 退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {
        // Returns to the home page on logout; unlike the loginOut string event, no toast is shown.
        binding.viewPager.setCurrentItem(0);
    }


    // 登录腾讯云IM
    public void loginIm(String identitier, String imSign) {
        // A failure is only logged, so offline push and the unread badge stay unset until a later
        // login succeeds.
        TUIKit.login(identitier, imSign, new IUIKitCallBack() {

            @Override
            public void onSuccess(Object data) {
                // If this activity was opened from an offline push, the message is routed to its
                // target and the activity finishes, which skips push setup.
                OfflineMessageBean entity = OfflineMessageDispatcher.parseOfflineMessage(getIntent());
                if (entity != null) {
                    OfflineMessageDispatcher.redirect(entity);
                    finish();
                    return;
                }

                // Push registration follows a successful login because each vendor token is handed
                // to IM through ThirdPushTokenMgr.setPushTokenToTIM.
                initOfflinePush();

                getTotalUnreadMsgCount();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.d("腾讯云IM Login errorCode = " + errCode + ", errorInfo = " + errMsg);
            }
        });
    }

    /**
     * 版本升级
     */
    private void upgradeVersion() {
        // Each update check sends a fresh random UUID nonce along with the installed version name.
        String nonce = UUID.randomUUID().toString();
        String versionMsg = AppUtils.getVersionName(this);
        viewModel.updateVersion("YOUR_UPDATE_APP_KEY", versionMsg, nonce);
    }

    /**
     * 开始升级
     */
    final void downLoad(String url) {
        String filePath = "/garsarix.apk";
        // Progress, success and failure each run their UI work through AsyncRun.run; the progress
        // dialog is created on the first progress update, reused afterwards, and dismissed on
        // either outcome.
        DownloadManagerUtil.getInstance().download(this, url, filePath, new DownloadManagerUtil.DownLoadListener() {

            @Override
            public void onProgress(int progress) {
                AsyncRun.run(() -> {
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(MainActivity.this);
                        // 设置该对话框的风格
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        // 设置 ProgressDialog 不能被取消
                        progressDialog.setCancelable(false);
                        // 设置最大值
                        progressDialog.setMax(100);
                    }
                    // show is called on every update; with a max of 100, progress is read as a
                    // percentage.
                    progressDialog.show();
                    progressDialog.setProgress(progress);
                });
            }

            @Override
            public void onSucceed(String file) {
                AsyncRun.run(() -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Installation is handed to AppUtils.start7Install with the downloaded file
                    // path.
                    AppUtils.start7Install(MainActivity.this, file);
                });

            }

            @Override
            public void onFailed() {
                AsyncRun.run(() -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    ToastUtils.showShort("下载失败，请稍后重试");
                });
            }
        });
    }

    /**
     * 显示隐私弹窗
     */
    private void showPrivacyDialog() {
        if (mPrivacyDialog != null) {
            mPrivacyDialog = null;
        }

        // An outside touch cannot dismiss this dialog, so the user must accept or leave: accepting
        // saves first_open and key_IS_pvt, requests permissions and reads the clipboard, while
        // leaving closes the dialog and finishes the activity.
        mPrivacyDialog = PrivacyPolicyDialog.newInstance()
                .setOnClickOutAppListener(new PrivacyPolicyDialog.OnClickOutAppListener() {
                    @Override
                    public void onClickConfirm() {
                        SPUtils.getInstance().put("first_open", true);
                        SPUtils.getInstance().put("key_IS_pvt", true);
                        initPermissions();
                        // 读取剪贴板内容
                        getClipboardContent();
                    }

                    @Override
                    public void onClickOut() {
                        mPrivacyDialog.dismiss();
                        finish();
                    }
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles a new intent to the running activity: a key_return_home value of
        // value_return_home selects home, value_return_message selects the message page at index
        // 2, and any other value keeps the current page.
        if (intent != null) {
            mFrom = intent.getStringExtra("key_return_home");
            if (!TextUtils.isEmpty(mFrom) && "value_return_home".equals(mFrom)) {
                binding.viewPager.setCurrentItem(0, false);
            }

            if (!TextUtils.isEmpty(mFrom) && "value_return_message".equals(mFrom)) {
                binding.viewPager.setCurrentItem(2, false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 消息推送
    private void initOfflinePush() {
        LogUtils.d("当前手机ROM: " + RomUtil.getName());
        // Brand checks run in order and stop at the first match, so a device registers with one
        // vendor at most, in the order Xiaomi, Huawei, vivo, OPPO, Meizu; any other brand gets
        // none.
        if (BrandUtil.isBrandXiaoMi()) { // 小米离线推送
            MiPushClient.registerPush(this.getApplicationContext(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        } else if (BrandUtil.isBrandHuawei()) { // 华为离线推送
            // On Huawei devices, once push is turned on, setHuaweiPush fetches the token; a failed
            // task is only logged.
            HmsMessaging.getInstance(this.getApplicationContext()).turnOnPush().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    LogUtils.d("华为离线推送：huawei turnOnPush Complete");
                    setHuaweiPush();
                } else {
                    LogUtils.d("华为离线推送：huawei turnOnPush failed：" + task.getException().getMessage());
                }
            });
        } else if (BrandUtil.isBrandVivo()) {// vivo离线推送
            // initialize runs before turnOnPush; state 0 is treated as success and the reg id is
            // passed to IM, and any other state is logged.
            PushClient.getInstance(this.getApplicationContext()).initialize();
            PushClient.getInstance(this.getApplicationContext()).turnOnPush(state -> {
                if (state == 0) {
                    String regId = PushClient.getInstance(this.getApplicationContext()).getRegId();
                    LogUtils.i("离线推送 VIVO regId = " + regId);
                    ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                    ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                } else {
                    LogUtils.i("离线推送 VIVO failed state = " + state);
                }
            });
        } else if (RomUtil.isOppo()) {// oppo离线推送
            // The notification channel is created before registering, and OPPOPushImpl receives
            // the registration callbacks.
            OPPOPushImpl oppoPush = new OPPOPushImpl();
            oppoPush.createNotificationChannel(this.getApplicationContext());

            HeytapPushManager.init(getApplicationContext(), false);
            HeytapPushManager.register(getApplicationContext(),
                    "YOUR_OPPO_APP_KEY",
                    "YOUR_OPPO_APP_SECRET",
                    oppoPush);
        } else if (BrandUtil.isBrandMeizu()) { // 魅族
            PushManager.register(getApplicationContext(), "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        }
    }

    private void setHuaweiPush() {
        // The token fetch runs on a new thread instead of the main thread; the app id comes from
        // the AGConnect config, and an empty token is not forwarded.
        new Thread() {
            @Override
            public void run() {
                try {
                    String appId = AGConnectServicesConfig.fromContext(MainActivity.this).getString("client/app_id");
                    String token = HmsInstanceId.getInstance(MainActivity.this).getToken(appId, "HCM");
                    LogUtils.i("华为离线推送 huawei get token:" + token);

                    if (!TextUtils.isEmpty(token)) {
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    }
                } catch (ApiException e) {
                    LogUtils.e("华为离线推送 huawei get token failed, " + e);
                }
            }
        }.start();
    }

    private void getTotalUnreadMsgCount() {
        // Sets the message badge once after login; later changes arrive through the message page
        // listener set in initFragment, and an error leaves the badge unchanged.
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                LogUtils.d("未读消息数量： " + aLong);
                int num = new Long(aLong).intValue();
                mMessageTab.setMessageNumber(num);
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    private void getClipboardContent() {
        String clipboardContent = ClipboardUtils.getClipboardContent(AppApplication.getInstance().getApplicationContext());
        // Empty clipboard text sends no request, so the share-token observer runs only when there
        // is content.
        if (!TextUtils.isEmpty(clipboardContent)) {
            viewModel.getShareToken(clipboardContent);
        }
    }

    private void showSignWordDialog(ShareTokenBean bean) {
        // Every button places the floating icon; close and report also dismiss the dialog, while
        // confirm does not dismiss it here.
        mSignWordDialog = SignWordDialog.newInstance(bean)
                .setOnSignWordDialogClickListener(new SignWordDialog.OnSignWordDialogClickListener() {
                    @Override
                    public void onCloseDialog() {
                        showFloatShareToken(bean);
                        mSignWordDialog.dismiss();
                    }

                    @Override
                    public void onClickReport() {
                        showFloatShareToken(bean);
                        // Report opens a confirmation dialog before this one is closed.
                        showPointDialog();

                        mSignWordDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        showFloatShareToken(bean);
                    }
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    private void showPointDialog() {
        // Confirm shows a success toast and closes; cancel only closes.
        mPointDialog = DoubleChoiceTitleDialog.newInstance(0, "提示", "是否举报该口令？", "取消", "确定")
                .setDoubleChoiceTitleListener(new DoubleChoiceTitleDialog.OnDoubleChoiceTitleListener() {
                    @Override
                    public void onChooseCancel() {
                        mPointDialog.dismiss();
                    }

                    @Override
                    public void onChooseConfirm() {
                        ToastUtils.showShort("举报成功");
                        mPointDialog.dismiss();
                    }
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("口令弹窗 isPause = " + isPause + ", mFirstOpen = " + mFirstOpen);
        // On a return from the background, the clipboard is rechecked after a 1000 timer delay,
        // but only if mFirstOpen was true at the last H5 URL result. Example: a pause then resume
        // with mFirstOpen true schedules one check and resets isPause; a resume without an earlier
        // pause does nothing.
        if (isPause && mFirstOpen) {
            new RxTimerUtil().timer(1000, new RxTimerUtil.IRxNext() {

                @Override
                public void doNext(long number) {
                    getClipboardContent();
                }
            });

            isPause = false;
        }
    }

    private void showFloatShareToken(ShareTokenBean bean) {
        // Only the revised home page shows the floating share icon, and it receives the icon, URL
        // and share type.
        if (homeReviseFragment != null) {
            homeReviseFragment.showFloatIcon(bean.data.icon, bean.data.shareUrl, bean.data.shareType);
        }
    }
}
