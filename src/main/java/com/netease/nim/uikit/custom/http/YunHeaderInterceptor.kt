/*
 * Signs each outgoing OkHttp request with AppKey, Nonce, CurTime and CheckSum headers. The
 * checksum comes from CheckSumBuilder using the same key, nonce and time strings, so all four
 * headers share one set of values. header() replaces any earlier header of the same name.
 */
package com.netease.nim.uikit.custom.http

import java.io.IOException
import java.util.Random

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class YunHeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val nonce = Random().nextInt()
        // CurTime is in whole seconds, e.g. 1700000000123 ms becomes 1700000000.
        val currentTime = System.currentTimeMillis() / 1000
        val request = oldRequest.newBuilder().apply {
            header("AppKey", "YOUR_APP_KEY")
            header("Nonce", nonce.toString())
            header("CurTime", currentTime.toString())
        }
        val checksum = CheckSumBuilder.getCheckSum("YOUR_APP_KEY", nonce.toString(), currentTime.toString())
        request.header("CheckSum", checksum)
        val newRequest: Request = request.build()
        return chain.proceed(newRequest)
    }
}
