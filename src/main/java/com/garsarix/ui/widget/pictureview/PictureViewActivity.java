/*
 * Full-screen image viewer started with an Intent carrying a URL list under "key_picture_view" and
 * a start index under "key_picture_position". onCreate binds the views, then initData wires a
 * PictureAdapter into the pager, jumps to the start page and keeps the "current/total" counter in
 * step with page changes. A long press on an image opens a two-choice bottom dialog, and its
 * second choice downloads that image through SaveNetImageUtils.
 */
package com.garsarix.ui.widget.pictureview;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.garsarix.R;
import com.garsarix.utils.SaveNetImageUtils;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DoubleChoiceBottomDialog;

import java.util.ArrayList;

public class PictureViewActivity extends AppCompatActivity {
    private ImageView ivClose;
    private PictureViewPager mViewPager;
    private TextView tvCount;
    private PictureAdapter mAdapter;
    private int currentPosition;
    private ArrayList<String> mImageUrls = new ArrayList<>();

    /**
     * Held in a field so the choice callback can dismiss the dialog it belongs to.
     */
    BaseAwesomeDialog mSaveDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_view);
        tvCount = findViewById(R.id.tv_count);
        mViewPager = findViewById(R.id.view_pager);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(view -> finish());
        initData();
    }

    private void initData() {
        mImageUrls.clear();
        mImageUrls = getIntent().getStringArrayListExtra("key_picture_view");
        // Defaults to the first page when no index was passed.
        currentPosition = getIntent().getIntExtra("key_picture_position", 0);
        mAdapter = new PictureAdapter(this, mImageUrls);
        // The counter is 1-based, so index 0 of 5 URLs shows "1/5".
        tvCount.setText((currentPosition + 1) + "/" + mImageUrls.size());
        mViewPager.setAdapter(mAdapter);
        // Called after setAdapter, because the pager only moves to a page once it has an adapter
        // with items.
        mViewPager.setCurrentItem(currentPosition);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Tracks the selected page for the counter; position 2 of five URLs shows "3/5".
                currentPosition = position;
                tvCount.setText((currentPosition + 1) + "/" + mImageUrls.size());
            }
        });

        mAdapter.setOnLongClickSaveImageListener(imageUrl -> {
            // The first choice has no action, and the second saves the image and then dismisses
            // the dialog.
            mSaveDialog = DoubleChoiceBottomDialog.newInstance(
                    "是否保存此张图片？", "", "是", "", "否")
                    .setOnDoubleChoiceBottomListener(new DoubleChoiceBottomDialog.OnDoubleChoiceBottomListener() {
                                                         @Override
                                                         public void onChoiceFirst(String text) {

                                                         }

                                                         @Override
                                                         public void onChoiceSecond(String text) {
                                                             // The URL received here is the one the adapter
                                                             // already passed through addImageWatermark.
                                                             SaveNetImageUtils.savePhoto(PictureViewActivity.this,imageUrl);
                                                             mSaveDialog.dismiss();
                                                         }
                                                     }
                    ).setShowBottom(true).show(getSupportFragmentManager());
        });

    }
}
