package com.melrovan.core.analytics

/**
 * Controls event batching.
 */
data class TrackingUploadConfig(
    val flushIntervalMs: Long = 30_000L,
    val flushEventCount: Int = 100,
    val maxBatchSize: Int = 500,
) {

    // Falls back to the default settings when any value is out of range.
    fun validated(): TrackingUploadConfig =
        if (
            flushIntervalMs > 0 &&
            flushEventCount > 0 &&
            maxBatchSize > 0 &&
            flushEventCount <= maxBatchSize
        ) {
            this
        } else {
            // Replaces every field, not only the bad one: flushEventCount 600 with maxBatchSize
            // 500 yields all defaults.
            TrackingUploadConfig()
        }
}
