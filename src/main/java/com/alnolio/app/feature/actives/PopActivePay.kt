/*
 * Defines a bottom popup, capped at 40% of the screen height, that shows a label built from a
 * given amount. Tapping the label runs the caller's action and then dismisses; the close icon only
 * dismisses. show() must set pay and block before the popup is shown, because onCreate reads both.
 */
package com.alnolio.app.feature.actives

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.melrovan.commonlib.R
import com.melrovan.utils.kotlinext.getScreenHeight
import com.alnolio.app.databinding.PopFillOverBinding

/** Runs [action] on click, ignoring clicks within 800 ms of the last handled one. */
private inline fun View.setOnSingleClickListener(crossinline action: () -> Unit) {
    setOnClickListener { view ->
        val currentTimeMillis = System.currentTimeMillis()
        val lastClick = view.getTag(R.id.key_single_click)
        if (lastClick is Long && currentTimeMillis - lastClick <= 800L) return@setOnClickListener
        view.setTag(R.id.key_single_click, currentTimeMillis)
        action()
    }
}

class PopActivePay(ctx:Context):BottomPopupView(ctx) {

    override fun getMaxHeight(): Int {
        // For example, a screen height of 2000 px gives a maximum of 800 px.
        return (getScreenHeight(context) * 0.4f).toInt()
    }

    override fun getImplLayoutId(): Int = com.alnolio.app.R.layout.pop_fill_over

    /**
     * Read once in onCreate, so a change after the popup is created does not update the label.
     */
    private var pay = ""

    private val binding:PopFillOverBinding by lazy{
        PopFillOverBinding.bind(popupImplView)
    }

    lateinit var block:()->Unit

    override fun onCreate() {
        super.onCreate()

        binding.run {
            tvFillQues.text = pay

            tvFillQues.setOnSingleClickListener {
                // The caller's action runs before the popup closes.
                block()
                dismiss()
            }
            popIvClose.setOnSingleClickListener {
                dismiss()
            }
        }
    }

    companion object{
        fun show(context: Context, pay:String, block:()->Unit){
            PopActivePay(context).run {
                this.pay = "支付${pay}学分"
                // The parameter named block shadows the property, so the label points the
                // assignment at the popup's property.
                this@run.block  = block
                XPopup.Builder(context).asCustom(this).show()
            }
        }
    }


}
