/*
 * Lets scrolling be frozen for the rest of the current gesture. disableScrolled sets a flag that
 * blocks interception, touch scrolling, the programmatic scroll calls and canScrollVertically, and
 * stops any fling. The flag is cleared by enableScrolled, or by an UP or CANCEL event that reaches
 * onTouchEvent.
 */
package com.alnolio.app.service.feature.fdpath.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class GamerRecyclerView : RecyclerView {

    private var disableScrolled = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (disableScrolled) {
            return false
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // The non-short-circuit or still gives the plain boolean result here. On UP or CANCEL the
        // flag clears first, so that same event is handed to super.
        if ((e?.action == MotionEvent.ACTION_UP) or (e?.action == MotionEvent.ACTION_CANCEL)) {
            disableScrolled = false
        }
        return !disableScrolled && super.onTouchEvent(e)
    }


    override fun canScrollVertically(direction: Int): Boolean {
        // Returning false hides any remaining content from parents and other code that checks
        // whether this list can scroll.
        return !disableScrolled && super.canScrollVertically(direction)
    }

    override fun scrollBy(x: Int, y: Int) {
        if (!disableScrolled) {
            super.scrollBy(x, y)
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        if (!disableScrolled) {
            super.scrollTo(x, y)
        }
    }

    override fun smoothScrollBy(dx: Int, dy: Int) {
        if (!disableScrolled) {
            super.smoothScrollBy(dx, dy)
        }
    }


    fun disableScrolled() {
        disableScrolled = true
        // Stops any fling or smooth scroll already in progress, because the scroll method
        // overrides block only new calls.
        stopScroll()
    }

    fun enableScrolled() {
        disableScrolled = false
    }
}
