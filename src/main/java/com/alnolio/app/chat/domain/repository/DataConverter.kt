/*
 * Declares the conversion contract: a chat request becomes a MessageQuestion, a raw string
 * response becomes a MessageResponse, and a Throwable becomes ErrorData.
 */
package com.alnolio.app.chat.domain.repository

import com.alnolio.app.chat.data.model.ChatMessageRequest
import com.alnolio.app.chat.data.model.MessageQuestion
import com.alnolio.app.chat.data.model.MessageResponse
import com.alnolio.app.chat.domain.model.ErrorData

/**
 * The response and error conversions return nullable results, so implementations may turn down
 * input they cannot map.
 */
interface DataConverter {
    /**
     * 转换请求数据
     */
    fun convertRequest(
        request: ChatMessageRequest,
    ): MessageQuestion

    /**
     * 转换响应数据
     */
    fun convertResponse(
        data: String,
    ): MessageResponse?

    /**
     * 转换错误信息
     */
    fun convertError(
        error: Throwable,
    ): ErrorData?

}
