/*
 * Runs a block and logs how long it took under the init tag: at error level when it exceeds
 * standardTime milliseconds, otherwise at info.
 */
package com.alnolio.app

import com.melrovan.utils.LogUtils

const val INIT_TAG = "APP_INIT"

/**
 * 记录耗时，超过标准时间时以错误级别输出
 */
fun functionTime(tag: String, standardTime: Long, block: () -> Unit) {
    val start = System.currentTimeMillis()
    block.invoke()
    val time = System.currentTimeMillis() - start
    if (time > standardTime) {
        LogUtils.eTag(INIT_TAG, "Application $tag 时间:${time}ms")
    } else {
        LogUtils.iTag(INIT_TAG, "Application $tag 时间:${time}ms")
    }

}
