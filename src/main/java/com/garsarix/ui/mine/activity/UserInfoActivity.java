/*
 * Shows and edits the user's profile: avatar, nickname, registration date, bound phone and WeChat
 * state, and account destruction. The view model publishes events through its change holder.
 * Observers here copy OSS upload credentials into an UploadHelper, fill the profile views and
 * react to the destroy result. Avatar changes need the credential event to have arrived first,
 * because the photo callback skips the upload while mUploadHelper is null. A successful destroy
 * clears local data, signs out of IM and finishes every collected activity.
 */
package com.garsarix.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityUserInfoBinding;
import com.garsarix.eventbus.ClearBwConversationListEvent;
import com.garsarix.eventbus.LogoutEvent;
import com.garsarix.ui.mine.dialog.ModifyNameDialog;
import com.garsarix.ui.mine.dialog.UserDestroyDialog;
import com.garsarix.ui.mine.viewmodel.MineViewModelFactory;
import com.garsarix.ui.mine.viewmodel.UserInfoViewModel;
import com.garsarix.utils.ActivityCollector;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.LogUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.imageload.GlideEngine;
import com.garsarix.utils.oss.UploadHelper;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 *  用户信息页面
 */
public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding, UserInfoViewModel> {

    /**
     * Holds the URL returned by the last avatar upload, which is both displayed and sent to the
     * view model.
     */
    private String mPhotoUrl;
    private BaseAwesomeDialog mNameDialog;
    private BaseAwesomeDialog mLogoutDialog;
    /**
     * Stays null until an ossToken event arrives with a non-null token bean; pickPhoto checks it
     * before uploading.
     */
    private UploadHelper mUploadHelper;
    private String mEndPoint;
    private String mBucketName;
    private String mSecurityToken;
    private String mAccessKeySecret;
    private String mAccessKeyId;
    private String mExpiration;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public UserInfoViewModel initViewModel() {
        MineViewModelFactory factory = MineViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(UserInfoViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 获取OSS上传凭证
        viewModel.change.ossToken.observe(this, aVoid -> {
            // A null token bean leaves the earlier credentials and helper in place, so a helper
            // built before keeps being used.
            if (viewModel.ossTokenBean.get() != null) {

                mEndPoint = viewModel.ossTokenBean.get().endPoint;
                mBucketName = viewModel.ossTokenBean.get().bucketName;
                mSecurityToken = viewModel.ossTokenBean.get().securityToken;
                mAccessKeySecret = viewModel.ossTokenBean.get().accessKeySecret;
                mAccessKeyId = viewModel.ossTokenBean.get().accessKeyId;
                mExpiration = viewModel.ossTokenBean.get().expiration;
                // The helper is rebuilt on every token event, so later uploads use the newest
                // credentials.
                mUploadHelper = new UploadHelper(this, mEndPoint, mBucketName, mAccessKeyId, mAccessKeySecret, mSecurityToken);
            }
        });
        viewModel.change.userInfoFinish.observe(this, o -> {
            binding.tvNickname.setText(viewModel.userInfoBean.get().nickName);
            // Falls back to the default avatar drawable when the head image fails to load.
            Glide.with(this)
                    .load(viewModel.userInfoBean.get().headImg)
                    .error(R.mipmap.ic_user_avatar)
                    .into(binding.civUserAvatar);
            String data = DateUtil.getDataFormatToMM3(viewModel.userInfoBean.get().gmtCreate);
            binding.tvGmtCreate.setText(data + "  注册为博物的家人");
        });
        viewModel.change.userDestroyFinish.observe(this, o -> {
            // A code of 0 marks a successful destroy: the dialog is closed and the full logout
            // runs. Any other code shows the server's message and leaves the dialog open.
            if (viewModel.userDestroyBean.get().code == 0) {
                ToastUtils.showShort("账号已注销！");
                mLogoutDialog.dismiss();
                logOut();
            } else {
                ToastUtils.showShort(viewModel.userDestroyBean.get().message);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("个人资料");

        // Binding state comes from local preferences; a missing or empty auth_phone shows the
        // unbound label in the lighter grey.
        String phone = SPUtils.getInstance().getString("auth_phone");
        if (TextUtils.isEmpty(phone)) {
            binding.tvUserPhone.setTextColor(getResources().getColor(R.color.text_gary));
            binding.tvUserPhone.setText("未绑定");
        } else {
            binding.tvUserPhone.setTextColor(getResources().getColor(R.color.text_gary_5a));
            binding.tvUserPhone.setText(phone);
        }
        // auth_wechat defaults to 0 (unbound) and 1 means bound; any other value leaves the label
        // as the layout defines it.
        int authWX = SPUtils.getInstance().getInt("auth_wechat",0);
        if (authWX == 0) {
            binding.tvWeixin.setTextColor(getResources().getColor(R.color.text_gary));
            binding.tvWeixin.setText("未绑定");
        } else if(authWX == 1){
            binding.tvWeixin.setTextColor(getResources().getColor(R.color.text_gary_5a));
            binding.tvWeixin.setText("已绑定");
        }

        initView();
    }

    private void initView() {
        // 修改用户头像
        binding.llUserAvatar.setOnClickListener(v -> {
            pickPhoto();
        });
        // 修改用户昵称
        binding.tvNickname.setOnClickListener(v -> showNameDialog());

        // 注销账号
        binding.sbLogOut.setOnClickListener(v -> showLogoutDialog());

    }

    private void pickPhoto() {
        // The album allows one photo, so the loop below normally runs once.
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                .setCount(1)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        for (int i = 0; i < photos.size(); i++) {
                            if (mUploadHelper != null) {
                                // The value uploadImage returns is treated as the final URL: it is
                                // shown in the avatar view at once and passed to setUserModify
                                // with type 1.
                                mPhotoUrl = mUploadHelper.uploadImage(photos.get(i).path);
                                Glide.with(UserInfoActivity.this).load(mPhotoUrl).into(binding.civUserAvatar);
                                viewModel.setUserModify(mPhotoUrl,1);
                            }
                        }
                    }
                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void showNameDialog() {
        mNameDialog = ModifyNameDialog.newInstance()
                        .setClickConfirmListener(nickName -> {
                            // The two call sites pass 0 with a nickname and 1 with an avatar URL.
                            // The label updates locally without waiting for the request.
                            viewModel.setUserModify(nickName,0);
                            binding.tvNickname.setText(nickName);
                            mNameDialog.dismiss();
                        }).setOutCancel(false)
                        .show(getSupportFragmentManager());
    }

    private void showLogoutDialog() {
        // Only the destroy request is sent here; the dialog stays open until userDestroyFinish
        // reports code 0.
        mLogoutDialog = UserDestroyDialog.newInstance()
                .setOnChoseDestroyUserListener(() -> {
                    // 注销
                    viewModel.destroyUser();
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the nickname dialog is dismissed here; it is null until showNameDialog first runs.
        if (mNameDialog != null) mNameDialog.dismiss();
    }

    /**
     * Unlike SettingActivity, this logout posts a LogoutEvent object and calls
     * ActivityCollector.finishAll(), so every registered screen closes, not just this one.
     */
    private void logOut() {
        SPUtils.getInstance().clear();
        EventBus.getDefault().post(new LogoutEvent());
        logoutIM();
        ActivityCollector.finishAll();
        finish();
    }

    private void logoutIM() {
        TUIKit.logout(new IUIKitCallBack() {
            // On success the IM conversation list is cleared through EventBus. On failure the
            // error is only logged, and local preferences have already been wiped before this
            // call.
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
