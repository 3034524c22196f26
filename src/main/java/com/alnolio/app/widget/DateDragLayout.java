/*
 * Shows one inflated page that the adapter rebinds in place whenever the position changes.
 * Horizontal drags past the touch slop are intercepted from the children and acted on at
 * finger-up: a right drag increases the position, and a left drag decreases it but not below 0.
 */
package com.alnolio.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The month pages of DateRangePicker: shows one page (position 0 is the current month); dragging
 * right turns to the page after (an earlier month), dragging left back towards position 0.
 */
public class DateDragLayout extends FrameLayout {

    /**
     * getLayoutId is read once for each setAdapter call, and bindView runs for every page change
     * on the same view.
     */
    public interface Adapter {
        void bindView(View itemView, int position);

        int getLayoutId();
    }

    private Adapter adapter;
    private View itemView;
    private int position;
    private float downX;
    private final int touchSlop;

    public DateDragLayout(Context context) {
        this(context, null);
    }

    public DateDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Needs a non-null adapter. Each call rebuilds the page and starts again at position 0.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        itemView = LayoutInflater.from(getContext()).inflate(adapter.getLayoutId(), this, false);
        addView(itemView);
        position = 0;
        adapter.bindView(itemView, position);
    }

    /** Nothing runs between pages, so there is nothing to stop. */
    public void onPause() {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children get the touch until the finger moves horizontally beyond the slop. From then on
        // this layout takes the gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return Math.abs(ev.getX() - downX) > touchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Example: with a slop of 24, dx 100 goes to the next position, while dx -100 at position
        // 0 or a short drag changes nothing and binds nothing.
        if (ev.getAction() == MotionEvent.ACTION_UP && adapter != null) {
            float dx = ev.getX() - downX;
            if (dx > touchSlop) {
                position++;
            } else if (dx < -touchSlop && position > 0) {
                position--;
            } else {
                return true;
            }
            adapter.bindView(itemView, position);
        }
        // Returning true keeps the move and up events coming to this view.
        return true;
    }
}
