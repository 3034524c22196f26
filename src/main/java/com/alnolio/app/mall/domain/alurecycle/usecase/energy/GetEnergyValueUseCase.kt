/*
 * Exposes the repository's energy value query as a flow of Result values, converting each response
 * with entity() and turning errors into a failure instead of an exception.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.energy

import com.melrovan.core.network.internal.ReqError
import com.alnolio.app.mall.domain.alurecycle.entity.EnergyValue
import com.alnolio.app.mall.domain.alurecycle.entity.entity
import com.alnolio.app.mall.domain.alurecycle.repository.IAluRecycleRepository
import com.alnolio.app.mall.domain.alurecycle.usecase.base.FlowUseCaseParams0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout
import kotlin.time.Duration.Companion.milliseconds

class GetEnergyValueUseCase(private val repository: IAluRecycleRepository) : FlowUseCaseParams0<EnergyValue> {

    override operator fun invoke(): Flow<Result<EnergyValue>> {
        return repository
            .queryEnergyValue()
            .map {
                Result.success(it.entity())
            }
            .timeout(4000.milliseconds)
            .catch { cause ->
                val err = cause as? ReqError ?: ReqError(cause)
                // The 4000 ms timeout throws when the query emits nothing for that long; catch,
                // placed after it, wraps that or any other non-ReqError cause in ReqError and
                // emits one failure.
                emit(Result.failure(err))
            }
    }

}
