/*
 * Shows the detail screen for one owned blind box and runs its open, resale, transfer and
 * cancel-resale actions. initData reads the item id from the intent and asks the view model for
 * the user's verification status and for the box detail. The observers in initViewObservable copy
 * those results into fields, fill the views, and pick one of four bottom layouts from the sale
 * status. Button handlers read those fields, so each tap acts on whatever the latest detail and
 * status responses set. Opening the box chains a request, a GIF dialog and a result dialog, and
 * that path and a successful cancel both end by calling ActivityCollector.finishAll.
 */
package com.garsarix.ui.nft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.garsarix.databinding.ActivityNftBlindBoxDetailBinding;
import com.garsarix.eventbus.NftBlindBoxFinishEvent;
import com.garsarix.eventbus.UserAuthEvent;
import com.garsarix.model.NftBlindBoxDetailBean;
import com.garsarix.model.NftOpenBlindBoxBean;
import com.garsarix.ui.nft.dialog.NftAnimOpenDialog;
import com.garsarix.ui.nft.dialog.NftBlindBoxOpenDialog;
import com.garsarix.ui.nft.dialog.NftCancelSaleDialog;
import com.garsarix.ui.nft.dialog.NftDoubleChoiceDialog;
import com.garsarix.ui.nft.viewmodel.NftBlindBoxDetailViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.ActivityCollector;
import com.garsarix.utils.ClickUtil;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.StatusBarUtils;
import com.garsarix.utils.TimeTools;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.RoundRelativeLayout;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NftBlindBoxDetailActivity extends BaseActivity<ActivityNftBlindBoxDetailBinding, NftBlindBoxDetailViewModel> {

    /**
     * Each dialog is kept in a field so that its own listener lambda can dismiss it. The field is
     * reassigned every time the matching show method runs.
     */
    private BaseAwesomeDialog mCancelSaleDialog, mBlindBoxDialog, mAuthDialog, mGifAnimDialog;
    private TextView tvOpen;
    private ShapeButton sbPresent, sbResale, sbResaleNotOpen, sbPresentNotOpen, sbCancel;
    private RoundRelativeLayout rlCountDown;
    private TextView tvCountDown;
    private NftOpenBlindBoxBean.Data mOpenBoxBean;
    private String mGmtCreate;
    private String mNFTName;

    // 商品状态（0:未售 1:出售中 2:锁定）
    private int mSaleStatus = 0;
    // 实名认证状态（2 表示已完成实名认证）
    private int mUserStatus = 0;
    /**
     * Sale price from the detail response, sent back unchanged with the cancel-resale request.
     */
    private long mPrice;
    private String mUuid;         //世界唯一码
    private String mUserId;
    /**
     * Offset read from preferences and subtracted from the device clock in every time check. The
     * result is the adjusted now that is compared with the millisecond timestamps below. It stays
     * 0 when the key is absent.
     */
    private long mDefTime = 0;
    /**
     * For canResale and canTransfer, 0 blocks the action with a toast and 1 allows it once its
     * time gate passes. Any other value makes the button do nothing.
     */
    private int canResale;      //是否可转售
    private int canTransfer;        //是否可转赠
    /**
     * These three hold millisecond timestamps as strings. They are parsed with Long.valueOf or
     * Long.parseLong only when a button is pressed or the countdown is built.
     */
    private String resaleAfter;         //可转售时间
    private String transferAfter;       //可转赠时间
    private String openAfter;           //可开启时间

    private int mPhysicalFlag;  //实物标记
    /**
     * Only one timer is kept at a time. countDown cancels the previous timer before building
     * another, and onDestroy cancels it so that ticks stop writing to a destroyed screen.
     */
    private CountDownTimer countDownTimer;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nft_blind_box_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NftBlindBoxDetailViewModel initViewModel() {
        return ViewModelProviders.of(this, NftViewModelFactory.getInstance(getApplication())).get(NftBlindBoxDetailViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Fires after openBlindBox returns. The result is stored in mOpenBoxBean because the
        // result dialog reads it only after the animation has ended.
        viewModel.ui.openFinish.observe(this, o -> {
            if (viewModel.openBoxBean.get() != null) {
                mOpenBoxBean = viewModel.openBoxBean.get().data;
                showOpenAnim();
            }
        });

        viewModel.ui.userStatusFinish.observe(this, o -> {
            // Status 2 unlocks resale and transfer. Until this response arrives, the default 0
            // makes every resale or transfer tap show the verification dialog.
            mUserStatus = viewModel.userStatusBean.get().data.authStatus;
        });

        viewModel.ui.boxDetailFinish.observe(this, o -> {
            if (viewModel.boxDetailBean.get() != null && viewModel.boxDetailBean.get().data != null) {

                // Fields are copied before setBlindBoxDetail and setBottomTabStatus run, because
                // the layout choice and every later click check read these fields rather than the
                // bean.
                mPhysicalFlag = viewModel.boxDetailBean.get().data.physicalFlag;
                mSaleStatus = viewModel.boxDetailBean.get().data.nftUser.saleStatus;
                canResale = viewModel.boxDetailBean.get().data.canResale;
                canTransfer = viewModel.boxDetailBean.get().data.canTransfer;
                resaleAfter = viewModel.boxDetailBean.get().data.resaleAfter;
                transferAfter = viewModel.boxDetailBean.get().data.transferAfter;
                openAfter = viewModel.boxDetailBean.get().data.openAfter;
                if (viewModel.boxDetailBean.get().data.nftUser != null) {
                    mGmtCreate = viewModel.boxDetailBean.get().data.nftUser.gmtCreate;
                }
                setBlindBoxDetail(viewModel.boxDetailBean.get().data);
                setBottomTabStatus();
            }
        });

        /**
         * 取消转售结果
         */
        viewModel.ui.cancelSaleFinish.observe(this, o -> {
            // Code 0 means the cancel succeeded and closes the collected activities. Any other
            // code shows the returned message and leaves the screen open.
            if (viewModel.cancelSaleBean.get().code == 0) {
                ToastUtils.showShort("已取消转售");
                ActivityCollector.finishAll();
            } else {
                ToastUtils.showShort(viewModel.cancelSaleBean.get().message);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so UserAuthEvent reaches this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusTransparent(this);
        // The status bar is made transparent, so the top bar is pushed down by the status bar
        // height to keep the back button below it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlTopBar.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        binding.rlTopBar.setLayoutParams(layoutParams);

        binding.ivBack.setOnClickListener(v -> finish());

        mDefTime = SPUtils.getInstance().getLong("key_nft_def_time", 0);
        // The id from the intent starts the first detail request. setBlindBoxDetail later replaces
        // it with the uuid from the response, and all actions then use that value.
        mUuid = getIntent().getStringExtra("key_nft_user_id");
        viewModel.getUserStatus();
        viewModel.getNFTMyDetail(mUuid);

        // Registering here lets ActivityCollector.finishAll close this screen after a cancel, or
        // after the opened-box dialog is dismissed.
        ActivityCollector.addActivity(this);
        setScrollView();
    }


    private void setScrollView() {
        // Past 1200 px of scroll, the status bar and top bar turn opaque dark and the title shows.
        // At or below 1200 px, both go transparent (color 0) and the title is hidden but keeps its
        // space. ImmersionBar is reapplied on every scroll event, not only when the threshold is
        // crossed.
        binding.nsvNft.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int color = 0;
            if (scrollY > 1200) {
                ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .statusBarColor(R.color.black_ntf_theme)
                        .init();
                binding.tvNftTitle.setVisibility(View.VISIBLE);
                color = 0xFF0F1218;
            } else {
                color = 0;
                ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .transparentStatusBar()
                        .init();
                binding.tvNftTitle.setVisibility(View.INVISIBLE);
            }
            binding.rlTopBar.setBackgroundColor(color);
        });
    }

    private void setBlindBoxDetail(NftBlindBoxDetailBean.Data data) {
        if (data.userVo != null) {
            mUserId = data.userVo.userId;
        }
        Glide.with(this).load(data.icon).into(binding.ivCover);
        binding.tvGoodsName.setText(data.name);
        // uuid and price are overwritten on each detail load, so a refresh from UserAuthEvent or
        // from the countdown picks up current values.
        mUuid = data.nftUser.uuid;
        mPrice = data.nftUser.salePrice;
        mNFTName = data.name;
        binding.tvGoodsName.setText(data.name);
        binding.tvNftTitle.setText(data.name);
        if (data.nftUser != null) {
            binding.tvTradeValue.setText(data.nftUser.tradeId);
            binding.tvAuthTime.setText(DateUtil.getDataFormatToMM3(data.nftUser.gmtCreate));
        }

        if (data.userVo != null) {
            Glide.with(this).load(data.userVo.userIcon).into(binding.civUserAvatar);
            binding.tvUserName.setText(data.userVo.userName);
        }

        // An empty rights string keeps whatever text the view already had.
        if (!TextUtils.isEmpty(data.rights)) {
            binding.tvRight.setText(data.rights);
        }
    }

    /**
     * 设置底部tab
     */
    private void setBottomTabStatus() {
        /**
         * 确定底部tab显示
         */
        if (mSaleStatus == 0) {
            //未出售
            countDown();
        } else if (mSaleStatus == 1) {
            //转售中
            binding.layoutCancel.setVisibility(View.VISIBLE);
            binding.layoutNormal.setVisibility(View.GONE);
            binding.layoutLock.setVisibility(View.GONE);
            binding.layoutCountDown.setVisibility(View.GONE);
        } else if (mSaleStatus == 2) {
            //锁定中
            binding.layoutLock.setVisibility(View.VISIBLE);
            binding.layoutNormal.setVisibility(View.GONE);
            binding.layoutCancel.setVisibility(View.GONE);
            binding.layoutCountDown.setVisibility(View.GONE);
        }

        /***************************未出售  已开启****START*********************/
        //开启
        tvOpen = binding.layoutNormal.findViewById(R.id.tv_open);
        // Listeners for all four layouts are bound on every detail load, whatever the status.
        // setOnClickListener replaces the previous listener, so repeated loads do not stack
        // handlers. Only status 0 reaches countDown, which picks the countdown or the normal
        // layout. Status 1 shows the cancel layout, 2 shows the lock layout, and any other status
        // leaves visibility untouched.
        tvOpen.setOnClickListener(currentView -> {
            if (ClickUtil.isFastButtonClick()) {
                return;
            }
            // Fast repeat taps are filtered by ClickUtil. The result comes back through the
            // openFinish observer.
            viewModel.openBlindBox(mUuid);
        });

        //转赠
        sbPresent = binding.layoutNormal.findViewById(R.id.sb_present);
        sbPresent.setOnClickListener(currentView -> {
            if (ClickUtil.isFastButtonClick()) {
                return;
            }
            // Checks run in this order: verification, then the transfer flag, then the time gate.
            // Example: if transferAfter is 1,700,000,000,000 and the adjusted now is
            // 1,699,999,000,000, afterTime is 1,000,000 ms. A toast then shows the unlock time
            // instead of NftPresentActivity opening.
            if (mUserStatus == 2) {
                if (canTransfer == 0) {
                    ToastUtils.showShort("该盲盒不能转赠好友");
                } else if (canTransfer == 1) {
                    long nowTime = System.currentTimeMillis() - mDefTime;
                    long afterTime = Long.valueOf(transferAfter) - nowTime;
                    if (afterTime > 0) {
                        ToastUtils.showShort("该藏品" + DateUtil.getDateMDHM(transferAfter) + "方可转赠");
                    } else {
                        Intent intent = new Intent(this, NftPresentActivity.class);
                        intent.putExtra("key_from", "value_from_box");
                        intent.putExtra("key_nft_user_id", mUuid);
                        startActivity(intent);
                    }
                }
            } else {
                showAuthDialog("转赠好友须先完成实名认证", "知道了", "去认证");
                return;
            }
        });

        //转售
        sbResale = binding.layoutNormal.findViewById(R.id.sb_resale);
        sbResale.setOnClickListener(currentView -> {
            if (ClickUtil.isFastButtonClick()) {
                return;
            }
            // Same gate as transfer, but using canResale and resaleAfter. It leads to
            // NftMineSaleActivity with the same extras.
            if (mUserStatus == 2) {
                if (canResale == 0) {
                    ToastUtils.showShort("该盲盒不能发布转售交易");
                } else if (canResale == 1) {
                    long nowTime = System.currentTimeMillis() - mDefTime;
                    long afterTime = Long.valueOf(resaleAfter) - nowTime;
                    if (afterTime > 0) {
                        ToastUtils.showShort("该盲盒" + DateUtil.getDateMDHM(resaleAfter) + "方可转售");
                    } else {
                        Intent intent = new Intent(this, NftMineSaleActivity.class);
                        intent.putExtra("key_from", "value_from_box");
                        intent.putExtra("key_nft_user_id", mUuid);
                        startActivity(intent);
                    }
                }
            } else {
                showAuthDialog("藏品出售须先完成实名认证", "知道了", "去认证");
                return;
            }
        });
        /***************************未出售  已开启****END*********************/


        /***************************未出售  未开启****START*********************/
        //未开启-转售
        sbResaleNotOpen = binding.layoutCountDown.findViewById(R.id.sb_resale_not_open);
        //未开启-转赠
        sbPresentNotOpen = binding.layoutCountDown.findViewById(R.id.sb_present_not_open);

        rlCountDown = binding.layoutCountDown.findViewById(R.id.rl_not_open);
        tvCountDown = binding.layoutCountDown.findViewById(R.id.tv_count_down);
        // These handlers repeat the normal-layout resale and transfer checks. A box that cannot be
        // opened yet can still be resold or given once its own time gates pass.
        sbResaleNotOpen.setOnClickListener(currentView -> {
            if (ClickUtil.isFastButtonClick()) {
                return;
            }
            if (mUserStatus == 2) {
                if (canResale == 0) {
                    ToastUtils.showShort("该盲盒不能发布转售交易");
                } else if (canResale == 1) {
                    long nowTime = System.currentTimeMillis() - mDefTime;
                    long afterTime = Long.valueOf(resaleAfter) - nowTime;
                    if (afterTime > 0) {
                        ToastUtils.showShort("该盲盒" + DateUtil.getDateMDHM(resaleAfter) + "方可转售");
                    } else {
                        Intent intent = new Intent(this, NftMineSaleActivity.class);
                        intent.putExtra("key_from", "value_from_box");
                        intent.putExtra("key_nft_user_id", mUuid);
                        startActivity(intent);
                    }
                }
            } else {
                showAuthDialog("藏品出售须先完成实名认证", "知道了", "去认证");
                return;
            }
        });

        //未开启-转赠
        sbPresentNotOpen.setOnClickListener(currentView -> {
            if (ClickUtil.isFastButtonClick()) {
                return;
            }
            if (mUserStatus == 2) {
                if (canTransfer == 0) {
                    ToastUtils.showShort("该盲盒不能转赠好友");
                } else if (canTransfer == 1) {
                    long nowTime = System.currentTimeMillis() - mDefTime;
                    long afterTime = Long.valueOf(transferAfter) - nowTime;
                    if (afterTime > 0) {
                        ToastUtils.showShort("该藏品" + DateUtil.getDateMDHM(transferAfter) + "方可转赠");
                    } else {
                        Intent intent = new Intent(this, NftPresentActivity.class);
                        intent.putExtra("key_from", "value_from_box");
                        intent.putExtra("key_nft_user_id", mUuid);
                        startActivity(intent);
                    }
                }
            } else {
                showAuthDialog("转赠好友须先完成实名认证", "知道了", "去认证");
                return;
            }
        });

        //未开启-提示未到开启时间
        rlCountDown.setOnClickListener(currentView -> {
            ToastUtils.showShort("盲盒未到开启时间");
        });
        /***************************未出售  未开启****END*********************/

        /***************************出售中****START*********************/
        //取消转售
        sbCancel = binding.layoutCancel.findViewById(R.id.sb_cancel_resale);
        // Cancel goes through a confirmation dialog first. The request is sent only from that
        // dialog's confirm listener.
        sbCancel.setOnClickListener(currentView -> {
            if (ClickUtil.isFastButtonClick()) {
                return;
            }
            showCancelDialog();
        });
        /***************************出售中****END*********************/
    }

    /**
     * 盲盒开启动画
     */
    private void showOpenAnim() {
        // Outside taps are disabled so the animation cannot be dismissed. The result dialog is
        // shown only when the GIF reports it has finished.
        mGifAnimDialog = NftAnimOpenDialog.newInstance()
                .setOnGifFinishListener(() -> {
                    mGifAnimDialog.dismiss();
                    showBlindBoxDialog();
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 盲盒开启展示弹窗
     */
    private void showBlindBoxDialog() {
        mBlindBoxDialog = NftBlindBoxOpenDialog.newInstance(mOpenBoxBean)
                .setOnDismissDialogListener(result -> {
                    // NftBlindBoxFinishEvent is posted before navigating. Type 0 opens the detail
                    // of the resulting item by nftUserId, and any other type opens the open-record
                    // screen. finishAll then closes the collected activities.
                    mBlindBoxDialog.dismiss();
                    EventBus.getDefault().post(new NftBlindBoxFinishEvent());
                    if (mOpenBoxBean.type != 0) {
                        //开启记录
                        startActivity(NftOpenBoxRecordActivity.class);
                    } else if (mOpenBoxBean.type == 0) {
                        //跳转到nft我的详情页
                        Intent intent = new Intent(this, NftMyDetailActivity.class);
                        intent.putExtra("key_nft_user_id", mOpenBoxBean.nftUserId);
                        startActivity(intent);
                    }
                    ActivityCollector.finishAll();
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 未认证
     */
    private void showAuthDialog(String msg, String cancleText, String submitText) {
        // Cancel only closes the dialog, while confirm opens the verification web page in
        // JsBridgeActivity. A UserAuthEvent, handled below, reloads status and detail.
        mAuthDialog = NftDoubleChoiceDialog.newInstance(msg, cancleText, submitText)
                .setOnClickChoiceListener(new NftDoubleChoiceDialog.OnClickChoiceListener() {
                    @Override
                    public void onChoseCancel() {
                        mAuthDialog.dismiss();
                    }

                    @Override
                    public void onChoseConfirm() {
                        mAuthDialog.dismiss();
                        Intent intent = new Intent(NftBlindBoxDetailActivity.this, JsBridgeActivity.class);
                        intent.putExtra("key_from", "value_nft_from");
                        intent.putExtra("h5_url", WebConfig.nftCertify());
                        startActivity(intent);
                    }
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserAuthEvent event) {
        // Reloads both so that a new verification status and any changed flags reach the click
        // checks.
        viewModel.getUserStatus();
        viewModel.getNFTMyDetail(mUuid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected boolean setImmersive() {
        // Returns false to the base class. The status bar on this screen is handled by
        // setStatusTransparent and the scroll listener instead.
        return false;
    }

    private void countDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Example: openAfter of 10,000,000 and an adjusted now of 9,000,000 give afterTime of
        // 1,000,000 ms. That is under the one-hour threshold of 3,600,000 ms, so a per-second
        // timer is built. An afterTime of 5,000,000 ms would instead be formatted once by
        // getDataFormatToMM54 and not updated afterwards.
        long nowTime = System.currentTimeMillis() - mDefTime;
        long afterTime = Long.parseLong(openAfter) - nowTime;
        if (afterTime > 0) {
            binding.layoutCountDown.setVisibility(View.VISIBLE);
            binding.layoutNormal.setVisibility(View.GONE);
            binding.layoutCancel.setVisibility(View.GONE);
            binding.layoutLock.setVisibility(View.GONE);
            if (afterTime > (1000 * 60 * 60)) {
                String dateMMHH = DateUtil.getDataFormatToMM54(afterTime);
                tvCountDown.setText(dateMMHH);
            } else {
                // The timer ticks once a second with the remaining time. onFinish reloads the
                // detail, whose observer calls countDown again. That call now finds afterTime at
                // or below 0 and switches to the normal layout with the open button.
                countDownTimer = new CountDownTimer(afterTime, 1000) {
                    @Override
                    public void onTick(long l) {
                        String time = TimeTools.getCountTimeCMS(l);

                        tvCountDown.setText(time + "后");
                    }

                    @Override
                    public void onFinish() {
                        viewModel.getNFTMyDetail(mUuid);
                    }
                }.start();
            }
        } else {
            // Open time reached, so the normal layout with the open, transfer and resale buttons
            // is shown.
            binding.layoutNormal.setVisibility(View.VISIBLE);
            binding.layoutCancel.setVisibility(View.GONE);
            binding.layoutLock.setVisibility(View.GONE);
            binding.layoutCountDown.setVisibility(View.GONE);
        }
    }

    /**
     * 取消转售
     */
    private void showCancelDialog() {
        mCancelSaleDialog = NftCancelSaleDialog.newInstance(mNFTName)
                .setOnCancelSaleListener(() -> {
                    // The dialog closes before the request is sent. The outcome is handled by the
                    // cancelSaleFinish observer.
                    mCancelSaleDialog.dismiss();
                    //取消转售接口请求
                    viewModel.cancelSaleNFT(mUuid, mPrice);
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }
}
