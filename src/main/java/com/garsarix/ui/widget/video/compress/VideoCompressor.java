/*
 * Re-encodes a video to H.264 by building an ffmpeg argument array and passing it to an
 * FFmpegAsyncUtils instance, whose callbacks log each stage. Success and failure reach the
 * listener as onSuccess or onFailure, then onFinish. A Throwable thrown during setup or execute is
 * reported as failure the same way.
 */
package com.garsarix.ui.widget.video.compress;

import android.content.Context;

import com.garsarix.ui.widget.video.interfaces.VideoCompressListener;
import com.garsarix.utils.LogUtils;
import com.mobile.ffmpeg.util.FFmpegAsyncUtils;
import com.mobile.ffmpeg.util.FFmpegExecuteCallback;

/**
 * @Description: video compressor
 */

public class VideoCompressor {

    /**
     * callback may be null, in which case results are only logged. -y overwrites an existing
     * outFile, -crf 28 with the ultrafast preset trades quality for speed, and audio is copied
     * rather than re-encoded.
     */
    public static void compress(final Context context, String inputFile, String outFile, final VideoCompressListener callback) {
        // Each path is one argument, so a path may contain spaces.
        String[] commands = new String[]{"-threads", "2", "-y", "-i", inputFile, "-strict", "-2", "-vcodec", "libx264",
                "-preset", "ultrafast", "-crf", "28", "-acodec", "copy", "-ac", "2", outFile};
        try {

            FFmpegAsyncUtils fFmpegAsyncUtils =new FFmpegAsyncUtils();
            fFmpegAsyncUtils.setCallback(new FFmpegExecuteCallback() {
                @Override
                public void onFFmpegStart() {
                    LogUtils.i( "devtag -----------------压缩开始-----------------");
                }

                @Override
                public void onFFmpegSucceed(String message) {
                    LogUtils.i( "devtag 压缩成功： " + message);
                    // onFinish always follows the outcome call, so a listener can clean up in one
                    // place.
                    if (callback != null) {
                        callback.onSuccess("Compress video successed!");
                        callback.onFinish();
                    }
                }

                @Override
                public void onFFmpegFailed(String message) {
                    LogUtils.i( "devtag 压缩失败： " + message);
                    if (callback != null) {
                        callback.onFailure("Compress video failed!");
                        callback.onFinish();
                    }
                }

                @Override
                public void onFFmpegProgress(Integer progress) {
                    LogUtils.i( "devtag 压缩进度： " + progress);

                }

                @Override
                public void onFFmpegCancel() {
                    LogUtils.i( "devtag -----------------压缩取消-----------------");
                }
            });
            fFmpegAsyncUtils.execute(commands);
        } catch (Throwable e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure("Compress video failed!");
                callback.onFinish();
            }
        }
    }
}
