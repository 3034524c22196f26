package com.alnolio.app.home.my

import android.view.View
import android.widget.TextView

/**
 * Opens sold orders with argument 3; the handler in UserMineSaledOrder4Click passes 4.
 * Debounced by the tag stored under key.
 */
class UserMineSaledOrder3Click(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View,
    private val fragment: UserMineFragment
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

        fragment.startSaledOrder(3)
    }
}
