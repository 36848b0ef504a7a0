package com.garsarix.utils;

/**
 * Guards against double taps. Note the two answers are opposite:
 * isFastClick() is true when the tap may go ahead, isFastButtonClick() is true when it came too soon.
 */
public class ClickUtil {

    private static final int MIN_DELAY_TIME = 1000;

    private static long lastClickTime;

    private static long lastButtonClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean allowed = now - lastClickTime >= MIN_DELAY_TIME;
        if (allowed) {
            lastClickTime = now;
        }
        return allowed;
    }

    public static boolean isFastButtonClick() {
        long now = System.currentTimeMillis();
        boolean tooSoon = now - lastButtonClickTime < MIN_DELAY_TIME;
        if (!tooSoon) {
            lastButtonClickTime = now;
        }
        return tooSoon;
    }
}
