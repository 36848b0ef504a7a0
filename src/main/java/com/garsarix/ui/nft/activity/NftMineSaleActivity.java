/*
 * Lets the user resell an NFT they own. It loads the item's detail by the user-NFT id from the
 * intent, shows it, and takes a price limited to two decimals. Confirm checks the agreement box, a
 * non-empty price and that the detail has loaded, then opens a confirmation dialog whose callback
 * calls resaleNFT. On success, ActivityCollector.finishAll closes every registered page.
 */
package com.garsarix.ui.nft.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityNftMineSaleBinding;
import com.garsarix.ui.nft.dialog.NftResaleDialog;
import com.garsarix.ui.nft.viewmodel.NftMineSaleViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.utils.ActivityCollector;
import com.garsarix.utils.MoneyInputFilter;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * desc : 我的商品转售
 */
public class NftMineSaleActivity extends BaseActivity<ActivityNftMineSaleBinding, NftMineSaleViewModel> {

    private BaseAwesomeDialog mSaleDialog;
    private String mFrom;
    private String mNftUserId;
    /**
     * Stays null until the detail observer runs, so the confirm handler uses it to tell whether
     * loading has finished.
     */
    private String mUuid;
    private String mName;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nft_mine_sale;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NftMineSaleViewModel initViewModel() {
        return ViewModelProviders.of(this, NftViewModelFactory.getInstance(getApplication())).get(NftMineSaleViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.ui.resaleFinish.observe(this, v -> {
            // Code 0 is success: finishAll closes every activity registered through addActivity,
            // including this page and the blind-box page.
            if (viewModel.resaleInfo.get().code == 0) {
                ToastUtils.showShort("转售成功");
                ActivityCollector.finishAll();
            } else {
                ToastUtils.showShort(viewModel.resaleInfo.get().message);
            }
        });

        viewModel.ui.nftDetailFinish.observe(this, v -> {
            // The resale request uses the uuid from the nftUser sub-record, not the id passed in
            // the intent.
            mUuid = viewModel.nftDetailBean.get().data.nftUser.uuid;
            Glide.with(NftMineSaleActivity.this).load(viewModel.nftDetailBean.get().data.icon).into(binding.ivCover);
            mName = viewModel.nftDetailBean.get().data.name;
            binding.tvNftName.setText(viewModel.nftDetailBean.get().data.name);
            binding.tvCreator.setText("创作者：" + viewModel.nftDetailBean.get().data.shopName);
            binding.tvTradeValue.setText(viewModel.nftDetailBean.get().data.nftUser.tradeId);
        });
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(false).statusBarColor(R.color.black_ntf_theme).init();
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
        mFrom = getIntent().getStringExtra("key_from");
        mNftUserId = getIntent().getStringExtra("key_nft_user_id");
        viewModel.getNFTMyDetail(mNftUserId);
        ActivityCollector.addActivity(this);
        // The filter is set to a decimal length of 2, matching the later conversion to hundredths.
        MoneyInputFilter filter = new MoneyInputFilter();
        filter.setDecimalLength(2);
        InputFilter[] filters = {filter};
        binding.edtPrice.setFilters(filters);

        binding.tvConfirm.setOnClickListener(v -> {
            if (binding.cbExp.isChecked()) {
                String price = binding.edtPrice.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.showShort("请输入正确的金额");
                    return;
                }
                // The price is converted to hundredths, and rounding absorbs floating error:
                // "0.29" gives 28.999999999999996, which rounds to 29.
                long realPrice = Math.round(Double.valueOf(price) * 100);
                // Checked after the price so that a missing price is reported first; an empty
                // mUuid means the detail has not arrived yet.
                if (TextUtils.isEmpty(mUuid)) {
                    ToastUtils.showShort("正在加载，请稍后");
                    return;
                }
                showResaleDialog(realPrice, mName);
            } else {
                ToastUtils.showShort("请勾选说明");
            }
        });
    }

    private void showResaleDialog(long price, String name) {
        // The callback dismisses the dialog and then sends the resale with the loaded uuid and the
        // price captured in hundredths.
        mSaleDialog = NftResaleDialog.newInstance(price, name).setOnClickResaleListener(() -> {
            mSaleDialog.dismiss();
            viewModel.resaleNFT(mUuid, price);
        }).setOutCancel(false).show(getSupportFragmentManager());
    }


    @Override
    protected boolean setImmersive() {
        return false;
    }

}
