/*
 * Immutable snapshot of link status, type and internet reachability. For example, connected
 * without internet gives isConnecting true and isAvailable false.
 */
package com.melrovan.commonlib.network.v2

/**
 * 网络状态
 */
data class NetworkState(
    internal val isConnected: Boolean = false,
    internal val networkType: NetworkType = NetworkType.NONE,
    internal val isInternetAvailable: Boolean = false,
){
    /**
     * 是否正在连接中
     */
    val isConnecting: Boolean = isConnected && !isInternetAvailable

    /**
     * 无网络连接
     */
    val noNetwork: Boolean = !isConnected

    /**
     * 网络是否可用
     */
    fun isAvailable(): Boolean {
        return isConnected && isInternetAvailable
    }
}
