/*
 * Formats epoch milliseconds with a pattern in the default locale and time zone, building a new
 * formatter on each call.
 */
package com.melrovan.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static String millis2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
