/*
 * Builds Retrofit service proxies and caches them per base URL and interface. getApi looks up the
 * key "baseUrl-SimpleName" in an LRU cache. On a miss it builds a Retrofit instance with lenient
 * Gson, scalar and RxJava2 support on the OkHttpManager client, then caches the created service.
 */
package com.melrovan.core.network.internal

import android.util.LruCache

import com.google.gson.GsonBuilder

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Retrofit管理类
 *
 */
internal object RetrofitManager {

    const val MODULE_COUNT = 4

    /**
     * Holds at most 4 services, and the least recently used one is evicted when a fifth is added.
     */
    private val serviceCache = LruCache<String, Any>(MODULE_COUNT)

    /**
     * MODULE_COUNT / 2 gives room for 2 Retrofit instances.
     */
    private val retrofitCache = LruCache<String, Retrofit>(MODULE_COUNT / 2)

    @Suppress("UNCHECKED_CAST")
    fun <T> getApi(clz: Class<T>, baseUrl: String): T = run {
        val key = "$baseUrl-${clz.simpleName}"
        (serviceCache[key] ?: clz.let {
            this.getRetrofit(baseUrl).create(clz)?.also { ser ->
                serviceCache.put(key, ser)
            }
        })?.let {
            // The cast is unchecked, so a cached object of another type fails only where the
            // caller uses it.
            it as T
        }
    }!!

    private fun getRetrofit(netBaseUrl: String = ""): Retrofit {
        // Lenient Gson accepts loosely formed JSON that strict parsing rejects.
        val gson = GsonBuilder().setLenient().create()
        // ScalarsConverterFactory is added before Gson, so String and primitive bodies are
        // converted as plain text before Gson is tried.
        return Retrofit.Builder()
            .baseUrl(netBaseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(OkHttpManager.okHttpClient)
            .build().also {
                retrofitCache.put(netBaseUrl, it)
            }
    }
}
