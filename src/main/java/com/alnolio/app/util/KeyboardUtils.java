/*
 * Hides the soft keyboard and follows its height for an activity through a global layout listener
 * on the content view. A static map holds at most one listener per activity. Registering first
 * unregisters any earlier listener, and unregistering removes it from the content view's observer
 * and then hides the keyboard.
 */
package com.alnolio.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Soft keyboard helpers: hide it for a view or an activity, and follow its height on an
 * activity (registerSoftInputChangedListener / registerKeyboard, undone by unregisterKeyboard).
 */
public class KeyboardUtils {

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    /**
     * Holds the listener added for each activity so that unregisterKeyboard can remove that same
     * object later.
     */
    private static final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> listeners = new HashMap<>();

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Falls back to the decor view when nothing has focus, because hiding needs some window
        // token.
        hideSoftInput(focus != null ? focus : activity.getWindow().getDecorView());
    }

    /** Hides the keyboard when the activity's window loses it, so no keyboard stays over a closed screen. */
    public static void registerKeyboard(Activity activity) {
        registerSoftInputChangedListener(activity, null);
    }

    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        // Unregistering first keeps repeated calls from stacking listeners. It also hides the
        // keyboard.
        unregisterKeyboard(activity);
        final View content = activity.findViewById(android.R.id.content);
        // A one-element array, because a value the lambda changes cannot be a plain local. It
        // holds the last height reported, starting at 0.
        final int[] last = {0};
        ViewTreeObserver.OnGlobalLayoutListener l = () -> {
            Rect r = new Rect();
            content.getWindowVisibleDisplayFrame(r);
            // Example: a root view 2400 px tall and a visible frame bottom of 1600 give 800.
            int height = content.getRootView().getHeight() - r.bottom;
            // The listener hears only changes, not every layout pass.
            if (height != last[0]) {
                last[0] = height;
                if (listener != null) {
                    listener.onSoftInputChanged(height);
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(l);
        listeners.put(activity, l);
    }

    public static void unregisterKeyboard(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener l = listeners.remove(activity);
        if (l != null) {
            activity.findViewById(android.R.id.content).getViewTreeObserver().removeOnGlobalLayoutListener(l);
        }
        hideSoftInput(activity);
    }
}
