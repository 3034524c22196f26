/*
 * Opens the blackboard screen by route path on click. Repeat clicks on the same view within
 * intervalTime milliseconds of the last accepted one are ignored.
 */
package com.alnolio.app.home.my

import android.view.View
import android.widget.TextView
import com.melrovan.commonlib.router.navActivityDefault

class UserMineBlackBoardClick(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val lastClickTime = v?.getTag(key)
        val nextClickTime = System.currentTimeMillis()
        if (lastClickTime is Long && nextClickTime - lastClickTime <= intervalTime) {
            return
        }
        // The tag is updated only after a click passes. Ignored clicks do not push the window
        // forward, so it is measured from the last click that got through.
        v?.setTag(key, nextClickTime)

        val tv = target as TextView

        navActivityDefault("/services/ActivityBlackBoardMine")
    }
}
