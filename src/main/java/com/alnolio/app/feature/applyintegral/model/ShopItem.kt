/*
 * One shop with its binding audit data; every field is nullable but defaults to an empty string or
 * list.
 */
package com.alnolio.app.feature.applyintegral.model

import java.io.Serializable

data class ShopItem(
    val shopId: String? = "",
    val shopName: String? = "",
    val auditStatus: String? = "",
    val validity: String? = "",
    val auditReason: String? = "",
    val orderNos: List<String>? = emptyList()
) : Serializable
