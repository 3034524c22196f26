/*
 * Throttles clicks and, when one gets through, navigates to the blackboard route through
 * navActivityDefault. The last accepted click time is kept as a tag on the clicked view.
 */
package com.alnolio.app.home.homepage

import android.view.View
import android.widget.TextView
import com.melrovan.commonlib.router.navActivityDefault

/**
 * Opens the blackboard page, ignoring clicks repeated within [intervalTime] ms.
 */
class BlackBoardV2ClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val lastClickTime = view.getTag(key) as? Long
        val now = System.currentTimeMillis()
        lastClickTime?.let {
            // Only accepted clicks update the stored time, so rapid taps do not extend the window.
            // With intervalTime 500 and a last click at 1000, a click at 1400 is dropped and a
            // click at 1501 navigates.
            if (now - it > intervalTime) {
                view.setTag(key, now)
                val vNode = target as TextView
                navActivityDefault("/services/ActivityBlackBoardV2")
            } else {
            }
        } ?: run {
            view.setTag(key, now)
            val vNode = target as TextView
            navActivityDefault("/services/ActivityBlackBoardV2")
        }
    }
}
