@file:JvmName("AluUiStatusKt")

package com.alnolio.app.mall.feature.alurecycle.ui.state

/**
 * 辅助函数，用于简化状态判断
 */
fun AluUiStatus.isLoadingGroup(): Boolean =
    this is AluUiStatus.Loading || this is AluUiStatus.Refreshing || this is AluUiStatus.LoadingMore

fun AluUiStatus.isInitializing(): Boolean = this is AluUiStatus.Initializing

fun AluUiStatus.isLoading(): Boolean = this is AluUiStatus.Loading

fun AluUiStatus.isRefreshing(): Boolean = this is AluUiStatus.Refreshing

fun AluUiStatus.isLoadingMore(): Boolean = this is AluUiStatus.LoadingMore

fun AluUiStatus.isLoaded(): Boolean = this is AluUiStatus.Loaded

fun AluUiStatus.isSearching(): Boolean = this is AluUiStatus.Searching

fun AluUiStatus.isSubmitting(): Boolean = this is AluUiStatus.Submitting

fun AluUiStatus.isCanceling(): Boolean = this is AluUiStatus.Canceling

fun AluUiStatus.isErrorState(): Boolean = this is AluUiStatus.Error
