/*
 * Keeps one shared online flag, which starts as true. register adds this object as an app
 * lifecycle observer once and subscribes to system network events. On API N and above these come
 * through NetworkStatusCallback, and on older versions through a NetworkUtils listener. Every
 * report goes through changeNetConnected, which debounces on the main thread so only the last
 * report in a 200 ms window is applied. Each time the app lifecycle starts, a ping-then-DNS probe
 * feeds the same path. getNetworkType reads the active network directly and does not use the flag.
 */
package com.melrovan.commonlib.network

import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melrovan.commonlib.config.AppConfig
import com.melrovan.commonlib.config.appLifecycle
import com.melrovan.commonlib.config.appLifecycleScope
import com.melrovan.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 网络状态
 */
@Deprecated("use v2")
object NetworkStatus : DefaultLifecycleObserver {

    /**
     * 当前网络类型
     */
    fun getNetworkType(): NetworkType {
        val cm = AppConfig.app.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val nw: NetworkCapabilities? = cm.getNetworkCapabilities(cm.activeNetwork)
        // WiFi is checked first, so a network with both WiFi and cellular reports WIFI. Ethernet
        // maps to OTHER, and no active network (null capabilities) gives NONE.
        return when {
            nw?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> NetworkType.WIFI
            nw?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> NetworkType.MOBILE
            nw?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> NetworkType.OTHER
            else -> NetworkType.NONE
        }
    }

    /**
     * 网络连接状态
     */
    val isNetworkConnected: Boolean
        get() = _isNetworkConnected

    @Volatile
    private var _isNetworkConnected = true

    /**
     * 重置数据
     */
    private fun resetNetworkForCheck() {
        setNetworkStatus(false)
    }

    private fun setNetworkStatus(isConnect: Boolean) {
        _isNetworkConnected = isConnect
    }

    private val netStatusHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * These runnables are kept as fields so that removeCallbacks can find the same instances that
     * were posted.
     */
    private val isNetConnected = Runnable { setNetworkStatus(true) }
    private val isNetNotConnected = Runnable { setNetworkStatus(false) }

    /**
     * If false arrives at 0 ms and true at 50 ms, the pending false is removed, and the flag
     * becomes true at 250 ms; until then it keeps its old value.
     */
    fun changeNetConnected(isConnected: Boolean) {
        netStatusHandler.removeCallbacks(isNetConnected)
        netStatusHandler.removeCallbacks(isNetNotConnected)
        if (!isConnected) {
            netStatusHandler.postDelayed(isNetNotConnected, 200)
        } else {
            netStatusHandler.postDelayed(isNetConnected, 200)
        }
    }

    private var isRegister = false

    /**
     * 网络连接状态监听
     */
    fun register() {
        // This guard makes repeat calls no-ops, so the observer and the network listener are each
        // added only once.
        if (isRegister) return
        appLifecycle.addObserver(this)
        isRegister = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerApiN()
        } else {
            NetworkUtils.registerNetworkStatusChangedListener(object : NetworkUtils.OnNetworkStatusChangedListener {
                override fun onDisconnected() = changeNetConnected(false)
                override fun onConnected(networkType: NetworkUtils.NetworkType?) = changeNetConnected(true)
            })
        }
    }

    /**
     * Listens to default network changes through [NetworkStatusCallback].
     */
    private fun registerApiN() {
        val cm = AppConfig.app.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerDefaultNetworkCallback(NetworkStatusCallback())
    }

    private val TAG get() = NetworkStatusCallback.TAG

    /**
     * Runs on every start of the app lifecycle, so the flag is checked again by probing the
     * network.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        checkNetworkStatusByPingAndDns()
    }

    /**
     * 1. Ping
     * 2. DNS
     */
    private fun checkNetworkStatusByPingAndDns() {
        appLifecycleScope.launch {
            val netConnected: Boolean = checkNetwork()
            changeNetConnected(netConnected)
        }
    }

    /**
     * Ping is tried first, and DNS only if ping fails. The result is false only when both fail.
     * Both checks run on Dispatchers.IO.
     */
    private suspend fun checkNetwork(): Boolean = withContext(Dispatchers.IO) {
        Log.d(TAG, "start check network")
        val availableByPing = NetworkUtils.isAvailableByPing()
        Log.d(TAG, "checkNetwork: ping $availableByPing")
        if (availableByPing) return@withContext true
        val availableByDns = NetworkUtils.isAvailableByDns()
        Log.d(TAG, "checkNetwork: dns $availableByDns")
        if (availableByDns) return@withContext true
        Log.d(TAG, "end check network")
        false
    }

}
