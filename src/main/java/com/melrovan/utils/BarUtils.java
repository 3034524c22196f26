package com.melrovan.utils;

import android.content.res.Resources;

public final class BarUtils {

    private BarUtils() {
    }

    /**
     * The system's status_bar_height dimension, or 0 where the platform has none.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
