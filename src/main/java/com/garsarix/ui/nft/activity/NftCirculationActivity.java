/*
 * Shows the circulation records screen, with trade records and gift-transfer records on two
 * swipeable tabs. initData styles the status bar, wires the back button and the title, and then
 * builds the tabs. The title list and the fragment list are filled in the same order, so the title
 * at each index labels the fragment at that index. The ViewPager shows the pages through
 * TabPagerAdapter, and the TabLayout takes its tabs from that pager.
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
import com.garsarix.databinding.ActivityNftCirculationBinding;
import com.garsarix.ui.adapter.TabPagerAdapter;
import com.garsarix.ui.nft.fragment.NftCirculationGiveAwayFragment;
import com.garsarix.ui.nft.fragment.NftCirculationTradeFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 流转记录
 */
public class NftCirculationActivity extends BaseActivity<ActivityNftCirculationBinding, BaseViewModel> {

    private TabPagerAdapter mAdapter;
    //思路：先创建集合，分别把标题和fragment放里面。
    //如果只有两个标题，可以直接写死，如果标题比较多，在这里面获取到数据再进行处理

    //tab标题
    private List<String> mTitles;
    //页面集合
    private List<Fragment> mFragments;

    private NftCirculationTradeFragment mTradeFragment;
    private NftCirculationGiveAwayFragment mGiveAwayFragment;

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nft_circulation;
    }

    @Override
    protected boolean setImmersive() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();

        // setImmersive returns false, so the status bar color and font are set here instead.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(false).statusBarColor(R.color.black_ntf_theme).init();

        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("流转记录");

        initTabLayout();
    }

    private void initTabLayout() {
        //标题
        mTitles = new ArrayList<>();
        mTitles.add("交易");
        mTitles.add("转赠");

        //创建Fragment
        mTradeFragment = NftCirculationTradeFragment.newInstance();
        mGiveAwayFragment = NftCirculationGiveAwayFragment.newInstance();

        //将页面放到集合里
        mFragments = new ArrayList<>();
        // This order must match mTitles, so the trade page sits under "交易" and the gift page under
        // "转赠".
        mFragments.add(mTradeFragment);
        mFragments.add(mGiveAwayFragment);

        //设置ViewPager的缓存界面数
        binding.vpOrder.setOffscreenPageLimit(2);
        //ViewPager和FragmentPagerAdapter绑定
        //注意这里使用的Behavior是BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT，只有当前显示的Fragment会进入onResume
        mAdapter = new TabPagerAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mTitles, mFragments);
        // The adapter is set before the TabLayout is linked, because the tabs are built from the
        // pager's current adapter.
        binding.vpOrder.setAdapter(mAdapter);
        //TabLayout和ViewPager绑定
        binding.tabOrder.setupWithViewPager(binding.vpOrder);
    }

}
