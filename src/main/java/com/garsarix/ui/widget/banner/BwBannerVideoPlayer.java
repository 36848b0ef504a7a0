/*
 * Subclass of StandardGSYVideoPlayer that adds nothing of its own. Both constructors pass straight
 * to the parent, so it can be created from code or from XML.
 */
package com.garsarix.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 轮播图里的视频播放器
 */
public class BwBannerVideoPlayer extends StandardGSYVideoPlayer {

    public BwBannerVideoPlayer(Context context) {
        super(context);
    }

    public BwBannerVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
