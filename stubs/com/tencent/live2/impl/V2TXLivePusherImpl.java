// Stand-in for LiteAV's V2TXLivePusherImpl: no camera or stream; reports push states and snapshots to its observer.
package com.tencent.live2.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.liteav.renderer.TXCGLSurfaceView;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePusherImpl implements V2TXLivePusher {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TXDeviceManager mDeviceManager = new TXDeviceManager();
    private V2TXLivePusherObserver mObserver;
    private TXCloudVideoView mRenderView;
    private boolean mPushing;

    /**
     * mode is ignored; the pusher acts the same for every mode.
     */
    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
        mContext = context;
    }

    @Override
    public void setObserver(V2TXLivePusherObserver observer) {
        mObserver = observer;
    }

    @Override
    public void setRenderView(TXCloudVideoView view) {
        mRenderView = view;
        if (view != null && view.getGLSurfaceView() == null) {
            view.addVideoView(new TXCGLSurfaceView(mContext));
        }
    }

    /**
     * Rotation, audio quality and video quality are accepted and dropped here, as are stopCamera
     * and stopMicrophone below.
     */
    @Override
    public void setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
    }

    @Override
    public void setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality quality) {
    }

    @Override
    public void setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
    }

    @Override
    public void startCamera(boolean frontCamera) {
        // No camera opens: the first-frame callback is posted at once.
        mDeviceManager.switchCamera(frontCamera);
        post(() -> mObserver.onCaptureFirstVideoFrame());
    }

    @Override
    public void stopCamera() {
    }

    @Override
    public void startMicrophone() {
        post(() -> mObserver.onCaptureFirstAudioFrame());
    }

    @Override
    public void stopMicrophone() {
    }

    // The observer is often set right after startPush, so the states arrive on the next loop.
    @Override
    public void startPush(String url) {
        // url is never used; connecting and connected are posted with no network traffic.
        mPushing = true;
        post(() -> mObserver.onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnecting, "connecting", new Bundle()));
        post(() -> mObserver.onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess, "connected", new Bundle()));
    }

    @Override
    public void stopPush() {
        mPushing = false;
    }

    @Override
    public int isPushing() {
        return mPushing ? 1 : 0;
    }

    /** The picture is a plain frame the size of the render view. */
    @Override
    public void snapshot() {
        int width = mRenderView != null ? Math.max(mRenderView.getWidth(), 1) : 1;
        int height = mRenderView != null ? Math.max(mRenderView.getHeight(), 1) : 1;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        post(() -> mObserver.onSnapshotComplete(bitmap));
    }

    @Override
    public TXDeviceManager getDeviceManager() {
        return mDeviceManager;
    }

    private void post(Runnable call) {
        mHandler.post(() -> {
            if (mObserver != null) {
                call.run();
            }
        });
    }
}
