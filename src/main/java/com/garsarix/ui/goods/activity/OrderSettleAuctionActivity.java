/*
 * Auction order settlement screen reached from the goods details private-chat row. initData makes
 * the back button finish the activity, sets the page title, and makes the pay button open
 * OrderDetailsActivity.
 */
package com.garsarix.ui.goods.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivityOrderSettleAuctionBinding;

/**
 * 拍卖订单结算
 */
public class OrderSettleAuctionActivity extends BaseActivity<ActivityOrderSettleAuctionBinding, BaseViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_settle_auction;
    }

    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.tv_title);
        title.setText("订单结算");
        // Paying continues in OrderDetailsActivity, whose red button leads on to
        // PayResultActivity.
        binding.sbBuy.setOnClickListener(v -> {//去付款
            startActivity(OrderDetailsActivity.class);
        });
    }
}
