/*
 * Turns raw touches on a RecyclerView into item taps and long presses through a GestureDetector.
 * Taps are reported when the gesture ends, with the child view, its adapter position and the touch
 * coordinates. Long presses come from the detector's callback. Once a tap is recognised, the
 * list's own touch handling gets none of the events that follow.
 */
package com.alnolio.app.service.feature.fdpath.layout

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewTouchListener(
    private val recyclerView: RecyclerView,
    private val clickListener: ClickListener?
) :
    RecyclerView.OnItemTouchListener {

    private val gestureDetector: GestureDetector

    interface ClickListener {
        /***
         * @param view
         * @param position
         * @param x from left
         * @param y from top
         */
        fun onClick(view: View, position: Int, x: Float, y: Float)

        /**
         * Has an empty default body, so implementers may supply only onClick.
         */
        fun onLongClick(view: View, position: Int) {
        }
    }

    init {
        gestureDetector = GestureDetector(
            recyclerView.context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Returning true makes the detector report true on the UP event of a tap, and that
                // UP is what triggers onClick in onInterceptTouchEvent.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }

                // Fires on a timer during the press, so this is reported separately from the
                // intercept path.
                override fun onLongPress(e: MotionEvent) {
                    val child = recyclerView.findChildViewUnder(e.x, e.y)
                    if (child != null) {
                        val position = recyclerView.getChildAdapterPosition(child)
                        if (position != RecyclerView.NO_POSITION) {
                            clickListener?.onLongClick(child, position)
                        }
                    }
                }
            })
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val child = rv.findChildViewUnder(e.x, e.y)
        // The child is looked up before the detector runs, at the coordinates of this event.
        if (gestureDetector.onTouchEvent(e) && child != null && clickListener != null) {
            val position = rv.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION) {
                clickListener.onClick(child, position, e.x, e.y)
            }
            // Returns true even when the position is NO_POSITION, so the event is still taken from
            // the children.
            return true
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // Keeps the detector updated with events that arrive after an intercept.
        gestureDetector.onTouchEvent(e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

}
