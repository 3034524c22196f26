/*
 * Caches the screen size and density in static fields so sizes can be converted without a Context.
 * Before init runs, the sizes are 0 and the density is 1.
 */
package com.netease.nim.uikit.common.util.sys;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and density, read once by {@link #init} (NimUIKit.init).
 */
public class ScreenUtil {

    public static int screenWidth;
    public static int screenHeight;
    public static float density = 1f;

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Taking the min and max makes width the short side and height the long side in either
        // orientation.
        screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
        screenHeight = Math.max(dm.widthPixels, dm.heightPixels);
        density = dm.density;
    }

    public static int dip2px(float dipValue) {
        // Adding 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.75 is 27.5 +
        // 0.5, which gives 28.
        return (int) (dipValue * density + 0.5f);
    }
}
