/*
 * Shows and hides the soft keyboard through the input method service, and estimates its height
 * from how much of the window's decor view lies below the visible display frame. That height backs
 * isSoftInputVisible and a global-layout listener on the content view. The listener is stored as a
 * view tag under a fixed key, so unregisterSoftInputChangedListener can find and remove it from
 * the window alone.
 */
package com.melrovan.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

public final class KeyboardUtils {

    private static final int TAG_ON_GLOBAL_LAYOUT_LISTENER = -8;

    private KeyboardUtils() {
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    private static InputMethodManager imm() {
        return (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showSoftInput(View view) {
        if (view == null) return;
        // The view is made focusable and focused first, since the input method attaches to the
        // focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = imm();
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = imm();
        if (imm == null || view == null) return;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // Hiding needs a window token, which the decor view supplies when nothing has focus.
        if (view == null) view = activity.getWindow().getDecorView();
        hideSoftInput(view);
    }

    public static boolean isSoftInputVisible(Activity activity) {
        return getSoftInputHeight(activity.getWindow()) > 0;
    }

    /**
     * The part of the decor view hidden below the visible frame, less the navigation bar.
     */
    private static int getSoftInputHeight(Window window) {
        View decorView = window.getDecorView();
        Rect outRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(outRect);
        // A decor bottom of 2340 and a frame bottom of 1500 give 840; with a 126-pixel navigation
        // bar the keyboard is 714. A gap no larger than the bar counts as 0.
        int delta = Math.abs(decorView.getBottom() - outRect.bottom);
        int navBarId = decorView.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int navBar = navBarId == 0 ? 0 : decorView.getResources().getDimensionPixelSize(navBarId);
        return delta <= navBar ? 0 : delta - navBar;
    }

    /**
     * Calls the listener with the new keyboard height (0 when hidden) each time it changes.
     */
    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        final Window window = activity.getWindow();
        FrameLayout contentView = window.findViewById(android.R.id.content);
        // A one-element array lets the lambda update the value; seeding it with the current height
        // keeps the first layout pass from reporting an unchanged value.
        final int[] last = {getSoftInputHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            int height = getSoftInputHeight(window);
            if (last[0] != height) {
                listener.onSoftInputChanged(height);
                last[0] = height;
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The tag keeps the listener reachable for removal, which needs the same instance.
        contentView.setTag(TAG_ON_GLOBAL_LAYOUT_LISTENER, layoutListener);
    }

    public static void unregisterSoftInputChangedListener(Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) return;
        Object tag = contentView.getTag(TAG_ON_GLOBAL_LAYOUT_LISTENER);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
            // Clearing the tag makes a repeat call do nothing.
            contentView.setTag(TAG_ON_GLOBAL_LAYOUT_LISTENER, null);
        }
    }
}
