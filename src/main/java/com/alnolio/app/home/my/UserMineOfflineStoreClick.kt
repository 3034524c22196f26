package com.alnolio.app.home.my

import android.view.View
import android.widget.TextView
import com.melrovan.commonlib.router.navActivityDefault

/**
 * Routes to the offline store page after the debounce check. target must be a TextView or
 * the cast throws.
 */
class UserMineOfflineStoreClick(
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
                view.setTag(key, time)
                v = target as TextView
            } else {
                return
            }
        } else {
            view.setTag(key, time)
            v = target as TextView
        }
        navActivityDefault("/Mall/OfflineStoreActivity")
    }
}
