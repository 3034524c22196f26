package com.melrovan.commonlib.http

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Writes OkHttp's logging interceptor output to the debug log.
 */
class HttpInterceptorLog : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d("HttpLog", message)
    }
}
