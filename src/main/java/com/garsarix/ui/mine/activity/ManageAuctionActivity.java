/*
 * Manages the user's auction items across five tabs: auctioning, closed, unsold, failed and
 * drafts. It keeps direct references to each tab fragment so that a single search box can send the
 * keyword to all of them at once. The delete icon clears the box and tells every fragment to drop
 * its keyword. initTabLayout must run before initEdit, because the search handlers call the
 * fragment fields it creates.
 */
package com.garsarix.ui.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivityManageAuctionBinding;
import com.garsarix.ui.adapter.TabPagerAdapter;
import com.garsarix.ui.mine.fragment.AuctionCaptureFragment;
import com.garsarix.ui.mine.fragment.AuctionFailFragment;
import com.garsarix.ui.mine.fragment.AuctionUnsoldFragment;
import com.garsarix.ui.mine.fragment.AuctioningFragment;
import com.garsarix.ui.mine.fragment.ProductDraftFragment;
import com.garsarix.utils.ActivityCollector;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：拍品管理
 */

public class ManageAuctionActivity extends BaseActivity<ActivityManageAuctionBinding, BaseViewModel> {

    private TabPagerAdapter mAdapter;
    /**
     * These are the same instances placed in the pager, so search calls reach the fragments that
     * are shown.
     */
    private AuctioningFragment mAuctioningFragment;
    private AuctionCaptureFragment mAuctionCaptureFragment;
    private AuctionUnsoldFragment mAuctionUnsoldFragment;
    private AuctionFailFragment mAuctionFailFragment;
    private ProductDraftFragment mDraftFragment;
    private List<Fragment> mFragments;
    private List<String> mTitles;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_manage_auction;
    }

    /**
     * 初始化ViewModel的id
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("拍品管理");
        initTabLayout();
        initEdit();
    }

    //初始化TabLayout
    private void initTabLayout() {
        mTitles = new ArrayList<>();
        mTitles.add("竞拍中");
        mTitles.add("已截拍");
        mTitles.add("已流拍");
        mTitles.add("已失败");
        mTitles.add("草稿箱");
        mAuctioningFragment = AuctioningFragment.newInstance();
        mAuctionCaptureFragment = AuctionCaptureFragment.newInstance();
        mAuctionUnsoldFragment = AuctionUnsoldFragment.newInstance();
        mAuctionFailFragment = AuctionFailFragment.newInstance();
        // The one-piece screen builds the same draft fragment with 0 instead of 1.
        mDraftFragment = ProductDraftFragment.newInstance(1);
        mFragments = new ArrayList<>();
        mFragments.add(mAuctioningFragment);
        mFragments.add(mAuctionCaptureFragment);
        mFragments.add(mAuctionUnsoldFragment);
        mFragments.add(mAuctionFailFragment);
        mFragments.add(mDraftFragment);
        //设置adapter
        binding.vpAuction.setOffscreenPageLimit(5);
        // Only the visible tab is resumed; the others stay at most started.
        mAdapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mTitles, mFragments);
        binding.vpAuction.setAdapter(mAdapter);
        binding.tabOrder.setupWithViewPager(binding.vpAuction);
    }

    private void initEdit() {
        //EditText搜索功能
        binding.edtOpSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search key is handled. It is consumed even when the box is empty, and
                // other actions fall through with false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = binding.edtOpSearch.getText().toString();
                    // The text is not trimmed here, so a keyword of only spaces still triggers a
                    // search.
                    if (!TextUtils.isEmpty(content)) {
                        //隐藏虚拟键盘
                        ActivityCollector.hideSoftKeyboard(ManageAuctionActivity.this);
                        //通知各fragment按关键词搜索
                        mAuctioningFragment.searchAuctioning(content);
                        // The keyword goes to every tab, not just the visible one, so switching
                        // tabs shows filtered results too.
                        mAuctionCaptureFragment.searchCapture(content);
                        mAuctionUnsoldFragment.searchUnsold(content);
                        mAuctionFailFragment.searchFail(content);
                        mDraftFragment.searchDraft(content);
                    }
                    return true;
                }
                return false;
            }
        });
        //EditText内容变化时切换删除按钮
        binding.edtOpSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //监听EditText的内容为空时
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    binding.ivDelete.setVisibility(View.GONE);
                } else {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.ivDelete.setOnClickListener(view -> {
            // Clearing the text also fires afterTextChanged, which hides the icon. Each fragment
            // then resets its keyword.
            binding.edtOpSearch.setText("");
            mAuctioningFragment.deleteKeywords();
            mAuctionCaptureFragment.deleteKeywords();
            mAuctionUnsoldFragment.deleteKeywords();
            mAuctionFailFragment.deleteKeywords();
            mDraftFragment.deleteKeywords();
        });
    }
}
