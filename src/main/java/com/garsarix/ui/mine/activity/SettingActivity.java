/*
 * Runs the system settings screen: it shows the app version and cache size through
 * SettingViewModel fields, clears the cache on tap, and logs out after a confirmation dialog.
 * Logout clears stored preferences, broadcasts over EventBus, starts the asynchronous IM sign-out
 * and closes this screen without waiting for that callback.
 */
package com.garsarix.ui.mine.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivitySettingBinding;
import com.garsarix.eventbus.ClearBwConversationListEvent;
import com.garsarix.ui.mine.viewmodel.SettingViewModel;
import com.garsarix.utils.ActivityCollector;
import com.garsarix.utils.AppUtils;
import com.garsarix.utils.CacheUtil;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.greenrobot.eventbus.EventBus;

/**
 *  系统设置页面
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Registers with ActivityCollector, the collector whose finishAll() the account-destroy
        // flow in UserInfoActivity calls, so that flow also closes this screen.
        ActivityCollector.addActivity(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("系统设置");
        initView();
    }

    private void initView() {
        // Prefixes the version name with V, so a version name of 2.1.0 shows as V2.1.0.
        String version = "V"+ AppUtils.getVersionName(this);
        viewModel.version.set(version);

        // The click listener is installed inside the same try block, so if reading the cache size
        // throws, the cache row never becomes clickable.
        try {
            viewModel.cache.set(CacheUtil.getTotalCacheSize(this));

            binding.rlCache.setOnClickListener(v -> {
                CacheUtil.clearAllCache(this);
                ToastUtils.showShort("缓存清除");
                // After clearing, the label is set to the literal 0 rather than recomputed.
                viewModel.cache.set(String.valueOf(0));
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 退出登录
        binding.sbLogOut.setOnClickListener(v -> {
            showConfirmDialog();
        });
    }

    private void showConfirmDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否确定退出登录");
        builder.setNegativeButton("取消", null);
        // Only the positive button logs out; the negative button has no listener and just closes
        // the dialog.
        builder.setPositiveButton("确定", (dialog, which) -> logOut());
        builder.show();
    }

    private void logOut() {
        SPUtils.getInstance().clear();
        // Logout is announced as the plain String loginOut, whereas UserInfoActivity posts a
        // LogoutEvent object, so subscribers to one do not receive the other.
        EventBus.getDefault().post("loginOut");
        logoutIM();
        finish();
    }


    private void logoutIM() {
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // 清空IM会话列表
                EventBus.getDefault().post(new ClearBwConversationListEvent());
                new MessageInfo().remove();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.i("IM logout errCode " + errCode + ", errMsg " + errMsg);
            }
        });
    }
}
