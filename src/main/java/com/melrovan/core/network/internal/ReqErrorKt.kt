/*
 * Defines integer codes for kinds of request failure, and parseErrorCode, which maps a throwable,
 * or null, to one of those codes by its runtime type.
 */
@file:JvmName("ReqErrorKt")

package com.melrovan.core.network.internal

import java.util.concurrent.TimeoutException

import kotlinx.coroutines.TimeoutCancellationException

internal const val ConnectError = 400001
internal const val TimeOutError = 400002
internal const val SocketTimeOutError = 400003
internal const val UnknownHostError = 400004
internal const val JsonError = 400005
internal const val SecurityError = 400006
/**
 * This constant has the same name as the error class, so the when below must write
 * java.lang.OutOfMemoryError in full.
 */
internal const val OutOfMemoryError = 400007
internal const val SSLError = 400008
internal const val IOError = 400009

internal const val RetrofitHttpError = 400012
internal const val GsonParseError = 400013
internal const val GsonSyncError = 400014

internal const val StreamResetError = 400017
internal const val SocketError = 400019
internal const val OtherError = 400999

/**
 * The only negative code, and used only when the throwable is null.
 */
internal const val NullHttpError = -100000

internal fun Throwable?.parseErrorCode(): Int {
    // The first matching branch wins, so narrower types come before broader ones. ConnectException
    // comes before SocketException. The timeout, SSL, socket and stream-reset types come before
    // IOException. JsonSyntaxException comes before JsonParseException.
    return when (this) {
        is java.net.ConnectException -> ConnectError
        is TimeoutException, is TimeoutCancellationException -> TimeOutError
        is java.net.SocketTimeoutException -> SocketTimeOutError
        is java.net.UnknownHostException -> UnknownHostError
        is javax.net.ssl.SSLException -> SSLError
        is java.net.SocketException -> SocketError
        is okhttp3.internal.http2.StreamResetException -> StreamResetError
        is java.io.IOException -> IOError
        is org.json.JSONException -> JsonError
        is SecurityException -> SecurityError
        is java.lang.OutOfMemoryError -> OutOfMemoryError
        //retrofit抛出的异常
        is retrofit2.HttpException -> RetrofitHttpError
        //Gson解析数据时，服务端与客户端参数类型不同步的时候抛出的异常
        is com.google.gson.JsonSyntaxException -> GsonSyncError
        //针对一些其他异常
        is com.google.gson.JsonParseException -> GsonParseError
        else -> {
            // Reached by null or by any type not listed above. Null fails every is test, so it is
            // only told apart here.
            if (this == null) {
                NullHttpError
            } else {
                OtherError
            }
        }
    }
}
