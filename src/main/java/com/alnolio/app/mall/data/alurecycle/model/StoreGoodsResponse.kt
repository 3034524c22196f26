package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

// 门店商品响应
data class StoreGoodsResponse(
    @SerializedName("myEnergy")
    val myEnergy: Int?,
    
    @SerializedName("energyExchangeRate")
    val energyExchangeRate: String?,
    
    @SerializedName("storeInfoSubVO")
    val storeInfoSubVO: StoreInfoSubVO?,
    
    @SerializedName("alumTubeItemSubWebVOList")
    val alumTubeItemSubWebVOList: List<ExchangeGoodsVO>?
)
