/*
 * Counts down to an unpaid order's closing time and rewrites the detail screen's statusMessage
 * once per second, with the remaining hours, minutes and seconds. Each field below 10 gets a
 * leading zero, so 5 minutes shows as "05". When the countdown ends it hides the message and calls
 * initData, so the screen reloads and shows the order's new state.
 */
package com.alnolio.app.order

import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.View
import com.alnolio.app.util.DateUtils

class OrderCountDownTimer(millisInFuture: Long, private val activity : OrdersDetailActivity
): CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) { // 计算倒计时小时、分钟、秒
        val h = millisUntilFinished / DateUtils.nh
        val m = millisUntilFinished % DateUtils.nd % DateUtils.nh / DateUtils.nm
        val s = millisUntilFinished % DateUtils.nd % DateUtils.nh % DateUtils.nm / 1000 // 设置显示文字
        val span = SpannableStringBuilder(if (h >= 10) "剩 " else "剩 0").append(h.toString())
        if (m >= 10) {
            span.append(":").append(m.toString())
        } else {
            span.append(":0").append(m.toString())
        }
        if (s >= 10) {
            span.append(":").append(s.toString()).append(" 自动关闭订单")
        } else {
            span.append(":0").append(s.toString()).append(" 自动关闭订单")
        }
        activity.statusMessage.setText(span.toString())
    }

    override fun onFinish() { // 结束
        activity.statusMessage.setVisibility(View.GONE)
        activity.initData()
    }

}
