/*
 * Shows a centred popup with the user's check-in figures, all read from the given PunchInfoBean.
 * Tapping the punch button runs the callback and then closes the popup.
 */
package com.alnolio.app.mall.feature.active.festival

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.alnolio.app.mall.R
import com.alnolio.app.mall.databinding.DialogPunchTipBinding
import com.alnolio.app.mall.feature.active.festival.model.PunchInfoBean

class PunchTipDialog(
    context: Context,
    private val punchInfoBean: PunchInfoBean,
    val callback: () -> Unit
) : CenterPopupView(context) {

    /**
     * Lazy, so the binding is made only after the popup has inflated the layout from
     * getImplLayoutId. It is read in onCreate.
     */
    private val binding by lazy { DialogPunchTipBinding.bind(this.popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_punch_tip
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvPunchTip.text = "今日打卡可得${punchInfoBean.todaySignQuantity}学分"
        binding.tvPunchTipDesc.text = "连续打卡${punchInfoBean.signDayNumMax}天共可得"
        binding.tvScoreToday.text = punchInfoBean.totalSignQuantity.toString()
        binding.tvPunchTipDays.text = "我已连续打卡${punchInfoBean.continuitySignNum}天"
        binding.tvPunch.setOnClickListener { view ->
            // 800ms 内的重复点击忽略
            val lastClick = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val now = System.currentTimeMillis()
            // An ignored tap leaves the stored time unchanged, so the 800 ms window counts from
            // the last accepted tap.
            if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)
            // The callback runs before dismiss, so it is invoked while the popup is still showing.
            callback.invoke()
            dismiss()
        }
    }
}
