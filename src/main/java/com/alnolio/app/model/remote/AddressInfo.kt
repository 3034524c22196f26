/*
 * Holds a saved address with its owner, timestamps and default flag, all as strings.
 */
package com.alnolio.app.model.remote

import java.io.Serializable

/**
 * Implements Serializable, so any added field must be serializable too.
 */
data class AddressInfo(
    val area: String,
    val city: String,
    val createTime: String,
    val id: String,
    val isDefault: String,
    val location: String,
    val mobile: String,
    val province: String,
    val receiver: String,
    val type: String,
    val updateTime: String,
    val userId: String,
) : Serializable
