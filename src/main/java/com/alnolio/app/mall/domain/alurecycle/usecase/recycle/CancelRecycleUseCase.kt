/*
 * Calls the repository's cancel-recycle operation for the given string and reports the outcome as
 * a flow of Result. Repository values are wrapped as success unchanged; a wait of over 4000 ms or
 * any upstream throw yields one failure and ends the flow.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.recycle

import com.melrovan.core.network.internal.ReqError
import com.alnolio.app.mall.domain.alurecycle.repository.IAluRecycleRepository
import com.alnolio.app.mall.domain.alurecycle.usecase.base.FlowUseCaseParam1
import com.alnolio.app.mall.domain.alurecycle.usecase.base.success
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout

/**
 * 取消回收
 *
 * @property repository 数据存储库
 */
class CancelRecycleUseCase(
    private val repository: IAluRecycleRepository
) : FlowUseCaseParam1<String, Any?> {

    override fun invoke(params: String): Flow<Result<Any?>> {
        return repository.cancelRecycle(params)
            .map { success(it) }
            .timeout(4000.milliseconds)
            .catch {
                // Keeps a ReqError as is and wraps anything else.
                val error = if (it is ReqError) it else ReqError(it)
                emit(Result.failure(error))
            }
    }
}
