/*
 * Shows a centered popup from dialog_location_permission. Cancel only closes it, and confirm runs
 * onConfirm and then closes it. Both buttons go through clickSingle, so repeat taps within 800 ms
 * are dropped.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.components

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.alnolio.app.mall.R

/**
 * 地址权限提示对话框
 */
class LocationPermissionPopup(
    context: Context,
    private val onConfirm: () -> Unit,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_location_permission

    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.btn_cancel).clickSingle {
            dismiss()
        }

        findViewById<View>(R.id.btn_confirm).clickSingle {
            // The callback runs before dismiss, so it fires while the popup is still showing.
            onConfirm()
            dismiss()
        }
    }
}

/**
 * Ignores clicks that arrive within [intervalTime] ms of the last accepted one;
 * the last click time is kept as a view tag.
 */
private inline fun View.clickSingle(
    intervalTime: Long = 800L,
    crossinline action: () -> Unit,
) {
    val key = com.melrovan.commonlib.R.id.key_single_click
    setOnClickListener { view ->
        val tag = view.getTag(key)
        val currentTimeMillis = System.currentTimeMillis()
        // A first tap has no Long tag and passes. For example, if the last accepted tap was at
        // 1000 ms, a tap at 1700 ms is dropped and the stored time stays 1000.
        if (tag is Long && currentTimeMillis - tag <= intervalTime) {
            return@setOnClickListener
        }
        view.setTag(key, currentTimeMillis)
        action()
    }
}
