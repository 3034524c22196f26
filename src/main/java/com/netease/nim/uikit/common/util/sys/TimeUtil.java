/*
 * Formats message times relative to the device's current day. getTimeShowString picks today,
 * yesterday or a date form by comparing against local midnight, and format builds each text.
 */
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getNow_millisecond() {
        return System.currentTimeMillis();
    }

    /**
     * Time of a message for display: "HH:mm" today, "昨天 HH:mm" yesterday, else the date
     * ("M月d日", with the year when it is not this year); abbreviate drops the clock part of dates.
     */
    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(milliseconds);
        // The clock text is built up front because three of the four results use it.
        String clock = format("HH:mm", milliseconds);
        // The clone is truncated to local midnight, so "today" follows calendar days rather than
        // the last 24 hours.
        Calendar today = (Calendar) now.clone();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long startOfToday = today.getTimeInMillis();
        // A time at or after midnight, future times included, shows only the clock.
        if (milliseconds >= startOfToday) {
            return clock;
        }
        // The 24 hours before midnight count as yesterday. For example, at 10:00 a message from
        // 23:30 the day before gives "昨天 23:30", or "昨天" when abbreviated.
        if (milliseconds >= startOfToday - 24L * 3600 * 1000) {
            return abbreviate ? "昨天" : "昨天 " + clock;
        }
        // The year is added only when the message's calendar year differs from the current one.
        String date = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                ? format("M月d日", milliseconds) : format("yyyy年M月d日", milliseconds);
        return abbreviate ? date : date + " " + clock;
    }

    private static String format(String pattern, long milliseconds) {
        // A new formatter per call means no SimpleDateFormat instance is shared between callers.
        // It uses the default locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }
}
