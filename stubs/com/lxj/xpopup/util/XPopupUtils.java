// Stand-in for XPopup: size helpers (dp, app window size) and a view snapshot.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class XPopupUtils {
    private XPopupUtils() {}

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Draws the top {@code height} px of the view into a bitmap scaled down by {@code scale}. */
    public static Bitmap view2Bitmap(View view, int height, int scale) {
        int w = Math.max(1, view.getWidth() / Math.max(1, scale));
        int h = Math.max(1, height / Math.max(1, scale));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / Math.max(1, scale), 1f / Math.max(1, scale));
        view.draw(canvas);
        return bitmap;
    }
}
