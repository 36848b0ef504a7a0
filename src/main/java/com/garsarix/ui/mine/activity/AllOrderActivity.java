/*
 * Shows the user's orders in five tabs, pairing each title with a fragment built for the
 * "user_type" extra. The "my_order" extra chooses which tab opens first.
 */
package com.garsarix.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivityAllOrderBinding;
import com.garsarix.ui.adapter.TabPagerAdapter;
import com.garsarix.ui.mine.fragment.OrderAllFragment;
import com.garsarix.ui.mine.fragment.OrderDeliverFragment;
import com.garsarix.ui.mine.fragment.OrderEvaluateFragment;
import com.garsarix.ui.mine.fragment.OrderPaymentFragment;
import com.garsarix.ui.mine.fragment.OrderReceiveFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：全部订单
 */

public class AllOrderActivity extends BaseActivity<ActivityAllOrderBinding, BaseViewModel> {

    /**
     * Overwritten in initData with the extra, which defaults to 0, the "全部" tab.
     */
    private int mPage = -1; //子订单列表位置
    private List<String> mTitles;
    private List<Fragment> mFragments;
    private TabPagerAdapter mAdapter;
    private String mUserType;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_all_order;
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
        tvTitle.setText("我的订单");
        // Tab index 0 to 4 in title order; for example, 2 opens "待发货".
        mPage = getIntent().getIntExtra("my_order", 0);
        mUserType = getIntent().getStringExtra("user_type");

        initTabLayout();
    }

    //初始化TabLayout
    private void initTabLayout() {
        mTitles = new ArrayList<>();
        mTitles.add("全部");
        mTitles.add("待付款");
        mTitles.add("待发货");
        mTitles.add("待收货");
        mTitles.add("待评价");
        mFragments = new ArrayList<>();
        // Every fragment receives the same user type. Its list position must match the title at
        // the same index in mTitles.
        mFragments.add(OrderAllFragment.newInstance(mUserType));
        mFragments.add(OrderPaymentFragment.newInstance(mUserType));
        mFragments.add(OrderDeliverFragment.newInstance(mUserType));
        mFragments.add(OrderReceiveFragment.newInstance(mUserType));
        mFragments.add(OrderEvaluateFragment.newInstance(mUserType));

        // A limit of 5 is more than the four neighbouring pages, so the pager retains every tab
        // once it has been created.
        binding.vpOrder.setOffscreenPageLimit(5);
        mAdapter = new TabPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        binding.vpOrder.setAdapter(mAdapter);
        binding.tabOrder.setupWithViewPager(binding.vpOrder);
        //当前子条目
        binding.vpOrder.setCurrentItem(mPage);
    }
}
