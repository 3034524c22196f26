/*
 * Shows a bottom popup where the user types a money amount, prefilled with currentMoney and
 * limited by a filter built from maxMoney. The companion show opens it through XPopup. onCreate
 * wires the close and confirm buttons, and confirm passes any non-empty text to callback before
 * dismissing.
 */
package com.alnolio.app.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.R
import com.melrovan.commonlib.utis.MaxInputDoubleFilter
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.databinding.PopMoneyInputBinding

class MoneyInputPop(context: Context,
                    private val maxMoney: String,
                    private val currentMoney: String,
                    private val callback: (String) -> Unit) : BottomPopupView(context) {

    val binding: PopMoneyInputBinding by lazy { PopMoneyInputBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return com.alnolio.app.R.layout.pop_money_input
    }

    override fun onCreate() {
        super.onCreate()
        binding.ivClose.clickSingle {
            dismiss()
        }

        binding.tvSure.clickSingle {
            val content = binding.etMoney.text.toString()
            // Only emptiness is checked here; any bound on the value is left to the input filter.
            if (content.isNullOrEmpty()) {
                toast("请填写金额")
            } else {
                callback.invoke(content)
                dismiss()
            }
        }

        // The text is set before the filter is installed, so currentMoney is not run through it.
        binding.etMoney.setText(currentMoney)
        try {
            maxMoney.toDouble().let {
                val filter = MaxInputDoubleFilter(it)
                binding.etMoney.filters = arrayOf(filter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun show(context: Context,
                 maxMoney: String,
                 currentMoney: String,
                 callback: (String) -> Unit) {

            XPopup.Builder(context)
                .asCustom(MoneyInputPop(context, maxMoney, currentMoney, callback)).show()
        }
    }
}

/** Runs [action] on click, ignoring clicks within 800 ms of the last handled one. */
private inline fun View.clickSingle(crossinline action: () -> Unit) {
    setOnClickListener { view ->
        val key = R.id.key_single_click
        val lastClick = view.getTag(key)
        val now = System.currentTimeMillis()
        // A click is dropped when it comes at most 800 ms after the last handled one: after a
        // handled click at 1000 ms, a click at 1800 is ignored and one at 1801 runs.
        if (lastClick is Long && now - lastClick <= 800L) {
            return@setOnClickListener
        }
        view.setTag(key, now)
        action()
    }
}
