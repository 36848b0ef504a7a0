/*
 * Loads one image with Glide on a new thread, blocking on submit().get(), then saves it to the
 * gallery and toasts the result.
 */
package com.garsarix.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

/**
 * Saves a picture of the full-screen viewer to the gallery.
 */
public class SaveNetImageUtils {

    public static void savePhoto(Activity activity, String imageUrl) {
        new Thread(() -> {
            String path = null;
            // Any exception from loading or saving leaves path null, so the failure toast shows.
            try {
                Bitmap bitmap = Glide.with(activity.getApplicationContext()).asBitmap()
                        .load(ImageUrlUtils.autoAddImageHost(imageUrl)).submit().get();
                path = BitmapUtils.saveImageToGallery(activity, bitmap);
            } catch (Exception e) {
                LogUtils.e("保存图片失败: " + e);
            }
            ToastUtils.showShort(path != null ? "图片已保存到相册" : "保存失败");
        }).start();
    }
}
