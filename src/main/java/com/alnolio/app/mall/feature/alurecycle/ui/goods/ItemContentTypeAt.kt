/*
 * Turns a per-goods content type function into an index lookup over the given goods list.
 */
package com.alnolio.app.mall.feature.alurecycle.ui.goods

import com.alnolio.app.mall.domain.alurecycle.entity.ExchangeGoods

class ItemContentTypeAt(
    private val contentType : (ExchangeGoods) -> Any?,
    private val items: List<ExchangeGoods>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
