/*
 * Stamps the current token and user id onto outgoing OkHttp requests, both as headers and inside
 * the body; when either is missing the request passes through unchanged. compatToken rewrites the
 * body on a copied builder first: form bodies gain two fields, JSON object bodies gain two
 * properties, and other bodies keep their content.
 */
package com.alnolio.app.usr.model.net.interceptor

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.melrovan.commonlib.router.usr.userApi
import com.alnolio.app.usr.model.data.NetworkConfig
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import kotlin.text.Charsets

@Deprecated("过期了，已经有了替代版", ReplaceWith("UserIdentifyProcessor"))
class UsrIdentifyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val rawRequest = chain.request()
        val token = NetworkConfig.HTTP_TOKEN
        val userId = userApi.usrId()
        if (token.isNullOrEmpty() || userId.isNullOrEmpty()) {
            return chain.proceed(chain.request())
        }

        val newBuilder: Request.Builder = rawRequest.newBuilder()
        compatToken(rawRequest, newBuilder, token, userId)
        newBuilder.addHeader("token", token)
                .addHeader("userId", userId)
        return chain.proceed(newBuilder.build())
    }

    /**
     * 把 token 添加到 BODY 中
     */
    private fun compatToken(
        rawRequest: Request,
        newBuilder: Request.Builder,
        token: String,
        id: String
    ) {
        val requestBody = rawRequest.body
        if (requestBody is FormBody) {
            // The identity fields are added first, then every original field, so a form that
            // already carries token or userId sends both copies.
            val newFormBodyBuilder = FormBody.Builder()
            newFormBodyBuilder.add("token", token)
            newFormBodyBuilder.add("userId", id)
            for (i in 0 until requestBody.size) {
                newFormBodyBuilder.add(requestBody.name(i), requestBody.value(i))
            }
            // post() also sets the method, so the forwarded request goes out as POST whatever its
            // original method was.
            newBuilder.post(newFormBodyBuilder.build())
        } else if (rawRequest.body != null) {
            // Multipart bodies return here without change, yet intercept still adds the headers.
            if (rawRequest.body is MultipartBody) return

            val buffer = Buffer()
            rawRequest.body!!.writeTo(buffer)
            val requestBodyStr = buffer.readString(Charsets.UTF_8)

            // An empty body becomes an empty object; a body that is not a JSON object is sent
            // unchanged.
            val requestBodyJson: JsonObject = if (requestBodyStr.isEmpty()) {
                JsonObject()
            } else {
                val element = try {
                    JsonParser.parseString(requestBodyStr)
                } catch (e: JsonParseException) {
                    null
                }
                if (element == null || !element.isJsonObject) return
                element.asJsonObject
            }

            // addProperty replaces an existing member of the same name, so {"a":1,"token":"old"}
            // becomes {"a":1,"token":current token,"userId":id}.
            requestBodyJson.addProperty("token", token)
            requestBodyJson.addProperty("userId", id)

            val newContent = Gson().toJson(requestBodyJson)
            // The original content type is kept; only a body without one falls back to JSON in
            // UTF-8.
            newBuilder.post(newContent.toRequestBody(rawRequest.body!!.contentType() ?: "application/json; charset=UTF-8".toMediaType()))
        }
    }
}
