/*
 * A white bubble popup attached to an anchor view, with a gray shadow and an arrow whose sizes are
 * given in dp. Tapping tv_finish runs onFinish and then dismisses the popup.
 */
package com.alnolio.app.msg.widget

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.alnolio.app.R

class FinishInnerPurchasePop(context: Context, val onFinish: () -> Unit) :
    BubbleAttachPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        setBubbleBgColor(Color.WHITE)
        // dp2px turns dp into pixels for this device's density, so the shadow and arrow keep the
        // same physical size on every screen.
        setBubbleShadowSize(XPopupUtils.dp2px(context, 4f))
        setBubbleShadowColor(Color.GRAY)
        setArrowWidth(XPopupUtils.dp2px(context, 8f))
        setArrowHeight(XPopupUtils.dp2px(context, 9f))
        setArrowRadius(XPopupUtils.dp2px(context, 2f))
        // Looked up after super.onCreate(), when the implementation layout is available.
        val tv_finish: TextView = findViewById(R.id.tv_finish);
        tv_finish.setOnClickListener {
            onFinish.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_finish_inner_purchase
    }
}
