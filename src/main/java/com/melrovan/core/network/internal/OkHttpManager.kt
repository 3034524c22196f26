package com.melrovan.core.network.internal

import com.melrovan.core.network.internal.interceptor.UnifiedRequestInterceptor
import com.melrovan.core.network.internal.interceptor.UnifiedResponseInterceptor
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The one OkHttpClient behind every Retrofit service. It is built on first use, with the
 * interceptors added to InterceptorManager by then; request and response processors are read
 * from ProcessorManager on every call, so ones added later still apply.
 */
internal object OkHttpManager {

    private var eventFactory: (() -> List<EventListener.Factory>)? = null

    fun setEventFactory(block: () -> List<EventListener.Factory>) {
        eventFactory = block
    }

    val okHttpClient: OkHttpClient by lazy { build() }

    private fun build(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain ->
                UnifiedRequestInterceptor(
                    ProcessorManager.processorList().filterIsInstance<UnifiedRequestInterceptor.RequestProcessor>()
                ).intercept(chain)
            })
            .addInterceptor(Interceptor { chain ->
                UnifiedResponseInterceptor(
                    ProcessorManager.processorList().filterIsInstance<UnifiedResponseInterceptor.ResponseProcessor>()
                ).intercept(chain)
            })
        InterceptorManager.interceptors().forEach { builder.addInterceptor(it) }
        InterceptorManager.networkInterceptors().forEach { builder.addNetworkInterceptor(it) }
        // OkHttp takes one listener factory per client: the first one the block returns.
        eventFactory?.invoke()?.firstOrNull()?.let { builder.eventListenerFactory(it) }
        return builder.build()
    }
}
