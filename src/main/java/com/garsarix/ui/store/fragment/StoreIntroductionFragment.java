/*
 * Shows a merchant's introduction: the deposit amount, a food licence note, an optional
 * personal-authentication note, and the opening date with the registered address. initData
 * requests the store detail using the merchant id from the arguments. The storeDetailFinish
 * observer copies the needed fields and calls initView, which rebuilds each text line with its key
 * phrase highlighted through LightSpanString.
 */
package com.garsarix.ui.store.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.databinding.FragmentStoreIntroductionBinding;
import com.garsarix.ui.store.viewmodel.StoreIntroductionViewModel;
import com.garsarix.ui.store.viewmodel.StoreViewModelFactory;
import com.garsarix.utils.DateUtil;
import com.garsarix.widget.span.LightSpanString;

import java.text.DecimalFormat;

/**
 * 描述: 店铺介绍
 */
public class StoreIntroductionFragment extends BaseFragment<FragmentStoreIntroductionBinding, StoreIntroductionViewModel> {

    private String mMerchantId;
    private String mAddress;
    private String mGmtCreate;
    private String mFoodLicense;
    private String mPersonalAuth;
    private String strMargin;
    private long mMargin = 0;
    private int mShopAuthTag = 0;
    private int mAuthStatus = 0;

    /**
     * Stores the merchant id in the arguments bundle, where initData reads it back under the same
     * key.
     */
    public static StoreIntroductionFragment newInstance(String merchantId) {
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", merchantId);
        StoreIntroductionFragment fragment = new StoreIntroductionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_store_introduction;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public StoreIntroductionViewModel initViewModel() {
        StoreViewModelFactory factory = StoreViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(StoreIntroductionViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observed with the activity as lifecycle owner, so the callback follows the activity's
        // lifecycle rather than the fragment view's.
        viewModel.change.storeDetailFinish.observe(getActivity(), item -> {

            mGmtCreate = DateUtil.getDataFormatToMM(String.valueOf(viewModel.storeDetailBean.get().gmtCreate));
            // Plain string concatenation: when province and city are both null, the result is the
            // text "nullnull", which initView checks for.
            mAddress = viewModel.storeDetailBean.get().province + viewModel.storeDetailBean.get().city;
            mAuthStatus = viewModel.storeDetailBean.get().authStatus;
            mMargin = viewModel.storeDetailBean.get().marginShopAmount;


            initView();
        });
    }

    @Override
    public void initData() {
        super.initData();
        mMerchantId = getArguments().getString("merchantId");
        viewModel.getStoreDetail(mMerchantId);
    }

    /**
     * Each text view is cleared with setText("") before appending, so a second detail result
     * replaces the text instead of adding to it.
     */
    private void initView() {
        if (mMargin != 0) {
            // amount is stored in cents
            double marginYuan = mMargin / 100.0;
            // The pattern "##.##" keeps at most two decimals and drops trailing zeros: 150050
            // cents gives 1500.5 and prints "1500.5", and 100 cents prints "1".
            DecimalFormat decimalFormat = new DecimalFormat("##.##");
            strMargin = decimalFormat.format(marginYuan);
        } else {
            strMargin = "0";
        }

        binding.tvMargin.setText("");
        binding.tvMargin.append("该商家已在平台缴纳 ");
        binding.tvMargin.append(LightSpanString.getLightString(getActivity(), strMargin + "元", "", "", Color.parseColor("#333333")));
        binding.tvMargin.append(" 店铺保证金，交易由博物有道联合第三方银行提供资金担保，货款在买家确认收货后结算给商家。");

        binding.tvFoodLicense.setText("");
        binding.tvFoodLicense.append("该商家已通过 ");
        binding.tvFoodLicense.append(LightSpanString.getLightString(getActivity(), "食品流通许可证", "", "", Color.parseColor("#333333")));
        binding.tvFoodLicense.append(" 审核");

        // Any authStatus other than 0 shows the personal-authentication line.
        if (mAuthStatus == 0) {
            binding.llPersonalAuth.setVisibility(View.GONE);
        } else {
            binding.llPersonalAuth.setVisibility(View.VISIBLE);
            binding.tvPersonalAuth.setText("");
            binding.tvPersonalAuth.append("该商家已通过 ");
            binding.tvPersonalAuth.append(LightSpanString.getLightString(getActivity(), "个人认证", "", "", Color.parseColor("#333333")));
            binding.tvPersonalAuth.append("，身份信息已在博物有道备案。");
        }

        binding.tvStoreInfo.setText("");
        binding.tvStoreInfo.append("该商家于 ");
        binding.tvStoreInfo.append(LightSpanString.getLightString(getActivity(), mGmtCreate, "", "", Color.parseColor("#333333")));
        // Falls back to the sentence without an address when the address is empty or when both
        // parts were null.
        if (TextUtils.isEmpty(mAddress) || "nullnull".equals(mAddress)) {
            binding.tvStoreInfo.append(" 在博物有道开店。");
        } else {
            binding.tvStoreInfo.append(" 在博物有道开店，备案地址为" + mAddress + "。");
        }
    }
}
