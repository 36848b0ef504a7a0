/*
 * Launch screen that routes the app after a three-second delay. When the timer completes it asks
 * the view model for the user's info. Either outcome, `loginSuccess` or `tokenExpired`, sets
 * `isLogin` and calls `getData`, which reads the launch intent's data URI. From there it either
 * opens an H5 page in `JsBridgeActivity` or maps a custom-scheme link to a native screen, and then
 * finishes itself. A separate IM-identity result is saved to preferences and used to log into
 * TUIKit. If that login succeeds, any offline push payload carried by the launch intent is
 * redirected. The pending timer is disposed in `onDestroy`.
 */
package com.garsarix.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.ActivityEntryBinding;
import com.garsarix.ui.im.thirdpush.OfflineMessageDispatcher;
import com.garsarix.ui.main.viewmodel.EntryViewModel;
import com.garsarix.ui.main.viewmodel.MainViewModelFactory;
import com.garsarix.ui.nft.activity.NftActivity;
import com.garsarix.ui.nft.activity.NftDetailActivity;
import com.garsarix.ui.store.activity.MasterStoreActivity;
import com.garsarix.ui.store.activity.StoreActivity;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.GoodsDetailUtil;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.NetworkUrlUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.URLEncodeUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class EntryActivity extends BaseActivity<ActivityEntryBinding, EntryViewModel> {

    private String mImIdentitier;
    private String mImSign;
    /**
     * Written by the login observers before `getData` runs. Only the NFT-detail route reads it:
     * logged-out users are sent to `MainActivity` instead.
     */
    private boolean isLogin = false;
    /**
     * Kept so `onDestroy` can cancel the delay. Otherwise `getUserInfo` could fire after the
     * activity has gone.
     */
    private Disposable mTimerDisposable;


    @Override
    public EntryViewModel initViewModel() {
        MainViewModelFactory factory = MainViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(EntryViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Both login outcomes route the link the same way; the only difference is the `isLogin`
        // value that `jumpToActivity` later checks.
        viewModel.ui.loginSuccess.observe(this, o -> {
            isLogin = true;
            getData();
        });

        viewModel.ui.tokenExpired.observe(this, o -> {
            isLogin = false;
            getData();
        });

        // Both values are stored under "identifier" and "im_sign" before the login attempt.
        viewModel.ui.imIdentityFinish.observe(this, o -> {
            mImIdentitier = viewModel.imIdentityBean.get().data.identifier;
            mImSign = viewModel.imIdentityBean.get().data.imSign;
            SPUtils.getInstance().put("identifier", mImIdentitier);
            SPUtils.getInstance().put("im_sign", mImSign);
            loginIm(mImIdentitier, mImSign);
        });
    }


    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this).fullScreen(true).init();
        // `Observable.timer` emits a single value after three seconds and then completes. Only
        // `onComplete` does any work, so `onNext` is left empty.
        Observable.timer(3, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                mTimerDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // The reply comes back through the `loginSuccess` or `tokenExpired` observers,
                // which in turn route the launch link.
                viewModel.getUserInfo();
            }
        });
    }

    /**
     * Saves the "channel" and "inviteUserId" query values to preferences when they are non-empty,
     * then requests NFT config. After that it tests the link against fixed forms in order: the
     * first two need an exact match, the rest only need to contain the prefix. It finishes in
     * every case, so a link matching no branch closes this screen without opening another.
     */
    private void jumpToActivity(String dataString) {
        String channel = NetworkUrlUtils.getValueByName(dataString, "channel");
        if (!TextUtils.isEmpty(channel)) {
            SPUtils.getInstance().put("X-CHANNEL", channel);
        }
        String inviteUserId = NetworkUrlUtils.getValueByName(dataString, "inviteUserId");
        if (!TextUtils.isEmpty(inviteUserId)) {
            SPUtils.getInstance().put("inviteUserId", inviteUserId);
        }
        viewModel.getNftConfig();
        // `equals` means that any extra query parameter makes this branch miss.
        if (dataString.equals("bwyd://native/nft/index")) {
            Intent intent = new Intent(EntryActivity.this, NftActivity.class);
            intent.putExtra("key_from", "value_entry");
            startActivity(intent);
        } else if (dataString.equals("bwyd://native/nft/mine?productNftType=1")) {
            Intent intent = new Intent(EntryActivity.this, NftActivity.class);
            intent.putExtra("key_from", "value_entry");
            intent.putExtra("key_entry", 2);
            startActivity(intent);
        } else if (dataString.contains("bwyd://native/nft/detail?uuid")) {
            if (isLogin) {
                String uuid = NetworkUrlUtils.getValueByName(dataString, "uuid");
                Intent intent = new Intent(EntryActivity.this, NftDetailActivity.class);
                intent.putExtra("key_from", "value_entry");
                intent.putExtra("key_nft_detail", uuid);
                startActivity(intent);
            } else {
                startActivity(MainActivity.class);
            }
        } else if (dataString.equals("bwyd://pages/home/index")) {
            startActivity(MainActivity.class);
        } else if (dataString.contains("bwyd://pages/mall/brand/home/index?merchantId=")) {
            String merchantId = NetworkUrlUtils.getValueByName(dataString, "merchantId");
            Intent intent = new Intent(EntryActivity.this, MasterStoreActivity.class);
            intent.putExtra("key_merchant_id", merchantId);
            intent.putExtra("key_from", "value_entry");
            startActivity(intent);
        } else if (dataString.contains("bwyd://pages/goods/goodsDetail/index?productId=")) {
            String sid = NetworkUrlUtils.getValueByName(dataString, "productId");
            String activityId = NetworkUrlUtils.getValueByName(dataString, "activityId");
            GoodsDetailUtil.getProductFromInfo(this, "value_entry", sid, activityId);
        } else if (dataString.contains("bwyd://pages/mall/product/detail/index?uuid=")) {
            String merchantType = NetworkUrlUtils.getValueByName(dataString, "merchantType");
            String uuid = NetworkUrlUtils.getValueByName(dataString, "uuid");
            String activityId = NetworkUrlUtils.getValueByName(dataString, "activityId");
            // A `merchantType` of 2 opens the self-employed detail screen, and 3 or 4 opens the
            // master-works screen. Any other number starts nothing before `finish`. An empty value
            // falls back to `MainActivity`.
            if (!TextUtils.isEmpty(merchantType)) {
                if (Integer.valueOf(merchantType).intValue() == 2) {
                    Intent intent = new Intent(EntryActivity.this, SelfEmployedDetailActivity.class);
                    intent.putExtra("goods_uuid", uuid);
                    intent.putExtra("key_activity_id", activityId);
                    startActivity(intent);
                } else if (Integer.valueOf(merchantType).intValue() == 3 || Integer.valueOf(merchantType).intValue() == 4) {
                    Intent intent = new Intent(EntryActivity.this, MasterWorksDetailActivity.class);
                    intent.putExtra("goods_uuid", uuid);
                    intent.putExtra("key_activity_id", activityId);
                    startActivity(intent);
                }
            } else {
                startActivity(MainActivity.class);
            }
        } else if (dataString.contains("bwyd://pages/store/index?merchantId=")) {
            String merchantId = NetworkUrlUtils.getValueByName(dataString, "merchantId");
            Intent intent = new Intent(EntryActivity.this, StoreActivity.class);
            intent.putExtra("merchant_no", merchantId);
            intent.putExtra("key_from", "value_entry");
            startActivity(intent);
        }
        // Reached on every branch.
        finish();
    }

    /**
     * Appends the stored "X-TOKEN" as a "token" query parameter, but only when a token exists and
     * `WebConfig.isH5Host` accepts the URL. It then opens the page and finishes this screen.
     */
    private void jumpToWebView(String url) {
        String token = SPUtils.getInstance().getString("X-TOKEN");
        if (!TextUtils.isEmpty(token) && WebConfig.isH5Host(url)) {
            url = NetworkUrlUtils.getQueryUrl(url, "token", token);
        }
        Intent intent = new Intent(EntryActivity.this, JsBridgeActivity.class);
        intent.putExtra("h5_url", url);
        intent.putExtra("key_entry", "value_entry");
        // A plain substring test on the whole URL, so "nft" anywhere, even inside the appended
        // token, sets the NFT origin flag.
        if (url.contains("nft")) {
            intent.putExtra("key_from", "value_nft_from");
        }
        startActivity(intent);
        finish();
    }


    /**
     * On success it checks the launch intent for an offline push message. If one is found it
     * redirects there and closes this screen. Failures are only logged, and routing by `getData`
     * still happens independently.
     */
    public void loginIm(final String loginId, String userSig) {
        TUIKit.login(loginId, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(getIntent());
                if (bean != null) {
                    OfflineMessageDispatcher.redirect(bean);
                    finish();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.d("IM Login " + "errorCode = " + errCode + ", errorInfo = " + errMsg);
            }
        });
    }

    /**
     * An intent without data does nothing, so the activity stays open. For the webview form,
     * `Uri.getQueryParameter` already returns a decoded "url" value, which `URLEncodeUtil` decodes
     * once more before it is used. The log line decodes it a third time, but only for display.
     */
    private void getData() {
        Intent intent = getIntent();
        String scheme = intent.getScheme();
        String dataString = intent.getDataString();
        LogUtils.i("H5唤起App scheme: " + scheme);
        LogUtils.i("H5唤起App dataString: " + dataString);
        Uri data = intent.getData();
        if (data != null) {
            if (dataString.contains("bwyd://webview/index")) {
                String url = data.getQueryParameter("url");
                // An empty "url" leaves the activity open without navigating.
                if (!TextUtils.isEmpty(url)) {
                    String urlChild = URLEncodeUtil.toURLDecoder(url);
                    LogUtils.i("H5唤起App 参数: " + URLEncodeUtil.toURLDecoder(urlChild));
                    jumpToWebView(urlChild);
                }
            } else {
                jumpToActivity(dataString);
            }
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_entry;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected boolean setImmersive() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Null until `onSubscribe` runs.
        if (mTimerDisposable != null) {
            mTimerDisposable.dispose();
        }
        super.onDestroy();
    }


}
