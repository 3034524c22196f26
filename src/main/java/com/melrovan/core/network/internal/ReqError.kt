/*
 * An exception with a string code and a user-facing message. It is built either from a business
 * code and message, or from a network throwable classified by parseErrorCode.
 */
package com.melrovan.core.network.internal

open class ReqError : Exception {
    val errorCode: String
    val errorMsg: String

    internal val isBusiness: Boolean

    /**
     * 业务错误
     */
    constructor(error: String?, code: String) : super("code = $code, message = $error") {
        errorCode = code
        // Only the code "-1" is treated as non-business.
        isBusiness = code != "-1"
        errorMsg = error ?: "null error message"
    }

    /**
     * 网络错误
     */
    constructor(throwable: Throwable?) : super(throwable) {
        // The numeric code is stored as text. Only TimeOutError gets the timeout message, so a
        // SocketTimeoutException becomes "400003" with the generic connection message.
        val err = throwable.parseErrorCode()
        errorCode = err.toString()
        isBusiness = false
        errorMsg = when (err) {
            com.melrovan.core.network.internal.TimeOutError -> "请求超时"
            else -> "网络连接异常，请稍后重试"
        }
    }

    val logCodeAndMsg: String
        get() = "code= $errorCode, msg = $errorMsg${message ?: ""}"

    fun errorWithUrl(url: String): String {
        return errorMsg + (localizedMessage ?: message) + "\n_url:$url"
    }

    override fun toString(): String {
        return errorMsg
    }
}
