package com.alnolio.app.msg.util;

import android.view.View;

/**
 * Click listener that ignores a click coming within 1 s of the last accepted one, so a double tap
 * submits once.
 */
public abstract class DebounceListener implements View.OnClickListener {
    private static final long INTERVAL = 1000L;
    private long lastClick;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClick <= INTERVAL) {
            return;
        }
        lastClick = now;
        onClick();
    }

    public abstract void onClick();
}
