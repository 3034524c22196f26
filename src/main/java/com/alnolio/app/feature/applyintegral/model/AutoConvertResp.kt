/*
 * Auto-exchange response body; every field except isOpen may be null, so readers must supply
 * defaults.
 */
package com.alnolio.app.feature.applyintegral.model

import java.io.Serializable

data class AutoConvertResp(
    val isOpen: Boolean,
    val steps: List<String>?,
    val orderRequirement: String?,
    val orderStartTime: String?,
    val shopList: List<ShopItem>?
) : Serializable
