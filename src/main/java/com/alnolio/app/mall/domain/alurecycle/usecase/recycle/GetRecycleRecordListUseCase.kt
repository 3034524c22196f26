/*
 * Fetches recycle records from the repository, converts each emitted list into domain items and
 * returns the outcome as a stream of Result values. Any failure ends the stream with one failure
 * value instead of a thrown exception, and this includes four seconds passing with no emission.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.recycle

import com.melrovan.core.network.internal.ReqError
import com.alnolio.app.mall.data.alurecycle.model.AluRecordItemVO
import com.alnolio.app.mall.domain.alurecycle.entity.RecycleRecordItem
import com.alnolio.app.mall.domain.alurecycle.entity.toRecycleRecord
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
 * 回收记录列表。
 */
class GetRecycleRecordListUseCase(
    private val repository: IAluRecycleRepository
) : FlowUseCaseParam1<Pair<Int, Int>, List<RecycleRecordItem>> {

    override operator fun invoke(params: Pair<Int, Int>): Flow<Result<List<RecycleRecordItem>>> {
        // The Pair goes to the repository unchanged, and this use case never reads its two values.
        val recycleRecordList: Flow<List<AluRecordItemVO>> = repository.getRecycleRecordList(params)
        return recycleRecordList
            .map { success(it.toRecycleRecord()) }
            .timeout(4000.milliseconds)
            .catch { throwable ->
                throwable.printStackTrace()
                // An error that is already a ReqError is emitted as is; any other throwable, such
                // as the timeout's cancellation, is wrapped in a new ReqError.
                emit(Result.failure(throwable as? ReqError ?: ReqError(throwable)))
            }
    }
}
