/*
 * Top-level shortcuts, named AppConfigKt for Java callers. They return the stored Application, the
 * process-wide lifecycle from ProcessLifecycleOwner with its owner and coroutine scope, and the
 * night mode check. isNightMode and isDarkMode give the same result.
 */
@file:JvmName("AppConfigKt")

package com.melrovan.commonlib.config

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

fun getApp(): Application = AppConfig.app

fun getAppLifecycle(): Lifecycle = ProcessLifecycleOwner.get().lifecycle

fun getAppLifecycleScope(): LifecycleCoroutineScope = ProcessLifecycleOwner.get().lifecycleScope

fun getAppLifecycleOwner(): LifecycleOwner = ProcessLifecycleOwner.get()

fun isNightMode(): Boolean = AppConfig.isNightMode()

fun isDarkMode(): Boolean = AppConfig.isNightMode()
