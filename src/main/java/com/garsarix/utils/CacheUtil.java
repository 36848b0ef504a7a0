/*
 * Sums and clears the files under the app's internal cache dir and, when external storage is
 * mounted, its external cache dir. Both operations walk the folder trees recursively, and the
 * total is formatted in 1024-based units.
 */
package com.garsarix.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches (internal and external cache dirs) for the settings screen.
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // The external cache counts only while storage is mounted; a null external dir adds 0
        // through getFolderSize.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes everything inside dir; the dir itself stays.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subfolders are emptied first, because File.delete fails on a directory that still
            // has entries.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            // The result is ignored, so a file that cannot be deleted stays and the loop moves on.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        // A null or missing path counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * For example 0 gives "0K", 1536 gives "1.5KB", 3,145,728 gives "3MB".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes reports "0K", even when the cache is not empty; 500 bytes, for
        // example, shows as "0K".
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        return scale(gigaByte) + "GB";
    }

    private static String scale(double value) {
        // Going through Double.toString avoids the long binary expansion of the double; the value
        // is rounded half-up to two places and trailing zeros are dropped, so 1.23456 gives "1.23"
        // and 3.00 gives "3".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
