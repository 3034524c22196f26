/*
 * Keeps two global lists: application interceptors sorted by ascending level, and network
 * interceptors kept in the order they were added.
 */
package com.melrovan.core.network.internal

import okhttp3.Interceptor

/**
 * 拦截器管理器
 */
object InterceptorManager {

    private val wrappers = mutableListOf<InterceptorWrapper>()
    private val networkInterceptors = mutableListOf<Interceptor>()

    fun add(level: Int, interceptor: Interceptor) {
        // Inserts before the first wrapper whose level is strictly higher, so equal levels keep
        // their insertion order. For example, levels 0 and 5, then add(3), gives 0, 3, 5.
        val wrapper = wrappers.find { it.level > level }
        val newWrapper = InterceptorWrapper(interceptor, level)
        if (wrapper == null) wrappers.add(newWrapper) else wrappers.add(wrappers.indexOf(wrapper), newWrapper)
    }

    fun addNetworkInterceptor(interceptor: Interceptor) {
        networkInterceptors.add(interceptor)
    }

    fun interceptors(): List<Interceptor> {
        return wrappers.map { it.interceptor }
    }

    fun networkInterceptors(): List<Interceptor> {
        // Returns the backing mutable list itself.
        return networkInterceptors
    }
}
