/*
 * Shows a centred popup that fills its text views from a PunchInfoBean when it is created. Tapping
 * the punch view runs the caller's callback and then closes the popup.
 */
package com.alnolio.app.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.alnolio.app.R
import com.alnolio.app.bean.PunchInfoBean

class PunchTipDialog(
    context: Context,
    private val punchInfoBean: PunchInfoBean,
    val callback: () -> Unit
) :
    CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val tvPunchTip = findViewById<TextView>(R.id.tv_punch_tip)
        val tvPunchTipDesc = findViewById<TextView>(R.id.tv_punch_tip_desc)
        val tvPunchTipDays = findViewById<TextView>(R.id.tv_punch_tip_days)
        val tvPunch = findViewById<TextView>(R.id.tv_punch)
        val tvScoreToday = findViewById<TextView>(R.id.tv_score_today)

        tvPunchTip.text = "今日打卡可得${punchInfoBean.todaySignQuantity}学分"
        tvPunchTipDesc.text = "连续打卡${punchInfoBean.signDayNumMax}天共可得"
        tvScoreToday.text = punchInfoBean.totalSignQuantity.toString()
        tvPunchTipDays.text = "我已连续打卡${punchInfoBean.continuitySignNum}天"

        val singleClickKey = com.melrovan.commonlib.R.id.key_single_click
        tvPunch.setOnClickListener { view ->
            // Ignore repeated clicks within 800 ms, tracked via a view tag
            val lastClickTime = view.getTag(singleClickKey)
            val now = System.currentTimeMillis()
            // The tag is null on the first tap, so the is Long check lets it through. An ignored
            // tap does not update the stored time. For example, taps at 1000 and 1700 ms run the
            // callback once, and a third tap at 1900 ms runs it again.
            if (lastClickTime is Long && now - lastClickTime <= 800L) {
                return@setOnClickListener
            }
            view.setTag(singleClickKey, now)
            callback.invoke()
            dismiss()
        }
    }

    /**
     * Supplies the layout with the five TextViews that onCreate looks up by id.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_punch_tip
    }
}
