/*
 * Adds the shared version and source values from commonMap to every request as headers. For POST
 * requests it also merges them into the body: form bodies are rebuilt with the extra fields, and
 * other bodies are treated as JSON objects. A key the request body already carries keeps its own
 * value, and only a stack trace is printed. Non-POST requests get headers only.
 */
package com.melrovan.commonlib.http.interceptor

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.melrovan.commonlib.config.AppConfig
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

/**
 * Description:请求时添加参数和请求头.
 */

// 只考虑Post
@Deprecated("拆成了Processor")
class CommonParamsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        // compat runs first, so any rewritten body sits in the same builder that then receives the
        // headers.
        val builder = request.newBuilder()
            .compat(request)
        // 加header字段
        commonMap.forEach {
            // addHeader appends rather than replaces, so a request that already sends version or
            // source carries both values.
            builder.addHeader(it.key, it.value)
        }
        return chain.proceed(builder.build())
    }

    private fun Request.Builder.compat(request: Request) = apply {
        when (request.method.uppercase()) {
            "POST" -> {
                when (val body = request.body) {
//                    formBody的内容 所有的都放进去 都放到要请求的body里面
                    is FormBody -> {
                        val newFormBody = FormBody.Builder()
                        val keySet = mutableSetOf<String>()
                        // Copies the existing fields first and records their names, e.g. a form
                        // with version=2 keeps 2 and skips the common value.
                        repeat(body.size) {
                            newFormBody.add(body.name(it), body.value(it))
                            keySet.add(body.name(it))
                        }
                        commonMap.forEach {
                            if (keySet.contains(it.key)) {
                                Throwable(
                                    request.url.toString().substringAfterLast("/") +
                                            "的参数与公共参数冲突:${it.key}"
                                ).printStackTrace()
                            } else {
                                newFormBody.add(it.key, it.value)
                            }

                        }
                        post(newFormBody.build())
                    }
                    // 其他body按json处理
                    is RequestBody -> {
                        val buffer = Buffer().also {
                            body.writeTo(it)
                        }
                        // Decoded as UTF-8 whatever charset the content type declares.
                        val bodyStr = buffer.readUtf8()
                        val bodyJson =
                            if (bodyStr.isEmpty()) {
                                JsonObject()
                            } else {
                                // Every other body type lands here. A body that is not a JSON
                                // object is sent unchanged. An empty body becomes {}.
                                val element = try {
                                    JsonParser.parseString(bodyStr)
                                } catch (e: JsonParseException) {
                                    null
                                }
                                if (element == null || !element.isJsonObject) return@apply
                                element.asJsonObject
                            }
                        commonMap.forEach {
                            if (bodyJson.has(it.key)) {
                                Throwable(
                                    request.url.toString().substringAfterLast("/") +
                                            "的参数与公共参数冲突:${it.key}"
                                ).printStackTrace()
                            } else {
                                bodyJson.addProperty(it.key, it.value)
                            }
                        }
                        // The merged object is re-serialised; the new body keeps the original
                        // content type, or uses JSON UTF-8 when none was set.
                        val map = Gson().toJson(bodyJson)
                        post(
                            map.toRequestBody(
                                body.contentType() ?: "application/json; charset=UTF-8".toMediaType()
                            )
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Built once when the companion is initialised, so the app version is read a single time
         * per process.
         */
        val commonMap = mapOf(
            "version" to AppConfig.getAppVersion(),
            "source" to "android"
        )
    }


}
