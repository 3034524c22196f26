/*
 * Asks ConnectivityManager for the active network's capabilities and reports connected when they
 * include INTERNET. isConnected does the same with the application context from getApp.
 */
package com.melrovan.commonlib.utis

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.melrovan.commonlib.config.getApp

/**
 * Whether the device has a network connection now.
 */
object NetworkUtils {

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or one without capabilities, counts as not connected.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isConnected(): Boolean = isNetworkConnected(getApp())
}
