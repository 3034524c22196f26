/*
 * Represents an API failure as an exception with a code, message, JSON error payload and cause.
 * Each secondary constructor chains to the (message, cause) one and then fills these fields.
 */
package com.melrovan.commonlib.http.exception

import com.google.gson.JsonElement

class ApiException : Exception {
    var code: Int? = 0
    var msg: String? = null
    var errorModel: JsonElement? = null
    var errorCause: Throwable? = null

    /**
     * Used alone, this constructor leaves code at 0.
     */
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(code: Int, message: String?, cause: Throwable?) : this(message, cause) {
        this.code = code
        msg = message
        errorCause = cause
    }

    /**
     * A fresh Throwable is passed as the cause, so cause and errorCause are non-null here.
     */
    constructor(code: Int, msg: String) : this(code, msg, Throwable()) {
        this.code = code
        this.msg = msg
    }

    constructor(code: Int, msg: String, error: JsonElement?) : this(code, msg, Throwable()) {
        this.code = code
        this.msg = msg
        errorModel = error
    }


    fun msg(msg: String) {
        this.msg = msg
    }

    fun code(code: Int) {
        this.code = code
    }
}
