/*
 * Gson maps these app and device fields to snake_case JSON keys through the SerializedName
 * annotations.
 */
package com.melrovan.core.analytics.internal

import com.google.gson.annotations.SerializedName

/**
 * EventDto serializes this object under its "context" key.
 */
internal data class ContextDto(
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("app_source")
    val appSource: String,
    @SerializedName("app_channel")
    val appChannel: String,
    @SerializedName("device_os_version")
    val deviceOsVersion: String,
    @SerializedName("device_os_model")
    val deviceOsModel: String,
)
