/*
 * Runs block first, then logs its result, tagged only when tag is non-empty.
 */
package com.melrovan.utils.kotlinext

import com.melrovan.utils.LogUtils

fun logI(tag: String = "", block: () -> Any?) {
    val obj = block()
    if (tag.isNotEmpty()) {
        LogUtils.iTag(tag, obj)
    } else {
        LogUtils.i(obj)
    }
}
