/*
 * Stops user swipes from paging by declining both interception and touch handling. Every
 * setCurrentItem(int) call jumps to the page without animation.
 */
package com.alnolio.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages change only through code or its tabs: swipes are not taken.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false means a horizontal drag is never taken from the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The pager itself consumes no touch, so a drag never moves the page.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // The one-argument form always jumps without a smooth scroll.
        super.setCurrentItem(item, false);
    }
}
