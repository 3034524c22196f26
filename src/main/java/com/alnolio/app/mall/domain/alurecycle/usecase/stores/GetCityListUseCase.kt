/*
 * Fetches the city list for this use case's type and wraps each converted result as a success. A
 * 4000 ms timeout and a final catch turn any error, including the timeout, into a failed Result
 * holding a ReqError, so collectors get a failure value instead of an exception.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.stores

import com.melrovan.core.network.internal.ReqError
import com.alnolio.app.mall.domain.alurecycle.entity.CityList
import com.alnolio.app.mall.domain.alurecycle.entity.entity
import com.alnolio.app.mall.domain.alurecycle.repository.IAluRecycleRepository
import com.alnolio.app.mall.domain.alurecycle.usecase.base.FlowUseCaseParam1
import com.alnolio.app.mall.domain.alurecycle.usecase.base.success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout
import kotlin.time.DurationUnit.MILLISECONDS
import kotlin.time.toDuration

class GetCityListUseCase(
    private val repository: IAluRecycleRepository,
    private val type: String,
) : FlowUseCaseParam1<String?, CityList> {
    /**
     * A null search parameter is sent to the repository as an empty string.
     */
    override fun invoke(params: String?): Flow<Result<CityList>> =
        repository.getCityList(
            params ?: "", type
        ).map {
            // The timeout after this map fires if the repository flow goes 4000 ms without
            // emitting.
            success(it.entity())
        }.timeout(4000.toDuration(MILLISECONDS)).catch {
            // An existing ReqError is passed through as is; any other throwable is wrapped in a
            // new one.
            val ne = it as? ReqError ?: ReqError(it)
            emit(Result.failure(ne))
        }
}
