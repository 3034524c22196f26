/*
 * Adapts requests and responses for endpoints with a different contract. When the need_form_body
 * header is "1", a JSON body is turned into a form body. For HTTP 200 responses with a JSON body,
 * a boolean success field is added at the root by comparing its code with the expected success
 * code. That code comes from the rep_success_code header, or else from the host.
 */
package com.melrovan.commonlib.http.interceptor

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.melrovan.commonlib.config.urls.UrlConfig
import com.melrovan.commonlib.config.urls.apiHostB2C
import com.melrovan.core.network.internal.interceptor.jsonRep
import com.melrovan.core.network.internal.interceptor.newBody
import com.melrovan.utils.LogUtils
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

@Deprecated("拆成了Processor")
class CompatCodeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()

        val oldNeedFormBodyTag = request.header(compat_need_form_body) ?: ""
        LogUtils.i("mimeType:${request.body == null},${request.body?.contentType()}")
        // tag为1时把json body转成表单
        if (oldNeedFormBodyTag == "1" && (request.body == null || request.body !is FormBody)) {
            val charset = request.body?.contentType()?.charset() ?: Charsets.UTF_8
            val bodyBuilder = FormBody.Builder(charset)
            request.body?.apply {
                val buffer = Buffer().also { writeTo(it) }
                val bodyStr = buffer.readString(Charsets.UTF_8)
                val bodyJson = if (bodyStr.isEmpty()) {
                    JsonObject()
                } else {
                    JsonParser.parseString(bodyStr).asJsonObject
                }
                bodyJson.entrySet().forEach {
                    // Numbers become strings, e.g. 5 -> "5". Null values are left out. Nested
                    // objects and arrays throw.
                    if (!it.value.isJsonNull) bodyBuilder.add(it.key, it.value.asString)
                }
            }
            // post() also sets the method to POST, and the tag header stays on the request.
            request = request.newBuilder().post(bodyBuilder.build()).build()
        }

        val response = chain.proceed(request)

        val url = response.request.url
        LogUtils.i(url, url.toString().contains(apiHostB2C))

        // A missing or empty header falls back by host, e.g. a web URL expects 100001 and any
        // other URL 1000.
        val successCode = request.header(COMPAT_SUCCESS_CODE).let {
            it ?: ""
        }.ifEmpty {
            if (request.url.toString()
                    .contains(UrlConfig.apiHostWeb)
            ) {
                COMPAT_CODE_WEB
            } else {
                COMPAT_CODE_B2C
            }
        }
        return if (response.code == 200) {
            val jsonObject = response.body?.jsonRep()

            jsonObject?.run {
                compatCode(this, successCode)
                response.newBody(bodyJson = this)
            } ?: response
        } else {
            // 不处理的情况直接下发
            response
        }
    }


    private fun compatCode(rootObject: JsonObject, successCode: String) {
        // 根据code添加success字段
        val code = rootObject.get("code")?.asString ?: "0"
        val success = code == successCode
        rootObject.add("success", JsonPrimitive(success))
    }


}
