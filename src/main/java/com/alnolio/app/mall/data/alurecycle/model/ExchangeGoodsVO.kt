package com.alnolio.app.mall.data.alurecycle.model

import com.google.gson.annotations.SerializedName

// 兑换商品视图对象
data class ExchangeGoodsVO(
    @SerializedName("itemId") val itemId: String?,
    @SerializedName("id") val id: String,
    @SerializedName("itemNum") val itemNum: String?,
    @SerializedName("maxCount") val maxCount: Int?, // 最大兑换量
    @SerializedName("itemName") val itemName: String,
    @SerializedName("energy") val energy: String,
    @SerializedName("picUrl") val picUrl: String?,
    @SerializedName("picInfoParamList") val picInfoParamList: List<PicInfoParam>?,
    @SerializedName("specification") val specification: String?, // 规格
    @SerializedName("count") val count: Int?, // 数量
    @SerializedName("stock") val stock: Int?, // 库存
    @SerializedName("type") val type: String?, // 商品类型
    @SerializedName("isDeleted") val isDeleted: Boolean?, // 是否删除
    @SerializedName("createTime") val createTime: String?, // 创建时间
    @SerializedName("updateTime") val updateTime: String? // 更新时间
)
