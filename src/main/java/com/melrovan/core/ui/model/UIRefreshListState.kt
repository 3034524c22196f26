package com.melrovan.core.ui.model

/**
 * 刷新列表数据状态
 */
data class UIRefreshListState(
    val isRefresh: Boolean = false,
    val start: Long = System.currentTimeMillis(),
    val end: Long = System.currentTimeMillis(),
)
