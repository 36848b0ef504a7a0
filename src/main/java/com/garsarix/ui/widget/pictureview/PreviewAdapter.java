/*
 * Pager adapter for previewing images, with one PhotoView per URL loaded by Glide exactly as
 * given. The View itself is the item key: instantiateItem adds it, isViewFromObject compares
 * identity and destroyItem removes it. Unlike PictureAdapter it closes nothing itself. A tap is
 * forwarded to the OnCloseImageListener and a long press to the OnLongClickSaveImageListener, and
 * each is ignored while its listener is unset.
 */
package com.garsarix.ui.widget.pictureview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoView;

import java.util.ArrayList;

/**
 * 直播上传图片的预览pagerAdapter
 */
public class PreviewAdapter extends PagerAdapter {
    private Activity mActivity;
    private ArrayList<String> mImageUrls;
    private OnLongClickSaveImageListener mListener;
    private OnCloseImageListener mCloseListener;
    public PreviewAdapter(Activity mActivity, ArrayList<String> imageUrls) {
        this.mActivity = mActivity;
        mImageUrls = imageUrls;
    }

    public void setOnLongClickSaveImageListener(OnLongClickSaveImageListener listener) {
        mListener = listener;
    }
    public void setOnCloseImageListener(OnCloseImageListener listener){
        mCloseListener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return mImageUrls != null ? mImageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String url = mImageUrls.get(position);
        PhotoView photoView = new PhotoView(mActivity);
        Glide.with(mActivity)
                .load(url)
                .into(photoView);
        container.addView(photoView);
        photoView.setOnClickListener(view -> {
            if (null != mCloseListener){
                mCloseListener.onCloseImage();
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) mListener.onSaveImage(url);
                // Consuming the long press keeps the tap callback, and so any close, from firing
                // as well.
                return true;
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Forces every page to be rebuilt whenever notifyDataSetChanged is called.
        return POSITION_NONE;
    }

    public interface OnLongClickSaveImageListener {
        void onSaveImage(String imageUrl);
    }

    public interface OnCloseImageListener {
        void onCloseImage();
    }
}
