/*
 * Expands or collapses the detail section of a postage coupon row. Each accepted click shows or
 * hides the detail text and the dotted divider together, and swaps the arrow on the control
 * between down and up. A click that comes within intervalTime ms of the last accepted one is
 * dropped. The time of the last accepted click is kept as a tag under key on the clicked view.
 */
package com.alnolio.app.mall.feature.intergrals

import android.view.View
import android.widget.TextView
import com.melrovan.commonlib.ext.gone
import com.melrovan.commonlib.ext.isVisible
import com.melrovan.commonlib.ext.visible
import com.melrovan.core.ui.widget.rightDrawable
import com.alnolio.app.mall.R
import com.alnolio.core.ui.databinding.RvItemCouponPostageBinding

class CouponPostageToggleAltClickListener(
    private val key: Int,
    private val intervalTime: Long,
    private val clickSingle: View,
    private val showCouponPostage: RvItemCouponPostageBinding,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val lastTime = v!!.getTag(key)
        val currentTime = System.currentTimeMillis()
        if (lastTime is Long && (currentTime - lastTime) <= intervalTime)
            return
        v.setTag(key, currentTime)
        clickSingle as TextView
        // The visibility of the detail text alone decides which way to switch. The divider and
        // arrow are set to match it, so all three stay in step.
        if (showCouponPostage.tvDetailContent.isVisible) {
            showCouponPostage.tvDetailContent.gone()
            showCouponPostage.vDotted.gone()
            showCouponPostage.tvDetailControl.rightDrawable(R.drawable.ic_arrow_down_small_gray)
        } else {
            showCouponPostage.tvDetailContent.visible()
            showCouponPostage.vDotted.visible()
            showCouponPostage.tvDetailControl.rightDrawable(R.drawable.ic_arrow_up_small_gray)
        }
    }
}
