/*
 * Cancels an exchange by id through the repository and maps each emitted value into a Result. A
 * 4-second timeout bounds the wait, and any upstream failure becomes a failed Result holding a
 * ReqError.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.goods

import com.melrovan.core.network.internal.ReqError
import com.alnolio.app.mall.domain.alurecycle.repository.IAluRecycleRepository
import com.alnolio.app.mall.domain.alurecycle.usecase.base.FlowUseCaseParam1
import com.alnolio.app.mall.domain.alurecycle.usecase.base.success
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout

class CancelExchangeUseCase(
    private val repository: IAluRecycleRepository
) : FlowUseCaseParam1<String, Any?> {
    override fun invoke(params: String): Flow<Result<Any?>> = repository.cancelExchange(params)
        .map { success(it) }
        .timeout(4000.toDuration(DurationUnit.MILLISECONDS))
        .catch { emit(Result.failure(it as? ReqError ?: ReqError(it))) }
}
