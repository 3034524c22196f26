/*
 * Formats and parses timestamps for display. Epoch millis become pattern strings, and second
 * counts become clock-style durations. Strings in "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" form
 * become relative labels such as seconds ago, minutes ago or yesterday with a time, or dated
 * labels with a today or yesterday prefix and a weekday. The label methods first parse through
 * transTimeToMillSeconds or transTimeToMillSeconds2, then compare Calendar fields against the
 * current time, then print through transformTimeZone. Parsing uses the JVM default zone, while
 * transformTimeZone and timeStamp2Date's calendar use GMT+8. Every method builds its own
 * SimpleDateFormat or Calendar per call, so no formatter is shared between callers.
 */
package com.melrovan.commonlib.utis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Seconds per minute; secToTime also divides minutes by it, using it as minutes per hour.
     */
    private static final int SECOND_MIN = 60;
    private static final int SECOND_HOUR = 3600;
    private static final int SECOND_DAY = 86400;
    /**
     * Zone id shared by timeStamp2Date's calendar and transformTimeZone, so relative labels and
     * printed times use the same offset.
     */
    public static final String GMT8 = "GMT+8:00";

    /**
     * Uses the device default zone and locale and gives an eight-digit date with no separators.
     */
    public static String getDateString(long date) {
        return getDateTimeString(date, "yyyyMMdd");
    }

    /**
     * Builds a new formatter per call; an invalid pattern makes the SimpleDateFormat constructor
     * throw IllegalArgumentException.
     */
    public static String getDateTimeString(long date, String format) {
        Date d = new Date(date);
        SimpleDateFormat sf = new SimpleDateFormat(format, Locale.getDefault());
        return sf.format(d);
    }

    /**
     * Returns mm:ss below one hour and HH:mm:ss otherwise; for example, 125 gives minute 2 and
     * second 5, so "02:05".
     */
    public static String secToTime(int second) {
        if (second <=0)
            return "00:00";
        String time;
        int minute = second / SECOND_MIN;
        if (minute < SECOND_MIN) {
            second = second % SECOND_MIN;
            time = unitFormat(minute) + ":" + unitFormat(second);
        } else {
            // Example 3725: minute is 62, hour is 1, minute becomes 2, and second is 3725 - 3600 -
            // 120 = 5, giving "01:02:05".
            int hour = minute / SECOND_MIN;
            // From 100 hours (360000 seconds) on, the output is capped rather than growing a third
            // hour digit; 99 hours still formats normally.
            if (hour > 99)
                return "99:59:59";
            minute = minute % SECOND_MIN;
            second = second - hour * SECOND_HOUR - minute * SECOND_MIN;
            time = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
        }
        return time;
    }

    /**
     * Pads only 0 to 9 with a leading zero; negatives and values from 10 up come back as plain
     * decimal, so -5 gives "-5".
     */
    public static String unitFormat(int i) {
        String retStr;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * 将 "yyyy-MM-dd HH:mm:ss" 时间转换为相对时间描述（东八区）
     */
    public static String timeStamp2Date(String world_time) {
        // The current time is read once and used both for the span and for the calendar fields, so
        // the two agree.
        long curTime = System.currentTimeMillis();

        Calendar cal = Calendar.getInstance();
        // Fields are read in GMT+8 regardless of the device zone, and the same Calendar is reused
        // for the parsed time below.
        cal.setTimeZone(TimeZone.getTimeZone(GMT8));
        cal.setTimeInMillis(curTime);
        int currentYear = cal.get(Calendar.YEAR);
        int currentDay = cal.get(Calendar.DAY_OF_YEAR);
        int currentHour = cal.get(Calendar.HOUR_OF_DAY);
        int currentMinute = cal.get(Calendar.MINUTE);
        int currentSecond = cal.get(Calendar.SECOND);

        // An unparsable string yields 0, the epoch, so the span becomes the whole current time and
        // the result lands in the dated branch.
        long preTime = transTimeToMillSeconds(world_time);
        cal.setTimeInMillis(preTime);
        int preYear = cal.get(Calendar.YEAR);
        int preDay = cal.get(Calendar.DAY_OF_YEAR);
        int preHour = cal.get(Calendar.HOUR_OF_DAY);
        int preMinute = cal.get(Calendar.MINUTE);
        int preSecond = cal.get(Calendar.SECOND);

        // Span in whole seconds; a time in the future gives a negative span, which the first
        // branch reports as a negative count of seconds.
        long spans = (curTime - preTime) / 1000;
        if (spans < SECOND_MIN)
            return spans + "秒前";
        else if (spans < SECOND_HOUR && spans >= SECOND_MIN) {
            return (int) spans / SECOND_MIN + "分钟前";
        } else if (spans >= SECOND_HOUR && spans <= SECOND_DAY) {
            // For spans of 1 to 24 hours, a matching day-of-year gives whole hours ago. Otherwise
            // the earlier time fell on the previous calendar day and shows as yesterday with an
            // unpadded hour and a padded minute, such as 9:05.
            if (currentDay == preDay) {
                return (int) spans / SECOND_HOUR + "小时前";
            }
            if (preMinute < 10)
                return "昨天" + preHour + ":" + "0" + preMinute;
            return "昨天" + preHour + ":" + preMinute;
        } else if (spans > SECOND_DAY && spans <= 2 * SECOND_DAY) {
            // Between one and two days, the label is still yesterday only when the earlier time of
            // day is before the current one, compared by hour, then minute, then second. With now
            // at 10:30, 26 hours back (08:30) gives yesterday 8:30, while 36 hours back (22:30)
            // falls through to the dated format below.
            if (preHour < currentHour) {
                if (preMinute < 10)
                    return "昨天" + preHour + ":" + "0" + preMinute;
                return "昨天" + preHour + ":" + preMinute;
            } else if (preHour == currentHour) {
                if (preMinute < currentMinute) {
                    if (preMinute < 10)
                        return "昨天" + preHour + ":" + "0" + preMinute;
                    return "昨天" + preHour + ":" + preMinute;
                } else if (preMinute == currentMinute) {
                    if (preSecond < currentSecond) {
                        if (preMinute < 10)
                            return "昨天" + preHour + ":" + "0" + preMinute;
                        return "昨天" + preHour + ":" + preMinute;
                    }
                }
            }
        } else {
            // Beyond two days, the year is dropped when it matches the current year in GMT+8.
            if (preYear == currentYear)
                return transformTimeZone(new SimpleDateFormat("MM-dd HH:mm")).format(preTime);
            else
                return transformTimeZone(new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(preTime);
        }
        // Reached only from the one-to-two-day branch when the earlier time of day is not before
        // the current one, equal seconds included.
        if (preYear == currentYear)
            return transformTimeZone(new SimpleDateFormat("MM-dd HH:mm")).format(preTime);
        else
            return transformTimeZone(new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(preTime);
    }


    /**
     * Sets the zone on the given formatter and returns the same instance, so the call can be
     * chained straight into format.
     */
    private static SimpleDateFormat transformTimeZone(SimpleDateFormat format) {
        format.setTimeZone(TimeZone.getTimeZone(GMT8));
        return format;
    }

    /**
     * Parses in the JVM default zone; on a parse failure it prints the stack trace and returns 0
     * instead of throwing.
     */
    public static long transTimeToMillSeconds(String world_time) {
        String time = world_time;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long millionSeconds = 0;
        try {
            millionSeconds = formatter.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millionSeconds;
    }

    public static String getWeek(Date date) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes this
        // Sunday-first array; the guard keeps the index at 0 or above.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;

        return weekDays[w];
    }

    /**
     * Uses the device default zone; a timestamp counts as today only when both year and
     * day-of-year match now.
     */
    public static boolean isToday(Long time) {
        Calendar now = Calendar.getInstance();
        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTimeInMillis(time);

        if (timeCalendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            int intervalDay = now.get(Calendar.DAY_OF_YEAR) - timeCalendar.get(Calendar.DAY_OF_YEAR);
            return intervalDay == 0;
        } else {
            return false;
        }
    }

    /**
     * The years must match, so 31 December checked on 1 January gives false, because days are
     * compared only within one year.
     */
    public static boolean isYesterday(Long time) {
        Calendar now = Calendar.getInstance();
        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTimeInMillis(time);

        if (timeCalendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            int intervalDay = now.get(Calendar.DAY_OF_YEAR) - timeCalendar.get(Calendar.DAY_OF_YEAR);
            return intervalDay == 1;
        } else {
            return false;
        }

    }


    public static String newsDate(String world_time) {
        // The date text is printed in GMT+8, while the today and yesterday checks and the weekday
        // use the default zone; a parse failure gives 0 and so a label for the epoch.
        long millisecond = transTimeToMillSeconds(world_time);

        String datetime = transformTimeZone(new SimpleDateFormat("MM月dd日")).format(millisecond);
        //今天
        if (isToday(millisecond)) {
            return "今日 " + datetime + " " + getWeek(new Date(millisecond));
        }
        //昨天
        if (isYesterday(millisecond)) {
            return "昨日 " + datetime + " " + getWeek(new Date(millisecond));
        }

        return datetime + " " + getWeek(new Date(millisecond));


    }

    public static String newsDate2(String world_time) {
        // Same labelling as newsDate, but the input is a date only, parsed as midnight in the
        // default zone.
        long millisecond = transTimeToMillSeconds2(world_time);

        String datetime = transformTimeZone(new SimpleDateFormat("MM月dd日")).format(millisecond);
        //今天
        if (isToday(millisecond)) {
            return "今日 " + datetime + " " + getWeek(new Date(millisecond));
        }
        //昨天
        if (isYesterday(millisecond)) {
            return "昨日 " + datetime + " " + getWeek(new Date(millisecond));
        }

        return datetime + " " + getWeek(new Date(millisecond));


    }
    public static long transTimeToMillSeconds2(String world_time) {
        String time = world_time;
        // Like transTimeToMillSeconds, this returns 0 after printing the stack trace when parsing
        // fails.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        long millionSeconds = 0;
        try {
            millionSeconds = formatter.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millionSeconds;
    }

    public static String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        // Uses the same pattern transTimeToMillSeconds parses and formats in the default zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    /**
     * Gives the same value System.currentTimeMillis would at the moment of the call.
     */
    public static long getNow_millisecond() {
        Date date = new Date();
        return date.getTime();
    }

    /**
     * Only the time of day is parsed, so the date is 1 January 1970 in the default zone; in a
     * GMT+8 zone "08:00:00" returns 0. Parse errors propagate as ParseException.
     */
    public static long getDateByString(String dateString) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date date = sdf.parse(dateString);
        return date.getTime();
    }

    public static String getTimeBySeconds(int seconds) {//[HH:]mm:ss
        String h;
        String m;
        String s;

        int DAY = 24 * 60 * 60;
        int HOUR = 60 * 60;
        int MINUTE = 60;

        // Whole days are discarded, so 90000 seconds (one day plus one hour) formats as
        // "01:00:00".
        seconds = seconds % DAY;

        int a = seconds / HOUR;
        h = "" + a;

        int b = (seconds % HOUR) / MINUTE;
        m = "" + b;

        int c = (seconds % HOUR) % MINUTE;
        s = "" + c;

        // A zero hour part is dropped entirely, so 125 gives "02:05" while 3725 gives "01:02:05".
        if (a != 0) {
            if (a < 10) {
                h = "0" + a;
            }
        } else {
            h = "";
        }

        if (b == 0) {
            m = "00";
        } else if (b < 10) {
            m = "0" + b;
        }

        if (c == 0) {
            s = "00";
        } else if (c < 10) {
            s = "0" + c;
        }

        if (h.isEmpty()) {
            return m + ":" + s;
        } else {
            return h + ":" + m + ":" + s;
        }
    }

    public static String getTimeBySeconds2(int seconds) {//HH:mm:ss
        String h;
        String m;
        String s;

        int DAY = 24 * 60 * 60;
        int HOUR = 60 * 60;
        int MINUTE = 60;

        seconds = seconds % DAY;

        int a = seconds / HOUR;
        h = "" + a;

        int b = (seconds % HOUR) / MINUTE;
        m = "" + b;

        int c = (seconds % HOUR) % MINUTE;
        s = "" + c;

        // Unlike getTimeBySeconds, a zero hour still prints as "00", so 59 gives "00:00:59".
        if (a == 0) {
            h = "00";
        } else if (a < 10) {
            h = "0" + a;
        }

        if (b == 0) {
            m = "00";
        } else if (b < 10) {
            m = "0" + b;
        }

        if (c == 0) {
            s = "00";
        } else if (c < 10) {
            s = "0" + c;
        }

        if (h.isEmpty()) {
            return m + ":" + s;
        } else {
            return h + ":" + m + ":" + s;
        }
    }

}
