/*
 * Shows a centered confirmation popup with caller-supplied title and button labels on XPopup's
 * CenterPopupView. The base class inflates the layout from getImplLayoutId, and binding binds
 * lazily to popupImplView, so it is first read in onCreate after super.onCreate(). Confirm runs
 * callback and then dismisses, and taps repeated within 800 ms are dropped.
 */
package com.alnolio.app.widget

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.melrovan.commonlib.ext.click
import com.alnolio.app.R
import com.alnolio.app.databinding.PopCenterConfirmMainBinding
import com.melrovan.commonlib.R as CommonR

class CenterConfirmPop(context: Context, private val title: String, private val cancelStr: String, private val sureStr: String, private val callback: () -> Unit) : CenterPopupView(context) {

    private val binding by lazy { PopCenterConfirmMainBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        with(binding) {
            tvTitle.text = title
            tvCancel.text = cancelStr
            tvSure.text = sureStr
            tvCancel.setOnClickListener { dismiss() }
            tvSure.setSingleClickListener {
                callback()
                dismiss()
            }
            tvCancel.click { dismiss() }
        }
    }

    // Ignores a click that comes within 800 ms of the last accepted one
    private fun View.setSingleClickListener(action: () -> Unit) {
        setOnClickListener { view ->
            val lastClick = view.getTag(CommonR.id.key_single_click)
            val now = System.currentTimeMillis()
            // Example: an accepted click at 1000 ms stores 1000; a click at 1700 is dropped (700 ≤
            // 800), and one at 1801 runs and stores 1801.
            if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
            view.setTag(CommonR.id.key_single_click, now)
            action()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.pop_center_confirm_main
}
