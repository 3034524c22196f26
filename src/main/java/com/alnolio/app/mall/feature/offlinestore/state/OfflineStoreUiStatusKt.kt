/*
 * Type checks over OfflineStoreUiStatus so callers need no is-tests. isLoadingGroup treats
 * Loading, Refreshing and LoadingMore as one busy state.
 */
@file:JvmName("OfflineStoreUiStatusKt")

package com.alnolio.app.mall.feature.offlinestore.state

/**
 * 辅助函数，用于简化状态判断
 */
fun OfflineStoreUiStatus.isLoadingGroup(): Boolean = this is OfflineStoreUiStatus.Loading ||this is OfflineStoreUiStatus.Refreshing||this is OfflineStoreUiStatus.LoadingMore

/**
 * Initializing is outside the loading group.
 */
fun OfflineStoreUiStatus.isInitializing(): Boolean = this is OfflineStoreUiStatus.Initializing

fun OfflineStoreUiStatus.isLoading(): Boolean = this is OfflineStoreUiStatus.Loading

fun OfflineStoreUiStatus.isRefreshing(): Boolean = this is OfflineStoreUiStatus.Refreshing

fun OfflineStoreUiStatus.isLoadingMore(): Boolean = this is OfflineStoreUiStatus.LoadingMore

fun OfflineStoreUiStatus.isLoaded(): Boolean = this is OfflineStoreUiStatus.Loaded

/**
 * Matches any Error whatever its message or throwable.
 */
fun OfflineStoreUiStatus.isErrorState(): Boolean = this is OfflineStoreUiStatus.Error
