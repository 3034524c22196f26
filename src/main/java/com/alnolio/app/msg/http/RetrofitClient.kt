/*
 * Holds one shared OkHttpClient and builds Retrofit instances on it that use Gson conversion. The
 * retrofit property targets apiHostWeb, and getRetrofitByUrl targets any base URL. All of them
 * share the client's timeouts and connection pool.
 */
package com.alnolio.app.msg.http

import com.melrovan.commonlib.http.HttpInterceptorLog
import com.alnolio.app.config.apiHostWeb
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {

    private val okHttpClient = OkHttpClient.Builder().run {
        // The 20 second callTimeout bounds the whole call, including the 10 second read and write
        // limits.
        callTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addNetworkInterceptor(HttpLoggingInterceptor(HttpInterceptorLog()).apply {
                // At level NONE the logging interceptor records nothing.
                level = HttpLoggingInterceptor.Level.NONE
            }).build()
    }


    val retrofit: Retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(apiHostWeb)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Builds a new Retrofit on each call. Retrofit rejects a base URL that does not end in '/'.
     */
    fun getRetrofitByUrl(url: String = apiHostWeb): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

}
