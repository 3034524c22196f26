/*
 * On click, asks the fragment to start the sold-order flow with argument 1. Clicks within
 * intervalTime milliseconds of the last accepted click on the same view are ignored using a
 * timestamp tag.
 */
package com.alnolio.app.home.my

import android.view.View
import android.widget.TextView

class UserMineSaledOrder1Click(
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

        // The only difference from the handler passing 2 is this argument; the throttling is the
        // same.
        fragment.startSaledOrder(1)
    }
}
