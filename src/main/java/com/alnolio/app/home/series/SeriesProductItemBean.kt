/*
 * Holds one product entry as immutable values: prices, sales counts and flags such as isMix and
 * clearance are all kept as strings, so callers must parse them before doing arithmetic or tests.
 */
package com.alnolio.app.home.series

/**
 * As a data class, equality and copy() compare and copy every field; only supplierParentId,
 * activityType and top may be null, and isReserve is the one Boolean.
 */
data class SeriesProductItemBean(
    val itemId: String,
    val supplierId: String,
    val supplierParentId: String?,
    val numId: String,
    val title: String,
    val description: String,
    val isMix: String,
    val picUrl: String,
    val mainPicUrl: String,
    val minPrice: String,
    val maxPrice: String,
    val activityType: String?,
    val mininum: String,
    val storageStatus: String,
    val manualSalesCount: String,
    val totalSalesCount: String,
    val minRetailPrice: String,
    val maxRetailPrice: String,
    val minExplosivePrice: String,
    val maxExplosivePrice: String,
    val maxGain: String,
    val maxProfitRate: String,
    val newPro: String,
    val clearance: String,
    val isExplosiveItem: String,
    val brightSpot: String,
    val isBrandPresent: String,
    val isReserve: Boolean,
    val supplierShowName: String,
    val top: String?
)
