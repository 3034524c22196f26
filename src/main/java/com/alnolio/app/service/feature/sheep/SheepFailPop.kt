/*
 * Shows a centered game-over popup whose next, rank and exit actions come in as callbacks through
 * the companion show. Neither an outside tap nor the back key closes it, so it stays up until the
 * next button or a callback does.
 */
package com.alnolio.app.service.feature.sheep

import android.content.Context
import android.graphics.Paint
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopSheepFailBinding

class SheepFailPop(
    context: Context,
    val onExit: () -> Unit,
    val onNext: () -> Unit,
    val onRank: () -> Unit,
) : CenterPopupView(context) {

    private val binding by lazy { PopSheepFailBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.pop_sheep_fail

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            // Adds an underline to the exit label by OR-ing the flag into its existing paint
            // flags, which keeps any flags already set.
            tvExit.paintFlags = tvExit.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Only this button dismisses the popup, after onNext has run; the rank and exit
            // buttons leave it open.
            tvNext.clickSingle {
                onNext()
                dismiss()
            }
            tvRank.clickSingle { onRank() }
            tvExit.clickSingle { onExit() }
        }
    }

    // Ignores clicks that arrive within intervalTime of the last accepted one.
    private inline fun View.clickSingle(intervalTime: Long = 800L, crossinline action: () -> Unit) {
        val key = com.melrovan.commonlib.R.id.key_single_click
        setOnClickListener { view ->
            val last = view.getTag(key)
            val now = System.currentTimeMillis()
            // The tag holds the time of the last accepted click. For example, if a click is
            // accepted at 1000 ms, a click at 1700 is dropped (700 <= 800) and one at 1900 passes.
            // A first click finds no Long tag and always passes.
            if (last is Long && now - last <= intervalTime) return@setOnClickListener
            view.setTag(key, now)
            action()
        }
    }

    companion object {

        fun show(
            context: Context,
            onExit: () -> Unit,
            onNext: () -> Unit,
            onRank: () -> Unit
        ) {
            val pop = SheepFailPop(context, onExit, onNext, onRank)
            XPopup.Builder(context).dismissOnTouchOutside(false)
                .asCustom(pop).show()
        }
    }

    /**
     * Returning true claims the back press, which keeps the back key from dismissing this popup.
     */
    override fun onBackPressed(): Boolean = true
}
