/*
 * Converts dates between compact yyyyMMdd strings, dash-separated yyyy-MM-dd strings and
 * millisecond timestamps, turning one sentinel value in each form into the label "长期" and back.
 * Parse failures give null from the string converters and an empty string from the timestamp
 * converter.
 */
package com.dorrotor.hlbaselibrary.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ConversionTimeUtil {

    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat showFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 日期转换
     *
     * @param time 20171209
     * @return 2017-12-09
     */
    @SuppressLint("SimpleDateFormat")
    public static String dateConvertion(String time) {
        String date = null;
        try {
            Date oldDate = new SimpleDateFormat("yyyyMMdd").parse(time);
            date = new SimpleDateFormat("yyyy-MM-dd").format(oldDate);
            // The input 99991231 becomes the label instead of a date, and stringToDate maps the
            // label back to 99991231.
            if ("9999-12-31".equals(date)) {
                date = "长期";
            }
        } catch (ParseException e) {
            date = null;
        }
        return date;
    }

    public static final long LONG_TIME = 253402185600000L;

    /**
     * long类型的时间戳日期转换
     *
     * @param time 毫秒时间戳
     * @return yyyy-MM-dd
     */
    public static String dateToString(Long time) {
        if (time == null) {
            return "";
        }

        // Only this exact millisecond value is matched; any other value is formatted as an
        // ordinary date.
        if (time == LONG_TIME) {
            return "长期";
        }

        try {
            // DateFormat.format accepts a Number as epoch milliseconds, so the Long is formatted
            // in the device's default time zone.
            return showFormat.format(time);
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 日期转换
     *
     * @param time yyyy-MM-dd
     * @return yyyyMMdd
     */
    @SuppressLint("SimpleDateFormat")
    public static String stringToDate(String time) {
        String date = null;
        try {
            if ("长期".equals(time)) {
                date = "99991231";
            } else {
                Date oldDate = new SimpleDateFormat("yyyy-MM-dd").parse(time);
                date = new SimpleDateFormat("yyyyMMdd").format(oldDate);
            }
        } catch (ParseException e) {
        }
        return date;
    }
}
