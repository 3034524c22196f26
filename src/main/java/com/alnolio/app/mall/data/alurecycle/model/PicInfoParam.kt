package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

/**
 * 图片参数
 */
data class PicInfoParam(
    @SerializedName("url")      val url:     String? = null,
    @SerializedName("name")     val name:    String? = null,
    @SerializedName("type")     val type:    String? = null,
    @SerializedName("size")     val size:    String? = null,
    @SerializedName("width")    val width:   String? = null,
    @SerializedName("height")   val height:  String? = null,
)
