/*
 * Manages single-piece products across three tabs: listed, delisted and drafts. It keeps each
 * fragment so that one search box can broadcast its keyword to every tab. The delete icon clears
 * the box and the tabs' keywords. initTabLayout must run before initEdit, since the search
 * handlers use the fragment fields it sets.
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
import com.garsarix.databinding.ActivityManageOnePieceBinding;
import com.garsarix.ui.adapter.TabPagerAdapter;
import com.garsarix.ui.mine.fragment.OPPutDownFragment;
import com.garsarix.ui.mine.fragment.OPPutOnFragment;
import com.garsarix.ui.mine.fragment.ProductDraftFragment;
import com.garsarix.utils.ActivityCollector;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：单品管理
 */

public class ManageOnePieceActivity extends BaseActivity<ActivityManageOnePieceBinding, BaseViewModel> {

    private TabPagerAdapter mAdapter;
    private OPPutOnFragment mOPPutOnFragment;
    private OPPutDownFragment mOPPutDownFragment;
    private ProductDraftFragment mDraftFragment;
    private List<Fragment> mFragments;
    private List<String> mTitles;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_manage_one_piece;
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
        // This screen uses the back view from its own binding rather than a shared title bar, and
        // sets no title text.
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
        initTabLayout();
        initEdit();
    }

    //初始化TabLayout
    private void initTabLayout() {
        mTitles = new ArrayList<>();
        mTitles.add("上架中");
        mTitles.add("已下架");
        mTitles.add("草稿箱");
        mOPPutOnFragment = OPPutOnFragment.newInstance();
        mOPPutDownFragment = OPPutDownFragment.newInstance();
        // The auction screen builds this same draft fragment with 1.
        mDraftFragment = ProductDraftFragment.newInstance(0);
        mFragments = new ArrayList<>();
        mFragments.add(mOPPutOnFragment);
        mFragments.add(mOPPutDownFragment);
        mFragments.add(mDraftFragment);
        //设置adapter
        binding.vpOnePiece.setOffscreenPageLimit(2);
        // Only the visible tab is resumed; the others stay at most started.
        mAdapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mTitles, mFragments);
        binding.vpOnePiece.setAdapter(mAdapter);
        binding.tabOrder.setupWithViewPager(binding.vpOnePiece);
    }

    //EditText搜索
    private void initEdit() {
        //EditText搜索功能
        binding.edtOpSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = binding.edtOpSearch.getText().toString();
                    // The raw text is checked, not the trimmed text, so a keyword of only spaces
                    // is still searched. The search key returns true even when the box is empty.
                    if (!TextUtils.isEmpty(content)) {
                        //隐藏虚拟键盘
                        ActivityCollector.hideSoftKeyboard(ManageOnePieceActivity.this);
                        //通知各fragment按关键词搜索
                        mOPPutOnFragment.searchPutOn(content);
                        // All three tabs receive the keyword, so switching tabs keeps the filter.
                        mOPPutDownFragment.searchPutDown(content);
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
            // Emptying the box fires the watcher, which hides the icon; each fragment then resets
            // its keyword.
            binding.edtOpSearch.setText("");
            mOPPutOnFragment.deleteKeywords();
            mOPPutDownFragment.deleteKeywords();
            mDraftFragment.deleteKeywords();
        });
    }
}
