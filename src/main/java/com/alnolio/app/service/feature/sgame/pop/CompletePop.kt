/*
 * Shows a centered completion popup, and a companion flag blocks a second one while one is open.
 * whenDismiss reports true when the user taps the again button and false when the popup closes any
 * other way. When times is 0 the again button is hidden and the tips show the daily limit message.
 * The callback is cleared after each call, so it fires at most once.
 */
package com.alnolio.app.service.feature.sgame.pop

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.gone
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.getScreenWidth
import com.melrovan.utils.kotlinext.txtBlack
import com.alnolio.app.service.R

/**
 * 描述 通关完成弹窗
 */
class CompletePop(context: Context) : CenterPopupView(context) {
    var times: Int = 0

    var whenDismiss: ((Boolean) -> Unit)? = null

    companion object {
        /**
         * This flag is shared by all instances. show sets it and dismiss clears it.
         */
        private var isShowing: Boolean = false

        fun show(time: Int, block: (Boolean) -> Unit) {

            if (isShowing) {
                return
            }
            val context = topActivity()
            val pop = CompletePop(context)
            pop.times = time
            pop.whenDismiss = block
            isShowing = true
            XPopup.Builder(context)
                .asCustom(pop)
                .show()


        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_game_complete
    }

    override fun getPopupWidth(): Int {
        return (context.getScreenWidth() * 0.7).toInt()
    }


    override fun onCreate() {
        super.onCreate()
        val tvAgain = findViewById<TextView>(R.id.tv_action_again)
        val tvTips = findViewById<TextView>(R.id.tv_tips)
        // The callback reports true and is cleared before dismiss runs, so dismiss does not also
        // report false.
        tvAgain.clickSingle {
            whenDismiss?.invoke(true)
            whenDismiss = null
            dismiss()
        }

        // With zero remaining times the tips show the limit message and the again button is
        // hidden.
        if (times == 0) {
            tvTips.text = "今日通关已达上限\n明天再来吧"
            tvTips.setTextColor(txtBlack)
            tvAgain.gone()
        }
    }

    override fun dismiss() {
        super.dismiss()
        isShowing = false
        whenDismiss?.invoke(false)
        whenDismiss = null
    }

}
