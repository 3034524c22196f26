/*
 * Serializable record of one child SKU, holding its ids, group number and count.
 */
package com.melrovan.commonlib.router.app.routes

import java.io.Serializable

data class PageItemSeq(
    val skuId: String,
    val activitySkuId: String,
    val groupNum: String,
    val skuCount: Int,

    ) : Serializable
