/*
 * Drives the store settings screen from several view model results. A merchantInfo signal stores
 * the merchant number, requests the store detail with it and shows the name and logo. The
 * storeFinish result shows the deposit amount and is kept for sharing, merchantStatus sets the
 * authentication, decoration and deposit rows, and qrCodeFinish saves the share data. A
 * SetFurnishEvent from EventBus refreshes status and merchant info, which in turn requests the
 * store detail again.
 */
package com.garsarix.ui.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.ActivityStoreSetBinding;
import com.garsarix.eventbus.SetFurnishEvent;
import com.garsarix.model.StoreDetailBean;
import com.garsarix.ui.main.dialog.ShareStoreDialog;
import com.garsarix.ui.store.viewmodel.StoreSetViewModel;
import com.garsarix.ui.store.viewmodel.StoreViewModelFactory;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.utils.app.LoginInterceptor;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DoubleChoiceBottomDialog;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺设置
 */

public class StoreSetActivity extends BaseActivity<ActivityStoreSetBinding, StoreSetViewModel> {
    /**
     * These share fields are filled by the qrCodeFinish observer and handed to ShareStoreDialog;
     * they stay null until that signal arrives.
     */
    private String mQrCodeUrl;
    private BaseAwesomeDialog mShareDialog;
    private String mShareUrl;
    private String mSubTitle;
    /**
     * Set from merchantInfo; the store info and enter-store buttons send it as merchant_no, and it
     * is null until that signal arrives.
     */
    private String mMerchantId;

    private StoreDetailBean mStoreBean;

