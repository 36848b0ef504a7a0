// Stand-in for the mobile-ffmpeg wrapper's FFmpegAsyncUtils: no encoder here, so a run copies the "-i" input to the output (the last argument) unchanged.
package com.mobile.ffmpeg.util;

import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Sends onFFmpegStart, then one onFFmpegProgress of 100 and onFFmpegSucceed after the copy, or
 * onFFmpegFailed. Unlike ffmpeg runs, progress never comes in steps, and onFFmpegCancel never
 * comes.
 */
public class FFmpegAsyncUtils {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FFmpegExecuteCallback mCallback;

    public void setCallback(FFmpegExecuteCallback callback) {
        mCallback = callback;
    }

    /** Runs on a worker thread; callbacks come on the main thread. */
    public void execute(String[] commands) {
        int input = Arrays.asList(commands).indexOf("-i") + 1;
        String output = commands[commands.length - 1];
        post(() -> mCallback.onFFmpegStart());
        new Thread(() -> {
            if (input <= 0 || input >= commands.length - 1) {
                post(() -> mCallback.onFFmpegFailed("no input or output in the command"));
                return;
            }
            try (InputStream in = new FileInputStream(commands[input]); OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                post(() -> mCallback.onFFmpegFailed(e.toString()));
                return;
            }
            post(() -> mCallback.onFFmpegProgress(100));
            post(() -> mCallback.onFFmpegSucceed(output));
        }).start();
    }

    private void post(Runnable call) {
        mHandler.post(() -> {
            if (mCallback != null) {
                call.run();
            }
        });
    }
}
