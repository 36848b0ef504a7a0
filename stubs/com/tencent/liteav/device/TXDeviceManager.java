// Stand-in for LiteAV's TXDeviceManager: remembers which camera faces the anchor.
package com.tencent.liteav.device;

public class TXDeviceManager {

    private boolean mFrontCamera = true;

    public boolean isFrontCamera() {
        return mFrontCamera;
    }

    public void switchCamera(boolean frontCamera) {
        mFrontCamera = frontCamera;
    }
}
