/*
 * Generic response envelope that maps onto IResponse: code, message and model back the rep
 * properties, and success is passed through as given, defaulting to false.
 */
package com.melrovan.commonlib.http.model

import com.google.gson.JsonElement
import com.melrovan.core.network.internal.IResponse

class BaseResult<T>(
    val code: String,
    val message: String,
    val success: Boolean = false,
    var model: T,
    val totalRecord: Int = 0
) : IResponse<T> {

    val desc = ""

    override val repCode: String get() = code

    /**
     * An empty message is reported as "empty" rather than as a blank string.
     */
    override val repMsg: String get() = if (message.isEmpty()) "empty" else message

    override val repData: T get() = model

    override fun isSuccess(): Boolean = success

    var errorModel: JsonElement? = null
}
