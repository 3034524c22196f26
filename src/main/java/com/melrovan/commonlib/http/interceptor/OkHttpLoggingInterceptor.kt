/*
 * Logs each OkHttp call after it completes as one info entry under the "Okhttp" tag, listing the
 * url, method, headers, request parameters, elapsed time and response text. intercept first lets
 * the call proceed and then builds the text. getRequestInfo renders query parameters for GET and
 * DELETE and the body for PUT and POST. getResponseInfo reads the response body from a cloned
 * buffer, so the returned response can still be consumed. A request header named by
 * isResponsePassLog with value 1 replaces the response text with "passLog".
 */
package com.melrovan.commonlib.http.interceptor

import com.melrovan.utils.LogUtils
import java.nio.charset.Charset
import kotlin.text.Charsets
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class OkHttpLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Both timestamps bracket proceed, so the time covers later interceptors and the network
        // but not the building of this log.
        val timeStartRequest = System.currentTimeMillis()
        val response: Response = chain.proceed(chain.request())
        // This is taken from the response rather than from chain.request(), so it reflects the
        // request that actually produced the response, which OkHttp notes may differ from the one
        // the application issued.
        val request = response.request
        val timeEndRequest = System.currentTimeMillis()
        val method = request.method
        // This stays null when there are no headers, and the log then prints the text "null".
        var headers: String? = null
        if (request.headers.size != 0) {
            val stringBuilder = StringBuilder()
            for (pair in response.request.headers) {
                stringBuilder.append(pair.first).append(":").append(pair.second).append("\t")
            }
            headers = stringBuilder.toString()
        }
        var responseBody: String?
        val isResponsePassLog = request.header(isResponsePassLog)
        // A missing header counts as 0, so the body is logged unless the header value parses to
        // exactly 1.
        responseBody = if (Integer.parseInt(isResponsePassLog ?: "0") == 1) {
            "passLog"
        } else {
            getResponseInfo(response)
        }
        val split = "..."
        val logString = StringBuilder()
            .append(split)
            .append("\n" + "接口地址：" + request.url)
            .append("\n" + "请求方式：" + method)
            .append("\n" + "请求头 ：" + headers)
            .append("\n" + "请求参数：" + getRequestInfo(request, method))
            .append("\n" + "请求耗时：${timeEndRequest - timeStartRequest}ms")
            .append("\n" + "请求响应：" + responseBody).toString()
        LogUtils.iTag("Okhttp", logString)
        return response
    }

    /**
     * Returns null for methods other than GET, DELETE, PUT and POST, and for a GET or DELETE
     * without a query string.
     */
    private fun getRequestInfo(request: Request, method: String): String? {
        when (method) {
            "GET", "DELETE" -> {
                val httpUrl = request.url
                val queryParameterNames = httpUrl.queryParameterNames
                if (queryParameterNames.isEmpty()) {
                    return null
                }
                val stringBuilder = StringBuilder()
                // queryParameterNames is a set and queryParameter gives only the first value, so
                // "?a=1&a=2&b=3" logs as "a=1\nb=3".
                queryParameterNames.forEach {
                    val line = "$it=${httpUrl.queryParameter(it)}\n"
                    stringBuilder.append(line)
                }
                // This drops the trailing newline; it is safe only because the empty case returned
                // above.
                stringBuilder.deleteCharAt(stringBuilder.length - 1)
                return stringBuilder.toString()

            }

            "PUT", "POST" -> {
                val requestBody: RequestBody? = request.body
                if (requestBody == null) return "null body"

                val requestBodyString = when (requestBody) {
                    is MultipartBody -> {
                        val sb = StringBuilder()
                        sb.append("Content-Type: ${requestBody.contentType()}\n")
                        sb.append("Content-length: ${requestBody.contentLength()}\n")
                        for (part in requestBody.parts) {
                            val contentType = part.body.contentType()
                            // A part with no content type has a null subtype, so it takes this
                            // branch. Part bodies are never printed, and only octet-stream parts
                            // are labelled as files.
                            if (contentType?.subtype != "octet-stream") {
                                sb.append("Part Headers: ")
                                    .append(part.headers)
                                    .append("\n")
                            } else {
                                sb.append("Part Headers (File): ")
                                    .append(part.headers)
                                    .append("\n")
                                sb.append("Part Body (File): <文件内容已省略>\n")
                            }
                        }
                        sb.toString()
                    }
                    else -> {
                        val buffer = Buffer()
                        // Other bodies are written whole into a buffer and decoded as UTF-8,
                        // whatever charset they declare.
                        requestBody.writeTo(buffer)
                        buffer.readString(Charsets.UTF_8)
                    }
                }

                // A body that writes zero bytes is logged as "empty body" so it can be told apart
                // from a missing one.
                return requestBodyString.ifEmpty { "empty body" }
            }

            else -> return null
        }

    }


    private fun getResponseInfo(response: Response): String? {
        var body = response.body
        var responseBody: String? = null
        if (body != null) {
            val contentLength = body.contentLength()
            val source = body.source()
            // Requesting Long.MAX_VALUE bytes makes the source buffer the whole body, and the
            // clone read below leaves those bytes unconsumed for the caller.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            val charset = Charset.forName(Charsets.UTF_8.name())
            // A declared length of 0 yields null. An unknown length (-1) is still read.
            if (contentLength != 0L) {
                responseBody = buffer.clone().readString(charset)
            }
        }
        return responseBody
    }

}
