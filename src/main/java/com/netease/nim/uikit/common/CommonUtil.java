/*
 * Null-or-empty collection check, epoch seconds as local date and time, and dp-to-pixel
 * conversion.
 */
package com.netease.nim.uikit.common;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

public class CommonUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** Seconds since the epoch as "yyyy-MM-dd HH:mm". */
    public static String getTimeForDateTime(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000));
    }

    public static int dp2px(float dp, Context context) {
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.625 gives 26.25 +
        // 0.5, so 26 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
