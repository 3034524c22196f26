/*
 * Closes the activity detail fragment on a debounced click, keeping the last accepted click time
 * in the clicked view's tag under key.
 */
package com.alnolio.app.feature.actives

import android.view.View
import android.widget.ImageView

/**
 * Debounced close. target must be an ImageView, or the cast throws before dismiss runs.
 */
class DismissClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View,
    private val detail: FragmentActiveDetail
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val oldTime = v!!.getTag(key)
        val nowTime = System.currentTimeMillis()
        if (oldTime is Long) {
            // A click no more than intervalTime ms after the last accepted one returns early. A
            // first click, which finds no Long tag, always passes.
            if ((nowTime - oldTime) <= intervalTime) {
                return
            }
            v.setTag(key, nowTime)
            val button = target as ImageView
        } else {
            v.setTag(key, nowTime)
            val button = target as ImageView
        }
        detail.dismiss()
    }
}
