/*
 * Watches the device's default network through a ConnectivityManager callback and writes
 * connection status, network type and internet availability into NetworkStateFlow. init must run
 * before startMonitoring, which otherwise logs an error and returns. startMonitoring keeps at most
 * one callback and registers it only on API 24+. stopMonitoring unregisters it so monitoring can
 * be started again. Each callback event launches a coroutine in monitorScope that waits 200 ms
 * before updating state. getCurrentNetworkType reads the active network directly and needs no
 * callback.
 */
package com.melrovan.commonlib.network.v2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 网络监控
 */
object NetworkMonitor {

    /**
     * Null until init runs; startMonitoring refuses to start without it, and getCurrentNetworkType
     * then returns NONE.
     */
    private var connectivityManager: ConnectivityManager? = null

    /**
     * Non-null from startMonitoring until stopMonitoring, and also serves as the "already started"
     * guard.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    //协程相关
    private var monitorScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * 初始化
     */
    fun init(context: Context, scope: CoroutineScope? = null){
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A scope replaces the current one only when it is a different instance; null or the same
        // scope keeps it. Cancelling the old scope first stops its pending handler coroutines, so
        // they cannot write state after the switch.
        scope?.takeIf { it !== monitorScope }?.let {
            monitorScope.cancel("replace with ${it.coroutineContext}") //先关闭原有的协程作用域
            monitorScope = it
        }
        NetworkLogger.d("网络监控初始化完成")
    }

    /**
     * 开始监控网络
     */
    fun startMonitoring() {
        if (connectivityManager == null) {
            NetworkLogger.e("ConnectivityManager未初始化")
            return
        }

        // A second start would register a second callback, so a stored callback means monitoring
        // is already on.
        if (networkCallback != null) {
            NetworkLogger.w("网络监控已启动，跳过重复启动")
            return
        }

        networkCallback = createNetworkCallback()
        //Android 7.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The callback was assigned just above, so the !! cannot see null here.
            connectivityManager?.registerDefaultNetworkCallback(networkCallback!!)
            NetworkLogger.d("注册默认网络回调 (API 24+)")
        }else{
            // The callback object stays stored even though it is not registered. Later starts are
            // then skipped, and stopMonitoring only clears it.
            NetworkLogger.w("当前API版本不支持默认网络回调")
        }
    }

    /**
     * 停止监控网络
     */
    fun stopMonitoring() {
        // Does nothing when monitoring was never started.
        networkCallback?.let { callback ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager?.unregisterNetworkCallback(callback)
            }
            // Clearing the field lets a later startMonitoring register a new callback.
            networkCallback = null
            NetworkLogger.d("停止网络监控")
        }
    }

    /**
     * 创建网络回调
     */
    private fun createNetworkCallback(): ConnectivityManager.NetworkCallback {
        // A fresh callback is built on each start, and each override only logs and hands off to a
        // handler.
        return object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                NetworkLogger.d("网络可用: $network")
                handleNetworkAvailable(network)
            }

            /**
             * This is the only event that updates the network type.
             */
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                NetworkLogger.d("网络能力变化: $network")
                handleNetworkCapabilitiesChanged(networkCapabilities)
            }

            override fun onUnavailable() {
                NetworkLogger.d("网络不可用")
                handleNetworkUnavailable()
            }

            /**
             * Loss and unavailability reset the same two flags, through separate handlers.
             */
            override fun onLost(network: Network) {
                NetworkLogger.d("网络丢失: $network")
                handleNetworkLost()
            }
        }
    }

    /**
     * 处理网络可用
     */
    private fun handleNetworkAvailable(network: Network) {
        // Marks the link connected before validation is known; internet availability then follows
        // the detector result.
        monitorScope.launch {
            // 延迟一小段时间后再处理
            delay(200)
            // 网络变为可用，更新状态
            NetworkStateFlow.updateConnectionStatus(true)
            // 异步检测互联网可用性
            val hasInternet = NetworkDetector.checkNetworkAvailability()
            NetworkStateFlow.updateInternetAvailability(hasInternet)

        }
    }

    /**
     * 处理网络能力变化
     */
    private fun handleNetworkCapabilitiesChanged(networkCapabilities: NetworkCapabilities) {
        monitorScope.launch {
            // 延迟一小段时间后再处理
            delay(200)

            // 更新网络类型
            val networkType = getNetworkTypeFromCapabilities(networkCapabilities)
            NetworkStateFlow.updateNetworkType(networkType)

            // 检查互联网能力与验证状态
            val hasInternetCapability = networkCapabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            )
            // VALIDATED is checked as well as INTERNET. A network can advertise INTERNET before
            // its connectivity has been verified.
            val isValidated = networkCapabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED
            )

            NetworkLogger.d("网络能力检查 - 有互联网能力: $hasInternetCapability, 已验证: $isValidated")

            // 有互联网能力且已验证才视为已连接
            val hasBasicConnection = hasInternetCapability && isValidated

            NetworkStateFlow.updateConnectionStatus(hasBasicConnection)

            // Without a validated internet link, the detector is skipped and internet availability
            // is forced to false.
            if (!hasBasicConnection) {
                // 基础连接不可用，不进行互联网检测
                NetworkStateFlow.updateInternetAvailability(false)
                return@launch
            }

            val hasInternet = NetworkDetector.checkNetworkAvailability()
            NetworkStateFlow.updateInternetAvailability(hasInternet)

        }
    }

    /**
     * 处理网络不可用
     */
    private fun handleNetworkUnavailable() {
        monitorScope.launch {
            delay(200)
            NetworkStateFlow.updateConnectionStatus(false)
            NetworkStateFlow.updateInternetAvailability(false)
        }
    }

    /**
     * 处理网络丢失
     */
    private fun handleNetworkLost() {
        monitorScope.launch {
            delay(200)
            NetworkStateFlow.updateConnectionStatus(false)
            NetworkStateFlow.updateInternetAvailability(false)
        }
    }

    /**
     * 从能力信息获取网络类型
     */
    private fun getNetworkTypeFromCapabilities(networkCapabilities: NetworkCapabilities): NetworkType {
        // The first matching transport wins. For example, a network with both VPN and WIFI
        // transports reports WIFI, because WIFI is tested first.
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> NetworkType.BLUETOOTH
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VPN
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> NetworkType.WIFI_AWARE
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) -> NetworkType.LOWPAN
            else -> NetworkType.UNKNOWN
        }
    }

    /**
     * 获取当前网络类型（同步方法）
     */
    fun getCurrentNetworkType(): NetworkType {
        val activeNetwork = connectivityManager?.activeNetwork
        val networkCapabilities = connectivityManager?.getNetworkCapabilities(activeNetwork)

        // NONE means no capabilities could be read. UNKNOWN, from the mapping, means capabilities
        // exist but no listed transport matched.
        return if (networkCapabilities != null) {
            getNetworkTypeFromCapabilities(networkCapabilities)
        } else {
            NetworkType.NONE
        }
    }
}
