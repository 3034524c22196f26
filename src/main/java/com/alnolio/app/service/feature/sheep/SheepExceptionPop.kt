/*
 * Shows a centered error popup with a retry action and a new-game action, and tapping outside it
 * does not close it. The companion show builds the popup with both callbacks and hands it to
 * XPopup. onCreate then wires each callback to its button through a per-view click debounce.
 */
package com.alnolio.app.service.feature.sheep

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopSheepExceptionBinding

class SheepExceptionPop(
    context: Context,
    private var retry: () -> Unit, private val resetNew: () -> Unit,
) : CenterPopupView(context) {

    /**
     * The binding is created on first use from popupImplView. It is therefore only read from
     * onCreate onward, once the layout exists.
     */
    private val binding by lazy { PopSheepExceptionBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.pop_sheep_exception

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            // The lambda reads the retry field when the click happens, so calling setRetry later
            // changes what this button does. Neither button dismisses the popup here.
            tvRetry.clickSingle { retry() }
            tvNewGame.clickSingle { resetNew() }
        }
    }

    fun setRetry(option: () -> Unit) {
        retry = option
    }

    // Ignores clicks that arrive within intervalTime of the last accepted one.
    private inline fun View.clickSingle(intervalTime: Long = 800L, crossinline action: () -> Unit) {
        val key = com.melrovan.commonlib.R.id.key_single_click
        setOnClickListener { view ->
            val last = view.getTag(key)
            val now = System.currentTimeMillis()
            if (last is Long && now - last <= intervalTime) return@setOnClickListener
            view.setTag(key, now)
            action()
        }
    }

    companion object {
        fun show(
            context: Context,
            retry: () -> Unit, resetNew: () -> Unit,
        ) {
            val pop = SheepExceptionPop(context,  retry, resetNew)
            XPopup.Builder(context).dismissOnTouchOutside(false)
                .asCustom(pop).show()
        }
    }
}
