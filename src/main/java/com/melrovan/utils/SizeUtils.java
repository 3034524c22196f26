/*
 * Converts between dp, sp and pixels using the system Resources' display metrics, not the app's.
 * It adds 0.5 before the int cast so positive values round to nearest: dp 10 at density 2.75 gives
 * 27.5 + 0.5 = 28.
 */
package com.melrovan.utils;

import android.content.res.Resources;

/**
 * dp/sp/px conversions with the system display metrics, rounded to the nearest pixel.
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dpValue) {
        return dp2px((float) dpValue);
    }

    public static int px2dp(float pxValue) {
        return (int) (pxValue / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (spValue * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
