package com.alnolio.app.model.remote

/**
 * A promotion a cart line takes part in: its id and name.
 */
data class SkuActivity(
    val activityId: String?,
    val activityName: String?
)
