/*
 * Shows search results for the keyword and category id passed in the starting intent, split into
 * auction and fixed-price tabs. Each tab is a fragment built from the same keyword and category.
 * The pager keeps both pages alive, opens on the fixed-price tab and lets only the visible
 * fragment reach the resumed state. Tapping the search field opens SearchActivity for a result,
 * marked with where the launch came from.
 */
package com.garsarix.ui.goods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivitySearchResultBinding;
import com.garsarix.ui.adapter.TabPagerAdapter;
import com.garsarix.ui.goods.fragment.SearchAuctionFragment;
import com.garsarix.ui.goods.fragment.SearchOnePriceFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity<ActivitySearchResultBinding, BaseViewModel> {
    private static final String mFrom = "search_result";
    private static final int REQUEST_CODE = 102;

    private final static int RESULT_CODE = 120;

    private TabPagerAdapter mAdapter;
    private SearchAuctionFragment mAuctionFragment;
    private SearchOnePriceFragment mOpFragment;

    private String mKeyword;
    private int mCategoryId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_result;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("搜索");

        // The keyword is null when the extra is absent, and the category falls back to 0 when
        // missing.
        mKeyword = getIntent().getStringExtra("search_keyword");
        mCategoryId = getIntent().getIntExtra("category_id", 0);
        // Titles and fragments are added in matching order, so index 0 is auction and index 1 is
        // fixed price.
        List<String> titleList = new ArrayList<>();
        titleList.add("拍卖");
        titleList.add("一口价");

        List<Fragment> fragmentList = new ArrayList<>();
        mAuctionFragment = SearchAuctionFragment.newInstance(mKeyword, mCategoryId);
        mOpFragment = SearchOnePriceFragment.newInstance(mKeyword, mCategoryId);
        fragmentList.add(mAuctionFragment);
        fragmentList.add(mOpFragment);
        // A limit of 2 keeps both pages and their fragments attached while switching tabs.
        binding.vpResult.setOffscreenPageLimit(2);
        mAdapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, titleList, fragmentList);
        binding.vpResult.setAdapter(mAdapter);
        binding.tabGoods.setupWithViewPager(binding.vpResult);
        // Index 1 opens the screen on the fixed-price tab.
        binding.vpResult.setCurrentItem(1);
        search();
    }

    private void search() {
        binding.tvSearch.setOnClickListener(v -> {

            Intent intent = new Intent(SearchResultActivity.this, SearchActivity.class);
            // key_from marks this launch as coming from the results screen, and REQUEST_CODE
            // identifies the reply in onActivityResult.
            intent.putExtra("key_from", mFrom);
            startActivityForResult(intent, REQUEST_CODE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
