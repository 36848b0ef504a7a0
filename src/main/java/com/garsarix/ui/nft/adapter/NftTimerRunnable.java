/*
 * Drives a once-per-second countdown shown in a TextView. Each run writes the remaining time with
 * a suffix, subtracts one second and reposts itself on the shared Handler.
 */
package com.garsarix.ui.nft.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.garsarix.utils.TimeTools;

/**
 * NFT 可拆倒计时
 */
public class NftTimerRunnable implements Runnable {

    Handler handler;
    public TextView textView;
    public long millisUntilFinished = 0;

    public NftTimerRunnable(Handler handler, TextView textView, long millisUntilFinished) {
        this.handler = handler;
        this.textView = textView;
        this.millisUntilFinished = millisUntilFinished;
    }

    @Override
    public void run() {
        String time = TimeTools.getCountTimeMS(millisUntilFinished);

        textView.setText(time + " " + "后可拆");
        millisUntilFinished -= 1000;
        // Reposting happens on every run, whatever the remaining time, so the cycle continues
        // until this runnable's callbacks are removed from the handler.
        handler.postDelayed(this, 1000);

        // The check comes after the decrement. Starting from 1000 ms, the first run writes the
        // one-second text and then hides the view.
        if (millisUntilFinished <= 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }
}
