/*
 * Turns a duration in milliseconds into zero-padded clock text. getCountTimeByLong gives
 * hours:minutes:seconds, getCountTimeMS gives minutes:seconds, and getCountTimeCMS gives the same
 * minute and second values with 分 and 秒 suffixes. Each truncates to whole seconds first, clamps
 * negative seconds to zero, and pads only values below 10, so the largest unit is never capped.
 */
package com.garsarix.utils;

public class TimeTools {
    /**
     * 根据时间long类型传来得时分秒
     *
     * @param time 时长，单位毫秒
     */
    public static String getCountTimeByLong(long time) {
        String timeStr;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Milliseconds are truncated to whole seconds. 3725000 ms is 3725 s, which splits into 1
        // h, 2 min and 5 s and prints as "01:02:05". Hours are not capped at 24.
        second = (int) (time / 1000);
        if (3600 <= second) {
            hour = second / 3600;
            second = second - hour * 3600;
        }
        if (60 <= second) {
            minute = second / 60;
            second = second - minute * 60;
        }
        // After the divisions the remainder is non-negative, so this only triggers for negative
        // time, and the result becomes "00:00:00".
        if (0 > second) {
            second = 0;
        }

        StringBuilder stringBuilder = new StringBuilder();
        if (hour < 10) {
            stringBuilder.append("0");
            stringBuilder.append(hour);
            stringBuilder.append(":");
        } else {
            stringBuilder.append(hour);
            stringBuilder.append(":");
        }
        if (minute < 10) {
            stringBuilder.append("0");
            stringBuilder.append(minute);
            stringBuilder.append(":");
        } else {
            stringBuilder.append(minute);
            stringBuilder.append(":");
        }
        if (second < 10) {
            stringBuilder.append("0");
            stringBuilder.append(second);
        } else {
            stringBuilder.append(second);
        }
        timeStr = stringBuilder.toString();
        return timeStr;
    }


    public static String getCountTimeMS(long time) {
        String timeStr;
        int minute = 0;
        int second = 0;
        second = (int) (time / 1000);
        // Minutes are not capped at 60: 3725000 ms gives 62 min 5 s, printed as "62:05".
        if (60 <= second) {
            minute = second / 60;
            second = second - minute * 60;
        }
        if (0 > second) {
            second = 0;
        }

        StringBuilder stringBuilder = new StringBuilder();
        if (minute < 10) {
            stringBuilder.append("0");
            stringBuilder.append(minute);
            stringBuilder.append(":");
        } else {
            stringBuilder.append(minute);
            stringBuilder.append(":");
        }
        if (second < 10) {
            stringBuilder.append("0");
            stringBuilder.append(second);
        } else {
            stringBuilder.append(second);
        }
        timeStr = stringBuilder.toString();
        return timeStr;
    }

    public static String getCountTimeCMS(long time) {
        String timeStr;
        int minute = 0;
        int second = 0;
        second = (int) (time / 1000);
        if (60 <= second) {
            minute = second / 60;
            second = second - minute * 60;
        }
        if (0 > second) {
            second = 0;
        }

        StringBuilder stringBuilder = new StringBuilder();
        // Same arithmetic as getCountTimeMS, so 3725000 ms prints as "62分05秒".
        if (minute < 10) {
            stringBuilder.append("0");
            stringBuilder.append(minute);
            stringBuilder.append("分");
        } else {
            stringBuilder.append(minute);
            stringBuilder.append("分");
        }
        if (second < 10) {
            stringBuilder.append("0");
            stringBuilder.append(second);
            stringBuilder.append("秒");
        } else {
            stringBuilder.append(second);
            stringBuilder.append("秒");
        }
        timeStr = stringBuilder.toString();
        return timeStr;
    }


}
