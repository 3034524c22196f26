/*
 * Sends the user to toActivesActivity with "raffle" after a debounce that stores the last accepted
 * tap time as a Long tag under key on the clicked view.
 */
package com.alnolio.app.home.my

import android.view.View
import android.widget.TextView
import com.melrovan.commonlib.router.app.routes.toActivesActivity

class UserMineRaffleClick(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tag = view.getTag(key)
        val time = System.currentTimeMillis()
        var v: TextView? = null
        // Any non-Long tag, including null, counts as a first tap and proceeds.
        if (tag is Long) {
            if (time - tag > intervalTime) {
                view.setTag(key, time)
                v = target as TextView
            } else {
                return
            }
        } else {
            view.setTag(key, time)
            v = target as TextView
        }
        toActivesActivity("raffle")
    }
}
