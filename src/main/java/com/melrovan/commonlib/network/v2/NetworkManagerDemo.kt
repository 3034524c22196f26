/*
 * Demonstrates flow-based network monitoring through NetworkManager: startDemo initializes it and
 * launches two collectors on a shared IO scope that log state and type changes, and stopDemo
 * cancels them. The isCollecting flag and collectorJobs list tie start and stop together, so
 * startDemo does nothing until stopDemo resets the flag. triggerNetworkCheck and
 * getCurrentNetworkInfo ignore that state and run a one-off check or read current values.
 */
package com.melrovan.commonlib.network.v2

import android.app.Application
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 网络状态使用演示
 * 展示如何使用基于Flow的网络状态检测功能
 */
class NetworkManagerDemo(private val application: Application) {

    /**
     * SupervisorJob keeps one failed coroutine from cancelling its siblings or the scope itself,
     * so the scope stays usable after stopDemo.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var isCollecting = false
    private val collectorJobs = mutableListOf<Job>()

    /**
     * 初始化并开始监听网络状态
     */
    fun startDemo() {
        if (isCollecting) {
            Log.d("NetworkManagerDemo", "演示已在进行中")
            return
        }

        // 1. 初始化网络管理器
        NetworkManager.init(application)

        // 2. 开始监听网络状态变化
        startCollectingNetworkState()

        // 3. 开始监听网络类型变化
        startCollectingNetworkType()

        // Set only after both collectors are launched, so a second startDemo before stopDemo
        // returns at the guard above.
        isCollecting = true
        Log.d("NetworkManagerDemo", "网络状态演示已开始")
    }

    /**
     * 停止演示并取消已启动的监听协程
     */
    fun stopDemo() {
        isCollecting = false
        // Only the two collector jobs are tracked here; coroutines started by triggerNetworkCheck
        // are not cancelled.
        collectorJobs.forEach { it.cancel() }
        collectorJobs.clear()

        Log.d("NetworkManagerDemo", "网络状态演示已停止")
    }

    /**
     * 手动触发网络检测
     */
    fun triggerNetworkCheck() {
        scope.launch {
            // Catching inside the coroutine logs a failed check instead of letting the exception
            // reach the scope.
            try {
                val isNetworkOk = NetworkManager.checkNetworkAvailability()
                Log.d("NetworkManagerDemo", "手动网络检测结果: $isNetworkOk")
            } catch (e: Exception) {
                Log.e("NetworkManagerDemo", "手动网络检测失败", e)
            }
        }
    }

    /**
     * 获取当前网络状态信息
     */
    fun getCurrentNetworkInfo(): String {
        val networkState = NetworkManager.getCurrentNetworkState()
        val networkType = NetworkManager.getCurrentNetworkType()
        val isConnected = NetworkManager.isCurrentConnected()
        val isAvailable = NetworkManager.isCurrentAvailable()

        return """
            当前网络状态:
            - 网络类型: $networkType
            - 是否连接: $isConnected
            - 网络可用: $isAvailable
            - 完全可用: ${networkState.isAvailable()}
        """.trimIndent()
    }

    /**
     * 监听网络状态变化的协程
     */
    private fun startCollectingNetworkState() {
        collectorJobs += scope.launch {
            // collectLatest cancels the handling of an older state when a newer one arrives, so
            // only the latest state is fully logged.
            NetworkManager.getNetworkState().collectLatest { networkState ->
                Log.d(
                    "NetworkManagerDemo", """
                    网络状态变化:
                    - 网络类型: ${networkState.networkType}
                    - 是否连接: ${networkState.isConnected}
                    - 网络可用: ${networkState.isInternetAvailable}
                    - 完全可用: ${networkState.isAvailable()}
                """.trimIndent()
                )
            }
        }
    }

    /**
     * 监听网络类型变化的协程
     */
    private fun startCollectingNetworkType() {
        collectorJobs += scope.launch {
            NetworkManager.getNetworkType().collectLatest { networkType ->
                Log.d("NetworkManagerDemo", "网络类型变化: $networkType")
            }
        }
    }
}
