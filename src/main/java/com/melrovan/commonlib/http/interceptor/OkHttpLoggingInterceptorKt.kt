package com.melrovan.commonlib.http.interceptor

const val isResponsePassLog = "isResponsePassLog"
fun String.unicodeToString(): String {
    return try {
        val pattern = Regex("\\\\u(\\p{XDigit}{4})")
        pattern.replace(this) { matchResult ->
            matchResult.groupValues[1].toInt(16).toChar().toString()
        }
    } catch (e: Throwable) {
        this
    }

}
