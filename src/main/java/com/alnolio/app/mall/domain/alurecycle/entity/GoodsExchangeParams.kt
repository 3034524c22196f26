/*
 * Request input naming a store and the goods to exchange there.
 */
package com.alnolio.app.mall.domain.alurecycle.entity

data class GoodsExchangeParams(
    val storeInfoId: String,
    val itemList: List<ExchangeGoods>,
)
