/*
 * Defines a closed set of bridge errors, each pairing a numeric code with a readable message,
 * along with fromThrowable, which maps caught exceptions onto those cases. Fixed errors are
 * singleton objects, while cases that carry data build their message from their own fields.
 */
package com.melrovan.commonlib.hybird.h5

import com.google.gson.JsonSyntaxException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException

sealed class WebMessageError(
    val code: Int,
    val message: String,
    open val cause: Throwable? = null
) {
    // ========== 错误 (1001-1008) ==========
    object ChannelNotReady : WebMessageError(1001, "消息通道未就绪")
    object JsMethodNotFound : WebMessageError(1002, "JS方法未找到")
    object NativeMethodNotFound : WebMessageError(1003, "原生方法未找到")
    data class ParseError(val json: String) : WebMessageError(1004, "JSON解析错误: $json")
    data class NetworkError(val url: String) : WebMessageError(1005, "网络错误: $url")
    object TimeoutError : WebMessageError(1006, "消息发送超时")
    object PortClosedError : WebMessageError(1007, "消息端口已关闭")
    data class ValidationError(val field: String, val reason: String) : WebMessageError(1008, "参数验证失败 [$field]: $reason")

    // ========== 未知错误 (9999) ==========
    data class UnknownError(override val cause: Throwable?) : WebMessageError(9999, "未知错误", cause)

    // 未知错误的字符串版本
    data class UnknownErrorStr(val str: String) : WebMessageError(9999, "未知错误", Throwable(str))

    /**
     * Shows only the cause's message, so a null cause prints as cause=null.
     */
    override fun toString(): String =
        "WebMessageError(code=$code, message='$message', cause=${cause?.message})"

    /**
     * 转换为错误字符串
     */
    fun toErrorString(): String = "[$code] $message"

    companion object {
        /**
         * 从异常创建错误对象
         */
        fun fromThrowable(throwable: Throwable): WebMessageError {
            // The branches are checked in order, and any exception that none of them match is kept
            // whole in UnknownError. For example, an UnknownHostException becomes NetworkError,
            // and its toErrorString() returns "[1005] 网络错误: 未知主机".
            return when (throwable) {
                is SocketTimeoutException -> TimeoutError
                is UnknownHostException -> NetworkError("未知主机")
                is JsonSyntaxException -> ParseError("Gson解析失败")
                is JSONException -> ParseError("JSON解析失败")
                else -> UnknownError(throwable)
            }
        }
    }
}
