/*
 * Builds four lazily created Retrofit instances that share one on-disk response cache, the same
 * timeouts, logging network interceptor, event listener factory, SSL socket factory and hostname
 * verifier, and differ only in their application interceptor chains and base host. retrofit uses
 * unified request and response processors, retrofit2 uses network-status, header and parameter
 * interceptors with no response processing, and oldRetrofit and pmRetrofit add response processing
 * and target the B2C host. Each `by lazy` builds its client once, on first access, with
 * synchronized initialization, so concurrent first callers get the same instance.
 */
package com.alnolio.app.model.api

import com.melrovan.commonlib.config.getApp
import com.melrovan.commonlib.config.urls.getApiHostB2C
import com.melrovan.commonlib.config.urls.getApiHostWeb
import com.melrovan.commonlib.http.AppSSLSocketFactory
import com.melrovan.commonlib.http.interceptor.CheckNetStatusInterceptor
import com.melrovan.commonlib.http.interceptor.OkhttpLogging
import com.melrovan.commonlib.http.interceptor.processor.CommonParamProcessor
import com.melrovan.commonlib.http.interceptor.processor.ResetSuccessCodeProcessor
import com.melrovan.commonlib.http.interceptor.processor.SignPropertyProcessor
import com.melrovan.commonlib.http.listener.OkhttpListenerFactory
import com.melrovan.core.network.internal.interceptor.UnifiedRequestInterceptor
import com.melrovan.core.network.internal.interceptor.UnifiedResponseInterceptor
import com.alnolio.app.api.HeaderParamsInterceptor
import com.netease.nim.uikit.custom.http.ImParamsInterceptor as ParamsInterceptor
import com.alnolio.app.usr.model.net.interceptor.UserIdentifyProcessor
import java.io.File
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Top-level properties are initialized when this file's class is first touched, so getApp() must
 * already return the application by the time any of these values is read.
 */
val cacheDir = File(getApp().cacheDir, "response")
/**
 * 10L * 1024 * 1024 = 10,485,760 bytes is the most OkHttp keeps on disk here; this single Cache
 * object is passed to all four clients, so they read and evict from one directory.
 */
val cache = Cache(cacheDir, 10L * 1024 * 1024)

// Delegates to the platform's default hostname verification
val DO_NOT_VERIFY = HostnameVerifier { hostname, session ->
    HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
}

/**
 * Application interceptors run in the order added: a request passes the unified request
 * interceptor first, while a response passes the response interceptor first; the logging network
 * interceptor therefore sees the request after all processors changed it and the raw response
 * before ResetSuccessCodeProcessor runs.
 */
val retrofit: Retrofit by lazy {
    // The RxJava2 adapter applies only to service methods that return RxJava types; connect times
    // out after 10 s, reads and writes after 20 s.
    Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                    OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .addInterceptor(
                                    UnifiedRequestInterceptor(
                                            listOf(
                                                    CommonParamProcessor(),
                                                    UserIdentifyProcessor(),
                                                    SignPropertyProcessor()
                                            )
                                    )
                            )
                            .addInterceptor(
                                    UnifiedResponseInterceptor(
                                            listOf(
                                                    ResetSuccessCodeProcessor()
                                            )
                                    )
                            )
                            .addNetworkInterceptor(OkhttpLogging.loggingGet())
                            .eventListenerFactory(OkhttpListenerFactory.factoryGet())
                            .sslSocketFactory(
                                    AppSSLSocketFactory.getAllSSLSocketFactory(),
                                    AppSSLSocketFactory.createTrustManager()
                            )
                            .hostnameVerifier(DO_NOT_VERIFY)
                            .cache(cache)
                            .build()
            )
            .baseUrl(getApiHostWeb())
            .build()
}

/**
 * Same web host as retrofit, but requests pass CheckNetStatusInterceptor, then
 * HeaderParamsInterceptor, then ParamsInterceptor; with no unified processors here, responses
 * reach callers without ResetSuccessCodeProcessor.
 */
val retrofit2: Retrofit by lazy {
    Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                    OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .addInterceptor(CheckNetStatusInterceptor())
                            .addInterceptor(HeaderParamsInterceptor())
                            .addInterceptor(ParamsInterceptor())
                            .addNetworkInterceptor(OkhttpLogging.loggingGet())
                            .eventListenerFactory(OkhttpListenerFactory.factoryGet())
                            .sslSocketFactory(
                                    AppSSLSocketFactory.getAllSSLSocketFactory(),
                                    AppSSLSocketFactory.createTrustManager()
                            )
                            .hostnameVerifier(DO_NOT_VERIFY)
                            .cache(cache)
                            .build()
            )
            .baseUrl(getApiHostWeb())
            .build()
}

/**
 * Points at the B2C host; parameters are added before headers, the reverse of retrofit2, and
 * responses then go through ResetSuccessCodeProcessor. Registering the converter before the call
 * adapter has no effect on lookup, since Retrofit keeps the two kinds in separate lists.
 */
val oldRetrofit: Retrofit by lazy {
    Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(
                    OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .addInterceptor(CheckNetStatusInterceptor())
                            .addInterceptor(ParamsInterceptor())
                            .addInterceptor(HeaderParamsInterceptor())
                            .addInterceptor(UnifiedResponseInterceptor(listOf(ResetSuccessCodeProcessor())))
                            .addNetworkInterceptor(OkhttpLogging.loggingGet())
                            .eventListenerFactory(OkhttpListenerFactory.factoryGet())
                            .sslSocketFactory(
                                    AppSSLSocketFactory.getAllSSLSocketFactory(),
                                    AppSSLSocketFactory.createTrustManager()
                            )
                            .hostnameVerifier(DO_NOT_VERIFY)
                            .cache(cache)
                            .build()
            )
            .baseUrl(getApiHostB2C())
            .build()
}

/**
 * Configured like oldRetrofit with the same host and chain, but built as its own client, so it
 * gets its own connection pool and dispatcher while still sharing the response cache.
 */
val pmRetrofit: Retrofit by lazy {
    Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(
                    OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .addInterceptor(CheckNetStatusInterceptor())
                            .addInterceptor(ParamsInterceptor())
                            .addInterceptor(HeaderParamsInterceptor())
                            .addInterceptor(UnifiedResponseInterceptor(listOf(ResetSuccessCodeProcessor())))
                            .addNetworkInterceptor(OkhttpLogging.loggingGet())
                            .eventListenerFactory(OkhttpListenerFactory.factoryGet())
                            .sslSocketFactory(
                                    AppSSLSocketFactory.getAllSSLSocketFactory(),
                                    AppSSLSocketFactory.createTrustManager()
                            )
                            .hostnameVerifier(DO_NOT_VERIFY)
                            .cache(cache)
                            .build()
            )
            .baseUrl(getApiHostB2C())
            .build()
}
