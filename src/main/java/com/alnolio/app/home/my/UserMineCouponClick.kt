/*
 * Routes to "/app/couponActivity" through navActivityDefault, letting one tap through per
 * intervalTime as measured from a Long tag under key on the clicked view.
 */
package com.alnolio.app.home.my

import android.view.View
import android.widget.TextView
import com.melrovan.commonlib.router.navActivityDefault

class UserMineCouponClick(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tag = view.getTag(key)
        val time = System.currentTimeMillis()
        var v: TextView? = null
        if (tag is Long) {
            if (time - tag > intervalTime) {
                // Only accepted taps update the tag, so dropped taps never extend the wait.
                view.setTag(key, time)
                v = target as TextView
            } else {
                return
            }
        } else {
            view.setTag(key, time)
            v = target as TextView
        }
        navActivityDefault("/app/couponActivity")
    }
}
