package com.alnolio.app.mall.feature.alurecycle.ui.goods

import com.alnolio.app.mall.domain.alurecycle.entity.ExchangeGoods

// Default content type: every item gets null
object NullKey : (ExchangeGoods) -> Nothing? {
    /**
     * The Nothing? return type means only null can be returned.
     */
    override fun invoke(p1: ExchangeGoods): Nothing? { return null }
}
