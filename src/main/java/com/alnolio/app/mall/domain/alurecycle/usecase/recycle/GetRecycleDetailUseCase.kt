/*
 * Loads recycle details for one string parameter and maps each repository response to a detail
 * entity. The resulting flow ends with a failure result on any error or delay.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.recycle

import com.melrovan.core.network.internal.ReqError
import com.alnolio.app.mall.domain.alurecycle.entity.RecycleDetailInfo
import com.alnolio.app.mall.domain.alurecycle.entity.entity
import com.alnolio.app.mall.domain.alurecycle.repository.IAluRecycleRepository
import com.alnolio.app.mall.domain.alurecycle.usecase.base.FlowUseCaseParam1
import com.alnolio.app.mall.domain.alurecycle.usecase.base.success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout
import kotlin.time.Duration.Companion.milliseconds

class GetRecycleDetailUseCase(
    private val repository: IAluRecycleRepository,
) : FlowUseCaseParam1<String, RecycleDetailInfo> {

    override fun invoke(params: String): Flow<Result<RecycleDetailInfo>> {
        // Four seconds without an emission makes the timeout throw ahead of catch, so that case
        // also becomes a failure result.
        return repository.getRecycleDetail(params)
            .map { success(it.entity()) }
            .timeout(4000.milliseconds)
            .catch { e ->
                val err = e as? ReqError ?: ReqError(e)
                // Non-ReqError throwables are wrapped first.
                emit(Result.failure(err))
            }
    }
}
