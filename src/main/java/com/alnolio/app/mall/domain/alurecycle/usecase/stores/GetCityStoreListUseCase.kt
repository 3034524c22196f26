/*
 * Turns store query params into a request, tags it with this use case's type, and fetches stores
 * from the repository. Each response is mapped to a domain object and wrapped as a success. A 4000
 * ms timeout and a final catch convert failures into a failed Result holding a ReqError.
 */
package com.alnolio.app.mall.domain.alurecycle.usecase.stores

import com.melrovan.core.network.internal.ReqError
import com.alnolio.app.mall.domain.alurecycle.entity.CityPairStoreInfo
import com.alnolio.app.mall.domain.alurecycle.entity.StoreQueryParams
import com.alnolio.app.mall.domain.alurecycle.entity.toDomain
import com.alnolio.app.mall.domain.alurecycle.entity.toRequest
import com.alnolio.app.mall.domain.alurecycle.repository.IAluRecycleRepository
import com.alnolio.app.mall.domain.alurecycle.usecase.base.FlowUseCaseParam1
import com.alnolio.app.mall.domain.alurecycle.usecase.base.success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout
import kotlin.time.DurationUnit.MILLISECONDS
import kotlin.time.toDuration

class GetCityStoreListUseCase(
    val repository: IAluRecycleRepository,
    private val type: String,
) : FlowUseCaseParam1<
        StoreQueryParams, CityPairStoreInfo> {
    override fun invoke(params: StoreQueryParams): Flow<Result<CityPairStoreInfo>> {
        // The labelled this makes entranceType take the use case's type rather than any same-named
        // member of the request.
        val request = params.toRequest().apply {
            entranceType = this@GetCityStoreListUseCase.type
        }
        // The catch below also handles the timeout's exception, because it sits downstream of it.
        return repository.getCityStoreList(
            request
        ).map {
            success(it.toDomain())
        }.timeout(4000.toDuration(MILLISECONDS)).catch {
            // Only errors not already a ReqError are wrapped, and the stack trace printed belongs
            // to that new wrapper.
            val ne = it as? ReqError ?: ReqError(it).also {
                it.printStackTrace()
            }
            emit(Result.failure(ne))
        }
    }
}
