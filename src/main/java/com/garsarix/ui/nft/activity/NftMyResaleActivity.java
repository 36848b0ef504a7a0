/*
 * Shows the user's items listed for resale as two tabs, collectibles and blind boxes, each backed
 * by its own fragment. initData styles the status bar, sets the back button and title, and
 * registers the screen with ActivityCollector. It then builds the tabs: a title list and a
 * fragment list go to one adapter, and the tab layout is linked to the view pager.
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
import com.garsarix.databinding.ActivityNftMyResaleBinding;
import com.garsarix.ui.adapter.TabPagerAdapter;
import com.garsarix.ui.nft.fragment.NftMyResaleBlindBoxFragment;
import com.garsarix.ui.nft.fragment.NftMyResaleCollectFragment;
import com.garsarix.utils.ActivityCollector;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：NFT 我的转售
 */
public class NftMyResaleActivity extends BaseActivity<ActivityNftMyResaleBinding, BaseViewModel> {


    /**
     * Parallel lists: the title at each index labels the fragment at the same index, so both must
     * keep the same order and length.
     */
    private List<String> mTitles;
    private List<Fragment> mFragments;
    private TabPagerAdapter mAdapter;
    //    NFT 转售藏品
    private NftMyResaleCollectFragment collectFragment;
    //    NFT 转售盲盒
    private NftMyResaleBlindBoxFragment blindBoxFragment;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nft_my_resale;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性必须指定状态栏颜色
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black_ntf_theme)
                .init();
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("转售中");
        // Registered so that ActivityCollector.finishAll, such as after a cancel on the detail
        // screen, closes this screen too.
        ActivityCollector.addActivity(this);

        initTanLayout();
    }

    private void initTanLayout() {
        mTitles = new ArrayList<>();
        mTitles.add("藏品列表");
        mTitles.add("盲盒列表");
        //*********** NFT 转售藏品
        collectFragment = NftMyResaleCollectFragment.newInstance();
        //*********** NFT 转售盲盒
        blindBoxFragment = NftMyResaleBlindBoxFragment.newInstance();
        mFragments = new ArrayList<>();
        mFragments.add(collectFragment);
        mFragments.add(blindBoxFragment);
        // A limit of 2 keeps both pages alive when switching tabs instead of rebuilding them.
        binding.viewPager.setOffscreenPageLimit(2);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible fragment reaches the resumed
        // state; the other stays started.
        mAdapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mTitles, mFragments);
        binding.viewPager.setAdapter(mAdapter);
        // Tab labels come from the adapter's titles once it is attached.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }


    @Override
    protected boolean setImmersive() {
        return false;
    }
}