    @Override
    public StoreSetViewModel initViewModel() {
        StoreViewModelFactory factory = StoreViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(StoreSetViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //商家信息
        viewModel.change.merchantInfo.observe(this, o -> {
            // Requesting the store detail here chains a storeFinish result after each merchantInfo
            // result.
            mMerchantId = viewModel.merchantInfoBean.get().merchantNo;
            //通过商家id查询店铺信息
            viewModel.getStoreDetail(mMerchantId);
            //商户名称
            binding.tvStoreName.setText(viewModel.merchantInfoBean.get().shopName);
            //商家logo
            Glide.with(this).load(viewModel.merchantInfoBean.get().shopLogo)
                    .into(binding.sivSort);


        });
        //获取装修认证保证金信息
        viewModel.change.merchantStatus.observe(this, o -> {
            //认证状态
            if (viewModel.merchantStatusBean.get().authStatus == 0) {
                // An authStatus of 0 shows the unverified badge; any other value shows the
                // real-name badge.
                binding.tvAuth.setText("未认证");
                binding.ivAuth.setImageResource(R.mipmap.ic_auth_no);
            } else {
                binding.tvAuth.setText("实名认证");
                binding.ivAuth.setImageResource(R.mipmap.ic_auth_name);
            }
            //装修
            if (viewModel.merchantStatusBean.get().returnAddressStatus == 1) {
                // A returnAddressStatus of 1 labels the decoration row 去装修, and any other value
                // labels it 未装修; the tap handler set in initView opens StoreSetFurnishActivity in
                // both cases.
                binding.tvSetState.setText("去装修");
            } else {
                binding.tvSetState.setText("未装修");
            }
            //保证金
            if (viewModel.merchantStatusBean.get().shopMarginStatus == 0) {
                // A shopMarginStatus of 0 hides the deposit row and its divider; otherwise both
                // are shown, and tapping the row opens the deposit page in JsBridgeActivity
                // through h5_url.
                binding.line.setVisibility(View.GONE);
                binding.llEarnest.setVisibility(View.GONE);
            } else {
                binding.line.setVisibility(View.VISIBLE);
                binding.llEarnest.setVisibility(View.VISIBLE);
                binding.llEarnest.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("h5_url", WebConfig.getStoreMargin());
                    startActivity(JsBridgeActivity.class, bundle);
                });
            }
            //认证
            if (viewModel.merchantStatusBean.get().authStatus == 0) {
                // Only status 0 gives the authentication row its handler, through initAuth; for 1
                // and 2 only the label changes, and other values leave the label as it was.
                binding.tvStoreAuth.setText("去认证");
                initAuth();
            } else if (viewModel.merchantStatusBean.get().authStatus == 1) {
                binding.tvStoreAuth.setText("认证中");
            } else if (viewModel.merchantStatusBean.get().authStatus == 2) {
                binding.tvStoreAuth.setText("已认证");

            }

        });
        // Starting with an empty bean means the share dialog gets a non-null store even before
        // storeFinish arrives.
        mStoreBean = new StoreDetailBean();
        viewModel.change.storeFinish.observe(this, o -> {
            mStoreBean = viewModel.storeDetailBean.get();
            // A marginShopAmount of 0 means no deposit has been paid and shows the red 去缴纳 prompt.
            if (mStoreBean.marginShopAmount == 0) {
                //未缴纳保证金
                binding.tvBzjDesc.setVisibility(View.VISIBLE);
                binding.tvBzj.setText("去缴纳");
                binding.tvBzj.setTextColor(getResources().getColor(R.color.textColorDarkRed));
            } else {
                //显示保证金金额（分转元）
                binding.tvBzjDesc.setVisibility(View.INVISIBLE);
                double value = mStoreBean.marginShopAmount;
                // The amount is in fen and is divided by 100 as a double; ##.## keeps at most two
                // decimals and drops trailing zeros, so 12350 shows 123.5元 and 50000 shows 500元.
                NumberFormat formatter = new DecimalFormat("##.##");
                String s = formatter.format(value / 100);
                binding.tvBzj.setText(s + "元");
                binding.tvBzj.setTextColor(getResources().getColor(R.color.textColorDefault));
            }
        });
        //分享的二维码信息
        viewModel.change.qrCodeFinish.observe(this, o -> {
            mShareUrl = viewModel.qrCodeBean.get().shareUrl;
            mQrCodeUrl = viewModel.qrCodeBean.get().qrCodeUrl;
            mSubTitle = viewModel.qrCodeBean.get().subTitle;
        });

    }

    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("店铺设置");

        // This registration pairs with the unregister in onDestroy, and it is what lets
        // onMessageEvent receive SetFurnishEvent.
        EventBus.getDefault().register(this);

        initView();

    }

    private void initView() {
        //装修
        binding.tvSetState.setOnClickListener(view ->
                startActivity(StoreSetFurnishActivity.class));
        //跳转店铺信息
        binding.rlStoreInfo.setOnClickListener(view -> {
            // The store info row and the enter-store button both open StoreActivity for the same
            // merchant.
            Intent intent=new Intent(this,StoreActivity.class);
            intent.putExtra("merchant_no",mMerchantId);
            startActivity(intent);
        });
        //进入店铺
        binding.sbInStore.setOnClickListener(view -> {
            Intent intent=new Intent(this,StoreActivity.class);
            intent.putExtra("merchant_no",mMerchantId);
            startActivity(intent);
        });
        binding.sbShare.setOnClickListener(view -> {
            // The share dialog opens only when LoginInterceptor.isLogin returns true.
            if (LoginInterceptor.isLogin(StoreSetActivity.this)) {
                //分享弹窗
                shareDialog();
            }
        });
    }

    /**
     * 认证
     */
    BaseAwesomeDialog mAuthDialog;

    private void initAuth() {
        binding.llAuthUser.setOnClickListener(view -> {
            // Each tap builds a new bottom dialog and keeps it in mAuthDialog, so the listener and
            // onDestroy can dismiss it.
            mAuthDialog = DoubleChoiceBottomDialog.newInstance("个人认证",
                    "", "企业认证", "(敬请期待)", "取消")
                    .setOnDoubleChoiceBottomListener(new DoubleChoiceBottomDialog.OnDoubleChoiceBottomListener() {
                        @Override
                        public void onChoiceFirst(String tag) {
                            // The first choice opens the merchant approval web page and then
                            // finishes this screen, so returning from the web page does not land
                            // here.
                            Bundle bundle = new Bundle();
                            bundle.putString("h5_url", WebConfig.merchantStoreApprove(WebConfig.USER_TYPE_MERCHANT));
                            startActivity(JsBridgeActivity.class, bundle);
                            mAuthDialog.dismiss();
                            StoreSetActivity.this.finish();
                        }

                        @Override
                        public void onChoiceSecond(String tag) {
                            mAuthDialog.dismiss();
                        }
                    })
                    .setOutCancel(false)
                    .setShowBottom(true)
                    .show(getSupportFragmentManager());
        });
    }

    /**
     * 分享弹窗
     */
    private void shareDialog() {
        // The dialog gets whatever store bean and QR values the observers last stored.
        mShareDialog = ShareStoreDialog.newInstance(mStoreBean, mQrCodeUrl, mShareUrl, mSubTitle)
                .setOutCancel(false)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetFurnishEvent event) {
        // Both status and merchant info are refreshed after a decoration change, and the
        // merchantInfo observer then requests the store detail again.
        viewModel.getMerchantStatus();
        viewModel.getMerchantInfo();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregister matches the register in initData; the auth dialog is dismissed only if a
        // tap on the authentication row ever created it.
        EventBus.getDefault().unregister(this);
        if (mAuthDialog != null) {
            mAuthDialog.dismiss();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_store_set;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
