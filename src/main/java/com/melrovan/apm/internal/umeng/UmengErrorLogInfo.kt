/*
 * Message-and-type record built by reportException(msg, type); type() and content() return the two
 * fields unchanged.
 */
package com.melrovan.apm.internal.umeng

import com.melrovan.apm.internal.IAPMLogInfo

internal data class UmengErrorLogInfo(
    val msg: String,
    val type: String
) : IAPMLogInfo {
    override fun type(): String {
        return type
    }

    override fun content(): String {
        return msg
    }
}
