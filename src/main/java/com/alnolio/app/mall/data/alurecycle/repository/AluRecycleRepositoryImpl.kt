/*
 * Wraps each call on the alu recycle API service in a cold Flow that sends the request only when
 * collected and emits the unwrapped model. A non-success result is turned into a thrown ReqError,
 * which reaches the collector as a flow exception. A strict checker also rejects a missing model,
 * while a nullable checker lets it through as a null emission. The goods-exchange flow alone turns
 * one out-of-stock error code into a normal response built from the error payload. The two paged
 * lists turn a Pair into string query parameters, and onClear cancels the repository's own
 * coroutine scope.
 */
package com.alnolio.app.mall.data.alurecycle.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melrovan.commonlib.http.model.BaseResult
import com.melrovan.core.network.internal.ReqError
import com.melrovan.utils.LogUtils
import com.alnolio.app.mall.data.alurecycle.api.AluRecycleApiService
import com.alnolio.app.mall.data.alurecycle.api.aluApiService
import com.alnolio.app.mall.data.alurecycle.model.AluRecordItemVO
import com.alnolio.app.mall.data.alurecycle.model.AluRecycleOrExchangeVerificationResponse
import com.alnolio.app.mall.data.alurecycle.model.CityListResponse
import com.alnolio.app.mall.data.alurecycle.model.EnergyDetailResponse
import com.alnolio.app.mall.data.alurecycle.model.EnergyExchangeDetailResponse
import com.alnolio.app.mall.data.alurecycle.model.EnergyValueResponse
import com.alnolio.app.mall.data.alurecycle.model.ExchangeGoodsVO
import com.alnolio.app.mall.data.alurecycle.model.GoodsExchangeRequestParams
import com.alnolio.app.mall.data.alurecycle.model.RecycleConfirmRequest
import com.alnolio.app.mall.data.alurecycle.model.RecycleConfirmResponse
import com.alnolio.app.mall.data.alurecycle.model.StoreConfigResponse
import com.alnolio.app.mall.data.alurecycle.model.StoreGoodsResponse
import com.alnolio.app.mall.data.alurecycle.model.StoreListRequest
import com.alnolio.app.mall.data.alurecycle.model.StoreListResponse
import com.alnolio.app.mall.domain.alurecycle.entity.ConfirmWriteOffParams
import com.alnolio.app.mall.domain.alurecycle.entity.EnergyChangeListQueryParams
import com.alnolio.app.mall.domain.alurecycle.entity.EnergyExchangeParams
import com.alnolio.app.mall.domain.alurecycle.entity.toRequest
import com.alnolio.app.mall.domain.alurecycle.repository.IAluRecycleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Every flow sends its request through realApiService, which defaults to aluApiService, so passing
 * another instance redirects all calls below.
 */
