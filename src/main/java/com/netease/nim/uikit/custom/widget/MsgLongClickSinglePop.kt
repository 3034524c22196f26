/*
 * Single-action bubble popup whose one title view runs the callback and dismisses on tap, ignoring
 * repeat taps within 800 ms. show turns off focus, centring and the shadow background first.
 */
package com.netease.nim.uikit.custom.widget

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.XPopupUtils
import com.netease.nim.uikit.R
import com.netease.nim.uikit.databinding.ChatPopMenuSingleLayoutBinding

class MsgLongClickSinglePop(
    context: Context, val callBack: () ->
    Unit
) :
    BubbleAttachPopupViewCompat(context) {
    /**
     * Bound on first use in onCreate, after popupImplView has been inflated.
     */
    private val binding by lazy {
        ChatPopMenuSingleLayoutBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.chat_pop_menu_single_layout
    }

    override fun onCreate() {
        super.onCreate()
        setBubbleBgColor(Color.parseColor("#ff4c4948"))
        setArrowWidth(XPopupUtils.dp2px(context, 8f))
        setArrowHeight(XPopupUtils.dp2px(context, 6f))
        binding.tvTitle.setOnClickListener { view ->
            // Ignore repeated clicks within 800 ms
            val key = com.melrovan.commonlib.R.id.key_single_click
            val lastClick = view.getTag(key)
            val now = System.currentTimeMillis()
            // The tag is updated only on accepted taps. Taps at 1000 and 1500 ms ignore the
            // second, while a tap at 1900 ms passes, since 900 > 800.
            if (lastClick is Long && now - lastClick <= 800L) return@setOnClickListener
            view.setTag(key, now)
            callBack.invoke()
            dismiss()
        }
    }

    override fun show(): BasePopupView {
        popupInfo.isRequestFocus = false
        popupInfo.isCenterHorizontal = false
        // No dimmed shadow layer is drawn behind this popup.
        popupInfo.hasShadowBg = false
        return super.show()
    }

}
