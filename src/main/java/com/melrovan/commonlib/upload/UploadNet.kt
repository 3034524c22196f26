package com.melrovan.commonlib.upload

import com.melrovan.commonlib.http.interceptor.CheckNetStatusInterceptor
import com.melrovan.commonlib.http.interceptor.CommonParamsInterceptor
import com.melrovan.commonlib.http.interceptor.OkhttpLogging
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit services for file uploads: one client with the long upload time limits
 * ([READ_WRITE_TIME_LIMIT]) and the common headers, one Retrofit per call of create.
 */
object UploadNet {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(READ_WRITE_TIME_LIMIT, TimeUnit.MILLISECONDS)
            .readTimeout(READ_WRITE_TIME_LIMIT, TimeUnit.MILLISECONDS)
            .writeTimeout(READ_WRITE_TIME_LIMIT, TimeUnit.MILLISECONDS)
            .addInterceptor(CheckNetStatusInterceptor())
            .addInterceptor(CommonParamsInterceptor())
            .addNetworkInterceptor(OkhttpLogging.loggingGet())
            .build()
    }

    fun <T> create(service: Class<T>, baseUrl: String): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
}
