/*
 * Fixed launch_source values that AppStartupTracking attaches to each app_start event.
 */
package com.alnolio.app.analytics

/** 启动来源。 */
internal object AppLaunchSources {
    const val LAUNCHER = "launcher"
    const val DEEP_LINK = "deep_link"
    const val PUSH = "push"
    const val UNKNOWN = "unknown"
}
