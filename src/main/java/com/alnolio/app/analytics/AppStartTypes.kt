/*
 * Fixed start_type values, cold or hot, that AppStartupTracking reports in app_start.
 */
package com.alnolio.app.analytics

/** 启动类型。 */
internal object AppStartTypes {
    const val COLD = "cold"
    const val HOT = "hot"
}
