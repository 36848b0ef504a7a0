/*
 * Shows the payment result screen, titled "payment page": it supplies the pay-result layout, wires
 * the back arrow to close the activity and sets the title before calling the recycler setup step.
 */
package com.garsarix.ui.goods.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivityPayResultBinding;
import com.garsarix.ui.goods.adapter.PayResultAdapter;

import java.util.ArrayList;
import java.util.List;

public class PayResultActivity extends BaseActivity<ActivityPayResultBinding, BaseViewModel> {
    private List<String> mList=new ArrayList<>();
    private PayResultAdapter mAdapter;
    private View mHeader;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pay_result;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        // The back arrow ends this activity, which returns the user to whichever screen started
        // it.
        findViewById(R.id.iv_back).setOnClickListener(v->finish());
        ((TextView)findViewById(R.id.tv_title)).setText("支付页面");
        initRecycler();
    }

    private void initRecycler() {
    }
}