class AluRecycleRepositoryImpl(
    internal val realApiService: AluRecycleApiService = aluApiService
) : IAluRecycleRepository {

    /**
     * Runs on Dispatchers.Default and is cancelled in onClear, after which the scope cannot be
     * used again.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * On success, returns the model or throws ReqError with code "-100001" when it is null.
     * Reified T lets the message name the type, for example "model EnergyValueResponse is null".
     * On failure it throws the server's own message and code.
     */
    private inline fun <reified T> checkResponseSuccess(response: BaseResult<T>): T {
        if (response.isSuccess()) {
            return response.model ?: throw ReqError(
                "model ${T::class.simpleName} is null", "-100001"
            )
        }
        throw ReqError(response.message, response.code)
    }

    /**
     * Same as checkResponseSuccess, but a successful result with no model returns null. This is
     * why the energy-for-credits, cancel and write-off flows can emit null.
     */
    private inline fun <reified T> checkResponseSuccessNullable(response: BaseResult<T>): T? {
        if (response.isSuccess()) {
            return response.model
        } else {
            throw ReqError(response.message, response.code)
        }
    }

    /**
     * Each flow here re-runs its request on every collect, and a ReqError from the checker ends
     * the flow with that exception.
     */
    override fun queryEnergyValue(): Flow<EnergyValueResponse> = flow {
        val result = realApiService.getEnergyValue()
        emit(checkResponseSuccess(result))
    }

    override fun getCityList(params: String, type: String) = flow {
        val result = realApiService.getCityList(params, type)
        emit(checkResponseSuccess(result))
    }

    override fun getCityStoreList(params: StoreListRequest) = flow {
        val result = realApiService.getStoreList(params)
        emit(checkResponseSuccess(result))
    }

    override fun getStoreConfig(storeInfoId: String) = flow {
        val result = realApiService.getStoreConfig(storeInfoId)
        emit(checkResponseSuccess(result))
    }

    override fun getRecycleDetail(alumTubeRecordId: String) = flow {
        val result = realApiService.getRecycleDetail(alumTubeRecordId)
        emit(checkResponseSuccess(result))
    }

    override fun confirmRecycle(request: RecycleConfirmRequest) = flow {
        val result = realApiService.confirmRecycle(request)
        emit(checkResponseSuccess(result))
    }

    override fun getRecycleRecordList(params: Pair<Int, Int>) = flow {
        // Maps the Pair to the page number and page size as strings, so Pair(2, 20) becomes
        // currentPage "2" and pageSize "20".
        val params2 = mapOf(
            "currentPage" to params.first.toString(),
            "pageSize" to params.second.toString(),
        )
        val result = realApiService.getRecycleRecordList(params2)
        emit(checkResponseSuccess(result))
    }

    override fun getEnergyDetailList(params: EnergyChangeListQueryParams) = flow {
        val params2 = params.toRequest()
        val result = realApiService.getEnergyDetailList(params2)
        emit(checkResponseSuccess(result))
    }

    override fun exchangeEnergyForCredits(params: EnergyExchangeParams) = flow {
        val result = realApiService.exchangeEnergyForCredits(energy = params.energy)
        emit(checkResponseSuccessNullable(result))
    }

    override fun queryAllowedExchange(params: String): Flow<StoreGoodsResponse> = flow {
        val result = realApiService.queryAllowedExchange(params)
        emit(checkResponseSuccess(result))
    }

    override fun confirmExchangeGoods(requestParams: GoodsExchangeRequestParams): Flow<EnergyExchangeDetailResponse> = flow {
        val result = realApiService.energyExchangeGoods(requestParams)
        // Read before the code check, because the out-of-stock branch needs both the code and a
        // non-null payload.
        val errorModel = result.errorModel
        // Out-of-stock code: the error model lists the goods that can't be exchanged
        if (result.code == "100220" && errorModel != null) {
            LogUtils.i("errorModel:${errorModel}")
            // A payload that is not a JSON object makes asJsonObject throw, which is caught here.
            // A missing noStockVOList gives a null array, and Gson returns null for it. Both cases
            // end as an empty list rather than an error.
            val noStockVOList: List<ExchangeGoodsVO> = try {
                val jsonElement = errorModel.asJsonObject.getAsJsonArray("noStockVOList")
                val listType = object : TypeToken<List<ExchangeGoodsVO>>() {}.type
                gson.fromJson(jsonElement, listType) ?: emptyList()
            } catch (e: Exception) {
                LogUtils.e("Failed to parse errorModel: ${e.message}")
                emptyList()
            }
            // The collector receives an ordinary response with an empty id and the parsed list,
            // even when that list is empty, instead of an exception.
            val response = createNoStockExchange(noStockVOList)
            emit(response)
        } else {
            // Every other code, and 100220 with a null errorModel, goes through the strict
            // checker, so a failure here throws ReqError.
            emit(checkResponseSuccess(result))
        }
    }

    /**
     * Builds the out-of-stock result that confirmExchangeGoods emits in place of an error, with an
     * empty id and the goods list.
     */
    private fun createNoStockExchange(list: List<ExchangeGoodsVO>): EnergyExchangeDetailResponse {
        return EnergyExchangeDetailResponse(
            id = "",
            noStockVOList = list
        )
    }

    override fun queryGoodsExchangeDetail(params: String): Flow<EnergyExchangeDetailResponse> = flow {
        val result = realApiService.queryGoodsExchangeDetail(params)
        emit(checkResponseSuccess(result))
    }

    override fun cancelExchange(params: String) = flow {
        val result = realApiService.cancelExchange(params)
        emit(checkResponseSuccessNullable(result))
    }

    override fun cancelRecycle(params: String) = flow {
        val result = realApiService.cancelRecycle(params)
        emit(checkResponseSuccessNullable(result))
    }

    override fun scanAndVerification(params: String) = flow {
        val result = realApiService.scanForVerification(params)
        emit(checkResponseSuccess(result))
    }

    override fun confirmWriteOff(params: ConfirmWriteOffParams) = flow {
        val result = realApiService.confirmWriteOff(params.toRequest())
        emit(checkResponseSuccessNullable(result))
    }

    override fun getEnergyRecordList(params: Pair<Int, Int>) = flow {
        // Same Pair-to-string paging conversion as getRecycleRecordList.
        val params2 = mapOf(
            "currentPage" to params.first.toString(),
            "pageSize" to params.second.toString(),
        )
        val result = realApiService.getEnergyRecordList(params2)
        emit(checkResponseSuccess(result))
    }

    /**
     * Declared after the flows that use it, but it is set when the repository is constructed,
     * before any flow can be collected.
     */
    private val gson = Gson()
    override fun onClear() {
        // Cancels only this repository's scope. Flows that are already being collected run in
        // their collectors' coroutines, and this call does not stop them.
        scope.cancel()
    }
}
