/*
 * Outcome of an exchange: its id and goods lacking stock.
 */
package com.alnolio.app.mall.domain.alurecycle.entity

data class GoodsExchangeResult(
    val id: String,
    val noStockItems: List<ExchangeGoods>?,
)
