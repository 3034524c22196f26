/*
 * Sends the write-off confirmation through the repository and wraps each response, whatever its
 * type, in a successful Result. The timeout comes before catch, so a four-second wait with no
 * emission is caught like any other error and emitted as a failure.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.stores

import com.melrovan.core.network.internal.ReqError
import com.alnolio.app.mall.domain.alurecycle.entity.ConfirmWriteOffParams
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
 * 确认核销。
 */
class ConfirmWriteOffUseCase(
    private val repository: IAluRecycleRepository
) : FlowUseCaseParam1<ConfirmWriteOffParams, Any?> {

    override operator fun invoke(params: ConfirmWriteOffParams): Flow<Result<Any?>> {
        // Unlike the record list, this stream emits the failure without printing a stack trace.
        return repository.confirmWriteOff(params)
            .map { success(it) }
            .timeout(4000.milliseconds)
            .catch { throwable ->
                emit(Result.failure(throwable as? ReqError ?: ReqError(throwable)))
            }
    }
}
