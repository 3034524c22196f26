/*
 * Envelope for config replies; model stays null when the server omits it.
 */
package com.melrovan.core.analytics.internal

internal data class TrackingConfigResponse<T>(
    val code: String = "",
    val message: String = "",
    val success: Boolean = false,
    val model: T? = null,
)
