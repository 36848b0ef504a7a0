/*
 * Supplies a ViewPager with one zoomable PhotoView per URL, loading each through Glide after
 * passing the URL through ImageUrlUtils.addImageWatermark. The page's View itself serves as the
 * item key: instantiateItem adds it to the container, isViewFromObject matches it by identity and
 * destroyItem removes it again. A tap finishes the hosting Activity, while a long press hands the
 * same processed URL to the listener registered with setOnLongClickSaveImageListener.
 */
package com.garsarix.ui.widget.pictureview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garsarix.utils.ImageUrlUtils;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoView;

import java.util.ArrayList;

public class PictureAdapter extends PagerAdapter {
    private Activity mActivity;
    private ArrayList<String> mImageUrls;
    private OnLongClickSaveImageListener mListener;
    public PictureAdapter(Activity mActivity, ArrayList<String> imageUrls) {
        this.mActivity = mActivity;
        mImageUrls = imageUrls;
    }

    public void setOnLongClickSaveImageListener(OnLongClickSaveImageListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than failing.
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
                .load(ImageUrlUtils.addImageWatermark(url))
                .into(photoView);
        container.addView(photoView);
        // Tapping any page closes the whole viewer Activity.
        photoView.setOnClickListener(view -> mActivity.finish());
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) mListener.onSaveImage(ImageUrlUtils.addImageWatermark(url));
                // Returning true consumes the long press, so the tap listener does not also fire
                // and finish the Activity.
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
        // Every item is reported as changed, so notifyDataSetChanged makes the pager destroy and
        // rebuild all pages.
        return POSITION_NONE;
    }

    public interface OnLongClickSaveImageListener {
        void onSaveImage(String imageUrl);
    }
}
