/*
 * Upload reply; success defaults to false, so a body without it counts as failure.
 */
package com.melrovan.core.analytics.internal

internal data class TrackingResponse(
    val success: Boolean = false,
    val code: String? = null,
    val message: String? = null,
)
