/*
 * Bottom popup for entering a payment password: a Context extension sets the result callback and
 * shows it. The popup's base class calls onCreate to bind the views before doAfterShow attaches
 * the listeners. The callback gets the entered value on completion and null on close;
 * forget-password dismisses and opens the set-password screen without calling it.
 */
package com.alnolio.app.feature.password

import android.app.Activity
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.ext.clickSingle
import com.melrovan.utils.KeyboardUtils
import com.alnolio.app.R
import com.alnolio.app.databinding.PopPasswordPayBinding
import com.alnolio.app.feature.password.set.ActivityPasswordSet

class PopPasswordForPay(context: Context) : BottomPopupView(context) {
    var callback: ((pwd: String?) -> Unit)? = null
    private lateinit var binding: PopPasswordPayBinding
    override fun doAfterShow() {
        super.doAfterShow()
        binding.vVerifi.setOnCompleteListener {
            // Requires the popup's context to be an Activity, or this cast throws.
            KeyboardUtils.hideSoftInput(context as Activity)
            callback?.invoke(it)
            dismiss()
        }
        binding.ivClose.clickSingle {
            callback?.invoke(null)
            dismiss()
        }
        binding.tvForgetPwd.clickSingle {
            dismiss()
            ActivityPasswordSet.start(binding.tvForgetPwd.context, 4)
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopPasswordPayBinding.bind(popupImplView)
        binding.vVerifi.setEncodeAble(true)
    }

    override fun dismiss() {
        super.dismiss()
        // Needs binding to be set, so it relies on onCreate having run before any dismiss.
        binding.vVerifi.hideSoftInput()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_password_pay
    }
}

fun Context.showPasswordPay(block: (pwd: String?) -> Unit) {
    XPopup.Builder(this)
        .asCustom(PopPasswordForPay(this)
            .also {
                it.callback = block
            })
        .show()
}

/**
 * Gives a distinct JVM name, since the extension above compiles to the same signature.
 */
@JvmName("showPasswordPayOf")
fun showPasswordPay(context: Context, block: (pwd: String?) -> Unit) = context.showPasswordPay(block)
