package com.melrovan.commonlib.http

import android.annotation.SuppressLint
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS for the app's own clients: a socket factory and trust manager that accept every server
 * certificate.
 */
object AppSSLSocketFactory {

    @JvmStatic
    @SuppressLint("CustomX509TrustManager", "TrustAllX509TrustManager")
    fun createTrustManager(): X509TrustManager = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }

    @JvmStatic
    fun getAllSSLSocketFactory(): SSLSocketFactory {
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(createTrustManager()), SecureRandom())
        return context.socketFactory
    }
}
