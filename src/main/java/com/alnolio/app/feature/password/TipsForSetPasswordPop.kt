/*
 * Bottom popup offering to set a password, with close, skip and go-to-settings buttons. Handlers
 * from positive, negative and close are kept in a private holder, so they can be set before
 * onCreate wires the buttons. Only close dismisses the popup itself; the other two pass the popup
 * to their handler.
 */
package com.alnolio.app.feature.password

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.click
import com.alnolio.app.R
import com.alnolio.app.databinding.PopTipsForSetPasswordBinding

class TipsForSetPasswordPop(ctx: Context) : BottomPopupView(ctx) {

    private class CallbackWrapper {
        /**
         * Each handler stays null until its setter is called, and a null handler makes its click
         * do nothing.
         */
        var _close: (() -> Unit)? = null
        var _positive: ((TipsForSetPasswordPop) -> Unit)? = null
        var _negative: ((TipsForSetPasswordPop) -> Unit)? = null
    }

    private lateinit var binding: PopTipsForSetPasswordBinding
    private val callback = CallbackWrapper()

    override fun onCreate() {
        super.onCreate()
        binding = PopTipsForSetPasswordBinding.bind(popupImplView)
        binding.ivClose.click {
            // Dismisses first, then runs the close handler.
            dismiss()
            callback._close?.invoke()
        }
        binding.tvSkip.setOnClickListener {
            // Does not dismiss; the handler gets this popup so it can dismiss it.
            callback._negative?.invoke(this)
        }
        binding.tvToSetting.setOnClickListener {
            callback._positive?.invoke(this)
        }
    }

    /**
     * Each call replaces any earlier positive handler.
     */
    fun positive(block: (TipsForSetPasswordPop) -> Unit) {
        callback._positive = block
    }

    fun negative(block: (TipsForSetPasswordPop) -> Unit) {
        callback._negative = block
    }

    fun close(block: () -> Unit) {
        callback._close = block
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_tips_for_set_password
    }
}
