/*
 * Shows a centered message popup with a single confirm button, and tapping outside it does not
 * close it. The companion show creates the popup and hands it to XPopup. Confirming runs cb and
 * then closes the popup.
 */
package com.alnolio.app.service.feature.sheep

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopSheepLoadExceptionBinding

class SheepLoadExceptionPop(
    context: Context,
    val title: String,
    val cb: () -> Unit,
) : CenterPopupView(context) {

    private val binding by lazy { PopSheepLoadExceptionBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.pop_sheep_load_exception

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            // The title parameter is shown as the body text of the popup.
            tvContent.text = title
            tvSure.clickSingle {
                // cb runs before dismiss, so it executes while the popup is still showing.
                cb()
                dismiss()
            }
        }
    }

    // Ignores clicks that arrive within intervalTime of the last accepted one.
    private inline fun View.clickSingle(intervalTime: Long = 800L, crossinline action: () -> Unit) {
        val key = com.melrovan.commonlib.R.id.key_single_click
        setOnClickListener { view ->
            val last = view.getTag(key)
            val now = System.currentTimeMillis()
            // The debounce works per view, because the timestamp lives in that view's own tag; the
            // shared id only names the tag slot.
            if (last is Long && now - last <= intervalTime) return@setOnClickListener
            view.setTag(key, now)
            action()
        }
    }

    companion object {
        fun show(
            context: Context, title: String, cb: () -> Unit,
        ) {
            val pop = SheepLoadExceptionPop(context, title,cb)
            XPopup.Builder(context).dismissOnTouchOutside(false)
                .asCustom(pop).show()
        }
    }
}
