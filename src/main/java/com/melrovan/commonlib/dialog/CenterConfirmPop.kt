/*
 * A centered confirm dialog that asks whether to delete history sessions. Accept runs the caller's
 * block and then closes the dialog, while reject only closes it. Each button ignores taps that
 * come within 800 ms of its last accepted tap, using a timestamp stored in that view's tag.
 */
package com.melrovan.commonlib.dialog

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.melrovan.commonlib.R
import com.melrovan.commonlib.databinding.PopCenterConfirmBinding

class CenterConfirmPop(
    context: Context,
    val block: () -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_center_confirm
    }

    private val binding by lazy {
        PopCenterConfirmBinding.bind(popupImplView)
    }

    override fun onCreate() {
        with(binding) {
            tvTitle.text = "确认删除历史会话吗？"
            tvReject.setOnClickListener { view ->
                // ignore repeated taps within 800 ms
                val lastClick = view.getTag(R.id.key_single_click)
                val now = System.currentTimeMillis()
                // For example, if a tap is accepted at 1000 ms, a tap at 1700 ms is dropped (700 ≤
                // 800) and one at 1900 ms passes, since dropped taps never refresh the stored
                // time.
                if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
                view.setTag(R.id.key_single_click, now)
                dismiss()
            }
            tvAccept.setOnClickListener { view ->
                // ignore repeated taps within 800 ms
                val lastClick = view.getTag(R.id.key_single_click)
                val now = System.currentTimeMillis()
                if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
                view.setTag(R.id.key_single_click, now)
                block()
                dismiss()
            }
        }
    }

    companion object {
        fun show(context: Context, block: () -> Unit) {
            val pop = CenterConfirmPop(context, block)
            val xPopupBuilder = XPopup.Builder(context)
            xPopupBuilder.asCustom(pop).show()
        }
    }
}
