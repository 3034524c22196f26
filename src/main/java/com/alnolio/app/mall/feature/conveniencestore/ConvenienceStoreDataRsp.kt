/*
 * Response body holding a remind flag and an optional list of collections.
 */
package com.alnolio.app.mall.feature.conveniencestore

data class ConvenienceStoreDataRsp(
    var remind: Boolean,
    val convenienceStoreCollectionVOList: List<ConvenienceStoreCollectionVOList>?,
)
