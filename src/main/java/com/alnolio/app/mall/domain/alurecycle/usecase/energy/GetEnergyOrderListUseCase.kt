/*
 * Turns the repository's energy record list flow for the given pair of ints into a flow of Result
 * values, so collectors get success or failure as data rather than as a thrown exception.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.energy

import com.melrovan.core.network.internal.ReqError
import com.alnolio.app.mall.domain.alurecycle.entity.EnergyRecordItem
import com.alnolio.app.mall.domain.alurecycle.entity.toEnergyRecord
import com.alnolio.app.mall.domain.alurecycle.repository.IAluRecycleRepository
import com.alnolio.app.mall.domain.alurecycle.usecase.base.FlowUseCaseParam1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout
import kotlin.time.Duration.Companion.milliseconds

class GetEnergyOrderListUseCase(private val repository: IAluRecycleRepository) : FlowUseCaseParam1<Pair<Int, Int>, List<EnergyRecordItem>> {

    override operator fun invoke(params: Pair<Int, Int>): Flow<Result<List<EnergyRecordItem>>> {
        return repository
            .getEnergyRecordList(params)
            .map {
                Result.success(it.toEnergyRecord())
            }
            .timeout(4000.milliseconds)
            .catch { cause ->
                val err = cause as? ReqError ?: ReqError(cause)
                // Because catch sits after timeout, a gap of 4000 ms with no emission also lands
                // here; any cause that is not already a ReqError is wrapped in one, a single
                // failure is emitted and the flow then completes.
                emit(Result.failure(err))
            }
    }

}
