/*
 * Logs each OkHttp call as one tagged block once its response arrives. The request carried by that
 * response is described by URL, method, headers, parameters or body, elapsed time and response
 * body. Query parameters are read for GET and DELETE, and the body for POST and PUT. The response
 * body is buffered and read from a clone, so the caller still gets the full body. A request header
 * named by isResponsePassLog with value 1 replaces the response text with "passLog".
 */
package com.melrovan.commonlib.http

import com.melrovan.utils.LogUtils
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class OkHttpLoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Times are in milliseconds, so tookMs covers everything after this interceptor in the
        // chain.
        val startNs = System.currentTimeMillis()
        val response = chain.proceed(chain.request())
        // Taken from the response, so the logged request is the one that produced it, including
        // changes made by later interceptors.
        val request = response.request
        val tookMs = System.currentTimeMillis() - startNs
        val method = request.method

        // With no headers this is null and prints as "null"; otherwise it holds name:value pairs,
        // each followed by a tab, e.g. "A:1\tB:2\t".
        val headers = if (request.headers.size == 0) null
        else StringBuilder().run {
            for ((first, second) in request.headers) {
                append(first).append(":").append(second).append("\t")
            }
            toString()
        }
        //请求头isResponsePassLog为1时不打印response
        val isResponsePassLog = request.header(isResponsePassLog)?.toInt() ?: 0
        val responseInfo = if (isResponsePassLog == 1) {
            "passLog"
        } else {
            getResponseInfo(response)
        }

        val result = StringBuilder()
            .append("...")
            .append("\n接口地址：${request.url}")
            .append("\n请求方式：$method")
            .append("\n请求头  ：$headers")
            .append("\n请求参数：${getRequestInfo(request, method)}")
            .append("\n请求耗时：${tookMs}ms")
            .append("\n请求响应：$responseInfo")
            .toString()
        LogUtils.iTag("Okhttp", result)
        return response
    }

    private fun getRequestInfo(request: Request, method: String): String? {
        when (method) {
            "GET", "DELETE" -> {
                val url = request.url
                val queryParameterNames = url.queryParameterNames
                if (queryParameterNames.isEmpty()) {
                    return null
                }
                val paramsBuilder = StringBuilder()
                for (name in queryParameterNames) {
                    paramsBuilder.append(
                        name
                                + "="
                                + url.queryParameter(name)
                                + "\n"
                    )
                }
                //删除最后一个'\n‘
                paramsBuilder.deleteCharAt(paramsBuilder.length - 1)
                return paramsBuilder.toString()
            }
            "POST", "PUT" -> {
                // A missing body logs "null body" and an empty one logs "empty body"; otherwise
                // the body is written into a scratch Buffer and decoded as UTF-8.
                val requestBody = request.body ?: return "null body"
                try {
                    val buffer = Buffer()
                    requestBody.writeTo(buffer)
                    val body = buffer.readString(Charsets.UTF_8)
                    requestBody.contentLength()
                    if (body.isEmpty()) {
                        return "empty body"
                    }
                    return body
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return null
            }
        }
        // Other methods, such as PATCH or HEAD, log null parameters.
        return null
    }

    @Throws(EOFException::class)
    private fun getResponseInfo(response: Response): String? {//获取响应信息
        val responseBody = response.body
        if (responseBody != null) {
            val contentLength = responseBody.contentLength()
            val source = responseBody.source()
            try {
                // Asking for Long.MAX_VALUE bytes makes the source hold the whole body, which the
                // clone below copies without consuming it.
                source.request(Long.MAX_VALUE) // Buffer the entire body.
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val buffer = source.buffer
            val charset = Charset.forName(Charsets.UTF_8.name())
            // A contentLength of 0 gives null; an unknown length of -1 still reads the buffered
            // text.
            return if (contentLength != 0L) buffer.clone().readString(charset) else null
        }
        return null
    }

}
