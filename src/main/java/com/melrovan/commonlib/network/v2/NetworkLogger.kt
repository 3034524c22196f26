/*
 * Sends all network-module log lines to android.util.Log under one shared tag, so they filter
 * together; the second e overload also logs the throwable's stack trace.
 */
package com.melrovan.commonlib.network.v2

import android.util.Log

/**
 * 网络管理模块专用日志工具
 */
internal object NetworkLogger {
    
    private const val TAG = "NetworkManager"
    
    fun d(message: String) {
        Log.d(TAG, message)
    }
    
    fun w(message: String) {
        Log.w(TAG, message)
    }
    
    fun e(message: String) {
        Log.e(TAG, message)
    }
    
    fun e(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }
}
