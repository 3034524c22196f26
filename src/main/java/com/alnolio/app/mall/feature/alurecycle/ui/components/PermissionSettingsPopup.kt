/*
 * Shows a centred XPopup dialog built from dialog_permission_settings. Cancel only dismisses.
 * Confirm runs the caller's onGoToSettings and then dismisses. Both buttons go through
 * clickSingle, which drops taps that repeat too fast.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.alnolio.app.mall.R

@SuppressLint("ViewConstructor")
class PermissionSettingsPopup(
    context: Context,
    private val onGoToSettings: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_permission_settings
    }

    override fun onCreate() {
        super.onCreate()
        // 找到按钮并设置点击事件
        findViewById<View>(R.id.btn_cancel).clickSingle {
            dismiss()
        }
        findViewById<View>(R.id.btn_confirm).clickSingle {
            onGoToSettings()
            dismiss()
        }
    }

    // Ignores clicks that come within intervalTime of the last accepted click on this view
    private inline fun View.clickSingle(intervalTime: Long = 800L, crossinline action: () -> Unit) {
        val key = com.melrovan.commonlib.R.id.key_single_click
        setOnClickListener { view ->
            val tag = view.getTag(key)
            val currentTimeMillis = System.currentTimeMillis()
            // With the default 800 ms, a click at 1000 is taken and one at 1500 is dropped (500 <=
            // 800). One at 1900 is taken (900 > 800), because only accepted clicks update the tag.
            if (tag is Long && currentTimeMillis - tag <= intervalTime) {
                return@setOnClickListener
            }
            view.setTag(key, currentTimeMillis)
            action()
        }
    }
}
