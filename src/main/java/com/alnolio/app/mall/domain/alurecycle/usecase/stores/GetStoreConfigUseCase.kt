/*
 * Loads a store's configuration as a flow: each repository value for the given string becomes a
 * successful StoreConfig Result, and any error, a timeout included, ends the flow with one failed
 * Result rather than a thrown exception.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.stores

import com.melrovan.core.network.internal.ReqError
import com.alnolio.app.mall.domain.alurecycle.entity.StoreConfig
import com.alnolio.app.mall.domain.alurecycle.entity.entity
import com.alnolio.app.mall.domain.alurecycle.repository.IAluRecycleRepository
import com.alnolio.app.mall.domain.alurecycle.usecase.base.FlowUseCaseParam1
import com.alnolio.app.mall.domain.alurecycle.usecase.base.success
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout

/**
 * 获取门店配置用例
 *
 */
class GetStoreConfigUseCase(
    private val repository: IAluRecycleRepository,
): FlowUseCaseParam1<String, StoreConfig> {
    /**
     * The catch comes after the 4000 ms timeout, so the timeout's exception is caught too; a
     * ReqError passes through as it is, and any other throwable is wrapped in one.
     */
    override fun invoke(params: String): Flow<Result<StoreConfig>> =
        repository.getStoreConfig(params)
            .map { success(it.entity()) }
            .timeout(4000.toDuration(DurationUnit.MILLISECONDS))
            .catch { emit(Result.failure(it as? ReqError?:ReqError(it))) }
}
