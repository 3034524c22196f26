package com.melrovan.commonlib.http

import android.annotation.SuppressLint
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS for the app's own clients: a socket factory and trust manager that verify server
 * certificates against the platform's default trust store.
 */
object AppSSLSocketFactory {

    @JvmStatic
    @SuppressLint("CustomX509TrustManager")
    fun createTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        val defaultManager = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        return object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) =
                defaultManager.checkClientTrusted(chain, authType)
            override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) =
                defaultManager.checkServerTrusted(chain, authType)
            override fun getAcceptedIssuers(): Array<X509Certificate> = defaultManager.acceptedIssuers
        }
    }

    @JvmStatic
    fun getAllSSLSocketFactory(): SSLSocketFactory {
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(createTrustManager()), SecureRandom())
        return context.socketFactory
    }
}
