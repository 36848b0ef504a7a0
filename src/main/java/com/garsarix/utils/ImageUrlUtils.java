package com.garsarix.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageUrlUtils {

    private static final String WATERMARK_TEXT = "Garsarix";

    /**
     * Prefixes an image path the server sent without host with the OSS domain of the global
     * config (SP "oss_domain"); full URLs are returned as they are.
     */
    public static String autoAddImageHost(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String host = SPUtils.getInstance().getString("oss_domain");
        if (TextUtils.isEmpty(host)) {
            return url;
        }
        if (host.endsWith("/") && url.startsWith("/")) {
            return host + url.substring(1);
        }
        if (!host.endsWith("/") && !url.startsWith("/")) {
            return host + "/" + url;
        }
        return host + url;
    }

    /**
     * The OSS image-processing URL that draws the app name over the picture (for the full-screen
     * viewer). Other query parameters are kept.
     */
    public static String addImageWatermark(String url) {
        url = autoAddImageHost(url);
        if (TextUtils.isEmpty(url) || url.contains("x-oss-process")) {
            return url;
        }
        String text = Base64.encodeToString(WATERMARK_TEXT.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        String process = "x-oss-process=image/watermark,text_" + text + ",color_FFFFFF,size_30,g_se,x_20,y_20";
        return url + (url.contains("?") ? "&" : "?") + process;
    }

    /**
     * Loads every image with Glide on a worker thread and saves it to the gallery, then toasts
     * how many were saved and calls the listener on the main thread.
     */
    public static void glideSave(Activity activity, ArrayList<String> urls, OnSaveFinishListener listener) {
        List<String> list = urls == null ? new ArrayList<>() : new ArrayList<>(urls);
        new Thread(() -> {
            int saved = 0;
            for (String url : list) {
                try {
                    Bitmap bitmap = Glide.with(activity.getApplicationContext()).asBitmap()
                            .load(autoAddImageHost(url)).submit().get();
                    if (BitmapUtils.saveImageToGallery(activity, bitmap) != null) {
                        saved++;
                    }
                } catch (Exception e) {
                    LogUtils.e("保存图片失败: " + url + " " + e);
                }
            }
            ToastUtils.showShort(saved > 0 ? "已保存" + saved + "张图片到相册" : "保存失败");
            AsyncRun.run(() -> {
                if (listener != null) {
                    listener.onSaveFinish();
                }
            });
        }).start();
    }

    public interface OnSaveFinishListener {
        void onSaveFinish();
    }
}
