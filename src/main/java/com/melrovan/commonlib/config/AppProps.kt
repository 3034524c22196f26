package com.melrovan.commonlib.config

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope

/**
 * Property forms of getApp(), getAppLifecycle() and getAppLifecycleScope(): the Application that
 * AppConfig.init received, and the process-wide lifecycle and its scope.
 */
val app: Application get() = getApp()

val appLifecycle: Lifecycle get() = getAppLifecycle()

val appLifecycleScope: LifecycleCoroutineScope get() = getAppLifecycleScope()
