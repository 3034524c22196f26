/*
 * Turns a per-goods key function into an index lookup, mapping each list position to its goods
 * key.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.goods

import com.alnolio.app.mall.domain.alurecycle.entity.ExchangeGoods

class ItemKeyAt(
    private val key: (ExchangeGoods) -> Any,
    private val items: List<ExchangeGoods>
) : (Int) -> Any {
    override fun invoke(p1: Int): Any = key(items[p1])
}
