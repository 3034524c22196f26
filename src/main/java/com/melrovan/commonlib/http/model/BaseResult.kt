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

    override fun getRepCode(): String = code

    override fun getRepMsg(): String = if (message.isEmpty()) "empty" else message

    override fun getRepData(): T? = model

    override fun isSuccess(): Boolean = success

    var errorModel: JsonElement? = null
}
