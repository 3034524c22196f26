/*
 * Two dialog tracking settings; defaults are no parent occlusion and zero minimum milliseconds.
 */
package com.melrovan.core.analytics

data class DialogTrackingOptions(
    val occludesParent: Boolean = false,
    val minVisibleDurationMs: Long = 0L
)
