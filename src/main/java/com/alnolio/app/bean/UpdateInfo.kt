/*
 * Describes an available app update, as read from JSON through Gson.
 */
package com.alnolio.app.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and keys absent
 * from the JSON keep these values, leaving isForce true.
 */
data class UpdateInfo(

    @SerializedName("isForce")
    val isForce: Boolean = true,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("latestVersion")
    val latestVersion: String? = null,
    @SerializedName("downloadUrl")
    val downloadUrl: String? = null
)
