/*
 * Holds the current network state in one process-wide object. Each update method copies the stored
 * NetworkState with one field changed and passes it to updateNetworkState. That method writes the
 * whole state, then mirrors its type, connection and internet flags into three separate read-only
 * flows, so callers can observe either the full state or just one field.
 */
package com.melrovan.commonlib.network.v2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 网络状态容器
 *
 * 用于管理和存储网络状态信息
 *
 * ### 使用示例
 * ```
 * // 在ViewModel中观察网络状态
 * class MyViewModel : ViewModel() {
 *     private val _isOnline = MutableStateFlow(false)
 *     val isOnline: StateFlow<Boolean> = _isOnline.asStateFlow()
 *
 *     init {
 *         viewModelScope.launch {
 *             NetworkStateFlow.isConnected.collect { connected ->
 *                 _isOnline.value = connected
 *                 if (connected) {
 *                     // 网络已连接，可以执行网络请求
 *                 } else {
 *                     // 网络断开，显示离线提示
 *                 }
 *             }
 *         }
 *     }
 * }
 * ```
 *
 */
object NetworkStateFlow {
    private val _networkState = MutableStateFlow(NetworkState())
    val networkState: StateFlow<NetworkState> = _networkState.asStateFlow()

    private val _networkType = MutableStateFlow(NetworkType.NONE)
    /** 网络类型状态流 */
    val networkType: StateFlow<NetworkType> = _networkType.asStateFlow()

    /**
     * Starts at false on its own, not from NetworkState(); it holds the real field only after the
     * first update call.
     */
    private val _isConnected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()

    private val _isInternetAvailable = MutableStateFlow(false)
    /** 互联网可用状态流 */
    val isInternetAvailable: StateFlow<Boolean> = _isInternetAvailable.asStateFlow()

    /**
     * 更新网络状态
     *
     */
    private fun updateNetworkState(newState: NetworkState) {
        NetworkLogger.d("更新网络状态: $newState")
        // The full state is written first, then each field. StateFlow skips a value equal to the
        // current one, so a field's collectors only see changes to that field.
        _networkState.value = newState
        _networkType.value = newState.networkType
        _isConnected.value = newState.isConnected
        _isInternetAvailable.value = newState.isInternetAvailable
    }

    /** 更新连接状态 */
    fun updateConnectionStatus(isConnected: Boolean) {
        // Builds on the latest stored state, so fields set by earlier calls are kept. For example,
        // a type of WIFI stays when the connection changes to false.
        updateNetworkState(_networkState.value.copy(isConnected = isConnected))
    }

    /** 更新网络类型 */
    fun updateNetworkType(networkType: NetworkType) {
        updateNetworkState(_networkState.value.copy(networkType = networkType))
    }

    /** 更新互联网可用状态 */
    fun updateInternetAvailability(isAvailable: Boolean) {
        updateNetworkState(_networkState.value.copy(isInternetAvailable = isAvailable))
    }
}
