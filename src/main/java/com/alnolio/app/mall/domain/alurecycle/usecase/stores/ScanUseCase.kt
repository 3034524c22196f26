package com.alnolio.app.mall.domain.alurecycle.usecase.stores

import com.melrovan.core.network.internal.ReqError
import com.alnolio.app.mall.domain.alurecycle.entity.AluVerificationInfo
import com.alnolio.app.mall.domain.alurecycle.entity.toDomain
import com.alnolio.app.mall.domain.alurecycle.repository.IAluRecycleRepository
import com.alnolio.app.mall.domain.alurecycle.usecase.base.FlowUseCaseParam1
import com.alnolio.app.mall.domain.alurecycle.usecase.base.success
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout

class ScanUseCase(
    private val repository: IAluRecycleRepository,
) : FlowUseCaseParam1<String, AluVerificationInfo> {

    /**
     * If the repository emits nothing within 4000 ms, the timeout throws, and the catch below it
     * reports that as a failure like any request error.
     */
    override fun invoke(params: String): Flow<Result<AluVerificationInfo>> =
        repository.scanAndVerification(params)
            .map { success(it.toDomain()) }.timeout(4000.toDuration(DurationUnit.MILLISECONDS))
            .catch {
                emit(Result.failure(it as? ReqError ?: ReqError(it)))
            }
}
