/*
 * Asks the app temp service to check for an update, using the context of the given
 * ConstraintLayout, and ignores repeat clicks that come soon after an accepted one.
 */
package com.alnolio.app.mall.feature.intergrals

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.melrovan.commonlib.router.app.appTempService

class CouponLayoutUpdateClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val clickSingle: View,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val lastTime = v!!.getTag(key)
        val currentTime = System.currentTimeMillis()
        // With intervalTime 500 and a stored time of 1000, a click at 1400 is dropped and a click
        // at 1600 runs. A dropped click leaves the stored time unchanged.
        if (lastTime is Long && (currentTime - lastTime) <= intervalTime)
            return
        v.setTag(key, currentTime)
        appTempService.queryUpdateFromUser((clickSingle as ConstraintLayout).context)
    }
}
