/*
 * Shows a bottom sheet, at most one third of the screen height, with a logistics number, and
 * reports its show and dismiss to analytics. show turns a null number into an empty string.
 * onCreate then uses emptiness to choose between showing the number with a copy button and showing
 * placeholder text with the copy button hidden. Copying puts the number on the clipboard, shows a
 * toast and dismisses the sheet.
 */
package com.alnolio.app.feature.actives

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.R
import com.melrovan.commonlib.ext.visibleIf
import com.melrovan.core.analytics.DialogTrackingOptions
import com.melrovan.core.analytics.trackPopupDismiss
import com.melrovan.core.analytics.trackPopupShow
import com.melrovan.utils.ClipboardUtils
import com.melrovan.utils.LogUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.databinding.PopWuliuBinding

class PopWuliu(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = com.alnolio.app.R.layout.pop_wuliu

    override fun getMaxHeight(): Int {
        return resources.displayMetrics.heightPixels / 3
    }

    private val binding by lazy { PopWuliuBinding.bind(popupImplView) }
    var logistics: String = ""

    override fun onShow() {
        super.onShow()
        trackPopupShow("Raffle_Logistics_Page", "PopWuliu", options = DialogTrackingOptions(true))
    }

    override fun onDismiss() {
        trackPopupDismiss()
        super.onDismiss()
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvWuliuNumber.run {
            // An empty number shows placeholder text instead of a blank label.
            text = logistics.ifEmpty { "暂未发货" }
            LogUtils.i(logistics.isNotEmpty())
        }
        // The copy button is hidden when there is no number, so an empty string is never copied.
        binding.tvWuliuCpy.visibleIf { logistics.isNotEmpty() }
        binding.popIvClose.onClick {
            dismiss()
        }
        binding.tvWuliuCpy.onClick {
            ClipboardUtils.copyText(logistics)
            toast("复制成功")
            dismiss()
        }
    }

    // Ignores repeated taps within 800 ms.
    private fun View.onClick(action: () -> Unit) {
        val key = R.id.key_single_click
        setOnClickListener { view ->
            val last = view.getTag(key)
            val now = System.currentTimeMillis()
            // The time is kept per view in a tag; a tap at 700 ms is dropped, while one 850 ms
            // after the last accepted tap runs.
            if (last is Long && now - last <= 800L) {
                return@setOnClickListener
            }
            view.setTag(key, now)
            action()
        }
    }

    companion object {
        fun show(context: Context, logistics: String?) {
            val p = PopWuliu(context).also {
                // Null is mapped to "", so onCreate only has to test for emptiness.
                it.logistics = logistics ?: ""
            }
            XPopup.Builder(context)
                .asCustom(p)
                .show()
        }
    }
}
