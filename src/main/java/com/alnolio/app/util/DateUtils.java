package com.alnolio.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times of orders and samples: server times ("yyyy-MM-dd HH:mm:ss") as milliseconds, the current
 * time, and the lengths of a day, an hour and a minute in milliseconds for count-downs.
 */
public class DateUtils {

    /** One day in milliseconds. */
    public static final long nd = 1000L * 24 * 60 * 60;
    /** One hour in milliseconds. */
    public static final long nh = 1000L * 60 * 60;
    /** One minute in milliseconds. */
    public static final long nm = 1000L * 60;

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** The server time str in milliseconds; 0 when it is empty or not a time. */
    public static long strToDateLong(String str) {
        if (str == null || str.isEmpty()) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat(PATTERN, Locale.CHINA).parse(str);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long getDateTimeLong() {
        return System.currentTimeMillis();
    }

    /** Today's date and time in the server's format. */
    public static String getNowDate() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }
}
