/*
 * Serializable item part of a buy-now request: one item id with its chosen SKUs.
 */
package com.melrovan.commonlib.bean.mall

import java.io.Serializable

data class GoodsBuyNowRequestItemBean
    (
    val itemId: String,
    val skuList: List<GSKuItemBean>

) : Serializable
