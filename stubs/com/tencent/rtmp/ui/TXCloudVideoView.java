// Stand-in for LiteAV's TXCloudVideoView: a frame that holds the pusher's surface.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.liteav.renderer.TXCGLSurfaceView;

public class TXCloudVideoView extends FrameLayout {

    private TXCGLSurfaceView mSurfaceView;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The surface last added to this view, wherever it is shown now. */
    public TXCGLSurfaceView getGLSurfaceView() {
        return mSurfaceView;
    }

    public void addVideoView(TXCGLSurfaceView view) {
        mSurfaceView = view;
        addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
