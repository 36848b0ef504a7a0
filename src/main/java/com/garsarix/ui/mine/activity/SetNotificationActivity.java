/*
 * Notification settings screen. It shows whether the system allows this app's notifications and
 * opens the system page where that is changed. Four switches each store one boolean in SPUtils
 * under their own key, with true as the default when nothing is stored yet.
 */
package com.garsarix.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivitySetNotificationBinding;
import com.garsarix.utils.SPUtils;

/**
 * 消息通知设置
 */
public class SetNotificationActivity extends BaseActivity<ActivitySetNotificationBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_set_notification;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("消息通知");
        // 系统通知开关在系统设置里
        binding.rlSetSysNotify.setOnClickListener(v -> openSystemSetting());
        // Each switch reads its key once here and writes it back on every toggle; the value is
        // only stored here, not applied.
        initSwitch(binding.swAppNotify, "notify_app");
        initSwitch(binding.swVoice, "notify_voice");
        initSwitch(binding.swShake, "notify_shake");
        initSwitch(binding.swTargetedPush, "notify_targeted_push");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume rather than initData so that the status label updates after the user
        // comes back from the system settings page.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        binding.tvNotifyStatus.setText(enabled ? "已开启" : "去开启");
    }

    private void initSwitch(Switch sw, String key) {
        // The stored value is applied before the listener is attached, so this initial setChecked
        // does not write anything back.
        sw.setChecked(SPUtils.getInstance().getBoolean(key, true));
        sw.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtils.getInstance().put(key, isChecked));
    }

    private void openSystemSetting() {
        Intent intent;
        // API 26 and up open the per-app notification page, which needs the package extra; older
        // versions open the general app details page instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        }
        // If no activity can handle the intent, the tap does nothing instead of throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
