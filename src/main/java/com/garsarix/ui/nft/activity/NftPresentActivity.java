/*
 * Transfers one owned NFT to another user found by phone number. initData reads the source tag and
 * item id from the intent and requests the item's details; when they arrive, the cover, name,
 * creator and trade id are shown and the item uuid is stored. The confirm button checks the phone
 * and searches for the user, and the result opens either a give dialog or a notice dialog.
 * Confirming the give dialog calls transferNFT with the stored uuid and the found user's id; on
 * result code 0 the screen posts a finish event chosen by its source tag and calls
 * ActivityCollector.finishAll.
 */
package com.garsarix.ui.nft.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityNftPresentBinding;
import com.garsarix.eventbus.NftBlindBoxFinishEvent;
import com.garsarix.eventbus.NftCommonFinishEvent;
import com.garsarix.ui.nft.dialog.NftConfirmDialog;
import com.garsarix.ui.nft.dialog.NftGiveDialog;
import com.garsarix.ui.nft.viewmodel.NftPresentViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.utils.ActivityCollector;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 转赠页面
 */
public class NftPresentActivity extends BaseActivity<ActivityNftPresentBinding, NftPresentViewModel> {

    /**
     * Source tag from the "key_from" extra; only the exact value "value_from_nft" selects
     * NftCommonFinishEvent after a transfer, and any other value, including null, selects
     * NftBlindBoxFinishEvent.
     */
    private String mFrom;
    private String mNftUserId;
    /**
     * Stays null until nftDetailFinish has run; setPresent refuses to search while it is empty, so
     * a transfer never starts without the item's uuid.
     */
    private String mUuid;
    private BaseAwesomeDialog mNoUserDialog;
    private BaseAwesomeDialog mPresentDialog;

    @Override
    public NftPresentViewModel initViewModel() {
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(NftPresentViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black_ntf_theme)
                .init();
        binding.ivBack.setOnClickListener(v->finish());

        mFrom = getIntent().getStringExtra("key_from");
        mNftUserId = getIntent().getStringExtra("key_nft_user_id");

        viewModel.getNFTMyDetail(mNftUserId);

        ActivityCollector.addActivity(this);

        binding.tvConfirm.setOnClickListener(v->setPresent());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //搜索用户信息返回
        viewModel.ui.searchUserFinish.observe(this, o->{
            if (viewModel.searchInfo.get() != null) {
                String uuid = viewModel.searchInfo.get().userId;
                String head_img = viewModel.searchInfo.get().headImg;
                String nick_name = viewModel.searchInfo.get().nickName;
                String mobile = viewModel.searchInfo.get().mobile;
                // Only authStatus 2 leads to the give dialog; any other value shows a notice
                // dialog instead, and a null search result shows a different notice.
                if (viewModel.searchInfo.get().authStatus == 2) {
                    showUserInfo(uuid, head_img, nick_name, mobile);
                } else {
                    showNoUserDialog("对方尚未实名认证，无法转赠");
                }
            } else {
                showNoUserDialog("对方账户不存在");
            }
        });

        //转赠结果返回
        viewModel.ui.transferFinish.observe(this, o->{
            if (viewModel.transfer.get() != null) {
                // Code 0 is treated as success; any other code shows the server's message and
                // leaves this screen open.
                if (viewModel.transfer.get().code == 0) {
                    ToastUtils.showShort("转赠成功");

                    // Putting the constant first in equals keeps a missing extra from throwing.
                    if ("value_from_nft".equals(mFrom)) {
                        EventBus.getDefault().post(new NftCommonFinishEvent());
                    } else {
                        EventBus.getDefault().post(new NftBlindBoxFinishEvent());
                    }
                    ActivityCollector.finishAll();
                } else {
                    ToastUtils.showShort(viewModel.transfer.get().message);
                }
            }
        });

        //nft藏品详情数据返回
        viewModel.ui.nftDetailFinish.observe(this, o->{
            mUuid = viewModel.nftDetailBean.get().data.nftUser.uuid;
            Glide.with(this).load(viewModel.nftDetailBean.get().data.icon).into(binding.ivCover);
            binding.tvNftName.setText(viewModel.nftDetailBean.get().data.name);
            binding.tvCreator.setText("创作者：" + viewModel.nftDetailBean.get().data.shopName);
            binding.tvTradeValue.setText(viewModel.nftDetailBean.get().data.nftUser.tradeId);
        });

    }

    private void setPresent() {
        String phone = binding.edtPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            // Needs at least 11 characters after trimming and a leading "1"; an 11-digit string
            // starting with 1 passes, while one starting with 2 or only 10 digits long gets the
            // format toast.
            if (phone.length() >= 11 && phone.startsWith("1")) {
                // Checked after the format test, so a valid number entered before the details
                // arrive gets the loading toast rather than a search.
                if (TextUtils.isEmpty(mUuid)) {
                    ToastUtils.showShort("正在加载，请稍后");
                    return;
                }
                viewModel.getSearchUserInfo(phone);
            } else {
                ToastUtils.showShort("请输入正确的手机号");
            }
        } else {
            ToastUtils.showShort("请输入手机号");
        }

    }

    /**
     * id is the searched user's id and becomes the transfer target; head, name and phone are
     * passed only to the dialog.
     */
    private void showUserInfo(String id, String head, String name, String phone) {
        mPresentDialog = NftGiveDialog.newInstance(head, name, phone)
                .setOnNftGiveClickListener(() -> {
                    viewModel.transferNFT(mUuid, id);
                    mPresentDialog.dismiss();
                }).setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    private void showNoUserDialog(String msg) {
        mNoUserDialog = NftConfirmDialog.newInstance(msg, "我知道了")
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nft_present;
    }

    @Override
    protected boolean setImmersive() {
        return false;
    }

}
