/*
 * Immutable record held by MerChatBean and MerChatDetailBean; only userStatus and login may be
 * null.
 */
package com.alnolio.app.bean

data class MerChatDetailModel(
    val id: String,
    val name: String,
    val showName: String,
    val minPrice: String,
    val maxPrice: String,
    val isExternalSupplier: String,
    val categoryList: String,
    val categoryNum: List<String>,
    val brandList: List<MerChatDetailBrand>,
    val brandIdList: String,
    val userStatus: String?,
    val login: String?
)
