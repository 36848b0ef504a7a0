/*
 * Shows one store's impression page for the merchant_no passed in the intent: a header with logo,
 * name, follow button and authentication badge sits above a two-tab pager of introduction and
 * reviews fragments. initData asks the view model for the store detail, builds the tabs and wires
 * the follow button. The observers registered in initViewObservable fill the header when the view
 * model signals storeDetailFinish, followFinish or cancelFollowFinish. The follow button's
 * selected state records whether the user follows the store, and each tap reads it to choose
 * between following and unfollowing.
 */
package com.garsarix.ui.store.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityStoreImpressionBinding;
import com.garsarix.ui.adapter.TabPagerAdapter;
import com.garsarix.ui.store.fragment.StoreEvaFragment;
import com.garsarix.ui.store.fragment.StoreIntroductionFragment;
import com.garsarix.ui.store.viewmodel.StoreImpViewModel;
import com.garsarix.ui.store.viewmodel.StoreViewModelFactory;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.app.LoginInterceptor;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺印象
 */

public class StoreImpressionActivity extends BaseActivity<ActivityStoreImpressionBinding, StoreImpViewModel> {
    /**
     * 类别
     */
    private List<String> mTitles;
    /**
     * 页
     */
    private List<Fragment> mFragments;
    private TabPagerAdapter mAdapter;

    /**
     * Merchant number taken from the intent; both tab fragments and every detail and follow
     * request receive it.
     */
    private String mMerchantId;
    /**
     * 从哪里进入
     */
    private String mFrom;
    private StoreIntroductionFragment mIntorFragment;
    private String mUserId;

    @Override
    public StoreImpViewModel initViewModel() {
        // Going through ViewModelProviders with the shared factory keeps one StoreImpViewModel for
        // this activity, including across configuration changes.
        StoreViewModelFactory factory = StoreViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(StoreImpViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.change.storeDetailFinish.observe(
                this, o -> {
                    // Each field is read from storeDetailBean when the signal fires; a logo that
                    // fails to load falls back to text_image.
                    Glide.with(this)
                            .load(viewModel.storeDetailBean.get().shopLogo)
                            .error(R.mipmap.text_image)
                            .into(binding.sivStore);
                    //店铺名称
                    binding.tvStoreName.setText(viewModel.storeDetailBean.get().shopName);
                    //判断是否显示关注
                    if (viewModel.storeDetailBean.get().isOwnShop == 0) {
                        binding.sbFollow.setVisibility(View.VISIBLE);
                    } else {
                        binding.sbFollow.setVisibility(View.GONE);
                    }
                    //1已关注  0未关注
                    if (viewModel.storeDetailBean.get().followStatus == 1) {
                        // The selected flag marks the followed state, and the click handler in
                        // initView relies on it to send cancelFollow rather than setFollow.
                        binding.sbFollow.setSelected(true);
                        binding.sbFollow.setTextColor(getResources().getColor(R.color.textColorDefault));
                        binding.sbFollow.setText("已关注");
                    } else {
                        binding.sbFollow.setSelected(false);
                        binding.sbFollow.setTextColor(getResources().getColor(R.color.white));
                        binding.sbFollow.setText("+关注");
                    }
                    //认证状态 0未认证
                    if (viewModel.storeDetailBean.get().authStatus == 0) {
                        binding.ivStoreAuth.setImageResource(R.mipmap.ic_auth_no);
                        binding.tvStoreAuth.setText("未认证");
                    } else {
                        binding.ivStoreAuth.setImageResource(R.mipmap.ic_auth_name);
                        binding.tvStoreAuth.setText("实名认证");
                    }
                });
        viewModel.change.followFinish.observe(
                this, o -> {
                    // The button flips to followed only when the response code is 0; on any other
                    // code it keeps its previous state, so the next tap sends setFollow again.
                    if (viewModel.followBean.get().code == 0) {
                        binding.sbFollow.setSelected(true);
                        binding.sbFollow.setTextColor(getResources().getColor(R.color.textColorDefault));
                        binding.sbFollow.setText("已关注");
                    }
                });
        viewModel.change.cancelFollowFinish.observe(
                this, o -> {
                    // The same rule applies to unfollowing: only code 0 clears the selected state.
                    if (viewModel.cancelFollowBean.get().code == 0) {
                        binding.sbFollow.setSelected(false);
                        binding.sbFollow.setTextColor(getResources().getColor(R.color.white));
                        binding.sbFollow.setText("+关注");
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("店铺印象");

        mMerchantId = getIntent().getStringExtra("merchant_no");
        //进入时候选中的页面
        mFrom = getIntent().getStringExtra("key_from");

        // The user id is read here and read again on each follow tap before a request goes out.
        mUserId = SPUtils.getInstance().getString("user_id");

        // The detail request goes out before the tabs exist, and its result is applied by the
        // storeDetailFinish observer.
        viewModel.getStoreDetail(mMerchantId);
        initTabLayout();
        initView();
    }

    private void initTabLayout() {
        mTitles = new ArrayList<>();
        mTitles.add("店铺简介");
        mTitles.add("店铺评价");

        mFragments = new ArrayList<>();
        mFragments.add(StoreIntroductionFragment.newInstance(mMerchantId));
        mFragments.add(StoreEvaFragment.newInstance(mMerchantId));


        // A limit of 5 is above the two pages, so neither fragment is torn down when the user
        // switches tabs.
        binding.viewPager.setOffscreenPageLimit(5);
        mAdapter = new TabPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        binding.viewPager.setAdapter(mAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Both known sources, goods_detail and store_main, open the reviews tab at index 1; any
        // other or missing key_from leaves the introduction tab at index 0.
        if ("goods_detail".equals(mFrom)) {
            binding.viewPager.setCurrentItem(1);
        } else if ("store_main".equals(mFrom)) {
            binding.viewPager.setCurrentItem(1);
        }
    }

    private void initView() {

        binding.sbFollow.setOnClickListener(view -> {
            //是否登录判断
            if (LoginInterceptor.isLogin(StoreImpressionActivity.this)) {
                // The id is re-read on every tap, so the value stored at tap time, not the one
                // cached in initData, goes with the request.
                mUserId = SPUtils.getInstance().getString("user_id");
                // Selected sends cancelFollow and unselected sends setFollow; the button itself
                // only changes when the matching observer sees code 0.
                if (binding.sbFollow.isSelected()) {
                    //取消关注接口
                    viewModel.cancelFollow(mUserId, mMerchantId);
                } else {
                    //关注请求接口
                    viewModel.setFollow(mUserId, mMerchantId);
                }
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_store_impression;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
