package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

// 城市信息视图对象
data class StoreInfoCityVO(
    @SerializedName("city")
    val city: String,
    
    @SerializedName("isSelect")
    val isSelect: Boolean,
    
    @SerializedName("firstLetter")
    val firstLetter: String = "",
    
    @SerializedName("pinyin")
    val pinyin: String = ""
)
