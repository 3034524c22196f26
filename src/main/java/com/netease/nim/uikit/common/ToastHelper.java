/*
 * Every overload funnels into showToastInner, which cancels the toast kept in the static field
 * before showing the new one; calls with a null context are ignored.
 */
package com.netease.nim.uikit.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows one toast at a time: a new text replaces the toast still on screen.
 */
public class ToastHelper {

    private static Toast sToast;

    public static void showToast(Context context, String text) {
        showToastInner(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int textId) {
        // Checked here because resolving the string id already needs the context.
        if (context != null) {
            showToastInner(context, context.getString(textId), Toast.LENGTH_SHORT);
        }
    }

    public static void showToast(Context context, String text, int duration) {
        showToastInner(context, text, duration);
    }

    private static void showToastInner(Context context, String text, int duration) {
        if (context == null) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        // The application context is used so the static field keeps no activity alive.
        sToast = Toast.makeText(context.getApplicationContext(), text, duration);
        sToast.show();
    }
}
