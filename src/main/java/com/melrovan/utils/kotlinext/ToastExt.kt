/*
 * Shows short messages through one lazily built ToastUtils instance, which initToast sets to
 * centered gravity with zero offsets and fixed background and text colors.
 */
package com.melrovan.utils.kotlinext

import android.graphics.Color
import android.view.Gravity
import androidx.annotation.StringRes
import com.melrovan.utils.ToastUtils

@Volatile
var isInitToast = false

private val toast by lazy {
    initToast()
}

fun toast(text: CharSequence?) {
    if (!isInitToast) {
        initToast()
    }
    // Null or empty text shows nothing, and the overload below likewise ignores resource id 0.
    if (!text.isNullOrEmpty()) {
        toast.show(text)
    }
}

fun toast(@StringRes id: Int) {
    if (!isInitToast) {
        initToast()
    }
    if (id != 0) {
        toast.show(id)
    }
}


fun initToast(): ToastUtils {
    return ToastUtils.make().apply {
        setGravity(Gravity.CENTER, 0, 0)
        setBgColor(Color.parseColor("#aa000000"))
        setTextColor(Color.parseColor("#ffffff"))
    }
}

/**
 * toast(text) with the text as receiver.
 */
@JvmName("toastOf")
fun CharSequence?.toast() = toast(this)
