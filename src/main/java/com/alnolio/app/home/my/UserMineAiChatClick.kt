/*
 * Opens the AI chat screen by route path when the view is clicked. A click is dropped if it comes
 * within intervalTime milliseconds of the last accepted click on the same view.
 */
package com.alnolio.app.home.my

import android.view.View
import android.widget.ImageView
import com.melrovan.commonlib.router.navActivityDefault

class UserMineAiChatClick(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val lastClickTime = v?.getTag(key)
        val nextClickTime = System.currentTimeMillis()
        // The last accepted time is kept as a view tag under key. A missing or non-Long tag lets
        // the click through. For example, with an interval of 500, a last time of 1000 and a click
        // at 1400, the gap of 400 is at most 500, so the click is ignored.
        if (lastClickTime is Long && nextClickTime - lastClickTime <= intervalTime) {
            return
        }
        v?.setTag(key, nextClickTime)

        val iv = target as ImageView

        navActivityDefault("/chat/ActivityAiChat")
    }
}
