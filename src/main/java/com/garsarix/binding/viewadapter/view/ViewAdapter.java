package com.garsarix.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.garsarix.binding.command.BindingCommand;

/**
 * Binding adapters for every kind of view.
 */
public class ViewAdapter {

    /**
     * Clicks closer together than this are dropped when the binding asks for it.
     */
    private static final int CLICK_INTERVAL = 1000;

    /**
     * Runs the command on each click. With isThrottleFirst only the first click of every
     * CLICK_INTERVAL milliseconds runs it.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && lastClick != 0 && now - lastClick < CLICK_INTERVAL) {
                    return;
                }
                lastClick = now;
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }
}
