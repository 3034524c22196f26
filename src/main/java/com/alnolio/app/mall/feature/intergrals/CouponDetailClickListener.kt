/*
 * Shows or hides the coupon item's detail section on each accepted click. If tvDetailContent is
 * visible, that text and the dotted divider are hidden and the control gets a down arrow.
 * Otherwise both are shown and the control gets an up arrow. A click within intervalTime
 * milliseconds of the last accepted one is ignored, and the last accepted time lives in the
 * clicked view's tag under key.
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

internal class CouponDetailClickListener(
    val key: Int,
    val intervalTime: Long,
    val clickSingle: View,
    val binding: RvItemCouponBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        val lastTime = v.getTag(key)
        val nowTime = System.currentTimeMillis()
        if (lastTime is Long) {
            // A gap equal to intervalTime also counts as a repeat. With 500, a click exactly 500
            // ms later is ignored and does not reset the stored time.
            if (nowTime - lastTime <= intervalTime) {
                return
            } else {
                v.setTag(key, nowTime)
                clickSingle as TextView
                // Only tvDetailContent's current visibility picks the direction, and vDotted and
                // the arrow icon are then set to match it.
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
            // No Long under key means no click has been accepted on this view yet, so this click
            // is accepted and its time recorded.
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
