/*
 * Rewrites POST requests to carry an MD5 signature, added both as a "sign" body field and as a
 * "sign" header. compat rebuilds either form bodies or JSON-object bodies. getSign hashes the
 * sorted "name=value" strings behind MD_PREFIX. Non-POST methods and multipart bodies are passed
 * on unchanged.
 */
package com.melrovan.commonlib.http.interceptor

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.melrovan.utils.EncryptUtils
import java.util.Locale
import kotlin.text.Charsets
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

@Deprecated("拆成了Processor")
class SignNetworkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        compat(request, builder)
        return chain.proceed(builder.build())
    }

    private fun compat(request: Request, requestBuilder: Request.Builder) {
        // Uppercasing with Locale.ROOT lets "post" match as well.
        val method = request.method.uppercase(Locale.ROOT)
        if (method == "POST") {
            val requestBody = request.body
            if (requestBody is MultipartBody) {
                return
            }
            // The nullable check is also true when there is no body. The loop then runs zero
            // times, nothing is signed, and post is skipped, so the request stays as it was.
            if (requestBody is FormBody?) {
                val newBuilder = FormBody.Builder()
                val params = mutableListOf<String>()
                repeat(requestBody?.size ?: 0) {
                    val name = requestBody?.name(it).toString()
                    val value = requestBody?.value(it).toString()
                    newBuilder.add(name, value)
                    params.add("$name=$value")
                }
                // A form with no fields gets no sign field and no header.
                if (params.isNotEmpty()) {
                    val sign = getSign(params)
                    newBuilder.add("sign", sign)
                    requestBuilder.addHeader("sign", sign)
                }
                if (requestBody != null) {
                    requestBuilder.post(newBuilder.build())
                }
                return
            } else {
                // Any other body is read whole as UTF-8 and must be a JSON object. An empty body
                // becomes an empty object.
                val buffer = Buffer()
                requestBody?.writeTo(buffer)
                val charset = Charsets.UTF_8
                val requestBodyString = buffer.readString(charset)
                val requestBodyJsonObject = if (requestBodyString.isEmpty()) {
                    JsonObject()
                } else {
                    val element = try {
                        JsonParser.parseString(requestBodyString)
                    } catch (e: JsonParseException) {
                        null
                    }
                    // Unparseable text or a non-object such as an array returns early, so the
                    // request is sent unmodified.
                    if (element == null || !element.isJsonObject) return
                    element.asJsonObject
                }
                val params = mutableListOf<String>()
                var nestedObj = false
                requestBodyJsonObject.entrySet().forEach {
                    // A single nested object or array at top level turns off signing for the whole
                    // body. Null values are left out of the signed list.
                    if (it.value.isJsonArray || it.value.isJsonObject) {
                        nestedObj = true
                    } else if (!it.value.isJsonNull) {
                        params.add("${it.key}=${it.value.asString}")
                    }
                }
                if (!nestedObj && params.isNotEmpty()) {
                    val sign = getSign(params)
                    requestBodyJsonObject.addProperty("sign", sign)
                    requestBuilder.addHeader("sign", sign)
                }
                // The body is always re-serialised, even when it is unsigned, so its formatting
                // can differ from what the caller sent.
                val body = Gson().toJson(requestBodyJsonObject)
                // The original content type is kept when present, and JSON with UTF-8 is used
                // otherwise.
                val contentType = requestBody?.contentType()
                    ?: "application/json; charset=UTF-8".toMediaType()
                requestBuilder.post(body.toRequestBody(contentType))
            }
        }
    }

    private fun getSign(params: List<String>): String {
        val sb = StringBuilder()
        // Entries are sorted as strings, and each one, the last included, is followed by "?&". For
        // example, ["b=2", "a=1"] becomes "a=1?&b=2?&" before the prefix is added, hashed and
        // lowercased.
        params.sorted().forEach { sb.append(it).append("?&") }
        return EncryptUtils.encryptMD5ToString(MD_PREFIX + sb.toString()).lowercase(Locale.ROOT)
    }

    companion object {
        const val MD_PREFIX = "sign-prefix.example?&"
    }
}
