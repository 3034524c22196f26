package com.melrovan.commonlib.upload

import com.melrovan.core.network.internal.OkHttpManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit services for file uploads: the app's client (its request processors: common headers,
 * token, sign; a multipart body is not JSON, which the deprecated CommonParamsInterceptor took
 * every body for) with the long upload time limits ([READ_WRITE_TIME_LIMIT]), one Retrofit per
 * call of create.
 */
object UploadNet {

    private val client: OkHttpClient by lazy {
        OkHttpManager.okHttpClient.newBuilder()
            .connectTimeout(READ_WRITE_TIME_LIMIT, TimeUnit.MILLISECONDS)
            .readTimeout(READ_WRITE_TIME_LIMIT, TimeUnit.MILLISECONDS)
            .writeTimeout(READ_WRITE_TIME_LIMIT, TimeUnit.MILLISECONDS)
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
