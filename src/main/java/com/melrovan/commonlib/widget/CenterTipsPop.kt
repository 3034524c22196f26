/*
 * A center popup with one message, a confirm button with settable text and a cancel button.
 * Confirm runs the caller's callback and then dismisses; cancel only dismisses. Both buttons
 * ignore rapid repeat taps.
 */
package com.melrovan.commonlib.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.melrovan.commonlib.R
import com.melrovan.commonlib.databinding.DialogCenterTipsBinding

/**
 * @Description 简洁版说明弹窗
 */
class CenterTipsPop(
    context: Context,
    val content: String,
    val sureText: String = "去填写",
    val sureCallBack: () -> Unit
) : CenterPopupView(context) {

    /**
     * Binds to popupImplView on first use, which happens in onCreate; later uses reuse the same
     * binding.
     */
    private val binding by lazy { DialogCenterTipsBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.dialog_center_tips

    override fun onCreate() {
        super.onCreate()
        binding.tvContent.text = content
        binding.tvSure.text = sureText
        // Clicks within 800 ms of the last accepted one are ignored
        binding.tvSure.setOnClickListener { view ->
            val lastClick = view.getTag(R.id.key_single_click)
            val now = System.currentTimeMillis()
            // Example: after an accepted tap stored at 10000, a tap at 10700 is dropped because
            // 700 ≤ 800, and a tap at 10900 runs.
            if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
            view.setTag(R.id.key_single_click, now)
            // The callback runs before dismiss, so it still fires even though the popup closes
            // right after.
            sureCallBack();dismiss()
        }
        // Cancel stores its timestamp in its own view's tag, so its debounce does not depend on
        // the confirm button.
        binding.tvCancel.setOnClickListener { view ->
            val lastClick = view.getTag(R.id.key_single_click)
            val now = System.currentTimeMillis()
            if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
            view.setTag(R.id.key_single_click, now)
            dismiss()
        }
    }
}
