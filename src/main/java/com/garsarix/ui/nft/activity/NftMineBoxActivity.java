/*
 * Shows the user's blind boxes as two tabs, a box list and an open-box record, each a fragment in
 * a ViewPager that is linked to a TabLayout. The page registers itself with ActivityCollector so
 * that a later ActivityCollector.finishAll can close it.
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
import com.garsarix.databinding.ActivityNftMineBoxBinding;
import com.garsarix.ui.adapter.TabPagerAdapter;
import com.garsarix.ui.nft.fragment.NftBlindBoxListFragment;
import com.garsarix.ui.nft.fragment.NftOpenBoxRecordFragment;
import com.garsarix.utils.ActivityCollector;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 我的盲盒页面
 */
public class NftMineBoxActivity extends BaseActivity<ActivityNftMineBoxBinding, BaseViewModel> {

    private NftBlindBoxListFragment mBlindBoxFragment;
    private NftOpenBoxRecordFragment mOpenRecordFragment;
    private List<String> mTitles;
    private TabPagerAdapter mAdapter;
    private List<Fragment> mFragments;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nft_mine_box;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(false).statusBarColor(R.color.black_ntf_theme).init();
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
        });
        ((TextView) findViewById(R.id.tv_title)).setText("我的盲盒");
        // Registering here lets ActivityCollector.finishAll, which the resale page calls after a
        // successful resale, close this page as well.
        ActivityCollector.addActivity(this);
        initTabLayout();
    }

    private void initTabLayout() {
        mTitles = new ArrayList<>();
        // Titles are added in the same order as the fragments, because the tabs pair them by
        // index.
        mTitles.add("盲盒列表");
        mTitles.add("开盒记录");
        mBlindBoxFragment = NftBlindBoxListFragment.newInstance();
        mOpenRecordFragment = NftOpenBoxRecordFragment.newInstance();
        mFragments = new ArrayList<>();
        mFragments.add(mBlindBoxFragment);
        mFragments.add(mOpenRecordFragment);
        // The limit equals the fragment count (2), so both tabs stay loaded while the user
        // switches between them.
        binding.vpOrder.setOffscreenPageLimit(mFragments.size());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment reaches the
        // resumed state.
        mAdapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
                , mTitles, mFragments);
        binding.vpOrder.setAdapter(mAdapter);
        // Tabs are created from the adapter's titles and stay in sync with swipes.
        binding.tabOrder.setupWithViewPager(binding.vpOrder);
    }

    @Override
    protected boolean setImmersive() {
        return false;
    }
}
