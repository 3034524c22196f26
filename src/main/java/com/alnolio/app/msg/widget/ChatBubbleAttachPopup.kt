/*
 * Bubble popup attached to an anchor view, offering a scan action and a create-group action.
 * onCreate styles the bubble using sizes converted from dp to pixels. It then wires each row so
 * that its callback runs and the popup closes. The clickSingle extension guards each row against
 * rapid repeat taps by keeping the last accepted click time in the view's tag.
 */
package com.alnolio.app.msg.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout

import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.alnolio.app.R

class ChatBubbleAttachPopup(
    context: Context,
    private val onScan: () -> Unit,
    private val onCreateGroup: () -> Unit,
) : BubbleAttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.item_chat_bubble


    override fun onCreate() {
        super.onCreate()

        setBubbleBgColor(Color.WHITE)
        setBubbleShadowSize(XPopupUtils.dp2px(context, 4f))
        setBubbleShadowColor(Color.GRAY)
        setArrowWidth(XPopupUtils.dp2px(context, 8f))
        setArrowHeight(XPopupUtils.dp2px(context, 9f))
        setArrowRadius(XPopupUtils.dp2px(context, 2f))

        // The callback runs before dismiss, so it executes while the popup is still showing.
        findViewById<LinearLayout>(R.id.ll_scan).clickSingle {
            onScan()
            dismiss()
        }

        findViewById<LinearLayout>(R.id.ll_create_group).clickSingle {
            onCreateGroup.invoke()
            dismiss()
        }
    }

    /**
     * 防重复点击：距上次点击不超过 intervalTime 毫秒的点击被忽略
     */
    private fun View.clickSingle(intervalTime: Long = 800L, action: () -> Unit) {
        // The timestamp lives on the view itself, so each row has its own debounce window.
        setOnClickListener { view ->
            val key = com.melrovan.commonlib.R.id.key_single_click
            // On the first click the tag is empty, so the check below fails and the click goes
            // through.
            val lastClick = view.getTag(key)
            val currentTimeMillis = System.currentTimeMillis()
            // With the default 800 ms, clicks at 1000 and 1700 ms: 700 <= 800, ignored; a click at
            // 1900 ms: 900 > 800, runs.
            if (lastClick is Long && currentTimeMillis - lastClick <= intervalTime) {
                return@setOnClickListener
            }
            // Only accepted clicks update the stamp, so the window counts from the last click that
            // ran.
            view.setTag(key, currentTimeMillis)
            action()
        }
    }

}
