/*
 * Declares the recycling, energy, store and goods-exchange data operations; every member except
 * onClear returns a Flow that the caller collects to get the result. Operations typed Flow<Any?>
 * give callers no typed result to read, so they are consumed for completion or errors. Request
 * payloads arrive either as typed models or as bare strings whose meaning the implementation
 * defines.
 */
package com.alnolio.app.mall.domain.alurecycle.repository

import com.alnolio.app.mall.data.alurecycle.model.AluRecordItemVO
import com.alnolio.app.mall.data.alurecycle.model.AluRecycleOrExchangeVerificationResponse
import com.alnolio.app.mall.data.alurecycle.model.CityListResponse
import com.alnolio.app.mall.data.alurecycle.model.EnergyDetailResponse
import com.alnolio.app.mall.data.alurecycle.model.EnergyExchangeDetailResponse
import com.alnolio.app.mall.data.alurecycle.model.EnergyValueResponse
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

import kotlinx.coroutines.flow.Flow

interface IAluRecycleRepository {
    fun getStoreConfig(storeInfoId: String): Flow<StoreConfigResponse>

    fun queryEnergyValue(): Flow<EnergyValueResponse>

    fun getCityList(params: String, type: String): Flow<CityListResponse>

    /**
     * Takes the request that StoreQueryParams.toRequest builds field for field from the domain
     * query.
     */
    fun getCityStoreList(params: StoreListRequest): Flow<StoreListResponse>

    /**
     * Each emission is a whole list rather than single entries.
     */
    fun getEnergyDetailList(params: EnergyChangeListQueryParams): Flow<List<EnergyDetailResponse>>

    fun scanAndVerification(params: String): Flow<AluRecycleOrExchangeVerificationResponse>

    fun confirmWriteOff(
        params: ConfirmWriteOffParams
    ): Flow<Any?>


    /**
     * Shares Pair<Int, Int> input and AluRecordItemVO output with getEnergyRecordList, so both
     * record kinds use one item model.
     */
    fun getRecycleRecordList(params: Pair<Int, Int>): Flow<List<AluRecordItemVO>>


    /**
     * Emits the same response type as confirmRecycle.
     */
    fun getRecycleDetail(
        alumTubeRecordId: String
    ): Flow<RecycleConfirmResponse>


    fun getEnergyRecordList(params: Pair<Int, Int>): Flow<List<AluRecordItemVO>>


    /**
     * Emits the same response type as confirmExchangeGoods.
     */
    fun queryGoodsExchangeDetail(
        params: String
    ): Flow<EnergyExchangeDetailResponse>

    fun cancelExchange(
        params: String
    ): Flow<Any?>

    fun exchangeEnergyForCredits(params: EnergyExchangeParams): Flow<Any?>

    fun queryAllowedExchange(params: String): Flow<StoreGoodsResponse>

    /**
     * 确认回收铝管
     */
    fun confirmRecycle(request: RecycleConfirmRequest): Flow<RecycleConfirmResponse>

    /** 取消回收铝管 */
    fun cancelRecycle(params: String): Flow<Any?>

    /** 确认兑换商品 */
    fun confirmExchangeGoods(requestParams: GoodsExchangeRequestParams): Flow<EnergyExchangeDetailResponse>

    /**
     * The only member that is not a Flow; it returns nothing.
     */
    fun onClear()

    companion object {
        const val NULL_RESPONSE = "-100001"
    }
}
