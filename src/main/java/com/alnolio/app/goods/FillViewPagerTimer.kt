/*
 * Counts down from a start value in milliseconds, ticking every 1000 ms. Each tick splits the
 * remaining time with the activity's nd, nh and nm divisors and writes zero-padded days, hours and
 * minutes into three TextViews. When the countdown finishes, the apply text shows an ended label
 * in text_c10 color with no background.
 */
package com.alnolio.app.goods

import android.os.CountDownTimer
import android.widget.TextView
import com.alnolio.app.R
import kotlin.jvm.internal.Ref

/**
 * The LongRef is read once, when the super constructor is called, so later changes to it do not
 * alter this timer's length.
 */
class FillViewPagerTimer(
    milliQkillTime: Ref.LongRef,
    private val activity: WxGoodsDetailActivity,
    private val dayText: TextView,
    private val hourText: TextView,
    private val minText: TextView,
    private val applyText: TextView
) : CountDownTimer(milliQkillTime.element, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // 计算相差的天数
        val day = millisUntilFinished / activity.nd
        // 计算天数后剩余的毫秒数
        val hour = millisUntilFinished % activity.nd / activity.nh
        // 计算时数后剩余的毫秒数
        val min = millisUntilFinished % activity.nd % activity.nh / activity.nm
        // Single digits get a leading zero, so 7 shows as "07" while 12 stays "12".
        dayText.text = (if (day < 10) "0" else "") + day
        hourText.text = (if (hour < 10) "0" else "") + hour
        minText.text = (if (min < 10) "0" else "") + min
    }

    override fun onFinish() {
        applyText.text = "已结束"
        applyText.setTextColor(activity.resources.getColor(R.color.text_c10))
        applyText.background = null
    }

}
