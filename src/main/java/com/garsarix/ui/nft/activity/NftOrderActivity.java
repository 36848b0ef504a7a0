/*
 * Hosts four order-list fragments in a ViewPager tied to a tab bar, with titles added in the same
 * order as the fragments: pending payment, paid, closed and all. initData styles the status bar
 * and sets up the back button and title, then initTabLayout pairs titles with fragments through
 * TabPagerAdapter and opens on the last tab.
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
import com.garsarix.databinding.ActivityNftOrderBinding;
import com.garsarix.ui.adapter.TabPagerAdapter;
import com.garsarix.ui.nft.fragment.NftOrderAllFragment;
import com.garsarix.ui.nft.fragment.NftOrderClosedFragment;
import com.garsarix.ui.nft.fragment.NftOrderPendFragment;
import com.garsarix.ui.nft.fragment.NftOrderSuccessFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 藏品订单
 */
public class NftOrderActivity extends BaseActivity<ActivityNftOrderBinding, BaseViewModel> {

    private TabPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private List<String> mTitles;

    private NftOrderPendFragment mPendFragment;
    private NftOrderSuccessFragment mSuccessFragment;
    private NftOrderClosedFragment mCloseFragment;
    private NftOrderAllFragment mAllFragment;

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black_ntf_theme)
                .init();
        findViewById(R.id.iv_back).setOnClickListener(o->finish());
        ((TextView)findViewById(R.id.tv_title)).setText("藏品订单");
        initTabLayout();
    }

    private void initTabLayout() {
        // mTitles and mFragments are matched by index, so adding or moving a tab means changing
        // both lists together.
        mTitles = new ArrayList<>();
        mTitles.add("待付款");
        mTitles.add("已付款");
        mTitles.add("已关闭");
        mTitles.add("全部");

        mPendFragment = NftOrderPendFragment.newInstance();
        mSuccessFragment = NftOrderSuccessFragment.newInstance();
        mCloseFragment = NftOrderClosedFragment.newInstance();
        mAllFragment = NftOrderAllFragment.newInstance();

        mFragments = new ArrayList<>();
        mFragments.add(mPendFragment);
        mFragments.add(mSuccessFragment);
        mFragments.add(mCloseFragment);
        mFragments.add(mAllFragment);

        // With four pages, a limit of 4 reaches every other page from any position, so all
        // fragments are kept once created instead of being torn down on swipe.
        binding.vpOrder.setOffscreenPageLimit(4);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible fragment reach RESUMED; the
        // others stop at STARTED.
        mAdapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mTitles, mFragments);
        binding.vpOrder.setAdapter(mAdapter);
        binding.tabOrder.setupWithViewPager(binding.vpOrder);

        // Index 3 is the fourth entry, the all-orders tab, so the screen opens there; tabs exist
        // only after setupWithViewPager, so this call must come after it.
        binding.tabOrder.getTabAt(3).select();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nft_order;
    }

    @Override
    protected boolean setImmersive() {
        return false;
    }
}
