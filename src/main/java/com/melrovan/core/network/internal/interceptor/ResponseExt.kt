/*
 * Reads OkHttp response bodies into strings or Gson objects without consuming them, and rebuilds
 * responses with replacement bodies. getStringRep is the core reader: it buffers the body inside
 * the body's own source and decodes a clone of that buffer, so the body can still be read
 * afterwards, and the JSON helpers parse its output. The Safely variants turn failures into null
 * or a bracketed message instead of throwing. The other helpers inspect the content type, the
 * success status and the declared length.
 */
package com.melrovan.core.network.internal.interceptor

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.nio.charset.StandardCharsets

/**
 * 获取ResponseBody的JSON表示
 * 假设数据量不大
 */
fun ResponseBody.getJsonRep(): JsonObject {
    // Throws if the text is not JSON or its root is not an object, for example an array body;
    // getJsonRepSafely catches both cases.
    return JsonParser.parseString(getStringRep()).asJsonObject
}

/**
 * Same as getJsonRep.
 */
fun ResponseBody.jsonRep(): JsonObject = getJsonRep()

/**
 * 创建新的ResponseBody，用于修改响应内容
 * 适用于拦截器中修改响应体的场景
 *
 * @param bodyStr 新的响应内容
 * @return 新的Response对象
 */
fun Response.newBody(bodyStr: String? = null, bodyJson: JsonObject? = null): Response {
    // bodyStr wins when both are given, and the new body keeps the old body's content type.
    return when {
        bodyStr != null -> {
            this.newBuilder()
                .body(bodyStr.toResponseBody(this.body?.contentType()))
                .build()
        }

        bodyJson != null -> {
            this.newBuilder()
                .body(bodyJson.toString().toResponseBody(this.body?.contentType()))
                .build()

        }

        else -> throw IllegalArgumentException("Either bodyStr or bodyJson must be provided")
    }
}

/**
 * 安全获取JSON表示，避免OOM
 * 设置读取限制，防止大响应导致内存问题
 *
 * @return JSON对象或null（如果读取失败）
 */
fun ResponseBody.getJsonRepSafely(): JsonObject? {
    // Any parse failure, size IOException or out-of-memory error yields null, so callers cannot
    // tell which of them happened.
    return try {
        getJsonRep()
    } catch (e: OutOfMemoryError) {
        // 大响应内存不足
        null
    } catch (e: Exception) {
        // 其他异常
        null
    }
}

private const val MAX_SAFE_RESPONSE_SIZE = 16 * 1024 * 1024L // 16MB
private const val DEFAULT_BUFFER_SIZE = 2 * 1024 * 1024L    // 2MB

/**
 * 获取ResponseBody的字符串表示
 * 参考OkHttp.peekString()的设计，增加安全检查
 */
fun ResponseBody.getStringRep(): String {
    val source = source()
    val buffer = source.buffer
    // contentLength is -1 when the length is unknown; a declared length above 16 MB is rejected
    // before anything is read.
    val contentLength = contentLength()

    // 策略1：如果已知长度小于16MB，尝试完整读取
    if (contentLength > MAX_SAFE_RESPONSE_SIZE) {
        throw IOException("Response too large: $contentLength bytes (max: $MAX_SAFE_RESPONSE_SIZE)")
    }

    // 策略2：如果未知长度，使用缓冲区策略
    if (contentLength > 0) {
        // 已知长度，请求完整内容
        source.request(contentLength)
    } else {
        // 未知长度（如chunked传输）
        // 先尝试缓冲2MB，如果不够再继续
        try {
            // Both zero and unknown lengths land here. The source is asked to buffer 2 MB, and it
            // stops early at the end of the stream.
            source.request(DEFAULT_BUFFER_SIZE)

            // 如果缓冲区接近满，继续读取直到EOF或达到最大限制
            val currentSize = buffer.size
            if (currentSize >= DEFAULT_BUFFER_SIZE) {
                // 继续读取，但不超过最大限制
                val remaining = MAX_SAFE_RESPONSE_SIZE - currentSize
                if (remaining > 0) {
                    // currentSize + remaining always equals the 16 MB limit, so a body that filled
                    // the first 2 MB is buffered up to 16 MB in total.
                    source.request(currentSize + remaining)
                }
            }

        } catch (e: IOException) {
            // 读取超过限制或EOF
            if (buffer.size == 0L) {
                // Only a read that buffered nothing passes the error on; partial content falls
                // through and is decoded.
                throw e // 完全没读到内容
            }
            // 已经读到一些内容，继续处理
        }
    }

    // 检查缓冲区大小
    if (buffer.size > MAX_SAFE_RESPONSE_SIZE) {
        throw IOException("Buffer size exceeded safety limit: ${buffer.size} bytes")
    }

    // 设置字符集
    val charset = contentType()?.charset() ?: StandardCharsets.UTF_8

    // 克隆缓冲区，避免修改原始缓冲区
    return buffer.clone().readString(charset)
}

/**
 * 简化的版本（可传参）
 */
fun ResponseBody.getStringRepSafely(
    maxSize: Long = MAX_SAFE_RESPONSE_SIZE
): String {
    return try {
        // An unknown length (-1) passes this check, so it relies on getStringRep's own 16 MB
        // limit; any error becomes bracketed text rather than an exception.
        if (contentLength() > maxSize) {
            "[Response too large: ${contentLength()} bytes]"
        } else {
            getStringRep()
        }
    } catch (e: Exception) {
        "[Failed to read response: ${e.message}]"
    }
}

/**
 * 检查是否是JSON响应
 */
fun Response.isJsonResponse(): Boolean {
    // Only the subtype is compared, so application/json matches but application/problem+json does
    // not.
    return body?.contentType()?.subtype?.equals("json", ignoreCase = true) == true
}

/**
 * 检查是否是成功的JSON响应
 */
fun Response.isSuccessfulJsonResponse(): Boolean {
    return isSuccessful && isJsonResponse()
}

/**
 * 计算响应大小（近似值）
 */
fun ResponseBody.getSizeDescription(): String {
    val size = contentLength()
    return if (size >= 0) {
        when {
            size < 1024 -> "$size B"
            // Integer division truncates, so 1536 bytes reads as 1 KB and 3 MB minus one byte
            // reads as 2 MB.
            size < 1024 * 1024 -> "${size / 1024} KB"
            else -> "${size / (1024 * 1024)} MB"
        }
    } else {
        "Unknown size (streaming)"
    }
}

/**
 * 检查响应大小是否安全（避免OOM）
 */
fun ResponseBody.isSafeSize(): Boolean {
    val size = contentLength()
    // An unknown length (-1) counts as safe, and exactly 16 MB is still allowed.
    return size < 0 || size <= 16 * 1024 * 1024
}
