/*
 * Dialog that previews a list of image URLs in a pager. It is built through newInstance, so the
 * list and start index live in the fragment arguments under "image" and "position". When the base
 * dialog inflates its layout, convertView binds the views and initView attaches a PreviewAdapter,
 * moves to the start page and keeps the "current/total" label updated. Tapping an image or the
 * close icon dismisses the dialog.
 */
package com.garsarix.ui.widget.pictureview;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garsarix.R;
import com.garsarix.live.ui.activity.LivePushActivity;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;

import java.util.ArrayList;

public class PreviewPicDialog extends BaseAwesomeDialog {
    private ImageView ivClose;
    private PictureViewPager mViewPager;
    private TextView tvCount;
    private PreviewAdapter mAdapter;
    private int currentPosition;
    private ArrayList<String> mImageUrls = new ArrayList<>();

    /**
     * Arguments are used instead of constructor fields, so the values are restored when the
     * fragment is recreated.
     */
    public static PreviewPicDialog newInstance(ArrayList<String> imgList, int position) {
        Bundle args = new Bundle();
        args.putStringArrayList("image", imgList);
        args.putInt("position", position);
        PreviewPicDialog dialog = new PreviewPicDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_preview_pic;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        mViewPager = holder.getView(R.id.view_pager);
        tvCount = holder.getView(R.id.tv_count);
        ivClose = holder.getView(R.id.iv_close);
        ivClose.setOnClickListener(view -> dismiss());
        initView();
    }

    private void initView() {
        mImageUrls.clear();
        mImageUrls = getArguments().getStringArrayList("image");
        currentPosition = getArguments().getInt("position", 0);
        // The hosting activity must be a LivePushActivity, otherwise this cast throws
        // ClassCastException.
        LivePushActivity context = (LivePushActivity) getActivity();
        mAdapter = new PreviewAdapter(context, mImageUrls);
        // With position 1 and three images, the label reads "2/3".
        tvCount.setText((currentPosition + 1) + "/" + mImageUrls.size());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(currentPosition);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                tvCount.setText((currentPosition + 1) + "/" + mImageUrls.size());
            }
        });

        // The adapter only forwards taps, so closing on tap is decided here.
        mAdapter.setOnCloseImageListener(() -> {
            dismiss();
        });

    }
}
