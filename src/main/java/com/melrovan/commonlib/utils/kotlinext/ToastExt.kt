/*
 * Shows centered toasts through one lazily created ToastUtils, styled with a translucent black
 * background and white text.
 */
package com.melrovan.commonlib.utils.kotlinext

import android.graphics.Color
import android.view.Gravity
import com.melrovan.utils.ToastUtils

@Volatile
var isInitToast: Boolean = false

private val toast: ToastUtils by lazy {
    initToast()
}

fun toast(text: CharSequence?) {
    if (!isInitToast) {
        initToast()
    }
    // Null or empty text returns here, before the lazy toast is first read.
    if (text.isNullOrEmpty()) return
    toast.show(text)
}

fun initToast(): ToastUtils = ToastUtils.make().apply {
    setGravity(Gravity.CENTER, 0, 0)
    setBgColor(Color.parseColor("#aa000000"))
    setTextColor(Color.parseColor("#ffffff"))
}
