// Stand-in for the mobile-ffmpeg wrapper's FFmpegExecuteCallback: how an ffmpeg run goes.
package com.mobile.ffmpeg.util;

public interface FFmpegExecuteCallback {

    void onFFmpegStart();

    void onFFmpegSucceed(String message);

    void onFFmpegFailed(String message);

    void onFFmpegProgress(Integer progress);

    void onFFmpegCancel();
}
