/*
 * Opens or closes the detail text and dotted divider of a postage coupon item on each accepted
 * click, and points the control's arrow up when the detail is open and down when it is closed.
 * Clicks are debounced through a timestamp stored in the view's tag under key. A click no more
 * than intervalTime ms after the stored time is ignored.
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

class CouponPostageToggleClickListener(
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
        // Toggles from the current visibility of the detail text rather than a separate flag, so
        // the row can start in either state.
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
