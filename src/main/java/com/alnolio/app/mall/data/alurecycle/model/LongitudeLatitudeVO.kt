package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

/**
 * 经纬度参数实体类
 * 用于封装经纬度坐标及坐标类型
 */
data class LongitudeLatitudeVO(
    // 经度（字符串格式）
    @SerializedName("longitude")
    val longitude: String,
    // 纬度（字符串格式）
    @SerializedName("latitude")
    val latitude: String,
    // 坐标类型
    @SerializedName("type")
    val type: String
)
