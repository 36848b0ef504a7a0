/*
 * Hosts four resale-order fragments in a ViewPager tied to a tab bar, with the titles sold,
 * pending payment, closed and all added in the same order as the fragments. initData styles the
 * status bar and sets up the back button and title, then initTabLayout pairs titles with fragments
 * through TabPagerAdapter and opens on the last tab.
 */
package com.garsarix.ui.nft.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivityNftResaleOrderBinding;
import com.garsarix.ui.adapter.TabPagerAdapter;
import com.garsarix.ui.nft.fragment.NftResaleAllFragment;
import com.garsarix.ui.nft.fragment.NftResaleClosedFragment;
import com.garsarix.ui.nft.fragment.NftResalePendFragment;
import com.garsarix.ui.nft.fragment.NftResaleSoldFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class NftResaleOrderActivity extends BaseActivity<ActivityNftResaleOrderBinding, BaseViewModel> {


    private TabPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private List<String> mTitles;
    private NftResaleSoldFragment mSoldFragment;
    private NftResalePendFragment mPendFragment;
    private NftResaleClosedFragment mCloseFragment;
    private NftResaleAllFragment mAllFragment;

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black_ntf_theme)
                .init();
        findViewById(R.id.iv_back).setOnClickListener(o->finish());
        ((TextView)findViewById(R.id.tv_title)).setText("转售订单");
        initTabLayout();
    }

    private void initTabLayout() {
        // Titles and fragments are matched by index, so reordering one list without the other puts
        // a tab's title over the wrong fragment.
        mTitles = new ArrayList<>();
        mTitles.add("已卖出");
        mTitles.add("待付款");
        mTitles.add("已关闭");
        mTitles.add("全部");

        mSoldFragment = NftResaleSoldFragment.newInstance();
        mPendFragment = NftResalePendFragment.newInstance();
        mCloseFragment = NftResaleClosedFragment.newInstance();
        mAllFragment = NftResaleAllFragment.newInstance();

        mFragments = new ArrayList<>();
        mFragments.add(mSoldFragment);
        mFragments.add(mPendFragment);
        mFragments.add(mCloseFragment);
        mFragments.add(mAllFragment);

        // A limit of 4 with four pages keeps every fragment alive once built, so swiping between
        // tabs does not recreate them.
        binding.vpResaleOrder.setOffscreenPageLimit(4);
        // Under this behavior only the visible fragment reaches RESUMED; the rest stay at STARTED.
        mAdapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mTitles, mFragments);
        binding.vpResaleOrder.setAdapter(mAdapter);
        binding.tabResaleOrder.setupWithViewPager(binding.vpResaleOrder);

        // Index 3 is the all-orders tab, so the screen opens on it; the tabs exist only after
        // setupWithViewPager, so this call must come after it.
        binding.tabResaleOrder.getTabAt(3).select();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nft_resale_order;
    }
    @Override
    protected boolean setImmersive() {
        return false;
    }
}
