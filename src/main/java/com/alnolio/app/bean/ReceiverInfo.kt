/*
 * Immutable holder of receiver, phone and address, all non-null strings.
 */
package com.alnolio.app.bean

data class ReceiverInfo(
    val receiver: String,
    val phone: String,
    val address: String,
)
