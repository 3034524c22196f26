/*
 * Request body pairing one item ID with its list of Sku entries.
 */
package com.alnolio.app.bean.req

data class ItemReq(
    val itemId: String, val skuList: List<Sku>
)
