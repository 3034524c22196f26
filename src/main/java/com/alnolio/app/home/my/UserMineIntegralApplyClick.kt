/*
 * Opens the integral-apply screen by route path and records a page-show analytics event on click.
 * Clicks within intervalTime milliseconds of the last accepted click on the same view are ignored.
 */
package com.alnolio.app.home.my

import android.view.View
import android.widget.TextView
import com.melrovan.commonlib.feature.EventKey
import com.melrovan.commonlib.feature.pushEvent
import com.melrovan.commonlib.router.navActivityDefault

class UserMineIntegralApplyClick(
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
        v?.setTag(key, nextClickTime)

        val tv = target as TextView

        navActivityDefault("/app/applyIntegralActivity")
        // The event is pushed after navigation is requested. It fires on every accepted click,
        // whatever the navigation outcome.
        pushEvent(EventKey.mine_IntegralApply_PageShow)
    }
}
