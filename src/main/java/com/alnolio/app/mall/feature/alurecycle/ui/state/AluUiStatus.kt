package com.alnolio.app.mall.feature.alurecycle.ui.state

/**
 * 铝罐回收各页面可能处于的状态
 */
sealed class AluUiStatus {
    data object Initializing : AluUiStatus() // 初始化状态
    data object Loading : AluUiStatus() // 首次加载
    data object Refreshing : AluUiStatus() // 刷新中
    data object LoadingMore : AluUiStatus() // 加载更多
    data object Loaded : AluUiStatus() // 成功加载数据
    data object Searching : AluUiStatus() // 查询中(核销扫码)
    data object Submitting : AluUiStatus() // 提交中
    data object Canceling : AluUiStatus() // 取消中
    data object Exchanging : AluUiStatus() // 兑换中
    data object Success : AluUiStatus() // 操作成功
    data object Verified : AluUiStatus() // 已核销
    data class Error(val message: String, val throwable: Throwable? = null) : AluUiStatus() // 错误
}
