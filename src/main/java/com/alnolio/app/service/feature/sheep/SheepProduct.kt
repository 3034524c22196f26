/*
 * Holds one product entry for the product popup grid: its identifiers, image URL and category and
 * flavor labels, some of which may be null.
 */
package com.alnolio.app.service.feature.sheep

data class SheepProduct(
    val id: String,
    val skuId: String,
    val skuNum: String,
    val itemNumId: String,
    val title: String,
    val skuUrl: String,
    val categoryId: String,
    val categoryName: String?,
    val flavorId: String,
    val flavorName: String?,
    val flavorTuneName: String?,
    val specification: String?,
    val units: String?,
    val status: Int,
)
