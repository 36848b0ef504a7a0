/*
 * Hosts the auction history as three tabs over a ViewPager, with only a BaseViewModel behind it.
 * initData wires the back arrow and title, then initTabLayout builds the title and fragment lists,
 * hands both to TabPagerAdapter and links the TabLayout to the pager.
 */
package com.garsarix.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivityRecordAuctionBinding;
import com.garsarix.ui.adapter.TabPagerAdapter;
import com.garsarix.ui.mine.fragment.RecordAuctionAllFragment;
import com.garsarix.ui.mine.fragment.RecordAuctionHadFragment;
import com.garsarix.ui.mine.fragment.RecordAuctioningFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *  参拍记录
 */
public class RecordAuctionActivity extends BaseActivity<ActivityRecordAuctionBinding, BaseViewModel> {

    private TabPagerAdapter mAdapter;
    private List<String> mTitles;
    private List<Fragment> mFragments;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_record_auction;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("参拍记录");

        initTabLayout();
    }

    private void initTabLayout() {
        // Titles and fragments are added in matching order: position 0 is the won list, 1 the
        // ongoing auctions and 2 all of them. Reordering one list without the other pairs tabs
        // with the wrong pages.
        mTitles = new ArrayList<>();
        mTitles.add("已中拍");
        mTitles.add("竞拍中");
        mTitles.add("全部");

        mFragments = new ArrayList<>();
        mFragments.add(RecordAuctionHadFragment.newInstance());
        mFragments.add(RecordAuctioningFragment.newInstance());
        mFragments.add(RecordAuctionAllFragment.newInstance());

        // With only three pages, a limit of 3 keeps every fragment alive while swiping, so none is
        // torn down and reloaded.
        binding.viewPager.setOffscreenPageLimit(3);
        mAdapter = new TabPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        binding.viewPager.setAdapter(mAdapter);
        binding.tabAuction.setupWithViewPager(binding.viewPager);
    }
}
