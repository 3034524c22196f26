/*
 * Each instance collects gravity and colour settings, and show passes the work to
 * ThreadUtils.runOnUiThread, which builds and shows the toast on the main thread. A static field
 * remembers the last toast shown so that the next show cancels it first. When either colour was
 * set, the default toast view is replaced by a TextView on a rounded GradientDrawable, falling
 * back to white text or a translucent black background for whichever colour was not set.
 */
package com.melrovan.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * A configurable toast: gravity, background and text colours apply to every show. Shows run on
 * the main thread and replace the one still on screen.
 */
public final class ToastUtils {

    /**
     * Marks only gravity as unset; the colours use separate flags because -1 is a valid ARGB
     * colour, opaque white.
     */
    private static final int UNSET = -1;
    /**
     * Shared across instances and read or written only inside the main-thread runnable.
     */
    private static Toast sShowing;

    private int gravity = UNSET;
    private int xOffset;
    private int yOffset;
    private int bgColor = UNSET;
    private boolean bgColorSet;
    private int textColor = UNSET;
    private boolean textColorSet;

    public static ToastUtils make() {
        return new ToastUtils();
    }

    public static void showShort(CharSequence text) {
        make().show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(@StringRes int resId) {
        make().show(resId);
    }

    public ToastUtils setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    public ToastUtils setBgColor(int color) {
        this.bgColor = color;
        this.bgColorSet = true;
        return this;
    }

    public ToastUtils setTextColor(int color) {
        this.textColor = color;
        this.textColorSet = true;
        return this;
    }

    public void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public void show(@StringRes int resId) {
        show(Utils.getApp().getText(resId), Toast.LENGTH_SHORT);
    }

    private void show(final CharSequence text, final int duration) {
        ThreadUtils.runOnUiThread(() -> {
            // Cancelling the previous toast keeps rapid calls from queueing one toast after
            // another.
            if (sShowing != null) sShowing.cancel();
            Toast toast = Toast.makeText(Utils.getApp(), text, duration);
            if (bgColorSet || textColorSet) {
                TextView view = new TextView(Utils.getApp());
                view.setText(text);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                view.setTextColor(textColorSet ? textColor : Color.WHITE);
                int padH = SizeUtils.dp2px(16);
                int padV = SizeUtils.dp2px(10);
                view.setPadding(padH, padV, padH, padV);
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(bgColorSet ? bgColor : 0xCC000000);
                bg.setCornerRadius(SizeUtils.dp2px(8));
                view.setBackground(bg);
                toast.setView(view);
            }
            // Without setGravity, the toast sits bottom-centre, lifted 64dp: at density 2.75 that
            // is 176 pixels.
            if (gravity != UNSET) toast.setGravity(gravity, xOffset, yOffset);
            else toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, SizeUtils.dp2px(64));
            sShowing = toast;
            toast.show();
        });
    }
}
