/*
 * Shows a bottom popup for editing a nickname, prefilled with oldStr and capped by an
 * InputLengthFilter with limit 15. On confirm, empty text or text shorter than 2 characters shows
 * a toast and keeps the popup open. Otherwise callback gets the text and the popup closes.
 */
package com.alnolio.app.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.R
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.databinding.PopNickNameUpdateBinding
import com.alnolio.app.util.InputLengthFilter

class NickNameUpdatePop(context: Context,
                        private val oldStr: String = "",
                        val callback: (String) -> Unit) : BottomPopupView(context) {

    val binding: PopNickNameUpdateBinding by lazy { PopNickNameUpdateBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return com.alnolio.app.R.layout.pop_nick_name_update
    }

    override fun onCreate() {
        super.onCreate()
        binding.ivClose.clickSingle {
            dismiss()
        }

        // context is cast to Activity here, so the popup must be created with an Activity context
        // or onCreate throws ClassCastException.
        binding.etName.filters = arrayOf(InputLengthFilter(context as Activity, 15))
        // 输入框回显
        binding.etName.setText(oldStr)

        binding.tvSure.clickSingle {
            val content= binding.etName.text.toString()
            if(content.isNullOrEmpty()){
                toast("请填写昵称")
            }else {
                // Length counts UTF-16 chars: "a" is rejected, "ab" is accepted.
                if(content.length < 2){
                    toast("昵称长度最少为2")
                } else {
                    callback.invoke(binding.etName.text.toString())
                    dismiss()
                }
            }
        }
    }

    companion object {
        fun show(context: Context,
                 oldStr: String = "",
                 callback: (String) -> Unit) {

            XPopup.Builder(context)
                .asCustom(NickNameUpdatePop(context, oldStr, callback))
                .show()
        }
    }
}

/** Runs [action] on click, ignoring clicks within 800 ms of the last handled one. */
private inline fun View.clickSingle(crossinline action: () -> Unit) {
    setOnClickListener { view ->
        val key = R.id.key_single_click
        val lastClick = view.getTag(key)
        val now = System.currentTimeMillis()
        // The time is stored only for handled clicks, so repeated taps inside the window do not
        // extend it.
        if (lastClick is Long && now - lastClick <= 800L) {
            return@setOnClickListener
        }
        view.setTag(key, now)
        action()
    }
}
