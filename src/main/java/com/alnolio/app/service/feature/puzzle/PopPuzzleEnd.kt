/*
 * Shows a centered result popup on the top activity when a puzzle round ends. show() creates the
 * popup and sets the elapsed time and timeout flag before XPopup shows it, because onCreate reads
 * both to choose the title and a colored status line: red on timeout, or green with the elapsed
 * time otherwise. Tapping the again button posts an empty "puzzle_again" event on LiveEventBus and
 * closes the popup. PopPuzzlePhoto observes that same key to close itself.
 */
package com.alnolio.app.service.feature.puzzle

import android.annotation.SuppressLint
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.melrovan.utils.SpanUtils
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.green
import com.melrovan.utils.kotlinext.red
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopPuzzleEndBinding

@SuppressLint("ViewConstructor")
class PopPuzzleEnd(context: Context) : CenterPopupView(context) {

    /**
     * Displayed only when isTimeOut is false; show() fills it before onCreate runs.
     */
    private var useTime = ""
    private var isTimeOut = false

    /**
     * Lazy so the binding is created only after XPopup has inflated the layout into popupImplView,
     * which is not the case before onCreate.
     */
    private val binding by lazy {
        PopPuzzleEndBinding.bind(popupImplView)
    }

    companion object {
        /**
         * useTime is appended exactly as given after the prefix text, so formatting it is up to
         * the caller.
         */
        fun show(useTime: String, isTimeOut: Boolean = false) {
            val context = topActivity()

            val pop = PopPuzzleEnd(context)
            pop.useTime = useTime
            pop.isTimeOut = isTimeOut

            XPopup.Builder(context)
                .asCustom(pop)
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_puzzle_end
    }

    override fun onCreate() {
        super.onCreate()

        binding.popTitle.text = if (isTimeOut) {
            "超过5分钟啦"
        } else {
            "拼图成功"
        }

        // A single span is appended, and its color follows the same timeout flag as the title.
        SpanUtils.with(binding.popLastRank)
            .append(if (isTimeOut) {
                "本次挑战失败"
            } else {
                "用时 $useTime"
            })
            .setForegroundColor(
                if (isTimeOut) {
                    red
                } else {
                    green
                }
            )
            .create()

        binding.tvAgain.setOnClickListener { view ->
            // Ignore repeated clicks within 800 ms of the last accepted one
            val lastClick = view.getTag(com.melrovan.commonlib.R.id.key_single_click)
            val now = System.currentTimeMillis()
            if (lastClick is Long && now - lastClick <= 800L) {
                return@setOnClickListener
            }
            // The accepted click time is stored on the view itself, so each button keeps its own
            // last-click record.
            view.setTag(com.melrovan.commonlib.R.id.key_single_click, now)

            // The payload is empty; listeners react only to the key.
            LiveEventBus.get<String>("puzzle_again")
                .post("")
            this.dismiss()
        }
    }
}
