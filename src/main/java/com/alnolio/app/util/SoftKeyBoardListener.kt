package com.alnolio.app.util

import android.app.Activity
import android.graphics.Rect

/**
 * Watches an activity's window: when the visible height shrinks by more than 200 px the soft
 * keyboard came up, when it grows back by as much it went away.
 */
object SoftKeyBoardListener {

    private const val MIN_KEYBOARD_HEIGHT = 200

    fun setListener(activity: Activity, listener: OnSoftKeyBoardChangeListener) {
        val rootView = activity.window.decorView
        var visibleHeight = 0
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val height = r.height()
            if (visibleHeight == 0) {
                visibleHeight = height
                return@addOnGlobalLayoutListener
            }
            if (visibleHeight - height > MIN_KEYBOARD_HEIGHT) {
                visibleHeight = height
                listener.keyBoardShow()
            } else if (height - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                visibleHeight = height
                listener.keyBoardHide()
            }
        }
    }
}
