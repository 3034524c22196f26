/*
 * Holds one item's ids, picture URLs, status, price range, text, optional top value and sales
 * count as strings.
 */
package com.alnolio.app.fragment

data class SearchItemBean(
    val itemId: String,
    val numId: String,
    val mainPicUrl: String,
    val picUrl: String,
    val storageStatus: String,
    val minPrice: String,
    val maxPrice: String,
    val description: String,
    val title: String,
    val top: String?,
    val totalSalesCount: String
)
