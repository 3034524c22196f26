/*
 * Groups the store use cases into one holder that is built over a single repository.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.stores

import com.alnolio.app.mall.domain.alurecycle.repository.IAluRecycleRepository

data class StoreUseCases(
    val confirmWriteOff: ConfirmWriteOffUseCase,
    val getCityList: GetCityListUseCase,
    val getCityStoreList: GetCityStoreListUseCase,
    val getStoreConfig: GetStoreConfigUseCase,
    val scan: ScanUseCase,
) {
    companion object {
        /**
         * All five use cases share the given repository; the type string reaches only the city
         * list and city store list use cases.
         */
        fun create(repository: IAluRecycleRepository, type: String): StoreUseCases =
            StoreUseCases(
                ConfirmWriteOffUseCase(repository),
                GetCityListUseCase(repository, type),
                GetCityStoreListUseCase(repository, type),
                GetStoreConfigUseCase(repository),
                ScanUseCase(repository)
            )
    }
}
