package com.dorrotor.baselibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Relative time labels for list items.
 */
public class TimeUtil {

    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Describes a millisecond timestamp relative to now: under a minute "刚刚", under an hour
     * "x分钟前", under a day "x小时前", otherwise the date as yyyy-MM-dd. A timestamp of 0 or less
     * (no time given) gives "". Future times show as a date, except up to a minute of clock
     * difference, which counts as "刚刚".
     */
    public static String getDateDescription(long timestamp) {
        if (timestamp <= 0) {
            return "";
        }
        long now = System.currentTimeMillis();
        long diff = now - timestamp;
        // 30 seconds ahead falls through to "刚刚"; two minutes ahead shows the date.
        if (diff < -MINUTE) {
            return formatDate(timestamp);
        }
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            // Integer division rounds down: 119 seconds gives "1分钟前", 23 h 59 min gives "23小时前".
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        return formatDate(timestamp);
    }

    private static String formatDate(long timestamp) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe; the
        // default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(timestamp));
    }
}
