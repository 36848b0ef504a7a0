/*
 * A ViewPager whose intercept and touch handlers catch any IllegalArgumentException raised by the
 * superclass and report the event as not handled, so such an event does not end the app.
 */
package com.garsarix.ui.widget.pictureview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 大图浏览翻页：缩放手势（多指）在翻页时会让 ViewPager 抛出 IllegalArgumentException，这里吞掉
 */
public class PictureViewPager extends ViewPager {

    public PictureViewPager(Context context) {
        super(context);
    }

    public PictureViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting leaves the event with the child page.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
