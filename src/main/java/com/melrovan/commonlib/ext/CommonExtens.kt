/*
 * Small helpers for reading the saved token, checking phone numbers and parsing Y flags.
 */
package com.melrovan.commonlib.ext

import com.melrovan.commonlib.component.PreferenceUtils

fun getToken(): String? {
    val token: String = PreferenceUtils.getString("token", "")
    return if (token.isEmpty()) {
        null
    } else {
        token
    }
}

/**
 * 是否是手机号
 */
fun String.isPhone(): Boolean {
    // The prefix is checked before trimming, so " 12345678901" fails while "12345678901" passes.
    return this.startsWith("1") && this.trim().length == 11
}

/**
 * 判断String是否为Y，是返回true，否则false
 *
 * String?.string2Boolean()
 *
 * @return Boolean
 */
fun String?.string2Boolean(): Boolean {
    if (this == null) return false
    return this == "Y"
}
