/*
 * Defines a bottom popup with a text field and a confirm button; the typed text is passed to a
 * caller-supplied callback. Confirm and close are both throttled by a file-private click helper,
 * and show() opens the popup on the current top activity.
 */
package com.alnolio.app.feature.actives

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.R
import com.melrovan.utils.activities.topActivity
import com.melrovan.utils.kotlinext.toast
import com.alnolio.app.databinding.PopCommendBinding

/** Runs [action] on click, ignoring clicks within 800 ms of the last handled one. */
private inline fun View.setOnSingleClickListener(crossinline action: () -> Unit) {
    setOnClickListener { view ->
        val currentTimeMillis = System.currentTimeMillis()
        // The last handled time is stored as a tag on the view itself, so each view is throttled
        // separately. Ignored clicks leave the tag unchanged: with a handled click at 1000 ms, a
        // click at 1700 is dropped and one at 1801 runs.
        val lastClick = view.getTag(R.id.key_single_click)
        if (lastClick is Long && currentTimeMillis - lastClick <= 800L) return@setOnClickListener
        view.setTag(R.id.key_single_click, currentTimeMillis)
        action()
    }
}

class PopActiveCommend(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = com.alnolio.app.R.layout.pop_commend
    var commendCallback: ((edit: String, pop: BottomPopupView) -> Unit)? = null

    override fun onCreate() {
        super.onCreate()

        // popupImplView holds the layout named by getImplLayoutId, so the binding can only be made
        // from onCreate onward.
        PopCommendBinding.bind(popupImplView).run {
            tvConfirm.setOnSingleClickListener {
                val edit = etInput.text.toString()
                // Empty input shows a toast and keeps the popup open.
                if (edit.isEmpty()) {
                    toast("请输入口令")
                    return@setOnSingleClickListener
                }
                commendCallback ?: return@setOnSingleClickListener
                // The popup is passed along with the text, because confirming does not dismiss it;
                // the callback decides when to close.
                commendCallback?.invoke(edit, this@PopActiveCommend)
            }

            ivClose.setOnSingleClickListener { dismiss() }
        }
    }

    companion object{
        fun show(block: ((edit: String, pop: BottomPopupView) -> Unit)) {
            val context = topActivity()
            XPopup
                .Builder(context)
                .asCustom(PopActiveCommend(context).apply {
                    commendCallback = block
                })
                .show()
        }
    }
}
