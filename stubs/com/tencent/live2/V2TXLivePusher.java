// Stand-in for LiteAV's V2TXLivePusher: the pusher calls the app makes.
package com.tencent.live2;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePusher {

    /**
     * These return nothing here; in the SDK most return an int code.
     */
    void setObserver(V2TXLivePusherObserver observer);

    void setRenderView(TXCloudVideoView view);

    void setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation);

    void setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality quality);

    void setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param);

    void startCamera(boolean frontCamera);

    void stopCamera();

    void startMicrophone();

    void stopMicrophone();

    void startPush(String url);

    void stopPush();

    /** 1 while a push runs, else 0. */
    int isPushing();

    void snapshot();

    TXDeviceManager getDeviceManager();
}
