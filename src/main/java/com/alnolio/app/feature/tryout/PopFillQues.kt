/*
 * Shows a bottom sheet with two actions and a close icon. The underlined text runs the caller
 * callback and dismisses the sheet. The other text opens WebViewActivity with url as the "url"
 * extra and leaves the sheet open. The companion show sets url and block before XPopup shows the
 * sheet. Every click goes through the clickSingle debounce, which is set to 800 ms.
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

/**
 * Sets a click listener that ignores clicks arriving within 800 ms of the last handled one.
 */
private inline fun <T : View> T.clickSingle(crossinline onClick: (T) -> Unit) {
    val key = com.melrovan.commonlib.R.id.key_single_click
    setOnClickListener { view ->
        val tag = view.getTag(key)
        val currentTimeMillis = System.currentTimeMillis()
        if (tag is Long && currentTimeMillis - tag <= 800L) {
            return@setOnClickListener
        }
        view.setTag(key, currentTimeMillis)
        onClick(this)
    }
}

class PopFillQues(ctx: Context) : BottomPopupView(ctx) {

    var url: String = ""

    private val binding: PopFillQuesBinding by lazy {
        PopFillQuesBinding.bind(popupImplView)
    }

    override fun getMaxHeight(): Int {
        return (resources.displayMetrics.widthPixels * 1.1).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        // Assigning rather than OR-ing sets the underline flag as the only paint flag on this
        // text.
        binding.tvFillOver.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvFillOver.clickSingle {
            block.invoke()
            dismiss()
        }

        binding.tvFillQues.clickSingle {
            // Starts the activity from the clicked view's own context. Taps within 800 ms are
            // dropped, so one tap opens only one page.
            it.context.startActivity(Intent(it.context, WebViewActivity::class.java).apply {
                putExtra("url", url)
            })
        }

        binding.popIvClose.clickSingle {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.pop_fill_ques

    companion object {
        fun show(context: Context, url: String, block: () -> Unit) {
            val ques = PopFillQues(context)
            ques.url = url
            ques.block = block
            XPopup.Builder(context).asCustom(ques).show()
        }
    }

    /**
     * It must be assigned before the underlined text is tapped. show assigns it.
     */
    lateinit var block: () -> Unit
}
