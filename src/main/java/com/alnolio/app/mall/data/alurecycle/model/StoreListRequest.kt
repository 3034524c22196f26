package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

// 门店列表请求
data class StoreListRequest(
    @SerializedName("longitude")
    val longitude: String,
    
    @SerializedName("latitude")
    val latitude: String,
    
    @SerializedName("type")
    val type: String,
    
    @SerializedName("city")
    val city: String,
    
    @SerializedName("pageSize")
    val pageSize: Int = 10,
    
    @SerializedName("currentPage")
    val currentPage: Int = 1,
    
    var entranceType: String = ""
)
