/*
 * Groups the four goods-exchange use cases into one value that callers can take together; the
 * factory builds all of them around a single shared repository instance.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.goods

import com.alnolio.app.mall.domain.alurecycle.repository.IAluRecycleRepository

/**
 * 实物商品兑换用例集合
 */
data class GoodsUseCases(
        val exchangeGoods: ExchangeEnergyToGoodsUseCase,
        val cancelExchange: CancelExchangeUseCase,
        val getBookExchangeDetail: GetGoodsExchangeDetailUseCase,
        val queryAllowedExchange: QueryAllowedExchangeUseCase
) {
    companion object {
        /**
         * Every use case receives the same repository object, and the detail use case is stored
         * under the getBookExchangeDetail property.
         */
        fun create(repository: IAluRecycleRepository): GoodsUseCases {
            return GoodsUseCases(
                    exchangeGoods = ExchangeEnergyToGoodsUseCase(repository),
                    cancelExchange = CancelExchangeUseCase(repository),
                    getBookExchangeDetail = GetGoodsExchangeDetailUseCase(repository),
                    queryAllowedExchange = QueryAllowedExchangeUseCase(repository)
            )
        }
    }
}
