/*
 * Shows a bottom sheet, at most 40% of the screen height, offering to fill in a questionnaire or
 * to mark it as done. url and block are set by show and wired up in onCreate. Tapping the
 * questionnaire text opens WebViewActivity with url as the "url" extra, the underlined text runs
 * block, and the close icon dismisses.
 */
package com.alnolio.app.feature.actives

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.R
import com.melrovan.utils.kotlinext.getScreenHeight
import com.alnolio.app.activity.WebViewActivity
import com.alnolio.app.databinding.PopFillQuesBinding

class PopQuesBefore(ctx: Context) : BottomPopupView(ctx) {

    override fun getImplLayoutId(): Int {
        return com.alnolio.app.R.layout.pop_fill_ques
    }

    override fun getMaxHeight(): Int {
        return (context.getScreenHeight() * 0.4f).toInt()
    }


    var url: String = ""
    private val binding by lazy { PopFillQuesBinding.bind(popupImplView) }
    /**
     * Reading a lateinit before it is assigned throws, so this must be set before the underlined
     * text is tapped; show sets it.
     */
    lateinit var block: () -> Unit

    override fun onCreate() {
        super.onCreate()

        binding.tvFillOver.run {
            // OR-ing keeps the existing paint flags and adds the underline.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            onClick { block() }
        }

        binding.tvFillQues.run {
            onClick {
                val ctx = context
                ctx.startActivity(Intent(ctx, WebViewActivity::class.java).apply {
                    putExtra("url", url)
                })
            }
        }

        binding.popIvClose.onClick {
            dismiss()
        }

    }

    // Ignores repeated taps within 800 ms.
    private fun View.onClick(action: () -> Unit) {
        val key = R.id.key_single_click
        setOnClickListener { view ->
            val last = view.getTag(key)
            val now = System.currentTimeMillis()
            // Each view keeps its own last-tap time in a tag, and a dropped tap does not reset the
            // 800 ms window.
            if (last is Long && now - last <= 800L) {
                return@setOnClickListener
            }
            view.setTag(key, now)
            action()
        }
    }

    companion object {
        /**
         * Returns the configured popup so the caller keeps a reference to it.
         */
        fun show(context: Context, url: String, block: () -> Unit): PopQuesBefore {
            val p = PopQuesBefore(context).apply {
                this.url = url
                this.block = block
            }
            XPopup.Builder(context)
                .asCustom(p)
            return p
        }
    }
}
