/*
 * Hosts a three-page screen (home, market, mine) in a view pager switched by a custom bottom tab
 * bar. initData reads the source and entry extras from the launching intent. initFragment then
 * builds the pages and picks the opening one, and initBottomTab links the tab bar to the pager.
 * Choosing market or mine while isLogin returns false sends the pager back to home, and a
 * LoginSuccessEvent refreshes those two pages. The stored source decides whether leaving, by a
 * page callback or the back key, first opens MainActivity.
 */
package com.garsarix.ui.nft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityNftBinding;
import com.garsarix.eventbus.LoginSuccessEvent;
import com.garsarix.ui.main.activity.MainActivity;
import com.garsarix.ui.nft.adapter.NftPagerAdapter;
import com.garsarix.ui.nft.fragment.NftHomeFragment;
import com.garsarix.ui.nft.fragment.NftMarketFragment;
import com.garsarix.ui.nft.fragment.NftMineTabFragment;
import com.garsarix.ui.nft.viewmodel.NftViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.ui.widget.view.TabNtfBottomItem;
import com.garsarix.utils.app.LoginInterceptor;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NftActivity extends BaseActivity<ActivityNftBinding, NftViewModel> {

    private NftHomeFragment mHomeFragment;            //首页
    private NftMarketFragment mMarketFragment;        //市场
    private NftMineTabFragment mMineFragment;          //我的

    /**
     * Pages in tab order; positions 0, 1 and 2 must line up with the home, market and mine items
     * added in initBottomTab.
     */
    private List<Fragment> mFragments;
    private NftPagerAdapter mAdapter;

    private NavigationController navigationController;

    //缓存来源
    private String mFrom;

    /**
     * Set from key_entry; it picks the opening page and is also passed to the mine page.
     */
    private int mTab = 0;       //currentItem

    private BaseTabItem mHomeTab;
    private BaseTabItem mMarketTab;
    private BaseTabItem mMineTab;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nft;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public NftViewModel initViewModel() {
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this,factory).get(NftViewModel.class);
    }

    //注册UI事件
    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    //状态栏
    @Override
    protected boolean setImmersive() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so onMessageEvent gets LoginSuccessEvent
        // only while this activity is alive.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black_ntf_theme)
                .init();
        // Either extra may be absent; mFrom is then null and mTab 0, which opens the home page.
        mFrom = getIntent().getStringExtra("key_from");
        mTab = getIntent().getIntExtra("key_entry", 0);
        initFragment();
        initBottomTab();
    }

    private void initFragment() {
        mFragments = new ArrayList<>();
        mHomeFragment = new NftHomeFragment();
        mMarketFragment = new NftMarketFragment();

        //me
        mMineFragment = NftMineTabFragment.newInstance(mFrom, mTab);
        mFragments.add(mHomeFragment);
        mFragments.add(mMarketFragment);
        mFragments.add(mMineFragment);

        mAdapter = new NftPagerAdapter(getSupportFragmentManager(), mFragments);
        // With three pages, a limit of 2 keeps every page alive while another is shown.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setNoScroll(true);
        binding.viewPager.setAdapter(mAdapter);
        // mTab 0 opens home unless mFrom equals "value_revise_mine", which opens mine; mTab 2
        // opens mine; any other value, such as 1, sets no page here.
        if (mTab == 0) {
            if (!TextUtils.isEmpty(mFrom) && "value_revise_mine".equals(mFrom)) {
                binding.viewPager.setCurrentItem(2, false);
            } else {
                binding.viewPager.setCurrentItem(0,false);
            }
        } else if (mTab == 2) {
            binding.viewPager.setCurrentItem(2, false);
        }

        // The three click listeners share one rule. An empty or null mFrom just finishes, and this
        // isEmpty check must come first because contains(null) would throw. If mFrom is a
        // substring of "value_entry", such as "value_entry" itself, MainActivity is started before
        // finishing. Any other source just finishes.
        mHomeFragment.setOnFragmentClickListener(() -> {
            if (TextUtils.isEmpty(mFrom)) {
                finish();
            } else if ("value_entry".contains(mFrom)) {
                startActivity(MainActivity.class);
                finish();
            } else {
                finish();
            }
        });

        mMarketFragment.setOnFragmentClickListener(() -> {
            if (TextUtils.isEmpty(mFrom)) {
                finish();
            } else if ("value_entry".contains(mFrom)) {
                startActivity(MainActivity.class);
                finish();
            } else {
                finish();
            }
        });

        mMineFragment.setOnFragmentClickListener(() -> {
            if (TextUtils.isEmpty(mFrom)) {
                finish();
            } else if ("value_entry".contains(mFrom)) {
                startActivity(MainActivity.class);
                finish();
            } else {
                finish();
            }
        });

    }

    // 底部 item
    private void initBottomTab() {
        mHomeTab = newItem(R.mipmap.ic_ntf_home_unselect, R.mipmap.ic_ntf_home_select, "首页");
        mMarketTab = newItem(R.mipmap.ic_ntf_market_unselect, R.mipmap.ic_ntf_market_select, "市场");
        mMineTab = newItem(R.mipmap.ic_ntf_mine_unselect, R.mipmap.ic_ntf_mine_select, "我的");

        navigationController = binding.pageBottomTab.custom()
                .addItem(mHomeTab)
                .addItem(mMarketTab)
                .addItem(mMineTab)
                .build();
        navigationController.setupWithViewPager(binding.viewPager);
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Indexes 1 and 2 are market and mine. When isLogin returns false, the pager jumps
                // back to index 0 without animation, so only home stays reachable before login.
                if (index == 1 || index == 2) {
                    //登录拦截
                    if (!LoginInterceptor.isLogin(NftActivity.this)) {
                        binding.viewPager.setCurrentItem(0, false);
                    }
                }
            }

            @Override
            public void onRepeat(int index) {

            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Reopens the mine page when the new intent carries key_return_nft_mine equal to
            // "value_return_nft_mine"; mFrom and mTab are not re-read from this intent.
            String value = intent.getStringExtra("key_return_nft_mine");
            if (!TextUtils.isEmpty(value) && "value_return_nft_mine".equals(value)) {
                binding.viewPager.setCurrentItem(2, false);
            }
        }
    }

    /**
     * 登录成功刷新Fragment
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginSuccessEvent event) {
        // Called on the main thread, per the annotation, so the fragments are touched on the UI
        // thread; only the two login-gated pages are refreshed.
        mMarketFragment.refreshFragment();
        mMineFragment.refreshFragment();
    }

    /**
     * Arguments are the unselected icon, the selected icon and the label, in that order.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        TabNtfBottomItem item = new TabNtfBottomItem(this);
        item.initialize(drawable, checkedDrawable, text);
        return item;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Uses the same source test as the click listeners: back from an entry-style source starts
        // MainActivity and finishes, and the key is still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && !TextUtils.isEmpty(mFrom) && "value_entry".contains(mFrom)) {
            startActivity(MainActivity.class);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
