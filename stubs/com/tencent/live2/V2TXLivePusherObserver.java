// Stand-in for LiteAV's V2TXLivePusherObserver: the pusher's callbacks, all empty by default.
package com.tencent.live2;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * The SDK's observer also has other callbacks, such as volume updates.
 */
public abstract class V2TXLivePusherObserver {

    public void onError(int code, String msg, Bundle extraInfo) {
    }

    public void onWarning(int code, String msg, Bundle extraInfo) {
    }

    public void onCaptureFirstAudioFrame() {
    }

    public void onCaptureFirstVideoFrame() {
    }

    public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
    }

    public void onStatisticsUpdate(V2TXLiveDef.V2TXLivePusherStatistics statistics) {
    }

    public void onSnapshotComplete(Bitmap image) {
    }
}
