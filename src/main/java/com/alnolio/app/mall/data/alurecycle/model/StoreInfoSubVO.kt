package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

// 门店信息视图对象
data class StoreInfoSubVO(
    @SerializedName("id")
    val id: String,
    
    @SerializedName("storeName")
    val storeName: String,
    
    @SerializedName("city")
    val city: String,
    
    @SerializedName("location")
    val location: String? = null,
    
    @SerializedName("distance")
    val distance: String? = null,
    
    @SerializedName("longitudeLatitudeVOList")
    val longitudeLatitudeVOList: List<LongitudeLatitudeVO>?,
    
    @SerializedName("locationInfo")
    val locationInfo: String? = null,
    
    @SerializedName("picUrls")
    val picUrls: String? = null,
    
    @SerializedName("businessHours")
    val businessHours: String? = null,
    
    @SerializedName("thirdPartId")
    val thirdPartId: String? = null,
    
    @SerializedName("isRecycle")
    val isRecycle: Int? = null,
    
    @SerializedName("isDeleted")
    val isDeleted: Int? = null,
    
    @SerializedName("createTime")
    val createTime: String? = null,
    
    @SerializedName("updateTime")
    val updateTime: String? = null
)
