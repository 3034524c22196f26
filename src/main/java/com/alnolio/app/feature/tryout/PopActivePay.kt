/*
 * Shows a bottom popup whose main button carries the payment amount, runs a caller-supplied
 * callback when tapped, then closes. The companion show builds the popup, fills pay and block, and
 * hands it to XPopup. onCreate later binds the text and click listeners, so both fields must be
 * set before the popup is shown.
 */
package com.alnolio.app.feature.tryout

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.alnolio.app.R
import com.alnolio.app.databinding.PopFillOverBinding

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

class PopActivePay(ctx: Context) : BottomPopupView(ctx) {

    private val binding by lazy { PopFillOverBinding.bind(popupImplView) }

    private var pay = ""
    internal lateinit var block: () -> Unit

    companion object {
        fun show(context: Context, pay: String, block: () -> Unit) {
            val popup = PopActivePay(context)
            popup.pay = ("支付" + pay + "学分")
            popup.block = block
            XPopup.Builder(context).asCustom(popup).show()
        }
    }

    /**
     * The height cap comes from screen width, not height: a 1080 px wide screen allows at most
     * 1188 px.
     */
    override fun getMaxHeight() = (resources.displayMetrics.widthPixels * 1.1).toInt()

    override fun getImplLayoutId() = R.layout.pop_fill_over

    override fun onCreate() {
        super.onCreate()
        binding.tvFillQues.text = pay
        binding.tvFillQues.clickSingle {
            block()
            dismiss()
        }
        binding.popIvClose.clickSingle { dismiss() }
    }
}
