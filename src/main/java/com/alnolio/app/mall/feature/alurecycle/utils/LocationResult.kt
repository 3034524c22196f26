/*
 * Location request outcome: success flag with optional location, error text and throwable.
 */
package com.alnolio.app.mall.feature.alurecycle.utils

data class LocationResult(
    val isSuccess: Boolean,
    val locationInfo: LocationInfo? = null,
    val error: String? = null,
    val throwable: Throwable? = null
)
