/*
 * Forwards system default-network callbacks to NetworkStatus.changeNetConnected, so every report
 * goes through its 200 ms debounce. onAvailable and validated capability changes report connected;
 * onUnavailable and onLost report disconnected.
 */
package com.melrovan.commonlib.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log

@Deprecated("e")
class NetworkStatusCallback : ConnectivityManager.NetworkCallback() {

    companion object {
        /**
         * NetworkStatus also uses this tag for its own log lines.
         */
        internal val TAG = NetworkStatusCallback::class.simpleName
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Log.d(TAG, "onAvailable")
        NetworkStatus.changeNetConnected(true)
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // Only a validated network changes the state. An unvalidated one is just logged. A
        // validated network that is neither WiFi nor cellular also marks the state as connected.
        val validated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val msg = if (validated) {
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                    "当前在使用WiFi上网".also { NetworkStatus.changeNetConnected(true) }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                    "当前在使用数据网络上网".also { NetworkStatus.changeNetConnected(true) }
                else -> "当前在使用其他上网模式".also { NetworkStatus.changeNetConnected(true) }
            }
        } else {
            "无法联网"
        }
        Log.d(TAG, "网络状态改变($msg)")
    }

    override fun onUnavailable() {
        super.onUnavailable()
        Log.d(TAG, "onUnavailable: unavailable")
        NetworkStatus.changeNetConnected(false)
    }

    /**
     * If a replacement network's onAvailable arrives within 200 ms, this false is cancelled before
     * it is applied.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        Log.d(TAG, "onLost")
        NetworkStatus.changeNetConnected(false)
    }
}
