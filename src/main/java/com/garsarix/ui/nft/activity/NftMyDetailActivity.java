/*
 * Shows one NFT the user holds and, at the bottom, the actions its sale state allows. initData
 * reads the holding id from the intent and asks the view model for the detail and the user's
 * verification status. Observers in initViewObservable copy the results into fields, fill the
 * header, then pick a bottom layout and wire its buttons. The resale and transfer buttons check
 * verification, a permission flag and an unlock time before opening the next screen. An EventBus
 * subscription, registered in initData and removed in onDestroy, refreshes the verification
 * status.
 */
package com.garsarix.ui.nft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.ActivityNftMyDetailBinding;
import com.garsarix.eventbus.UserAuthEvent;
import com.garsarix.model.NftBlindBoxDetailBean;
import com.garsarix.ui.nft.dialog.NftCancelSaleDialog;
import com.garsarix.ui.nft.dialog.NftDoubleChoiceDialog;
import com.garsarix.ui.nft.viewmodel.NftMyDetailViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.ActivityCollector;
import com.garsarix.utils.ClickUtil;
import com.garsarix.utils.ClipboardUtils;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StatusBarUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：NFT 我持有的详情
 */
public class NftMyDetailActivity extends BaseActivity<ActivityNftMyDetailBinding, NftMyDetailViewModel> {

    /**
     * Holding id taken from the intent extra; it is sent with the detail request and forwarded to
     * the sale, transfer and exchange screens.
     */
    private String mNftUserId;

    /**
     * Sale state copied from the detail: 0 shows a resale/transfer layout, 1 the cancel-resale
     * layout, 2 the lock layout. Any other value leaves all four layouts as they were.
     */
    private int mSaleStatus = 0;
    /**
     * Verification status; only 2 lets resale and transfer go ahead. Any other value opens the
     * verification dialog, and that includes the default 0 while the status request has not
     * returned.
     */
    private int mUserStatus = 0;
    /**
     * uuid, sale price and name are cached by setHoldingDetail for the cancel-resale dialog and
     * request.
     */
    private String mUuid;
    private long mPrice;
    private String mNFTName;
    private BaseAwesomeDialog mCancelSaleDialog;
    /**
     * 1 selects layoutNormal, which also has the exchange entry; any other value selects
     * layoutNotPhys.
     */
    private int mPhysicalFlag = 0;
    private ShapeButton sbNotResale;
    private TextView tvNotFriend;
    private TextView tvPayLock;
    /**
     * NFT type, forwarded only to the exchange screen.
     */
    private int mType;
    /**
     * 1 可以转售，0 不可转售
     */
    private int canResale;
    /**
     * 1可以转赠，0 不可转赠
     */
    private int canTransfer;
    private ShapeButton sbResale;
    private ShapeButton sbPresent;
    private TextView tvExchange;
    private ShapeButton sbCancel;

