/*
 * Reports single taps on RecyclerView items without taking over the touch stream. Every event
 * passes through a GestureDetector in onInterceptTouchEvent. When the detector sees a tap-up over
 * a child, the listener gets that child and the tap's coordinates in the list. Returning false
 * keeps scrolling and child clicks working.
 */
package com.alnolio.app.service.feature.sgame.widget

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表单击：把点中的子 View 和点击位置（列表坐标）交给 [listener]
 */
class RecyclerItemClickListener(
    context: Context,
    private val recyclerView: RecyclerView,
    private val listener: OnPositionClickListener?
) : RecyclerView.OnItemTouchListener {

    interface OnPositionClickListener {
        fun onItemClick(view: View?, x: Float, y: Float)
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true here is what makes onTouchEvent report a tap-up as a detected gesture.
        override fun onSingleTapUp(e: MotionEvent): Boolean = true
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val child = recyclerView.findChildViewUnder(e.x, e.y)
        if (gestureDetector.onTouchEvent(e) && child != null && listener != null) {
            listener.onItemClick(child, e.x, e.y)
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
