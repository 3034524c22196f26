/*
 * Shows a centered XPopup confirmation dialog with a title, body text and two buttons, opened
 * through the companion show call. The library inflates the layout named by getImplLayoutId, and
 * onCreate binds it to fill the texts and attach debounced click handlers. Cancel only dismisses;
 * confirm runs the supplied callback before dismissing. Back presses are consumed, so only a
 * button closes the dialog.
 */
package com.alnolio.app.service.feature.sheep

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.alnolio.app.service.R
import com.alnolio.app.service.databinding.PopSheepConfirmBinding

class ConfirmPop(
    context: Context,
    val title: String,
    val content: String,
    val confirm: () -> Unit,
) : CenterPopupView(context) {

    companion object {
        fun show(context: Context, title: String, content: String,  confirm: () -> Unit) {
            val pop = ConfirmPop(context, title, content, confirm)
            XPopup.Builder(context)
                .asCustom(pop)
                .show()
        }
    }

    /**
     * Lazy because popupImplView exists only after inflation, so the first access must happen in
     * onCreate or later.
     */
    private val binding by lazy { PopSheepConfirmBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_sheep_confirm
    }

    override fun onCreate() {
        super.onCreate()
        binding.title.text = title
        binding.tvContent.text = content
        binding.popCancel.clickSingle {
            dismiss()
        }
        binding.popConfirm.clickSingle {
            confirm.invoke()
            dismiss()
        }
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    // Ignores clicks that come within intervalTime ms of the last handled one;
    // the time of the last handled click is kept in the view's tag.
    private inline fun View.clickSingle(intervalTime: Long = 800L, crossinline action: () -> Unit) {
        val key = com.melrovan.commonlib.R.id.key_single_click
        setOnClickListener { view ->
            val lastClick = view.getTag(key)
            val now = System.currentTimeMillis()
            // With the default 800 ms, a click at 1000 is handled, one at 1700 is ignored (700 ≤
            // 800), and one at 1900 is handled.
            if (lastClick is Long && now - lastClick <= intervalTime) {
                return@setOnClickListener
            }
            // Only accepted clicks update the tag, so ignored taps do not extend the window.
            view.setTag(key, now)
            action()
        }
    }

}
