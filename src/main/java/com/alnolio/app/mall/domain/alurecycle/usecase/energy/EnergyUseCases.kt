/*
 * Bundles the four energy use cases into one value, so a caller holds a single object; create
 * builds each over the same repository instance, so all four go through one data source.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.energy

import com.alnolio.app.mall.domain.alurecycle.repository.IAluRecycleRepository

/**
 * 能量值相关 UseCases 聚合
 */
data class EnergyUseCases(
    val getEnergyOrderList: GetEnergyOrderListUseCase,
    val getEnergyDetailList: GetEnergyDetailListUseCase,
    val getEnergyValue: GetEnergyValueUseCase,
    val exchangeCredits: ExchangeEnergyForCreditsUseCase
) {
    companion object {
        /**
         * Each use case keeps the passed repository, so swapping it here changes where all four
         * get their data.
         */
        fun create(repository: IAluRecycleRepository) = EnergyUseCases(
            getEnergyOrderList = GetEnergyOrderListUseCase(repository),
            getEnergyDetailList = GetEnergyDetailListUseCase(repository),
            getEnergyValue = GetEnergyValueUseCase(repository),
            exchangeCredits = ExchangeEnergyForCreditsUseCase(repository)
        )
    }
}
