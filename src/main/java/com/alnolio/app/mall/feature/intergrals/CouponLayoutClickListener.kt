/*
 * On an accepted click of the coupon layout, calls appTempService.queryUpdateFromUser with the
 * layout's context. A click within intervalTime milliseconds of the last accepted one, as recorded
 * in the view's tag under key, is dropped.
 */
package com.alnolio.app.mall.feature.intergrals

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.melrovan.commonlib.router.app.appTempService

internal class CouponLayoutClickListener(
    val key: Int,
    val intervalTime: Long,
    val clickSingle: View
) : View.OnClickListener {

    override fun onClick(v: View) {
        val lastTime = v.getTag(key)
        val nowTime = System.currentTimeMillis()
        if (lastTime is Long) {
            if (nowTime - lastTime <= intervalTime) {
                return
            } else {
                v.setTag(key, nowTime)
                clickSingle as ConstraintLayout
                appTempService.queryUpdateFromUser(clickSingle.context)
            }
        } else {
            // No Long tag means nothing has been accepted yet, so this first click goes through.
            v.setTag(key, nowTime)
            clickSingle as ConstraintLayout
            appTempService.queryUpdateFromUser(clickSingle.context)
        }
    }
}
