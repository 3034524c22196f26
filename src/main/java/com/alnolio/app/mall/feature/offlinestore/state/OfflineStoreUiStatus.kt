/*
 * Sealed set of page statuses made of five stateless singletons plus Error, which carries a
 * message and an optional cause and is equal to another Error only when both match.
 */
package com.alnolio.app.mall.feature.offlinestore.state

/**
 * 定义了 UI 可能处于的各种状态
 */
sealed class OfflineStoreUiStatus {
    data object Initializing : OfflineStoreUiStatus() // 初始化状态
    data object Loading : OfflineStoreUiStatus() // 首次加载
    data object Refreshing : OfflineStoreUiStatus() // 刷新中
    data object LoadingMore : OfflineStoreUiStatus() // 加载更多
    data object Loaded : OfflineStoreUiStatus() // 成功加载数据
    data class Error(val message: String, val throwable: Throwable? = null) : OfflineStoreUiStatus() // 错误
}
