/*
 * Shows a bottom sheet with a prompt to pay credits and runs a caller callback when the prompt
 * text is tapped. The companion show builds the popup and sets pay and block before XPopup shows
 * it, so both are ready when onCreate binds the views. Every click goes through clickSingle, which
 * keeps the last handled time in a view tag.
 */
package com.alnolio.app.feature.tryout

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.alnolio.app.R
import com.alnolio.app.databinding.PopFillOverBinding

/**
 * Sets a click listener that ignores clicks arriving within 800 ms of the last handled one.
 */
private inline fun <T : View> T.clickSingle(crossinline onClick: (T) -> Unit) {
    val key = com.melrovan.commonlib.R.id.key_single_click
    setOnClickListener { view ->
        val tag = view.getTag(key)
        val currentTimeMillis = System.currentTimeMillis()
        // The tag changes only on handled clicks, so the window counts from the last accepted tap:
        // with a tag of 1000, a click at 1700 (700 ms later) is dropped and one at 1900 runs.
        if (tag is Long && currentTimeMillis - tag <= 800L) {
            return@setOnClickListener
        }
        view.setTag(key, currentTimeMillis)
        onClick(this)
    }
}

class PopFillOver(ctx: Context) : BottomPopupView(ctx) {

    private var pay: String = ""

    /**
     * Binds lazily to popupImplView, so first use must come after the popup's layout is inflated,
     * as in onCreate.
     */
    private val binding: PopFillOverBinding by lazy {
        PopFillOverBinding.bind(popupImplView)
    }

    /**
     * Caps the sheet at 1.1 times the screen width, e.g. 1080 px wide gives at most 1188 px.
     */
    override fun getMaxHeight(): Int {
        return (resources.displayMetrics.widthPixels * 1.1).toInt()
    }


    override fun onCreate() {
        super.onCreate()
        // pay already holds the full text, because show sets it before the popup is created.
        binding.tvFillQues.text = pay

        val tvFillQues = binding.tvFillQues
        tvFillQues.clickSingle {
            block.invoke()
            dismiss()
        }

        binding.popIvClose.clickSingle {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.pop_fill_over

    companion object {
        fun show(context: Context, pay: String, block: () -> Unit) {
            val over = PopFillOver(context)
            // Puts the given amount between a fixed prefix and suffix.
            over.pay = "支付" + pay + "学分"
            over.block = block
            XPopup.Builder(context).asCustom(over).show()
        }
    }

    lateinit var block: () -> Unit
}
