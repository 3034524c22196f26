/*
 * Sends a recycle confirmation built from a string parameter and the chosen config items, then
 * turns the repository's response flow into a flow of results. Each response is mapped to a detail
 * entity. Any upstream failure, including a stall, becomes a single failure result instead of an
 * exception.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.recycle

import com.melrovan.core.network.internal.ReqError
import com.alnolio.app.mall.data.alurecycle.model.RecycleConfirmRequest
import com.alnolio.app.mall.data.alurecycle.model.RecycleItemDTO
import com.alnolio.app.mall.domain.alurecycle.entity.AlumRecycleConfigItem
import com.alnolio.app.mall.domain.alurecycle.entity.RecycleDetailInfo
import com.alnolio.app.mall.domain.alurecycle.entity.entity
import com.alnolio.app.mall.domain.alurecycle.repository.IAluRecycleRepository
import com.alnolio.app.mall.domain.alurecycle.usecase.base.FlowUseCaseParam2
import com.alnolio.app.mall.domain.alurecycle.usecase.base.success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout
import kotlin.time.Duration.Companion.seconds

class ConfirmRecycleUseCase(
    private val repository: IAluRecycleRepository
) : FlowUseCaseParam2<String, List<AlumRecycleConfigItem>, RecycleDetailInfo> {
    override fun invoke(
        params0: String,
        params1: List<AlumRecycleConfigItem>
    ): Flow<Result<RecycleDetailInfo>> {
        val request = RecycleConfirmRequest(
            params0,
            params1.map {
                // Only each item's id and selectNum go into the request, in list order; two
                // selected items yield two DTOs.
                RecycleItemDTO(
                    it.id,
                    it.selectNum
                )
            }
        )
        // The timeout comes before catch, so a gap of more than four seconds between emissions
        // throws there and is turned into a failure result below instead of escaping to the
        // collector.
        return repository.confirmRecycle(request)
            .map { success(it.entity()) }
            .timeout(4.seconds)
            .catch { e ->
                e.printStackTrace()
                // A ReqError passes through as is; any other throwable is wrapped so callers see
                // one error type.
                val err = e as? ReqError ?: ReqError(e)
                emit(Result.failure(err))
            }
    }

}
