// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: plays a video through Android's VideoView; a tap plays or pauses.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * onVideoResume restarts only a video that was playing at onVideoPause. Unlike GSYVideoPlayer, it
 * draws no title, progress bar or controls and caches nothing, so setUp ignores cacheWithPlay and
 * title.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView mVideoView;
    private final ImageView mBackButton;
    private boolean mPausedWhilePlaying;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        setOnClickListener(v -> {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            } else {
                mVideoView.start();
            }
        });
        GSYVideoManager.register(this);
    }

    /** Loads the video without starting it. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (url == null) {
            return false;
        }
        mVideoView.setVideoURI(Uri.parse(url));
        return true;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    /** This player sends no events. */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
    }

    public void onVideoPause() {
        mPausedWhilePlaying = mVideoView.isPlaying();
        mVideoView.pause();
    }

    public void onVideoResume() {
        if (mPausedWhilePlaying) {
            mPausedWhilePlaying = false;
            mVideoView.start();
        }
    }

    public void release() {
        mVideoView.stopPlayback();
    }
}
