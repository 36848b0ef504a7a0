package com.garsarix.utils;

import android.text.TextUtils;

import com.garsarix.model.DeadlineBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Formats of the epoch-millisecond times the server sends (as numbers or numeric strings), and
 * the day/time choices of the auction deadline picker. A time that is empty or not a number
 * formats as "".
 */
public class DateUtil {

    /**
     * Deadline hours offered for each day of the picker.
     */
    public static final String[] times = {"00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00",
            "07:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00",
            "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00"};

    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** 2024-03-05 14:07 (bid records, comments, auction end, listing time). */
    public static String getDataFormatToMM(String millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /** 2024-03-05 (coupon expiry, store reviews). */
    public static String getDataFormatToMM2(String millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /** 2024-03-05 14:07:09 (NFT orders, transfers, registration). */
    public static String getDataFormatToMM3(String millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /** 03月05日 14:07 (NFT sale start). */
    public static String getDataFormatToMM4(String millis) {
        return format(millis, "MM月dd日 HH:mm");
    }

    /**
     * A time left of more than an hour, e.g. 2 days 3 hours gives "2天3小时后", 5 h 20 min gives
     * "5小时20分后".
     */
    public static String getDataFormatToMM54(long duration) {
        long minutes = duration / (60 * 1000);
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        if (days > 0) {
            return days + "天" + hours + "小时后";
        }
        return hours + "小时" + minutes % 60 + "分后";
    }

    /** 03月05日 14:07 (NFT unlock times, live start). */
    public static String getDateMDHM(String millis) {
        return format(millis, "MM月dd日 HH:mm");
    }

    /** 03.05 14:07 (NFT on sale on the home page). */
    public static String getDateMDHM2(String millis) {
        return format(millis, "MM.dd HH:mm");
    }

    /** 03-05 14:07 (auction end on share cards). */
    public static String getDateFormatMdHm(String millis) {
        return format(millis, "MM-dd HH:mm");
    }

    /** 2024-03-05 14:07:09 (coupon expiry). */
    public static String getDateMYMDms(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /**
     * A live duration in seconds as HH:mm:ss; null gives "00:00:00".
     */
    public static String secondToTime(Long seconds) {
        return TimeTools.getCountTimeByLong(seconds == null ? 0 : seconds * 1000);
    }

    /**
     * A validity period in minutes, e.g. 1500 gives "1天1小时", 30 gives "30分钟".
     */
    public static String minutesFormatDate(int minutes) {
        int days = minutes / (24 * 60);
        int hours = minutes / 60 % 24;
        int rest = minutes % 60;
        StringBuilder builder = new StringBuilder();
        if (days > 0) {
            builder.append(days).append("天");
        }
        if (hours > 0) {
            builder.append(hours).append("小时");
        }
        if (rest > 0 || builder.length() == 0) {
            builder.append(rest).append("分钟");
        }
        return builder.toString();
    }

    /**
     * When the red packet may show again: now plus its interval in hours.
     */
    public static long getRedPacketEnd(int intervalHours) {
        return System.currentTimeMillis() + intervalHours * 60L * 60 * 1000;
    }

    /**
     * Parses a date in the given pattern into epoch milliseconds, 0 if it does not parse.
     */
    public static long getStringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** 2024-03-05 */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** 14:07 */
    public static String getCurrentHourMinutes() {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * The deadline hours of today still ahead of the given "HH:mm"; empty late in the evening.
     */
    public static List<String> timeCompare(String currentHourMinutes) {
        List<String> list = new ArrayList<>();
        for (String time : times) {
            if (time.compareTo(currentHourMinutes) > 0) {
                list.add(time);
            }
        }
        return list;
    }

    /**
     * Today and the four days after it, labelled "今天", "明天", then by weekday, with their
     * "yyyy-MM-dd" dates.
     */
    public static List<DeadlineBean> getTodayToFiveDays() {
        List<DeadlineBean> list = new ArrayList<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 5; i++) {
            DeadlineBean bean = new DeadlineBean();
            if (i == 0) {
                bean.week = "今天";
            } else if (i == 1) {
                bean.week = "明天";
            } else {
                bean.week = WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            }
            bean.date = dateFormat.format(calendar.getTime());
            list.add(bean);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private static String format(String millis, String pattern) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            long time = Long.parseLong(millis.trim());
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
