/*
 * App package helpers: reading the installed version name, and handing a downloaded APK file to
 * the system installer through a view intent.
 */
package com.garsarix.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class AppUtils {

    /**
     * Must match the authority of the FileProvider declared for the app, or getUriForFile throws.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.garsarix.fileprovider";

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package gives an empty version name instead of an exception.
            return "";
        }
    }

    /**
     * Opens the system installer on a downloaded apk; from Android 7 the file goes through the
     * app's FileProvider.
     */
    public static void start7Install(Context context, String apkPath) {
        File apkFile = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this start the installer from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
