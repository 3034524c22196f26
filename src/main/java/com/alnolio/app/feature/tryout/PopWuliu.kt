/*
 * Shows a bottom sheet with a shipment tracking number that the user can copy or close; show()
 * sets the number before the popup appears, and onCreate uses it to fill the text and pick whether
 * the copy button stays.
 */
package com.alnolio.app.feature.tryout

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.commonlib.ext.invisible
import com.melrovan.utils.ClipboardUtils
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.R
import com.alnolio.app.databinding.PopWuliuBinding

class PopWuliu(context: Context) : BottomPopupView(context) {
    /**
     * Lazy because popupImplView exists only after the layout inflates, so first use must be in or
     * after onCreate.
     */
    private val binding by lazy { PopWuliuBinding.bind(popupImplView) }

    internal var logistics: String = ""

    override fun getImplLayoutId(): Int = R.layout.pop_wuliu

    /**
     * Caps the sheet at a third of screen height, e.g. 2400 px gives 800.
     */
    override fun getMaxHeight(): Int {
        return resources.displayMetrics.heightPixels / 3
    }

    override fun onCreate() {
        super.onCreate()
        // Without a tracking number there is nothing to copy, so the copy button is hidden
        binding.tvWuliuNumber.text = logistics.ifEmpty {
            binding.tvWuliuCpy.invisible()
            "暂未发货"
        }
        binding.popIvClose.clickSingle { dismiss() }
        binding.tvWuliuCpy.clickSingle {
            ClipboardUtils.copyText(logistics)
            toast("复制成功")
            dismiss()
        }
    }

    companion object {
        fun show(context: Context, logistics: String?) {
            val wuliu = PopWuliu(context)
            wuliu.logistics = logistics.orEmpty()
            XPopup.Builder(context)
                .asCustom(wuliu)
                .show()
        }

    }
}
