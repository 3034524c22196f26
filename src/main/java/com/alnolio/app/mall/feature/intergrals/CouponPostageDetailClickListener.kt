/*
 * Shows or hides the postage coupon's detail block when its control is clicked. A visible
 * tvDetailContent is hidden together with vDotted, and the control's right icon becomes the down
 * arrow. A hidden one is shown with vDotted, and the icon becomes the up arrow. Clicks closer than
 * intervalTime milliseconds to the previous accepted click are ignored, and that click's time is
 * kept in the view's tag under key.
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

internal class CouponPostageDetailClickListener(
    val key: Int,
    val intervalTime: Long,
    val clickSingle: View,
    val binding: RvItemCouponPostageBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        val lastTime = v.getTag(key)
        val nowTime = System.currentTimeMillis()
        if (lastTime is Long) {
            // Example: intervalTime 300, last accepted at 2000. A click at 2300 gives 300 and is
            // ignored, while a click at 2301 is accepted.
            if (nowTime - lastTime <= intervalTime) {
                return
            } else {
                v.setTag(key, nowTime)
                clickSingle as TextView
                // The branch is chosen only by tvDetailContent's visibility. vDotted and the arrow
                // are set to follow it, not checked on their own.
                if (binding.tvDetailContent.isVisible) {
                    binding.tvDetailContent.gone()
                    binding.vDotted.gone()
                    binding.tvDetailControl.rightDrawable(R.drawable.ic_arrow_down_small_gray)
                } else {
                    binding.tvDetailContent.visible()
                    binding.vDotted.visible()
                    binding.tvDetailControl.rightDrawable(R.drawable.ic_arrow_up_small_gray)
                }
            }
        } else {
            // First click on this view, or a tag under key that is not a Long, is accepted and
            // stamps the current time.
            v.setTag(key, nowTime)
            clickSingle as TextView
            if (binding.tvDetailContent.isVisible) {
                binding.tvDetailContent.gone()
                binding.vDotted.gone()
                binding.tvDetailControl.rightDrawable(R.drawable.ic_arrow_down_small_gray)
            } else {
                binding.tvDetailContent.visible()
                binding.vDotted.visible()
                binding.tvDetailControl.rightDrawable(R.drawable.ic_arrow_up_small_gray)
            }
        }
    }
}
