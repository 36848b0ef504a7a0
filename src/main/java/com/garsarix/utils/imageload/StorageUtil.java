package com.garsarix.utils.imageload;

import android.content.Context;
import android.graphics.Bitmap;

import com.garsarix.utils.AsyncRun;
import com.garsarix.utils.BitmapUtils;
import com.garsarix.utils.ToastUtils;

import java.io.File;

/**
 * Saves share posters to the gallery and deletes stale preload files.
 */
public class StorageUtil {

    public static void saveBitmap(Context context, Bitmap bitmap) {
        String path = BitmapUtils.saveImageToGallery(context, bitmap);
        ToastUtils.showShort(path != null ? "图片已保存到相册" : "保存失败");
    }

    /**
     * Saves like saveBitmap; the listener gets the saved file's path on the main thread, and is
     * not called when saving failed.
     */
    public static void saveImageBitmap(Context context, Bitmap bitmap, OnSaveImageListener listener) {
        String path = BitmapUtils.saveImageToGallery(context, bitmap);
        ToastUtils.showShort(path != null ? "图片已保存到相册" : "保存失败");
        if (path != null && listener != null) {
            AsyncRun.run(() -> listener.onSaveImage(path));
        }
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public interface OnSaveImageListener {
        void onSaveImage(String filePath);
    }
}
