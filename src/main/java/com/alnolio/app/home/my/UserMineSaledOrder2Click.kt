/*
 * On click, asks the fragment to start the sold-order flow with argument 2. Repeat clicks within
 * intervalTime milliseconds of the last accepted one on the same view are dropped.
 */
package com.alnolio.app.home.my

import android.view.View
import android.widget.TextView

class UserMineSaledOrder2Click(
    private val key: Int,
    private val intervalTime: Long,
    private val target: View,
    private val fragment: UserMineFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val lastClickTime = v?.getTag(key)
        val nextClickTime = System.currentTimeMillis()
        if (lastClickTime is Long && nextClickTime - lastClickTime <= intervalTime) {
            return
        }
        v?.setTag(key, nextClickTime)

        val tv = target as TextView

        // This mirrors the handler passing 1, differing only in the argument given to
        // startSaledOrder.
        fragment.startSaledOrder(2)
    }
}
