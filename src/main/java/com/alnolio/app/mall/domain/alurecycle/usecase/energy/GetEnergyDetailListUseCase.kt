package com.alnolio.app.mall.domain.alurecycle.usecase.energy

import com.melrovan.core.network.internal.ReqError
import com.alnolio.app.mall.domain.alurecycle.entity.EnergyChangeListQueryParams
import com.alnolio.app.mall.domain.alurecycle.entity.EnergyDetail
import com.alnolio.app.mall.domain.alurecycle.entity.toDomain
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
 * 用户能量值变动明细列表
 */
class GetEnergyDetailListUseCase(
    private val repository: IAluRecycleRepository
) : FlowUseCaseParam1<EnergyChangeListQueryParams, List<EnergyDetail>> {

    override operator fun invoke(params: EnergyChangeListQueryParams): Flow<Result<List<EnergyDetail>>> {
        // Every emission from the repository becomes its own success, so a source that emits twice
        // gives two lists.
        return repository.getEnergyDetailList(params)
            .map { dto -> success(result = dto.toDomain()) }
            .timeout(4000.milliseconds)
            .catch { e ->
                val re = e as? ReqError ?: ReqError(e)
                emit(Result.failure(re))
            }
    }
}
