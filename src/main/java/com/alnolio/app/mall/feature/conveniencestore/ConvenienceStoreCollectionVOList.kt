/*
 * Pairs a type label with the store items listed under it.
 */
package com.alnolio.app.mall.feature.conveniencestore

data class ConvenienceStoreCollectionVOList(
    val typeStr: String,
    val convenienceStoreItemVOList: List<ConvenienceStoreItem>
)
