/*
 * Immutable brand record; every field is a non-null String, including numId.
 */
package com.alnolio.app.bean

data class MerChatDetailBrand(
    val id: String,
    val numId: String,
    val chName: String,
    val enName: String,
    val logoUrl: String
)
