package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

/**
 * 门店配置的响应
 */
data class StoreConfigResponse(
    @SerializedName("storeInfoSubVO")                val storeInfoSubVO:       StoreInfoSubVO,
    @SerializedName("alumTubeConfigSubWebVOList")    val alumConfigItemVOList: List<AlumConfigItemVO>,
)
