package com.melrovan.commonlib.utis

import com.melrovan.utils.kotlinext.toast

object ToastUtil {
    /**
     * A short toast with the text (nothing for null or empty text).
     */
    @JvmStatic
    fun showShortToast(text: String?) {
        toast(text)
    }
}
