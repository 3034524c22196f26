/*
 * Switches the postage coupon item's detail text between shown and hidden each time a click is
 * accepted. Hiding also hides the dotted line and puts a down arrow on tvDetailControl. Showing
 * reveals both and puts an up arrow there. A repeat click within intervalTime milliseconds of the
 * last accepted one does nothing, and the accepted time is stored on the clicked view as a tag
 * under key.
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

internal class CouponPostageDetailToggleClickListener(
    val key: Int,
    val intervalTime: Long,
    val clickSingle: View,
    val binding: RvItemCouponPostageBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        val lastTime = v.getTag(key)
        val nowTime = System.currentTimeMillis()
        if (lastTime is Long) {
            // A rejected click leaves the stored time alone, so a steady run of fast taps measures
            // each one against the first accepted tap, not the latest tap.
            if (nowTime - lastTime <= intervalTime) {
                return
            } else {
                v.setTag(key, nowTime)
                clickSingle as TextView
                // The current visibility of tvDetailContent decides which way to toggle, and the
                // divider and icon are made to match it.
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
            // When the tag under key holds no Long, this click is treated as the first and
            // accepted.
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
