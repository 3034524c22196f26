/*
 * Central setup object for the network layer: init records the Application and environment string,
 * getApi hands service creation to RetrofitManager, and the add methods register interceptors,
 * event listener factories and request or response processors into their managers. The add methods
 * return this so they can be chained.
 */
package com.melrovan.core.network

import android.app.Application
import android.util.Log

import com.melrovan.core.network.internal.InterceptorManager
import com.melrovan.core.network.internal.OkHttpManager
import com.melrovan.core.network.internal.ProcessorManager
import com.melrovan.core.network.internal.RetrofitManager
import com.melrovan.core.network.internal.interceptor.Processor
import com.melrovan.core.network.internal.interceptor.UnifiedRequestInterceptor
import com.melrovan.core.network.internal.interceptor.UnifiedResponseInterceptor

import okhttp3.EventListener
import okhttp3.Interceptor

object RemoteApi {
    /**
     * app全局环境
     * */
    internal var env: String = ""

    /**
     * Both values are plain overwrites, so calling init again replaces the earlier Application and
     * environment.
     */
    fun init(application: Application, enviroment: String) {
        app = application
        env = enviroment
    }

    /**
     * Delegates entirely to RetrofitManager with the given service interface and base URL.
     */
    fun <SERVICE> getApi(clz: Class<SERVICE>, baseUrl: String): SERVICE = RetrofitManager.getApi(clz, baseUrl)

    /**
     * t添加app级别拦截器
     * */
    fun addInterceptor(interceptor: Interceptor, level: Int = 0): RemoteApi {
        Log.i("RemoteApi", "add interceptor:${interceptor.javaClass.simpleName}")
        // The level is passed on to InterceptorManager, which decides the placement.
        InterceptorManager.add(level, interceptor)
        return this
    }

    /**
     * 添加app级别网络层拦截器, level不参与排序
     * */
    fun addNetworkInterceptor(interceptor: Interceptor, level: Int = 0): RemoteApi {
        Log.i("RemoteApi", "add network interceptor:${interceptor.javaClass.simpleName}")
        InterceptorManager.addNetworkInterceptor(interceptor)
        return this
    }

    /**
     * 添加监听工厂
     * */
    fun whenCreateEventListener(block: () -> List<EventListener.Factory>) {
        // The block itself is handed over, not its result, so the factories are produced only when
        // OkHttpManager invokes it.
        OkHttpManager.setEventFactory(block)
    }

    /**
     * 添加请求预处理器, 按等级加入
     * */
    fun addRequestProcessor(level: Int = 0, processor: UnifiedRequestInterceptor.RequestProcessor): RemoteApi {
        // The cast lets request and response processors share one ProcessorManager.add; an
        // implementation that is not a Processor throws ClassCastException here.
        ProcessorManager.add(level, (processor as Processor))
        return this
    }

    /**
     * 添加响应处理器, 按等级加入
     * */
    fun addResponseProcessor(level: Int = 0, processor: UnifiedResponseInterceptor.ResponseProcessor): RemoteApi {
        ProcessorManager.add(level, (processor as Processor))
        return this
    }

    /**
     * Application对象, init之前为null
     * */
    internal var app: Application? = null

}
