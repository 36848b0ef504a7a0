/*
 * Order settlement screen reached from OrderSettleAuctionActivity. initData makes the back button
 * finish the activity, titles the page, and wires the red button to show a test toast and open
 * PayResultActivity.
 */
package com.garsarix.ui.goods.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivityOrderDetailsBinding;

/**
 * 订单结算
 */
public class OrderDetailsActivity extends BaseActivity<ActivityOrderDetailsBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_details;
    }

    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // Base data setup runs before this screen's own click handlers are attached.
        super.initData();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.tv_title);
        title.setText("订单结算");
        initView();
    }

    private void initView() {
        binding.sbRed.setOnClickListener(v -> {
            Toast.makeText(this, "测试：跳转支付成功页面", Toast.LENGTH_SHORT).show();
            startActivity(PayResultActivity.class);
        });


    }
}
