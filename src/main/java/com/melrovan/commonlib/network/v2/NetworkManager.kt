/*
 * Acts as the entry point for network status: init registers this object with the app lifecycle
 * and starts NetworkMonitor, the getters read NetworkStateFlow, and checks go to NetworkDetector.
 * The isInitialized flag guards repeat init, manual checks, the onStart check and destroy, so init
 * must run first.
 */
package com.melrovan.commonlib.network.v2

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.melrovan.commonlib.config.appLifecycle
import com.melrovan.commonlib.config.appLifecycleScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 网络管理器
 * 提供简洁的网络管理能力
 */
object NetworkManager : DefaultLifecycleObserver {
    
    private var isInitialized = false
    
    /**
     * 初始化网络管理器
     * @param application Application实例
     */
    fun init(application: Application) {
        if (isInitialized) {
            NetworkLogger.w("NetworkManager已初始化，跳过重复初始化")
            return
        }
        
        NetworkLogger.d("开始初始化NetworkManager")
        
        // 注册应用生命周期监听
        appLifecycle.addObserver(this)
        
        // 初始化网络监听器
        NetworkMonitor.init(application, appLifecycleScope)
        
        // 启动网络监听
        NetworkMonitor.startMonitoring()
        
        // Set only after monitoring has started, so if NetworkMonitor throws, the manager stays
        // uninitialized.
        isInitialized = true
        NetworkLogger.d("NetworkManager初始化完成")
    }
    
    /**
     * 获取网络状态流
     */
    fun getNetworkState(): StateFlow<NetworkState> = NetworkStateFlow.networkState
    
    /**
     * 获取网络类型流
     */
    fun getNetworkType(): StateFlow<NetworkType> = NetworkStateFlow.networkType
    
    /**
     * 获取当前网络状态值
     */
    fun getCurrentNetworkState(): NetworkState = NetworkStateFlow.networkState.value
    
    /**
     * 获取当前网络类型值
     */
    fun getCurrentNetworkType(): NetworkType = NetworkStateFlow.networkType.value
    
    /**
     * 获取当前是否已连接
     */
    fun isCurrentConnected(): Boolean = NetworkStateFlow.isConnected.value
    
    /**
     * 获取当前是否可用
     */
    fun isCurrentAvailable(): Boolean = NetworkStateFlow.isInternetAvailable.value
    
    /**
     * 手动触发网络检测
     */
    suspend fun checkNetworkAvailability(): Boolean {
        // Returns false instead of throwing, so callers cannot tell this case from an unreachable
        // network.
        if (!isInitialized) {
            NetworkLogger.w("NetworkManager未初始化，无法进行网络检测")
            return false
        }
        
        NetworkLogger.d("手动触发网络检测")
        return NetworkDetector.checkNetworkAvailability()
    }
    
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        NetworkLogger.d("应用启动，检查网络状态")
        // 应用启动时立即检查一次网络状态
        if (isInitialized) {
            // Runs on the owner's lifecycleScope, so the check is cancelled with that owner, and
            // it pushes the result into NetworkStateFlow, which the manual check does not.
            owner.lifecycleScope.launch {
                val isAvailable = NetworkDetector.checkNetworkAvailability()
                NetworkStateFlow.updateInternetAvailability(isAvailable)
            }
        }
    }
    
    /**
     * Only logs, so monitoring keeps running until destroy.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        NetworkLogger.d("应用停止")
        // 应用停止时不停止网络监听，使其保持监听状态
    }
    
    /**
     * 销毁网络管理器
     */
    fun destroy() {
        if (!isInitialized) {
            return
        }
        
        NetworkLogger.d("销毁NetworkManager")
        
        // 停止网络监听
        NetworkMonitor.stopMonitoring()
        
        // Only monitoring stops; the lifecycle observer from init stays registered, and onStart
        // skips its check while this flag is false.
        isInitialized = false
    }
}
