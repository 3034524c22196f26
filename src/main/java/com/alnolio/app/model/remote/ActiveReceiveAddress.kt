/*
 * Holds a receiving address with optional region parts and a required id, receiver name and
 * mobile.
 */
package com.alnolio.app.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Gson reads receiverName from the JSON key receiver.
 */
data class ActiveReceiveAddress(
    val addressId: String,
    val area: String? = null,
    val city: String? = null,
    val location: String? = null,
    val province: String? = null,
    @SerializedName("receiver")
    val receiverName: String,
    val receiverMobile: String
)
