/*
 * Records which action failed, the error it threw, and when.
 */
package com.alnolio.app.mall.feature.alurecycle.viewmodel

/**
 * The timestamp defaults to the epoch milliseconds at construction unless one is passed.
 */
data class ErrorInfo(
    val action: String,
    val errorThrowable: Throwable,
    val timestamp: Long = System.currentTimeMillis()
)
