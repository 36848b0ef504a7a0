/*
 * Shows the about screen with the app version, links to the two protocol pages, a manual update
 * check and account deletion. Tapping the version row sends an update request through the view
 * model. The updateFinish observer then either reports that no update exists or opens an upgrade
 * dialog. After storage permission is granted, that dialog downloads the package and hands it to
 * the installer. Account deletion goes through a confirm dialog and the view model's destroyUser,
 * then the userDestroyFinish observer, which on code 0 clears local data and signs out of the app
 * and IM.
 */
package com.garsarix.ui.mine.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.ActivityAboutBinding;
import com.garsarix.eventbus.ClearBwConversationListEvent;
import com.garsarix.eventbus.LogoutEvent;
import com.garsarix.ui.main.dialog.UpgradeDialog;
import com.garsarix.ui.mine.dialog.UserDestroyDialog;
import com.garsarix.ui.mine.viewmodel.AboutViewModel;
import com.garsarix.ui.mine.viewmodel.MineViewModelFactory;
import com.garsarix.ui.web.ProtocolActivity;
import com.garsarix.utils.ActivityCollector;
import com.garsarix.utils.AppUtils;
import com.garsarix.utils.AsyncRun;
import com.garsarix.utils.DownloadManagerUtil;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AboutActivity extends BaseActivity<ActivityAboutBinding, AboutViewModel> {

    /**
     * Assigned from the upgrade dialog's show() result; its click listener reads this field only
     * when clicked, after the assignment has completed.
     */
    BaseAwesomeDialog mUpdateDialog;
    /**
     * Set by showLogoutDialog; the userDestroyFinish observer dismisses it, so deletion must start
     * from that dialog.
     */
    private BaseAwesomeDialog mLogoutDialog;

    /**
     * Created on the first progress callback and reused by later callbacks of this activity.
     */
    private ProgressDialog progressDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public AboutViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        MineViewModelFactory factory = MineViewModelFactory.getInstance(this.getApplication());
        return ViewModelProviders.of(this, factory).get(AboutViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //版本更新
        viewModel.change.updateFinish.observe(this, aBoolean -> {
            // No update is offered when the response has no data or upgradeLevel is 0; any other
            // level, e.g. 1, opens the upgrade dialog.
            if (viewModel.updateBean.get().data==null||viewModel.updateBean.get().data.upgradeLevel==0) {
                ToastUtils.showShort("当前版本已经是最新的了~");
            }else {
                mUpdateDialog = UpgradeDialog.newInstance(viewModel.updateBean.get())
                        .setOnClickUpdateListener(apkUrl -> {
                            // An empty download URL just closes the dialog without downloading.
                            if (TextUtils.isEmpty(apkUrl)) {
                                mUpdateDialog.dismiss();
                            } else {
                                RxPermissions rxPermission = new RxPermissions(AboutActivity.this);
                                // Storage write permission is requested before downloading; if it
                                // is denied, onNext gets false and the dialog stays open.
                                rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Boolean granted) {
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
                            }
                        })
                        .setOutCancel(false)
                        .show(getSupportFragmentManager());
            }
        });

        //注销用户
        viewModel.change.userDestroyFinish.observe(this, aBoolean -> {
            // Only code 0 counts as success; any other code shows the server's message and leaves
            // the confirm dialog open.
            if(viewModel.userDestroyBean.get().code==0){
                ToastUtils.showShort("账号已注销！");
                mLogoutDialog.dismiss();
                logOut();
            }else {
                ToastUtils.showShort(viewModel.userDestroyBean.get().message);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("关于博物有道");
        // Both URLs are built once here from string resources and captured by the click listeners
        // below.
        String protocolUser = WebConfig.getProtocolUrl(getString(R.string.protocol_user));  //用户协议
        String protocolUserPvt = WebConfig.getProtocolUrl(getString(R.string.protocol_user_pvt)); // 用户隐私

        // The label is a fixed prefix, then "V", then the version name, so version name 1.2.0 ends
        // the label with "V1.2.0".
        String serviceNo = "博物有道 V" + AppUtils.getVersionName(this);
        binding.tvVersion.setText(serviceNo);
        binding.rlVersion.setOnClickListener(v -> upgradeVersion());

        binding.rlUserService.setOnClickListener(v -> {
            Intent intent = new Intent(this, ProtocolActivity.class);
            intent.putExtra("protocol_name", "用户服务协议");
            intent.putExtra("protocol_url", protocolUser);
            startActivity(intent);
        });

        binding.rlPvt.setOnClickListener(v -> {
            Intent intent = new Intent(this, ProtocolActivity.class);
            intent.putExtra("protocol_name", "隐私政策");
            intent.putExtra("protocol_url", protocolUserPvt);
            startActivity(intent);
        });

        binding.sbLogOut.setOnClickListener(v -> showLogoutDialog());
    }

    //版本更新
    private void upgradeVersion() {
        // A new random UUID is generated on every check, so each request carries a different
        // nonce.
        String nonceStr = UUID.randomUUID().toString();
        String version = AppUtils.getVersionName(this);
        viewModel.updateVersion("YOUR_UPDATE_APP_KEY", version, nonceStr);
    }

    final void downLoad(String downloadUrl) {

        // The package is saved as garsarix.apk; the progress, success and failure callbacks each
        // route their dialog work through AsyncRun.run.
        DownloadManagerUtil.getInstance().download(AboutActivity.this, downloadUrl, "/garsarix.apk", new DownloadManagerUtil.DownLoadListener() {
            @Override
            public void onProgress(int progress) {
                AsyncRun.run(() -> {
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(AboutActivity.this);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置水平进度条
                        progressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                        // Incoming progress values are drawn against a maximum of 100.
                        progressDialog.setMax(100);
                    }
                    // show() is called on every update; Back cannot cancel the dialog, so it stays
                    // until success or failure dismisses it.
                    progressDialog.show();
                    progressDialog.setProgress(progress);
                });
            }

            @Override
            public void onSucceed(String apkFile) {
                AsyncRun.run(() -> {
                    // The dialog is still null if success arrives before any progress callback,
                    // hence the check.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    AppUtils.start7Install(AboutActivity.this, apkFile);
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

    //注销弹框
    private void showLogoutDialog() {
        mLogoutDialog = UserDestroyDialog.newInstance()
                .setOnChoseDestroyUserListener(() -> {
                    // The deletion result comes back through the userDestroyFinish observer, not
                    // here.
                    viewModel.destroyUser();
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }


    //退出登录
    private void logOut() {
        // Local preferences are cleared first, then the logout event is posted, then all
        // activities are finished.
        SPUtils.getInstance().clear();
        EventBus.getDefault().post(new LogoutEvent());
        // The IM result comes through a callback, which may run after finishAll and finish below.
        logoutIM();
        ActivityCollector.finishAll();
        finish();
    }

    private void logoutIM() {
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // On success a conversation-clear event is posted and local message info is
                // removed; on error only a log line is written.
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
