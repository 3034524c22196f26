/*
 * A white bubble popup for a report action that is attached to an anchor view, styled with a
 * shadow and an arrow sized in dp. Tapping ll_jubao invokes onJubao and then dismisses the popup.
 */
package com.alnolio.app.msg.widget

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.alnolio.app.R

/** 举报气泡 */
class JubaoPop(context: Context, val onJubao: () -> Unit) : BubbleAttachPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        setBubbleBgColor(Color.WHITE)
        setBubbleShadowSize(XPopupUtils.dp2px(context, 4f))
        setBubbleShadowColor(Color.GRAY)
        setArrowWidth(XPopupUtils.dp2px(context, 8f))
        setArrowHeight(XPopupUtils.dp2px(context, 9f))
        setArrowRadius(XPopupUtils.dp2px(context, 2f))
        // The callback runs before dismiss, so it sees the popup while it is still showing.
        findViewById<LinearLayout>(R.id.ll_jubao).setOnClickListener {
            onJubao.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_jubao
    }
}
