/*
 * Serializable request item that ties one itemId to its chosen GSKuItemBean entries.
 */
package com.alnolio.app.activity

import java.io.Serializable

data class GoodsBuyNowRequestItemBean(
    val itemId: String,
    val skuList: List<GSKuItemBean>
) :Serializable
