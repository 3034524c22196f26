@file:JvmName("OkHttpLoggingInterceptorKt")

package com.melrovan.commonlib.http

const val isResponsePassLog = "isResponsePassLog"

fun String.unicodeToString(): String =
    runCatching {
        """\\u(\p{XDigit}{4})""".toRegex()
            .replace(this) { m -> m.groupValues[1].toInt(16).toChar().toString() }
    }.getOrDefault(this)
