/*
 * Retrofit suspend endpoints for AI chat history: list conversations, load one conversation's
 * detail and delete a chat, each posting a JSON map body and returning BaseResult. A fourth call
 * fetches AI configuration as a form-encoded POST; getAiConfigApi builds this interface on a
 * different host for that call.
 */
package com.alnolio.app.chat.data.remote

import com.melrovan.commonlib.http.model.BaseResult
import com.alnolio.app.chat.data.model.AiConfigModel
import com.alnolio.app.chat.data.model.ChatDetail
import com.alnolio.app.chat.data.model.Conversation
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface AiHistoryApi {

    @Headers("Content-Type:application/json")
    @POST("api/ai/getChatList")
    suspend fun getChatList(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): BaseResult<List<Conversation>>

    @Headers("Content-Type:application/json")
    @POST("api/ai/getChatDetail")
    suspend fun getChatDetail(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): BaseResult<ChatDetail>

    @Headers("Content-Type:application/json")
    @POST("api/ai/deleteChat")
    suspend fun deleteChat(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): BaseResult<Any>

    @FormUrlEncoded
    @POST("sm/nacos/getNacosValue")
    suspend fun fetchAiConfig(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): BaseResult<AiConfigModel>
}
