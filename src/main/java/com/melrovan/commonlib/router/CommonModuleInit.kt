/*
 * Sets up networking and image loading that the whole app shares. It first registers request and
 * response processors, a logging network interceptor and an event listener factory with RemoteApi.
 * It then builds the process-wide Coil image loader on its own OkHttp client, which has 20-second
 * timeouts, a header-adding interceptor and the same logging interceptor and listener factory. The
 * loader decodes GIFs and video frames and fades images in. Only initModule does this work, and it
 * needs a non-null Application.
 */
package com.melrovan.commonlib.router

import android.app.Application
import android.content.Context
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.VideoFrameDecoder
import com.melrovan.commonlib.http.interceptor.OkhttpLogging
import com.melrovan.commonlib.http.interceptor.processor.CommonParamProcessor
import com.melrovan.commonlib.http.interceptor.processor.ResetSuccessCodeProcessor
import com.melrovan.commonlib.http.interceptor.processor.SignPropertyProcessor
import com.melrovan.commonlib.http.listener.OkhttpListenerFactory
import com.melrovan.core.network.RemoteApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.util.concurrent.TimeUnit

object CommonModuleInit : ModuleInit {
    override fun initModule(application: Application?) {

        RemoteApi.addRequestProcessor(processor = CommonParamProcessor())
            .addRequestProcessor(99, SignPropertyProcessor())
            .addResponseProcessor(processor = ResetSuccessCodeProcessor())
            .addNetworkInterceptor(OkhttpLogging.loggingGet())
            .whenCreateEventListener { listOf(OkhttpListenerFactory.factoryGet()) }

        // The `!!` throws if initModule is called with the interface's default null argument.
        val imageLoader = ImageLoader.Builder(application!!)
            .okHttpClient(
                OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(object : Interceptor {
                        // This is an application interceptor, so it runs before the logging
                        // network interceptor, and the logged request already carries the added
                        // headers.
                        override fun intercept(chain: Interceptor.Chain): Response {
                            val request = chain.request()
                            println("coil request 1:" + request.url)
                            // addHeader appends rather than replaces, so a request that already
                            // has a referer ends up sending both values.
                            val newRequest = request.newBuilder()
                                .addHeader("loadType", "Coil")
                                .addHeader("referer", "https://www.sample-host.example/")
                                .build()
                            return chain.proceed(newRequest)
                        }
                    })
                    .addNetworkInterceptor(OkhttpLogging.loggingGet())
                    .eventListenerFactory(OkhttpListenerFactory.factoryGet())
                    .build()
            )
        val components = ComponentRegistry.Builder()
        components.add(GifDecoder.Factory())
        components.add(VideoFrameDecoder.Factory())
        imageLoader.components(components.build()).crossfade(true)//添加淡入效果
        val result = imageLoader.build()
        // Replaces Coil's singleton, so later Coil loads use this configured loader.
        Coil.setImageLoader(result)
    }

    /**
     * Does nothing, so ARouter's provider init does no setup here.
     */
    override fun init(context: Context?) {
    }

}
