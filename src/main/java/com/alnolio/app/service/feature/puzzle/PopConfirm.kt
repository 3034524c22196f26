/*
 * Shows a centred confirm dialog with a message and reports the user's choice once through a
 * Boolean callback. show sets content and confirm on the popup before XPopup shows it, and
 * onCreate then writes the text and wires both buttons. Either button dismisses the popup, but
 * only confirm sets isConfirm first, so dismiss passes true for it and false otherwise.
 */
package com.alnolio.app.service.feature.puzzle

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.melrovan.utils.activities.topActivity
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopPuzzleConfirmBinding

class PopConfirm(context: Context) : CenterPopupView(context) {
    companion object {
        fun show(content: String, confirm: (Boolean) -> Unit) {
            PopConfirm(topActivity()).apply {
                this.content = content
                this.confirm = confirm
            }.run {
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asCustom(this)
                    .show()
            }
        }
    }

    private var cancel: (() -> Unit)? = null
    private var confirm: ((confirm: Boolean) -> Unit)? = null
    private var isConfirm = false
    private var content: String = ""
    private val binding by lazy {
        PopPuzzleConfirmBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_puzzle_confirm
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvContent.text = content
        binding.popConfirm.setOnClickListener { view ->
            // Ignore repeated clicks within 800 ms
            val key = com.melrovan.commonlib.R.id.key_single_click
            // The last accepted click time is kept as a tag on each button, so the two buttons
            // throttle separately. With clicks at 1000, 1700 and 1801 ms, the second is dropped
            // and leaves the tag alone, so the third is accepted.
            val lastClick = view.getTag(key)
            val now = System.currentTimeMillis()
            if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
            view.setTag(key, now)
            isConfirm = true
            dismiss()
        }
        binding.popCancel.setOnClickListener { view ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            val lastClick = view.getTag(key)
            val now = System.currentTimeMillis()
            if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
            view.setTag(key, now)
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        this.confirm?.let { callback ->
            this.confirm = null
            callback(isConfirm)
        }
    }

}
