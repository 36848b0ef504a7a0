/*
 * Screen for creating or editing a live sale product, with a flash sale tab and an auction tab,
 * each backed by its own fragment in a ViewPager. initData wires the back button and title, reads
 * the tab index from the intent and calls initTab. initTab builds both fragments, hands any
 * product being edited to the fragment for that index, attaches them and selects that tab. The
 * view model is obtained through LivePushModelFactory.
 */
package com.garsarix.live.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityCenterCreateGoodsBinding;
import com.garsarix.live.ui.fragment.CenterCreateAucFragment;
import com.garsarix.live.ui.fragment.CenterCreateOPFragment;
import com.garsarix.live.viewmodel.CenterCreateViewModel;
import com.garsarix.live.viewmodel.LivePushModelFactory;
import com.garsarix.model.LiveGoodsListBean;
import com.garsarix.ui.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 创建商品
 */
public class CenterCreateGoodsActivity extends BaseActivity<ActivityCenterCreateGoodsBinding, CenterCreateViewModel> {
    private List<String> mTitles;
    private TabPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private CenterCreateAucFragment mAucFragment;
    private CenterCreateOPFragment mOPFragment;
    /**
     * Tab index from key_live_center_pro; it also picks which fragment gets edit data, so 0 must
     * stay the flash sale page and 1 the auction page.
     */
    private int mType = 0; //0 秒杀  1 拍卖
    /**
     * Null when the intent has no key_live_edit_goods extra, and then neither fragment receives
     * edit data.
     */
    private LiveGoodsListBean.DataDTO.Data mLiveGoodsInfo;//商品编辑

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_center_create_goods;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public CenterCreateViewModel initViewModel() {
        LivePushModelFactory factory = LivePushModelFactory.getInstance(this.getApplication());
        // ViewModelProviders keeps one instance per activity across configuration changes, built
        // by the factory the first time.
        CenterCreateViewModel pushViewModel = ViewModelProviders.of(this, factory).get(CenterCreateViewModel.class);
        return pushViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("创建商品");
        // Defaults to 0, the flash sale tab, when the extra is absent.
        mType = getIntent().getIntExtra("key_live_center_pro", 0);
        initTab();
    }

    private void initTab() {
        mTitles = new ArrayList<>();
        mTitles.add("秒杀");
        mTitles.add("拍卖");

        mOPFragment = CenterCreateOPFragment.newInstance();
        mAucFragment = CenterCreateAucFragment.newInstance();
        mLiveGoodsInfo = (LiveGoodsListBean.DataDTO.Data) getIntent().getSerializableExtra("key_live_edit_goods");
        if (mLiveGoodsInfo != null) {
            // Any nonzero type, not only 1, sends the edit info to the auction fragment.
            if (mType == 0) {
                mOPFragment.setEditInfo(mLiveGoodsInfo);
            } else {
                mAucFragment.setEditInfo(mLiveGoodsInfo);
            }
        }
        mFragments = new ArrayList<>();
        mFragments.add(mOPFragment);
        mFragments.add(mAucFragment);

        // With only two pages, this keeps both fragments retained, so neither form is rebuilt when
        // switching tabs.
        binding.vpLiveGoods.setOffscreenPageLimit(2);
        mAdapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mTitles, mFragments);
        binding.vpLiveGoods.setAdapter(mAdapter);
        // 为表格绑定ViewPager
        binding.tabManager.setupWithViewPager(binding.vpLiveGoods);
        // ViewPager clamps an index above 1 to the last page, so a type of 5 opens the auction
        // tab, matching where the edit data went.
        binding.vpLiveGoods.setCurrentItem(mType);
    }
}
