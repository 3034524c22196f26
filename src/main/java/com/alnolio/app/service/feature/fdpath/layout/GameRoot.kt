/*
 * Lets the whole subtree be frozen for touch input. While disabled, dispatchTouchEvent sends every
 * event to this view's own onTouchEvent, which consumes it, so children get nothing. While
 * enabled, dispatch is normal, and any touch the children leave unhandled is still consumed here
 * rather than passed up to the parent.
 */
package com.alnolio.app.service.feature.fdpath.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class GameRoot : RelativeLayout {

    private var interceptorAll = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // While disabled this branch is never reached, because dispatchTouchEvent bypasses it.
        return interceptorAll && super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (interceptorAll) onTouchEvent(ev) else super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    fun disableTouch() {
        interceptorAll = true
    }

    fun enableTouch() {
        interceptorAll = false
    }
}
