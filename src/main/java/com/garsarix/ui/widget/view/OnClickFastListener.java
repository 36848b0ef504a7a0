package com.garsarix.ui.widget.view;

import android.view.View;

/**
 * Click listener that lets through at most one tap a second; taps that come sooner are dropped.
 */
public abstract class OnClickFastListener implements View.OnClickListener {

    private static final long MIN_DELAY_TIME = 1000;

    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            onFastClick(v);
        }
    }

    public abstract void onFastClick(View v);
}
