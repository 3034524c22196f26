package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

/**
 * 回收确认请求
 */
data class RecycleConfirmRequest(
    @SerializedName("storeInfoId")                val storeInfoId:       String,
    @SerializedName("alumTubeConfigSubWebVOList") val aluConfirmDTOItem: List<RecycleItemDTO>
)
