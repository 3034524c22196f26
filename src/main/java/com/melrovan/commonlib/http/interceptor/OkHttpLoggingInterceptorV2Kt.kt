package com.melrovan.commonlib.http.interceptor

const val SKIP_RESPONSE_LOG_HEADER = "Skip-Response-Log"
private operator fun String.times(value: Int): String = repeat(value)
