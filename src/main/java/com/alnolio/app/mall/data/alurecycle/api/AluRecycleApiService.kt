package com.alnolio.app.mall.data.alurecycle.api

import com.google.gson.JsonObject
import com.melrovan.commonlib.http.model.BaseResult
import com.alnolio.app.mall.data.alurecycle.model.AluRecordItemVO
import com.alnolio.app.mall.data.alurecycle.model.AluRecycleOrExchangeVerificationResponse
import com.alnolio.app.mall.data.alurecycle.model.CityListResponse
import com.alnolio.app.mall.data.alurecycle.model.ConfirmWriteOffRequest
import com.alnolio.app.mall.data.alurecycle.model.EnergyDetailListRequest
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
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 获取铝易回环保相关数据接口
 */
interface AluRecycleApiService {
    /**
     * 获取铝易回环保城市列表
     * @param params 城市名
     * @param type 入口类型 (1.免回收环保入口 空-预约回收丶环保兑换入口 )
     */
    @FormUrlEncoded
    @POST("/alumTube/cityList")
    suspend fun getCityList(@Field("city") params: String, @Field("entranceType") type: String = ""): BaseResult<CityListResponse>

    /**
     * 获取商户列表
     * @param request 经纬度等信息
     */
    @POST("/alumTube/storeList")
    suspend fun getStoreList(@Body request: StoreListRequest): BaseResult<StoreListResponse>

    /**
     * 查询商户回收箱配置
     * @param storeInfoId 商户Id
     */
    @FormUrlEncoded
    @POST("/alumTube/appointConfig")
    suspend fun getStoreConfig(@Field("storeInfoId") storeInfoId: String): BaseResult<StoreConfigResponse>

    /**
     * 确认回收预约
     * @param request 预约参数
     */
    @POST("/alumTube/confirmAppoint")
    suspend fun confirmRecycle(@Body request: RecycleConfirmRequest): BaseResult<RecycleConfirmResponse>

    /**
     * 获取回收预约记录列表
     * @param map 状态等入参
     */
    @POST("/alumTube/recycleRecord")
    suspend fun getRecycleRecordList(@Body map: Map<String, String>): BaseResult<List<AluRecordItemVO>>

    /**
     * 查询回收预约记录详情
     * @param alumTubeRecordId 记录ID
     */
    @FormUrlEncoded
    @POST("/alumTube/recordDetail")
    suspend fun getRecycleDetail(@Field("alumTubeRecordId") alumTubeRecordId: String): BaseResult<RecycleConfirmResponse>

    /**
     * 取消回收预约
     * @param params 记录ID
     */
    @FormUrlEncoded
    @POST("/alumTube/cancelAppoint")
    suspend fun cancelRecycle(@Field("alumTubeRecordId") params: String): BaseResult<Any>

    /**
     * 查询能量兑换详情
     * @param alumTubeRecordId 记录ID
     */
    @FormUrlEncoded
    @POST("/alumTube/exchangeDetail")
    suspend fun queryGoodsExchangeDetail(@Field("alumTubeRecordId") alumTubeRecordId: String): BaseResult<EnergyExchangeDetailResponse>

    /**
     * 查询能量
     */
    @POST("/alumTube/energy")
    suspend fun getEnergyValue(): BaseResult<EnergyValueResponse>

    /**
     * 能量兑换商品
     */
    @POST("/alumTube/confirmExchange")
    suspend fun energyExchangeGoods(@Body request: GoodsExchangeRequestParams): BaseResult<EnergyExchangeDetailResponse>

    /**
     * 能量兑换积分
     */
    @FormUrlEncoded
    @POST("/alumTube/exchangeIntegral")
    suspend fun exchangeEnergyForCredits(@Field("energy") energy: String): BaseResult<Any>

    /**
     * 查询能量明细
     */
    @POST("/alumTube/energyDetail")
    suspend fun getEnergyDetailList(@Body request: EnergyDetailListRequest): BaseResult<List<EnergyDetailResponse>>

    /**
     * 可用商品兑换
     */
    @FormUrlEncoded
    @POST("/alumTube/exchangeList")
    suspend fun queryAllowedExchange(@Field("storeInfoId") params: String): BaseResult<StoreGoodsResponse>

    /**
     * 获取兑换记录列表
     */
    @POST("/alumTube/exchangeRecord")
    suspend fun getEnergyRecordList(@Body map: Map<String, String>): BaseResult<List<AluRecordItemVO>>

    /**
     * 取消兑换记录
     */
    @FormUrlEncoded
    @POST("/alumTube/cancelExchange")
    suspend fun cancelExchange(@Field("alumTubeRecordId") params: String): BaseResult<Any>

    /**
     * 商家核销 扫描二维码校验
     */
    @FormUrlEncoded
    @POST("/alumTube/scanCode")
    suspend fun scanForVerification(@Field("randomCode") params: String): BaseResult<AluRecycleOrExchangeVerificationResponse>

    /**
     * 商家核销
     */
    @POST("/alumTube/confirmScanCode")
    suspend fun confirmWriteOff(@Body request: ConfirmWriteOffRequest): BaseResult<Any>

    /**
     * 校验铝易回入口
     * @param key 要查询 KEY
     */
    @FormUrlEncoded
    @POST("sm/nacos/getNacosChoiceValue")
    suspend fun checkAluRecycleEntrance(@Field("key") key: String): BaseResult<JsonObject>
}
