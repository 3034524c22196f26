/*
 * Lists the ways a network check can fail as a closed set, so getErrorMessage needs no else branch
 * and maps every case to a fixed Chinese message.
 */
package com.melrovan.commonlib.network.v2

/**
 * 网络检测错误类型
 */
sealed class NetworkError {
    object PingTimeout : NetworkError()
    object DnsTimeout : NetworkError()
    object NetworkUnavailable : NetworkError()
    /**
     * Only this case carries its own text, which is appended after the fixed prefix.
     */
    data class UnknownError(val message: String) : NetworkError()
    
    fun getErrorMessage(): String {
        return when (this) {
            is PingTimeout -> "ping检测超时"
            is DnsTimeout -> "DNS解析超时"
            is NetworkUnavailable -> "网络不可用"
            is UnknownError -> "未知错误: $message"
        }
    }
}
