/*
 * Shows the store authentication page: initData wires the back button and title, stretches the
 * bg_open_store picture to the full screen width at its own aspect ratio, and makes the confirm
 * button open StoreSetActivity.
 */
package com.garsarix.ui.store.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.base.BaseViewModel;
import com.garsarix.databinding.ActivityStoreAuthBinding;
import com.garsarix.utils.UIUtil;
import com.bumptech.glide.Glide;

/**
 * 店铺认证
 */

public class StoreAuthActivity extends BaseActivity<ActivityStoreAuthBinding, BaseViewModel> {
    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("实名认证");

        getPictureSize();

        binding.sbConfirm.setOnClickListener(view -> startActivity(StoreSetActivity.class));

    }

    /**
     * 获取图片高度，并铺满宽
     */
    private void getPictureSize() {
        // This is the width the image must fill, in pixels, and the height below is scaled from
        // it.
        int screenW = UIUtil.getScreenWidthPixels(this);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_open_store);
        // Multiplying before dividing keeps the aspect ratio in integer math: a 750x1200 bitmap on
        // a 1080-pixel screen gives 1200 * 1080 / 750 = 1728.
        int bitmapH = bitmap.getHeight() * screenW / bitmap.getWidth();
        Glide.with(this)
                .load(R.mipmap.bg_open_store).override(screenW, bitmapH)
                .into(binding.ivAuth);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_store_auth;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
