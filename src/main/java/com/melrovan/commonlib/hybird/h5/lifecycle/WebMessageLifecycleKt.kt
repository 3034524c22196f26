/*
 * Extension that wraps a channel in a WebMessageLifecycle with the default logger, binds it at
 * once and returns the manager for a later unbind.
 */
@file:JvmName("WebMessageLifecycleKt")

package com.melrovan.commonlib.hybird.h5.lifecycle

import androidx.lifecycle.LifecycleOwner

import com.melrovan.commonlib.hybird.h5.WebMessageChannel

/**
 * 为 WebMessageChannel 创建生命周期管理器
 */
fun WebMessageChannel.bindToLifecycle(
    lifecycleOwner: LifecycleOwner
): WebMessageLifecycle {
    return WebMessageLifecycle(this).apply {
        bindTo(lifecycleOwner)
    }
}
