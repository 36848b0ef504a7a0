/*
 * Complaint form screen: sets the title and back button, lets the user pick one album photo to
 * preview in ivImage, and asks for confirmation through a two-button dialog. Confirming shows a
 * toast, then finishes every activity held by ActivityCollector (such as the type picker, which
 * registers itself) and finally this one.
 */
package com.garsarix.ui.store.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivityReportBinding;
import com.garsarix.utils.ActivityCollector;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.imageload.GlideEngine;
import com.garsarix.widget.dialog.DoubleChoiceDialog;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * 投诉
 */
public class ReportActivity extends BaseActivity<ActivityReportBinding, BaseViewModel> {

    /**
     * Kept in a field so the dialog's own callbacks can dismiss it.
     */
    BaseAwesomeDialog mPointDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_report;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(view -> {
            finish();
        });
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("投诉");

        initView();
    }

    private void initView() {
        binding.ivImage.setOnClickListener(view -> {
            pickPhoto();
        });
        binding.sbConfirm.setOnClickListener(view -> {
            mPointDialog = DoubleChoiceDialog.newInstance("您确认投诉该商家吗？博物将派专员处理您的投诉，一经查实我们将对商家作出严肃处理",
                    "取消", "投诉")
                    .setDoubleChoiceListener(new DoubleChoiceDialog.OnDoubleChoiceListener() {
                        @Override
                        public void onClickCancel() {
                            mPointDialog.dismiss();
                        }

                        @Override
                        public void onClickConfirm() {
                            ToastUtils.showShort("投诉成功，等待平台反馈");
                            mPointDialog.dismiss();
                            // finishAll closes the activities registered with ActivityCollector.
                            // This activity does not add itself in its own code, so finish() is
                            // called separately.
                            ActivityCollector.finishAll();
                            finish();
                        }
                    })
                    .setOutCancel(false)

                    .show(getSupportFragmentManager());
        });
    }

    //选取图片
    private void pickPhoto() {
        // Album limited to one photo, so the callback reads only index 0; cancelling leaves the
        // current preview unchanged.
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                .setCount(1)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        Glide.with(ReportActivity.this).load(photos.get(0).path).into(binding.ivImage);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
