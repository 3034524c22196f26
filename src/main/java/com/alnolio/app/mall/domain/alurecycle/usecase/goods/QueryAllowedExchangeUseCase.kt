/*
 * Turns the repository's allowed-exchange query into a flow of Result: each value is converted
 * with entity() and wrapped as success, while a timeout or any upstream throw becomes a single
 * failure holding a ReqError.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.goods

import com.melrovan.core.network.internal.ReqError
import com.alnolio.app.mall.domain.alurecycle.entity.StoreAllowedExchangeInfo
import com.alnolio.app.mall.domain.alurecycle.entity.entity
import com.alnolio.app.mall.domain.alurecycle.repository.IAluRecycleRepository
import com.alnolio.app.mall.domain.alurecycle.usecase.base.FlowUseCaseParam1
import com.alnolio.app.mall.domain.alurecycle.usecase.base.success
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout

/**
 * 获取兑换UseCase
 *
 * @param repository 数据存储库
 */
class QueryAllowedExchangeUseCase(
    private val repository: IAluRecycleRepository
) : FlowUseCaseParam1<String, StoreAllowedExchangeInfo> {

    override fun invoke(params: String): Flow<Result<StoreAllowedExchangeInfo>> {
        // The 4000 ms limit restarts after each value, and catch sits below timeout so the timeout
        // exception is caught as well.
        return repository.queryAllowedExchange(params)
            .map { success(it.entity()) }
            .timeout(4000.milliseconds)
            .catch {
                val error = if (it is ReqError) it else ReqError(it)
                // The flow ends after this failure.
                emit(Result.failure(error))
            }
    }
}
