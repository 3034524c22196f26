/*
 * Shows a bottom popup with two paths. An underlined action runs the caller's callback and closes
 * the popup. A button opens WebViewActivity with the given url as the "url" extra and leaves the
 * popup open. The companion show sets url and block before handing the popup to XPopup, and
 * onCreate wires the listeners.
 */
package com.alnolio.app.feature.tryout

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.alnolio.app.R
import com.alnolio.app.activity.WebViewActivity
import com.alnolio.app.databinding.PopFillQuesBinding

/** Sets a click listener that ignores clicks coming within 800 ms of the previous one. */
private inline fun <T : View> T.clickSingle(crossinline action: (T) -> Unit) {
    val key = com.melrovan.commonlib.R.id.key_single_click
    setOnClickListener { view ->
        val last = view.getTag(key)
        val now = System.currentTimeMillis()
        if (last is Long && now - last <= 800L) return@setOnClickListener
        view.setTag(key, now)
        action(this)
    }
}

class PopQuesBefore(ctx: Context) : BottomPopupView(ctx) {
    private val binding by lazy { PopFillQuesBinding.bind(popupImplView) }

    internal var url = ""
    internal lateinit var block: () -> Unit

    companion object {
        fun show(context: Context, url: String, block: () -> Unit) {
            val popup = PopQuesBefore(context)
            popup.url = url
            popup.block = block
            XPopup.Builder(context).asCustom(popup).show()
        }
    }

    /**
     * The height cap uses screen width times 1.1, so a 720 px wide screen allows 792 px.
     */
    override fun getMaxHeight() = (resources.displayMetrics.widthPixels * 1.1).toInt()

    override fun getImplLayoutId() = R.layout.pop_fill_ques

    override fun onCreate() {
        super.onCreate()
        // Assigning the flag instead of adding it replaces any paint flags the view had, leaving
        // only underlining.
        binding.tvFillOver.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvFillOver.clickSingle {
            block()
            dismiss()
        }

        binding.tvFillQues.clickSingle { view ->
            view.context.startActivity(Intent(view.context, WebViewActivity::class.java).apply {
                this.putExtra("url", url)
            })
        }
        binding.popIvClose.clickSingle { dismiss() }
    }
}
