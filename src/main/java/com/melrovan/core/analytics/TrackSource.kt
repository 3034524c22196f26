package com.melrovan.core.analytics

/**
 * Identifies who initiated page tracking.
 */
public enum class TrackSource {
    /** Tracking was initiated automatically by the SDK. */
    AUTOMATIC,

    /** Tracking was initiated directly by application code. */
    MANUAL
}
