/*
 * Lists six complaint types and opens ReportActivity for any of them, without passing on which row
 * was chosen. It registers itself with ActivityCollector so that confirming a complaint in
 * ReportActivity can close it too.
 */
package com.garsarix.ui.store.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivityReportTypeBinding;
import com.garsarix.utils.ActivityCollector;

/**
 * 选择投诉类型
 */
public class ReportTypeActivity extends BaseActivity<ActivityReportTypeBinding, BaseViewModel>
        implements View.OnClickListener {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_report_type;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // This registration is what lets ReportActivity's finishAll close this picker after a
        // complaint is confirmed.
        ActivityCollector.addActivity(this);

        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(view -> {
            finish();
        });
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("选择投诉类型");

        initView();
    }

    private void initView() {
        binding.rlReport1.setOnClickListener(this);
        binding.rlReport2.setOnClickListener(this);
        binding.rlReport3.setOnClickListener(this);
        binding.rlReport4.setOnClickListener(this);
        binding.rlReport5.setOnClickListener(this);
        binding.rlReport6.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // All six rows share one branch, so they lead to the same form, and clicks on any other
        // view id do nothing.
        switch (view.getId()) {
            case R.id.rl_report1:
            case R.id.rl_report2:
            case R.id.rl_report3:
            case R.id.rl_report4:
            case R.id.rl_report5:
            case R.id.rl_report6:
                startActivity(ReportActivity.class);     //投诉
                break;
        }
    }
}
