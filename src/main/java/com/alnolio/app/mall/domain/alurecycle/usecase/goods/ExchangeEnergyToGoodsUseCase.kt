/*
 * Builds a goods exchange request from a string parameter and a list of goods, then sends it
 * through the repository. The reply is mapped to a domain GoodsExchangeResult wrapped in Result.
 * Failures, including exceeding the 4-second timeout, are emitted as a failed Result carrying a
 * ReqError rather than thrown to the collector.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.goods

import com.melrovan.core.network.internal.ReqError
import com.alnolio.app.mall.data.alurecycle.model.ExchangeItemDTO
import com.alnolio.app.mall.data.alurecycle.model.GoodsExchangeRequestParams
import com.alnolio.app.mall.domain.alurecycle.entity.ExchangeGoods
import com.alnolio.app.mall.domain.alurecycle.entity.GoodsExchangeResult
import com.alnolio.app.mall.domain.alurecycle.entity.toResultDomain
import com.alnolio.app.mall.domain.alurecycle.repository.IAluRecycleRepository
import com.alnolio.app.mall.domain.alurecycle.usecase.base.FlowUseCaseParam2
import com.alnolio.app.mall.domain.alurecycle.usecase.base.success
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout

class ExchangeEnergyToGoodsUseCase(
    private val repository: IAluRecycleRepository
) : FlowUseCaseParam2<String, List<ExchangeGoods>, GoodsExchangeResult> {
    override operator fun invoke(
        params0: String,
        params1: List<ExchangeGoods>
    ): Flow<Result<GoodsExchangeResult>> {
        // Only goods with a positive count are sent in the exchange request
        val items = params1.filter { it.count > 0 }.map {
            // For example, goods with counts 3, 0 and 2 give two DTOs, each built with the count
            // first and then the id.
            ExchangeItemDTO(
                it.count,
                it.id
            )
        }
        // If every count is zero or less, items is empty and the request is still sent.
        val requestParams = GoodsExchangeRequestParams(
            params0,
            items
        )
        return repository.confirmExchangeGoods(requestParams)
            .map { success(it.toResultDomain()) }
            .timeout(4000.toDuration(DurationUnit.MILLISECONDS))
            .catch { emit(Result.failure(it as? ReqError ?: ReqError(it))) }
    }
}
