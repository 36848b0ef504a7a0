/*
 * Downloads a file through the system DownloadManager to a fixed path and follows it by polling.
 * Both public entry points build a target File and pass it to start, which prepares the folder,
 * enqueues the request and schedules query on one shared thread every POLL_MILLIS until query
 * reports that the download has ended. Progress and the end of a download reach the listener from
 * that executor thread, while failures before enqueue are reported on the caller's thread.
 */
package com.garsarix.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Downloads through the system DownloadManager and reports progress (0-100), the saved file's
 * path or failure to the listener, on a worker thread.
 */
public class DownloadManagerUtil {

    /**
     * Delay between status polls; the first poll also waits this long after enqueue.
     */
    private static final long POLL_MILLIS = 500;

    /**
     * volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    private static volatile DownloadManagerUtil mInstance;

    /**
     * One thread serves every download of the singleton, so polls of parallel downloads run one at
     * a time.
     */
    private final ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor();

    private DownloadManagerUtil() {
    }

    public static DownloadManagerUtil getInstance() {
        if (mInstance == null) {
            synchronized (DownloadManagerUtil.class) {
                if (mInstance == null) {
                    mInstance = new DownloadManagerUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * Downloads the update apk into the app's Download folder, e.g. fileName "/garsarix.apk".
     */
    public void download(Context context, String url, String fileName, DownLoadListener listener) {
        // File(parent, child) joins the two, so the leading slash in "/garsarix.apk" still lands
        // inside the Download folder.
        start(context, url, new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName), listener);
    }

    /**
     * Downloads an H5 asset into garsarix/preloads in the app's own external files folder, where the
     * web screen serves it from.
     */
    public void downloadJsFiles(Context context, String url, String fileName, DownLoadListener listener) {
        // The folder need not exist yet; start creates it before enqueueing.
        File dir = new File(context.getExternalFilesDir(null).getAbsoluteFile() + "/garsarix/preloads/");
        start(context, url, new File(dir, fileName), listener);
    }

    private void start(Context context, String url, File file, DownLoadListener listener) {
        // A null service ends the call with onFailed before any file is touched.
        DownloadManager manager = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            listener.onFailed();
            return;
        }
        // mkdirs also creates missing parents, so garsarix/preloads is made in one call.
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // DownloadManager does not overwrite; an old copy would make it save under another name.
        if (file.exists()) {
            file.delete();
        }
        long id;
        // Building or enqueueing the request can throw, e.g. the Request constructor rejects a URI
        // that is not http or https; failure is then reported once and no poll is scheduled.
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDestinationUri(Uri.fromFile(file));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setTitle(file.getName());
            // The id returned here is the only handle that query uses to find this download.
            id = manager.enqueue(request);
        } catch (Exception e) {
            LogUtils.e("下载失败: " + e);
            listener.onFailed();
            return;
        }
        // An anonymous Runnable rather than a lambda, so it can reschedule itself through this;
        // the next poll is scheduled only after query returns, so polls of one download never
        // overlap.
        mExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                // true means an end state was already reported, which stops the chain.
                if (!query(manager, id, file, listener)) {
                    mExecutor.schedule(this, POLL_MILLIS, TimeUnit.MILLISECONDS);
                }
            }
        }, POLL_MILLIS, TimeUnit.MILLISECONDS);
    }

    /**
     * Reports the state of one download; true once it has ended.
     */
    private boolean query(DownloadManager manager, long id, File file, DownLoadListener listener) {
        // try-with-resources closes the cursor on every return, the catch included.
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id))) {
            // No row for the id ends the download as a failure.
            if (cursor == null || !cursor.moveToFirst()) {
                listener.onFailed();
                return true;
            }
            // Pending, running and paused states all fall through to progress reporting and
            // another poll.
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                // 100 is sent before success so a progress bar shows as complete.
                listener.onProgress(100);
                listener.onSucceed(file.getAbsolutePath());
                return true;
            }
            if (status == DownloadManager.STATUS_FAILED) {
                listener.onFailed();
                return true;
            }
            // Long arithmetic keeps done * 100 from overflowing for large files.
            long done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // Total is not positive until the size is known, and the guard also avoids dividing by
            // zero; e.g. 2,500,000 of 10,000,000 bytes gives 25.
            if (total > 0) {
                listener.onProgress((int) (done * 100 / total));
            }
            // false asks the caller to poll again.
            return false;
        } catch (Exception e) {
            // Any error while reading the cursor ends polling as a failure.
            LogUtils.e("下载查询失败: " + e);
            listener.onFailed();
            return true;
        }
    }

    /**
     * Calls made during polling arrive on the executor thread, so UI updates must be posted to the
     * main thread.
     */
    public interface DownLoadListener {
        void onProgress(int progress);

        void onSucceed(String path);

        void onFailed();
    }
}
