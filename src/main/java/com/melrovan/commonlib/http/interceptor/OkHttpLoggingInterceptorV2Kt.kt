/*
 * Defines the skip header and a compact interceptor that writes one debug entry per call under the
 * "Okhttp" tag. The private times operator only builds its separator line. Response text is read
 * through peekBody, and unicode escapes are decoded before logging.
 */
package com.melrovan.commonlib.http.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

const val SKIP_RESPONSE_LOG_HEADER = "Skip-Response-Log"
/**
 * String repetition, so "─" * 80 gives a line of 80 box-drawing characters.
 */
private operator fun String.times(value: Int): String = repeat(value)

/**
 * Debug-build logging of each call: method, url, headers, request body, time and response body,
 * between separator lines. A request with the [SKIP_RESPONSE_LOG_HEADER] header set to "1" has its
 * response body left out of the log.
 */
class OkHttpLoggingInterceptorV2 : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // The integer division truncates, so 1,999,999 ns logs as 1ms.
        val tookMs = (System.nanoTime() - start) / 1_000_000
        val line = "─" * 80
        // peekBody copies the response body instead of consuming it, so the response returned
        // below is still readable by the caller.
        val log = StringBuilder()
            .append(line).append('\n')
            .append(request.method).append(' ').append(request.url).append('\n')
            .append(request.headers.joinToString("\n") { "${it.first}: ${it.second}" }).append('\n')
            .append("body: ").append(requestBody(request)).append('\n')
            .append("<-- ").append(response.code).append(" (").append(tookMs).append("ms)").append('\n')
            .append(
                if (request.header(SKIP_RESPONSE_LOG_HEADER) == "1") "(response body skipped)"
                else response.peekBody(Long.MAX_VALUE).string().unicodeToString()
            ).append('\n')
            .append(line)
        Log.d("Okhttp", log.toString())
        return response
    }

    private fun requestBody(request: Request): String {
        // A request without a body logs an empty "body:" field.
        val body = request.body ?: return ""
        // Multipart bodies are summarised by part count only, so file contents are never read into
        // the log.
        if (body is MultipartBody) return "(multipart, ${body.parts.size} parts)"
        val buffer = Buffer()
        body.writeTo(buffer)
        return buffer.readUtf8()
    }
}
