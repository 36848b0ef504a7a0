/*
 * Keeps the live push video on screen in a draggable overlay window. onCreate adds an empty
 * floating layout to the WindowManager. onBind then moves the pusher's GL surface view into that
 * layout and wires drag and tap handling, and onDestroy removes the window. The shared
 * LiveConstants flag isShowFloatWindow is set true once the video is moved and false once the
 * window is removed. Binding is required for the video to appear, since only onBind calls
 * initFloating.
 */
package com.garsarix.live.floatwindow;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.garsarix.R;
import com.garsarix.live.base.LiveConstants;
import com.garsarix.live.ui.activity.LivePushActivity;
import com.tencent.liteav.renderer.TXCGLSurfaceView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * @解释 ： 悬浮窗Service
 */
public class FloatWindowAnchorService extends Service {
    private LayoutInflater mInflater;
    private View mFloatingLayout;
    private TXCloudVideoView mTXCloudVideoView;
    private WindowManager mWindowManager;
    /**
     * Shared by getLayoutParams and the drag handler: the handler edits x and y in place and hands
     * the same object back to updateViewLayout.
     */
    private WindowManager.LayoutParams mLayoutParams;

    /**
     * mTouchStartX/Y hold the last seen raw position and advance on each move; mStartX/Y below
     * keep the ACTION_DOWN position for the whole gesture.
     */
    private int mTouchStartX;
    private int mTouchStartY;
    private int mTouchCurrentX;
    private int mTouchCurrentY;
    private int mStartY;
    private int mStartX;
    private int mStopY;
    private int mStopX;
    private boolean isMove;

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Runs after onCreate, so mFloatingLayout already exists when the video view is looked up
        // in it.
        initFloating();
        return new AnchorBinder();
    }

    public class AnchorBinder extends Binder {
        public FloatWindowAnchorService getService() {
            return FloatWindowAnchorService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mFloatingLayout) {
            mWindowManager.removeView(mFloatingLayout);
            mFloatingLayout = null;
            LiveConstants.isShowFloatWindow = false;
        }
    }

    /**
     * 初始化布局文件
     */
    private void initView() {
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mLayoutParams = getLayoutParams();
        mLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // Initial offset in pixels from the top-left corner, since gravity is TOP | LEFT.
        mLayoutParams.x = 70;
        mLayoutParams.y = 210;
        mInflater = LayoutInflater.from(getApplicationContext());
        mFloatingLayout = mInflater.inflate(R.layout.layout_float_window_anchor, null);
        mWindowManager.addView(mFloatingLayout, mLayoutParams);
    }

    /**
     * 为悬浮框添加属性
     */
    private WindowManager.LayoutParams getLayoutParams() {
        mLayoutParams = new WindowManager.LayoutParams();
        // API 26 and above use TYPE_APPLICATION_OVERLAY; API 25 and below use TYPE_PHONE.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // FLAG_NOT_FOCUSABLE keeps key input with the windows below, and FLAG_NOT_TOUCH_MODAL lets
        // touches outside the small window reach them.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return mLayoutParams;
    }

    private void initFloating() {
        mTXCloudVideoView = (TXCloudVideoView) mFloatingLayout.findViewById(R.id.float_video_view);

        TXCGLSurfaceView  surfaceView = LiveConstants.mVideoViewLayout.getGLSurfaceView();
        ViewGroup parent = (ViewGroup) surfaceView.getParent();
        // A view can have only one parent, so the surface must leave its current container before
        // addVideoView, or adding it throws IllegalStateException.
        parent.removeView(surfaceView);
        mTXCloudVideoView.addVideoView(surfaceView);
        LiveConstants.isShowFloatWindow = true;

        mTXCloudVideoView.setOnTouchListener(new FloatingListener());
        mTXCloudVideoView.setOnClickListener(v -> {
            Intent intent1 = new Intent(this, LivePushActivity.class);
            intent1.putExtra("key_live_float_window", true);
            // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent1);
        });
    }

    private class FloatingListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();
                    // Moves the window by the finger delta since the previous event, e.g. moving
                    // from raw x 300 to 320 adds 20 to x.
                    mLayoutParams.x += mTouchCurrentX - mTouchStartX;
                    mLayoutParams.y += mTouchCurrentY - mTouchStartY;
                    mWindowManager.updateViewLayout(mFloatingLayout, mLayoutParams);
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    break;
                case MotionEvent.ACTION_UP:
                    mStopX = (int) event.getRawX();
                    mStopY = (int) event.getRawY();
                    // Any shift of at least one pixel between down and up counts as a drag, e.g.
                    // down at (300, 500) and up at (300, 501).
                    if (Math.abs(mStartX - mStopX) >= 1 || Math.abs(mStartY - mStopY) >= 1) {
                        isMove = true;
                    }
                    break;
            }
            // Returning true on ACTION_UP after a drag consumes the event, so the view's own
            // handling does not turn it into a click; DOWN and MOVE return false, leaving the view
            // to track the press.
            return isMove;
        }

    }

}
