/*
 * Product management screen that shows the flash sale and auction lists as two tabs over a
 * ViewPager. initData sets the back button and title, then calls initTab. initTab builds both list
 * fragments, attaches them through TabPagerAdapter and binds the tab layout to the pager.
 */
package com.garsarix.live.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivityLiveCenterGoodsBinding;
import com.garsarix.live.ui.fragment.LiveCenterAuctionFragment;
import com.garsarix.live.ui.fragment.LiveCenterOPFragment;
import com.garsarix.ui.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理
 */
public class LiveCenterGoodsActivity extends BaseActivity<ActivityLiveCenterGoodsBinding, BaseViewModel> {

    private List<String> mTitles;
    private TabPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private LiveCenterAuctionFragment mAucFragment;
    private LiveCenterOPFragment mOPFragment;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_live_center_goods;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("商品管理");
        // No initial tab is set, so the pager opens on the flash sale page at index 0.
        initTab();
    }

    private void initTab() {
        mTitles = new ArrayList<>();
        mTitles.add("秒杀");
        mTitles.add("拍卖");

        mOPFragment = LiveCenterOPFragment.newInstance();
        mAucFragment = LiveCenterAuctionFragment.newInstance();
        mFragments = new ArrayList<>();
        mFragments.add(mOPFragment);
        mFragments.add(mAucFragment);

        // Both pages stay retained, so switching tabs does not recreate either list fragment.
        binding.vpLiveGoods.setOffscreenPageLimit(2);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, so the hidden list
        // stays in the STARTED state until selected.
        mAdapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mTitles, mFragments);
        binding.vpLiveGoods.setAdapter(mAdapter);
        // 为表格绑定ViewPager
        binding.tabManager.setupWithViewPager(binding.vpLiveGoods);
    }
}
