/*
 * Runs the repository's energy-for-credits exchange as a Flow of Result. Each upstream emission
 * becomes a success with result true, dropping the payload. Timeouts and errors end as one
 * failure.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.energy

import com.melrovan.core.network.internal.ReqError
import com.alnolio.app.mall.domain.alurecycle.entity.EnergyExchangeParams
import com.alnolio.app.mall.domain.alurecycle.repository.IAluRecycleRepository
import com.alnolio.app.mall.domain.alurecycle.usecase.base.FlowUseCaseParam1
import com.alnolio.app.mall.domain.alurecycle.usecase.base.success
import kotlin.Result
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout

/**
 * 用能量值兑换积分
 */
class ExchangeEnergyForCreditsUseCase(
    private val repository: IAluRecycleRepository
) : FlowUseCaseParam1<EnergyExchangeParams, Any> {

    /**
     * timeout fails the flow if no value arrives within 4000 ms. Because catch comes after
     * timeout, it also turns that timeout into a failure Result.
     */
    override operator fun invoke(params: EnergyExchangeParams): Flow<Result<Any>> {
        return repository.exchangeEnergyForCredits(params)
            .map { success(result = true) }
            .timeout(4000.milliseconds)
            .catch { e ->
                val re = e as? ReqError ?: ReqError(e)
                // Errors that are not ReqError, such as the timeout, are wrapped in ReqError. A
                // subscriber therefore always sees ReqError inside the failure, and the flow then
                // completes.
                emit(Result.failure(re))
            }
    }
}
