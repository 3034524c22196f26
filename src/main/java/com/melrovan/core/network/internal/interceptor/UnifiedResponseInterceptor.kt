/*
 * Lets a list of processors inspect or replace the text of every response once it returns from the
 * chain. The whole body is buffered, decoded once and wrapped with the original response in a
 * ResponseContext. That context then passes to each processor in list order, and each one sees the
 * body as earlier processors left it. The returned response always carries a new body: the final
 * text if any processor called setModifiedBody, otherwise the original buffered bytes.
 */
package com.melrovan.core.network.internal.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 统一响应拦截器
 */
class UnifiedResponseInterceptor(
    private val processors: List<ResponseProcessor>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        // 读取原始响应体
        val responseBody = originalResponse.body ?: return originalResponse

        // 读取原始内容（谨慎：可能消耗内存）
        val source = responseBody.source()
        // Long.MAX_VALUE makes the source buffer until the end of the stream, so the whole body
        // sits in memory with no size limit.
        source.request(Long.MAX_VALUE) // 读取全部
        // Decoded with the charset the response declares, UTF-8 by default.
        val charset = responseBody.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
        // Decoding a clone keeps the bytes in the source buffer for the unmodified branch below.
        val originalBodyText = source.buffer.clone().readString(charset)

        // 创建上下文
        val context = ResponseContext(originalResponse, originalBodyText)

        // 执行响应处理器
        processors.forEach { it.process(context) }

        // 根据修改情况构建响应
        return if (context.isBodyModified) {
            // 修改了响应体
            val newResponseBody = context.currentBody.toResponseBody(
                responseBody.contentType()
            )

            // Setting the body to text equal to the original still counts as modified and takes
            // this branch.
            originalResponse.newBuilder()
                .body(newResponseBody)
                .build()
        } else {
            // 未修改响应体，放回原始内容
            val newResponseBody = source.buffer.clone().readByteArray().toResponseBody(
                responseBody.contentType()
            )

            // The body is rebuilt from the original bytes when it was not modified.
            originalResponse.newBuilder()
                .body(newResponseBody)
                .build()
        }
    }

    /**
     * 响应上下文
     */
    class ResponseContext(
        val originalResponse: Response,
        val originalBody: String
    ) {
        /**
         * Values may be null, so getAttribute cannot tell a stored null from a missing key.
         */
        private val attributes = HashMap<String, Any?>()

        // 当前响应体（可能被修改）
        var currentBody: String = originalBody
            private set

        private var _isBodyModified = false
        val isBodyModified: Boolean get() = _isBodyModified

        /**
         * 设置修改后的响应体
         */
        fun setModifiedBody(body: String) {
            currentBody = body
            // The flag is never reset, so the text from the last call wins.
            _isBodyModified = true
        }

        /**
         * 设置属性（用于处理器间通信）
         */
        fun setAttribute(key: String, value: Any?) {
            attributes[key] = value
        }

        /**
         * 获取属性
         */
        fun getAttribute(key: String) = attributes[key]

        /**
         * 判断是否是成功响应
         */
        fun isSuccess(): Boolean = originalResponse.isSuccessful

        /**
         * 获取响应码
         */
        fun getCode(): Int = originalResponse.code

    }

    /**
     * 响应后处理器
     */
    interface ResponseProcessor : Processor {
        /**
         * Runs once per response in list order; currentBody reflects every earlier processor's
         * setModifiedBody.
         */
        fun process(context: ResponseContext)
    }
}
