/*
 * Shows or hides the detail text and dotted divider of a coupon item, and flips the control's
 * arrow between up and down to match. A click within intervalTime ms of the last accepted one,
 * whose time is kept as a view tag under key, has no effect. A missing or non-Long tag lets the
 * click through.
 */
package com.alnolio.app.mall.feature.intergrals

import android.view.View
import android.widget.TextView
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.isVisible
import com.melrovan.commonlib.ext.visible
import com.melrovan.core.ui.widget.rightDrawable
import com.alnolio.app.mall.R
import com.alnolio.core.ui.databinding.RvItemCouponBinding

class CouponToggleClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val clickSingle: View,
    private val showCoupon: RvItemCouponBinding,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val lastTime = v!!.getTag(key)
        val currentTime = System.currentTimeMillis()
        if (lastTime is Long && (currentTime - lastTime) <= intervalTime)
            return
        v.setTag(key, currentTime)
        clickSingle as TextView
        // Visible detail means the click collapses it. Anything else expands it.
        if (showCoupon.tvDetailContent.isVisible) {
            showCoupon.tvDetailContent.gone()
            showCoupon.vDotted.gone()
            showCoupon.tvDetailControl.rightDrawable(R.drawable.ic_arrow_down_small_gray)
        } else {
            showCoupon.tvDetailContent.visible()
            showCoupon.vDotted.visible()
            showCoupon.tvDetailControl.rightDrawable(R.drawable.ic_arrow_up_small_gray)
        }
    }
}
