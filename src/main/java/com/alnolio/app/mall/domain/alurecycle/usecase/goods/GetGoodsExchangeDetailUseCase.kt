/*
 * Fetches the exchange detail for one goods item as a flow: each value from the repository query
 * is converted with toDetailDomain and passed through success, the whole flow is bounded by a 4000
 * ms timeout, and any exception raised upstream becomes a single failure result instead of
 * reaching the collector.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.goods

import com.melrovan.core.network.internal.ReqError
import com.alnolio.app.mall.domain.alurecycle.entity.GoodsExchangeDetail
import com.alnolio.app.mall.domain.alurecycle.entity.toDetailDomain
import com.alnolio.app.mall.domain.alurecycle.repository.IAluRecycleRepository
import com.alnolio.app.mall.domain.alurecycle.usecase.base.FlowUseCaseParam1
import com.alnolio.app.mall.domain.alurecycle.usecase.base.success

import kotlin.Result
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout

/**
 * 查询实物商品兑换详情
 */
class GetGoodsExchangeDetailUseCase(
        private val repository: IAluRecycleRepository
) : FlowUseCaseParam1<String, GoodsExchangeDetail> {

    /**
     * The string parameter is handed unchanged to queryGoodsExchangeDetail.
     */
    override fun invoke(params: String): Flow<Result<GoodsExchangeDetail>> {
        return repository
                .queryGoodsExchangeDetail(params)
                .map { success(it.toDetailDomain()) }
                .timeout(4000.toDuration(DurationUnit.MILLISECONDS))
                .catch { e ->
                    val error = e as? ReqError ?: ReqError(e)
                    // A throwable that is not already a ReqError, including the timeout exception,
                    // is wrapped in a new ReqError; after this one failure is emitted, the flow
                    // completes.
                    emit(Result.failure(error))
                }
    }
}