    /**
     * Millisecond offset read from SPUtils and subtracted from the device clock before it is
     * compared with the unlock times; 0 when nothing has been stored.
     */
    private long mDefTime = 0L;
    /**
     * Unlock times held as numeric millisecond strings; they are parsed for the comparison and
     * formatted for the toast.
     */
    private String resaleAfter;
    private String transferAfter;
    /**
     * Held in a field so that the dialog's own listener can dismiss it.
     */
    private BaseAwesomeDialog mAuthDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nft_my_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NftMyDetailViewModel initViewModel() {
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(NftMyDetailViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusTransparent(this);
        // The status bar is made transparent, so content draws beneath it; moving the top bar down
        // by the status bar height keeps the back button clear of it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlTopBar.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        binding.rlTopBar.setLayoutParams(layoutParams);
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
        mNftUserId = getIntent().getStringExtra("key_nft_user_id");
        mDefTime = SPUtils.getInstance().getLong("key_nft_def_time", 0L);

        // Both requests are asynchronous and answer through the observers below. A tap that comes
        // before the status arrives still sees mUserStatus as 0.
        viewModel.getNFTMyDetail(mNftUserId);
        viewModel.getUserStatus();
        // Registered so that ActivityCollector.finishAll, called after a successful cancel, closes
        // this screen as well.
        ActivityCollector.addActivity(this);
        setScrollView();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.ui.cancelSaleFinish.observe(this, o -> {
            // Code 0 counts as success: a toast is shown and every collected activity is closed.
            // Any other code shows the server message instead.
            if (viewModel.cancelSaleBean.get().code == 0) {
                ToastUtils.showShort("已取消转售");
                ActivityCollector.finishAll();
            } else {
                ToastUtils.showShort(viewModel.cancelSaleBean.get().message);
            }
        });
        viewModel.ui.userStatusFinish.observe(this, o -> {
            mUserStatus = viewModel.userStatusBean.get().data.authStatus;

        });

        viewModel.ui.nftDetailFinish.observe(this, o -> {
            // When data is null no field changes and setBottomStatus is not called, so the bottom
            // keeps its layout defaults.
            if (viewModel.nftDetailBean.get().data != null) {
                NftBlindBoxDetailBean.Data data = viewModel.nftDetailBean.get().data;
                mPhysicalFlag = viewModel.nftDetailBean.get().data.physicalFlag;
                mType = viewModel.nftDetailBean.get().data.nftType;
                mSaleStatus = viewModel.nftDetailBean.get().data.nftUser.saleStatus;
                canResale = viewModel.nftDetailBean.get().data.canResale;
                canTransfer = viewModel.nftDetailBean.get().data.canTransfer;
                resaleAfter = viewModel.nftDetailBean.get().data.resaleAfter;
                transferAfter = viewModel.nftDetailBean.get().data.transferAfter;
                // The fields are set before setBottomStatus because its click handlers read them
                // at tap time, not when they are bound.
                setHoldingDetail(data);
                //底部显示
                setBottomStatus();

            }
        });
    }

    private void setScrollView() {
        // Scrolling past 1200 pixels gives the status bar a solid theme color, shows the title and
        // makes the top bar opaque. At or below 1200 both go transparent again and the title
        // hides. ImmersionBar is re-initialised on every scroll event.
        binding.nsvNft.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int color;
            if (scrollY > 1200) {
                ImmersionBar.with(NftMyDetailActivity.this)
                        .statusBarDarkFont(false)
                        .statusBarColor(R.color.black_ntf_theme)
                        .init();
                binding.tvNftTitle.setVisibility(View.VISIBLE);
                // ARGB literal with full alpha. The 0 in the other branch is fully transparent, so
                // the cover image shows behind the bar.
                color = 0xFF0F1218;
            } else {
                ImmersionBar.with(NftMyDetailActivity.this)
                        .statusBarDarkFont(false)
                        .transparentStatusBar()
                        .init();
                binding.tvNftTitle.setVisibility(View.INVISIBLE);
                color = 0;
            }
            binding.rlTopBar.setBackgroundColor(color);
        });
    }

    /**
     * 设置底部显示
     */
    private void setBottomStatus() {
        // Exactly one of the four bottom layouts stays visible for sale states 0, 1 and 2.
        if (mSaleStatus == 0) {
            if (mPhysicalFlag == 1) {
                binding.layoutNormal.setVisibility(View.VISIBLE);
                binding.layoutNotPhys.setVisibility(View.GONE);
                binding.layoutCancel.setVisibility(View.GONE);
                binding.layoutLock.setVisibility(View.GONE);
            } else {
                binding.layoutNotPhys.setVisibility(View.VISIBLE);
                binding.layoutNormal.setVisibility(View.GONE);
                binding.layoutCancel.setVisibility(View.GONE);
                binding.layoutLock.setVisibility(View.GONE);
            }
        } else if (mSaleStatus == 1) {
            binding.layoutCancel.setVisibility(View.VISIBLE);
            binding.layoutNormal.setVisibility(View.GONE);
            binding.layoutLock.setVisibility(View.GONE);
            binding.layoutNotPhys.setVisibility(View.GONE);
        } else if (mSaleStatus == 2) {
            binding.layoutLock.setVisibility(View.VISIBLE);
            binding.layoutNormal.setVisibility(View.GONE);
            binding.layoutCancel.setVisibility(View.GONE);
            binding.layoutNotPhys.setVisibility(View.GONE);
        }
        // Listeners are bound on every layout whatever is visible, so each detail refresh simply
        // replaces them.
        sbResale = binding.layoutNormal.findViewById(R.id.sb_resale);
        sbPresent = binding.layoutNormal.findViewById(R.id.sb_present);
        tvExchange = binding.layoutNormal.findViewById(R.id.tv_exchange);

        sbResale.setOnClickListener(view -> {
            if (ClickUtil.isFastButtonClick()) return;
            if (mUserStatus == 2) {
                if (canResale == 0) {
                    ToastUtils.showShort("该藏品不能发布转售交易");
                } else if (canResale == 1) {
                    // Worked example: now = 10000 and mDefTime = 2000 give 8000. With resaleAfter
                    // "9000", 9000 − 8000 = 1000 > 0, so the toast shows the unlock time. "8000"
                    // or lower opens the sale screen. Long.valueOf throws NumberFormatException on
                    // a null or non-numeric string.
                    long time = System.currentTimeMillis() - mDefTime;
                    if (Long.valueOf(resaleAfter) - time > 0) {
                        ToastUtils.showShort("该藏品" + DateUtil.getDateMDHM(resaleAfter) + "方可转售");
                    } else {
                        Intent intent = new Intent(this, NftMineSaleActivity.class);
                        intent.putExtra("key_from", "value_from_nft");
                        intent.putExtra("key_nft_user_id", mNftUserId);
                        startActivity(intent);
                    }
                }
            } else {
                showAuthDialog("藏品出售须先完成实名认证", "知道了", "去认证");
            }
        });

        // Same checks as resale, but using canTransfer and transferAfter, and it opens
        // NftPresentActivity.
        sbPresent.setOnClickListener(view -> {
            if (ClickUtil.isFastButtonClick()) return;
            if (mUserStatus == 2) {
                if (canTransfer == 0) {
                    ToastUtils.showShort("该藏品不能转赠好友");
                } else if (canTransfer == 1) {
                    long time = System.currentTimeMillis() - mDefTime;
                    if (Long.valueOf(transferAfter) - time > 0) {
                        ToastUtils.showShort("该藏品" + DateUtil.getDateMDHM(transferAfter) + "方可转赠");
                    } else {
                        Intent intent = new Intent(this, NftPresentActivity.class);
                        intent.putExtra("key_from", "value_from_nft");
                        intent.putExtra("key_nft_user_id", mNftUserId);
                        startActivity(intent);
                    }
                }
            } else {
                showAuthDialog("转赠好友须先完成实名认证", "知道了", "去认证");
            }
        });

        // Exchange has no verification check, time check or fast-click guard; it passes only the
        // id and the type.
        tvExchange.setOnClickListener(view -> {
            //跳转兑换
            Intent intent2Exchange = new Intent(this, NftExchangeActivity.class);
            intent2Exchange.putExtra("key_nft_user_id", mNftUserId);
            intent2Exchange.putExtra("key_nft_type", mType);
            startActivity(intent2Exchange);
        });

        sbCancel = binding.layoutCancel.findViewById(R.id.sb_cancel_resale);
        sbCancel.setOnClickListener(view -> {
            if (ClickUtil.isFastButtonClick()) return;
            showCancelDialog();
        });

        tvPayLock = binding.layoutLock.findViewById(R.id.tv_lock);

        sbNotResale = binding.layoutNotPhys.findViewById(R.id.sb_not_resale);
        tvNotFriend = binding.layoutNotPhys.findViewById(R.id.tv_not_friend);
        // Same rules as sbResale, repeated for the layout shown when mPhysicalFlag is not 1.
        sbNotResale.setOnClickListener(view -> {
            if (ClickUtil.isFastButtonClick()) return;
            if (mUserStatus == 2) {
                if (canResale == 0) {
                    ToastUtils.showShort("该藏品不能发布转售交易");
                } else if (canResale == 1) {
                    long time = System.currentTimeMillis() - mDefTime;
                    if (Long.valueOf(resaleAfter) - time > 0) {
                        ToastUtils.showShort("该藏品" + DateUtil.getDateMDHM(resaleAfter) + "方可转售");
                    } else {
                        Intent intent = new Intent(this, NftMineSaleActivity.class);
                        intent.putExtra("key_from", "value_from_nft");
                        intent.putExtra("key_nft_user_id", mNftUserId);
                        startActivity(intent);
                    }
                }
            } else {
                showAuthDialog("藏品出售须先完成实名认证", "知道了", "去认证");
            }

        });

        // Same rules as sbPresent, for the same layout.
        tvNotFriend.setOnClickListener(view -> {
            if (ClickUtil.isFastButtonClick()) return;
            if (mUserStatus == 2) {
                if (canTransfer == 0) {
                    ToastUtils.showShort("该藏品不能转赠好友");
                } else if (canTransfer == 1) {
                    long time = System.currentTimeMillis() - mDefTime;
                    if (Long.valueOf(transferAfter) - time > 0) {
                        ToastUtils.showShort("该藏品" + DateUtil.getDateMDHM(transferAfter) + "方可转赠");
                    } else {
                        Intent intent = new Intent(this, NftPresentActivity.class);
                        intent.putExtra("key_from", "value_from_nft");
                        intent.putExtra("key_nft_user_id", mNftUserId);
                        startActivity(intent);
                    }
                }
            } else {
                showAuthDialog("转赠好友须先完成实名认证", "知道了", "去认证");
            }
        });
    }

    /**
     * Fills the header from the detail and caches uuid, price and name for the cancel-resale flow.
     */
    private void setHoldingDetail(NftBlindBoxDetailBean.Data data) {
        Glide.with(this).load(data.icon).into(binding.ivCover);
        mUuid = data.nftUser.uuid;
        mPrice = data.nftUser.salePrice;
        mNFTName = data.name;

        binding.tvGoodsName.setText(data.name);
        binding.tvNftTitle.setText(data.name);
        binding.tvHashValue.setText((data.hashId + "（文昌链）"));
        // The label adds a fixed suffix to the hash, but only the raw hashId goes to the
        // clipboard.
        binding.tvHashValue.setOnClickListener(v -> {
            ClipboardUtils.putCustomTextIntoClip(this, data.hashId, "哈希值复制成功");
        });
        if (data.nftUser != null) {
            binding.tvTradeValue.setText(data.nftUser.tradeId);
            binding.tvAuthTime.setText(DateUtil.getDataFormatToMM3(data.nftUser.gmtCreate));
        }
        if (data.userVo != null) {
            Glide.with(this).load(data.userVo.userIcon).into(binding.civUserAvatar);
            binding.tvUserName.setText(data.userVo.userName);
        }

        // Rights text is replaced only when it is non-empty; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(data.rights)) {
            binding.tvRight.setText(data.rights);
        }

    }


    /**
     * The dialog cannot be closed by touching outside it. Confirm dismisses it, then requests the
     * cancel with the cached uuid and price; the outcome comes back through cancelSaleFinish.
     */
    private void showCancelDialog() {
        mCancelSaleDialog = NftCancelSaleDialog.newInstance(mNFTName)
                .setOnCancelSaleListener(() -> {
                    mCancelSaleDialog.dismiss();
                    viewModel.cancelSaleNFT(mUuid, mPrice);
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }


    /**
     * hint is the message, tip the cancel label and next the confirm label. Confirm opens the
     * verification web page in JsBridgeActivity, and the result comes back through onMessageEvent.
     */
    private void showAuthDialog(String hint, String tip, String next) {
        mAuthDialog = NftDoubleChoiceDialog
                .newInstance(hint, tip, next)
                .setOnClickChoiceListener(new NftDoubleChoiceDialog.OnClickChoiceListener() {
                    @Override
                    public void onChoseCancel() {
                        mAuthDialog.dismiss();
                    }

                    @Override
                    public void onChoseConfirm() {
                        mAuthDialog.dismiss();
                        Intent intent1 = new Intent(NftMyDetailActivity.this, JsBridgeActivity.class);
                        intent1.putExtra("key_from", "value_nft_from");
                        intent1.putExtra("h5_url", WebConfig.nftCertify());
                        startActivity(intent1);
                    }
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserAuthEvent messageEvent) {
        viewModel.getUserStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean setImmersive() {
        return false;
    }

}
