package com.garsarix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtils {

    private static final int THUMBNAIL_SIZE = 720;

    /**
     * Fetches an image on a worker thread and hands the bitmap, or the error, to the listener on
     * the main thread.
     */
    public static void returnBitmap(String url, HttpCallBackListener listener) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(15000);
                InputStream in = connection.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                if (bitmap == null) {
                    throw new Exception("not an image: " + url);
                }
                AsyncRun.run(() -> listener.onFinish(bitmap));
            } catch (Exception e) {
                AsyncRun.run(() -> listener.onError(e));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }

    /**
     * Draws a view (a share poster) into a bitmap of its size; a view not laid out yet is
     * measured first.
     */
    public static Bitmap getViewBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Scales a bitmap down so that its longer side is at most 720px (smaller ones are kept);
     * the source is recycled when needRecycle and a new bitmap was made.
     */
    public static Bitmap createBitmapThumbnail(Bitmap bitmap, boolean needRecycle) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = Math.min(1f, (float) THUMBNAIL_SIZE / Math.max(width, height));
        if (scale >= 1f) {
            return bitmap;
        }
        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
        if (needRecycle && thumbnail != bitmap) {
            bitmap.recycle();
        }
        return thumbnail;
    }

    public static boolean deleteSingleFile(String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        return file.isFile() && file.delete();
    }

    /**
     * Writes the bitmap as a JPEG into the Pictures folder, has the media scanner add it to the
     * gallery, and returns the file's path (null if it could not be written).
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs() || !dir.canWrite()) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        if (dir == null) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(),
                new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return file.getAbsolutePath();
    }

    /**
     * Size of a file or of all files under a folder, in units of 1024^sizeType bytes
     * (0 bytes, 1 KB, 2 MB, 3 GB).
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        return getSize(new File(filePath)) / Math.pow(1024, sizeType);
    }

    private static long getSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }
}
